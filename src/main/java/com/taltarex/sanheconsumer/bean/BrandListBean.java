/*
 * Row model built only by its constructor for a multi-type list adapter, which calls getItemType
 * to pick each row's layout.
 */
package com.taltarex.sanheconsumer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the brand list: a letter header or a brand.
 */
public class BrandListBean implements MultiItemEntity {

    private int itemType;
    private String brand_id;
    private String name;
    private String imgPath;

    public BrandListBean(int itemType, String brand_id, String name, String imgPath) {
        this.itemType = itemType;
        this.brand_id = brand_id;
        this.name = name;
        this.imgPath = imgPath;
    }

    /**
     * The int is returned exactly as given, while the string getters map a null constructor
     * argument to "".
     */
    public int getItemType() {
        return itemType;
    }

    public String getBrand_id() {
        return brand_id == null ? "" : brand_id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getImgPath() {
        return imgPath == null ? "" : imgPath;
    }
}
