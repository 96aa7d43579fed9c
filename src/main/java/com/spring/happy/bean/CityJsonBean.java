package com.spring.happy.bean;

import java.util.List;

/**
 * One province of the city data file, with its cities.
 */
public class CityJsonBean {

    private String name;
    /**
     * This is null when the province carries no city list, so check it before looping.
     */
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
