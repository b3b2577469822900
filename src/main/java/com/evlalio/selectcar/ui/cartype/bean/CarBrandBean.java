package com.evlalio.selectcar.ui.cartype.bean;

/**
 * Brand entry; the icon URL is empty when built from the brand-list response.
 */
public class CarBrandBean {
    private String id;
    private String branName;
    private String branIconUrl;

    public CarBrandBean(String id, String branName, String branIconUrl) {
        this.id = id;
        this.branName = branName;
        this.branIconUrl = branIconUrl;
    }

    /**
     * Leaves id and icon URL null.
     */
    public CarBrandBean(String branName) {
        this.branName = branName;
    }

    public String getBranName() {
        return branName;
    }

    public void setBranName(String branName) {
        this.branName = branName;
    }

    public String getBranIconUrl() {
        return branIconUrl;
    }

    public void setBranIconUrl(String branIconUrl) {
        this.branIconUrl = branIconUrl;
    }

    public String getId() {
        return id;
    }
}
