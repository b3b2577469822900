/*
 * Immutable id, title and url triple. Values are fixed by the constructor and nulls pass through
 * unchecked.
 */
package com.evlalio.selectcar.ui.cartype.bean;

/**
 * 轮播图/推荐条目
 */
public class CarTypeBannerBean {
    private String id;
    private String title;
    private String url;

    public CarTypeBannerBean(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
