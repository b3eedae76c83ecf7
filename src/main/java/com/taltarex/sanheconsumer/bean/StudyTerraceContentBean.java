/*
 * Holds a list of content entries, each with a file url, keywords, title, description, time, a
 * video flag, a video url and content text, all as strings. Getters return "" for null values. A
 * null list becomes a new empty list that is not saved.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class StudyTerraceContentBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String file_url;
        private String keywords;
        private String title;
        private String description;
        private String add_time;
        /**
         * is_video is kept as text rather than a boolean. When absent it reads as "", which equals
         * no non-empty flag value.
         */
        private String is_video;
        private String video_url;
        private String content;

        public String getFile_url() {
            return file_url == null ? "" : file_url;
        }

        public String getKeywords() {
            return keywords == null ? "" : keywords;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public String getAdd_time() {
            return add_time == null ? "" : add_time;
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
