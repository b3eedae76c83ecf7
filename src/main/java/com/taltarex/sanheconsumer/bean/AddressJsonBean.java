/*
 * Every getter turns a missing field into an empty string or a new empty list. Picker code can
 * therefore walk from province to city to area without null checks. Only the province type
 * implements IPickerViewData, so the picker shows provinces by name through getPickerViewText.
 */
package com.taltarex.sanheconsumer.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * One province of the region tree, as the options picker shows it.
 */
public class AddressJsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name == null ? "" : name;
    }

    public List<CityBean> getCity() {
        return city == null ? new ArrayList<CityBean>() : city;
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }

    public static class CityBean {

        private String name;
        private List<AreaBean> area;

        public String getName() {
            return name == null ? "" : name;
        }

        public List<AreaBean> getArea() {
            return area == null ? new ArrayList<AreaBean>() : area;
        }

        public static class AreaBean {

            private String region_name;

            /**
             * Areas carry their name under region_name, unlike provinces and cities, which use
             * name.
             */
            public String getRegion_name() {
                return region_name == null ? "" : region_name;
            }
        }
    }
}
