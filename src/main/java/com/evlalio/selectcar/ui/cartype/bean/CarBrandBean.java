/*
 * Holds one car brand: its id, display name and icon URL.
 */
package com.evlalio.selectcar.ui.cartype.bean;

public class CarBrandBean {
    private String id;
    private String brandName;
    private String brandIconUrl;

    public CarBrandBean(String id, String brandName, String brandIconUrl) {
        this.id = id;
        this.brandName = brandName;
        this.brandIconUrl = brandIconUrl;
    }

    /**
     * The name-only constructor leaves the id and icon URL null. The id has a getter but no
     * setter, so it cannot be filled in later.
     */
    public CarBrandBean(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandIconUrl() {
        return brandIconUrl;
    }

    public void setBrandIconUrl(String brandIconUrl) {
        this.brandIconUrl = brandIconUrl;
    }

    public String getId() {
        return id;
    }
}
