/*
 * Three-level category tree: a list of ListBean, each with a title, a select flag and a ChildsBean
 * list. Each ChildsBean has an id, a title and a ChildsBeanN list whose leaves hold id, title and
 * image. Null strings read as "" and null lists as a fresh empty ArrayList, so nested loops run
 * without null checks.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyBeanN {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String title;
        private List<ChildsBean> childs;
        /**
         * Only this top level has a select flag and setter, and the flag starts false.
         */
        private boolean select;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public List<ChildsBean> getChilds() {
            return childs == null ? new ArrayList<ChildsBean>() : childs;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class ChildsBean {

            private String id;
            private String title;
            private List<ChildsBeanN> childs;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            /**
             * When childs is null, the empty list is new on each call and not stored, so adding to
             * it changes nothing held here.
             */
            public List<ChildsBeanN> getChilds() {
                return childs == null ? new ArrayList<ChildsBeanN>() : childs;
            }

            public static class ChildsBeanN {

                private String id;
                private String title;
                private String image;

                public String getId() {
                    return id == null ? "" : id;
                }

                public String getTitle() {
                    return title == null ? "" : title;
                }

                public String getImage() {
                    return image == null ? "" : image;
                }
            }
        }
    }
}
