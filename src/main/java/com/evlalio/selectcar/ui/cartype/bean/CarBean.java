/*
 * Holds one car model as five strings exposed by getters only. No constructor or setter assigns
 * them, so each stays null unless filled reflectively.
 */
package com.evlalio.selectcar.ui.cartype.bean;

/**
 * 车型，字段名与接口返回的JSON一致
 */
public class CarBean {
    private String id;
    private String title;
    private String subTitle;
    private String carUrl;
    private String carType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCarUrl() {
        return carUrl;
    }

    public String getCarType() {
        return carType;
    }
}
