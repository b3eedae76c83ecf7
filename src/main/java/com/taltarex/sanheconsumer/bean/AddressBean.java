package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Region tree from get_region_list / getRegion. The list is written back with Gson and read again
 * one province at a time as AddressJsonBean, so the name fields are kept for that round trip.
 */
public class AddressBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public static class ListBean {

        private String region_id;
        private String name;
        private List<CityBean> city;

        public String getRegion_id() {
            return region_id == null ? "" : region_id;
        }

        public List<CityBean> getCity() {
            return city == null ? new ArrayList<CityBean>() : city;
        }

        public static class CityBean {

            private String region_id;
            private String name;
            private List<AreaBean> area;

            public String getRegion_id() {
                return region_id == null ? "" : region_id;
            }

            public List<AreaBean> getArea() {
                return area == null ? new ArrayList<AreaBean>() : area;
            }

            public static class AreaBean {

                private String region_id;
                private String region_name;

                public String getRegion_id() {
                    return region_id == null ? "" : region_id;
                }
            }
        }
    }
}
