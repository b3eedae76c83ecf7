package com.taltarex.sanheconsumer.bean;

/**
 * One proof picture of an after-sale request, or the "add" tile (type "add" or "img").
 * ossPath is set once the picture has been uploaded.
 */
public class AfterSaleStartProofBean {

    private String imgPath;
    private String base64;
    private String type;
    private String ossPath;

    public AfterSaleStartProofBean(String imgPath, String base64, String type) {
        this.imgPath = imgPath;
        this.base64 = base64;
        this.type = type;
    }

    public String getImgPath() {
        return imgPath == null ? "" : imgPath;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getOssPath() {
        return ossPath == null ? "" : ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }
}
