/*
 * Nested category tree; the outer class has no fields of its own. ListBean holds ChildlistBean
 * items, each with a name, a select flag and a list of ChildlistBeanTwo. Each ChildlistBeanTwo
 * holds an id, a name and ChildlistBeanThree leaves with id, name and cat_img. Each level's getter
 * returns a fresh empty ArrayList when its list is null, so walking down the tree never meets
 * null.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyBean {

    public static class ListBean {

        private List<ChildlistBean> childlist;

        public List<ChildlistBean> getChildlist() {
            return childlist == null ? new ArrayList<ChildlistBean>() : childlist;
        }

        public static class ChildlistBean {

            private String name;
            /**
             * Three classes use the field name childlist, one per level, each holding a different
             * element type.
             */
            private List<ChildlistBeanTwo> childlist;
            /**
             * This is the only mutable field in the tree; it starts false and changes through
             * setSelect.
             */
            private boolean select;

            public String getName() {
                return name == null ? "" : name;
            }

            public List<ChildlistBeanTwo> getChildlist() {
                return childlist == null ? new ArrayList<ChildlistBeanTwo>() : childlist;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public static class ChildlistBeanTwo {

                private String id;
                private String name;
                private List<ChildlistBeanThree> childlist;

                public String getId() {
                    return id == null ? "" : id;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

                public List<ChildlistBeanThree> getChildlist() {
                    return childlist == null ? new ArrayList<ChildlistBeanThree>() : childlist;
                }

                public static class ChildlistBeanThree {

                    private String id;
                    private String name;
                    private String cat_img;

                    public String getId() {
                        return id == null ? "" : id;
                    }

                    public String getName() {
                        return name == null ? "" : name;
                    }

                    public String getCat_img() {
                        return cat_img == null ? "" : cat_img;
                    }
                }
            }
        }
    }
}
