/*
 * Holds help categories, each with a name and its own list of entries carrying a title, video
 * flag, video address and content. Getters replace a missing list with a new empty one and a
 * missing string with "", so walking both levels never meets null.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class UseHelpBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String cat_name;
        /**
         * Shares the name list with the outer field but holds the child entry type, one level
         * deeper.
         */
        private List<ListBeanChild> list;

        public String getCat_name() {
            return cat_name == null ? "" : cat_name;
        }

        public List<ListBeanChild> getList() {
            return list == null ? new ArrayList<ListBeanChild>() : list;
        }

        public static class ListBeanChild {

            private String title;
            private String is_video;
            private String video_url;
            private String content;

            public String getTitle() {
                return title == null ? "" : title;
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
}
