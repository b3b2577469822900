/*
 * Pairs a fixed id and title with a mutable selection flag that starts false, so callers can mark
 * and query selection while identity stays fixed.
 */
package com.evlalio.selectcar.ui.cartype.bean;

/**
 * 产地
 */
public class CarTypeBean {
    private String id;
    private String title;
    private boolean select;

    public CarTypeBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
