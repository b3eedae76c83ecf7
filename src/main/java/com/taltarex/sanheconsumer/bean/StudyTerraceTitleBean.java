/*
 * Holds a list of categories and a list of banners, each as a nested bean of string fields. Every
 * getter turns a missing value into an empty list or "", so callers need no null checks. A missing
 * list yields a fresh empty list on each call, so items added to that list are not kept.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class StudyTerraceTitleBean {

    private List<ListBean> list;
    private List<BannerListBean> banner_list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public List<BannerListBean> getBanner_list() {
        return banner_list == null ? new ArrayList<BannerListBean>() : banner_list;
    }

    public static class ListBean {

        private String cat_id;
        private String cat_name;
        /**
         * Defaults to false and is the only field with a setter, so it can be flipped on the bean
         * after the bean is built.
         */
        private boolean select;

        public String getCat_id() {
            return cat_id == null ? "" : cat_id;
        }

        public String getCat_name() {
            return cat_name == null ? "" : cat_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class BannerListBean {

        private String file_url;
        private String is_video;
        private String video_url;
        private String content;

        public String getFile_url() {
            return file_url == null ? "" : file_url;
        }

        public String getIs_video() {
            return is_video == null ? "" : is_video;
        }

        public String getVideo_url() {
            return video_url == null ? "" : video_url;
        }

        public String getContent() {
            return content == null ? "" : content;
        }
    }
}
