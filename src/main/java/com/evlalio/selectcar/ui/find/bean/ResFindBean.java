/*
 * Holds a parsed item's id, title and image strings, any of which may be null. The getters match
 * the arguments of FindOneBean.newInstance and FindTwoBean.newInstance.
 */
package com.evlalio.selectcar.ui.find.bean;

import java.util.List;

/**
 * 接口返回的资讯条目
 */
public class ResFindBean {
    private String id;
    private String title;
    private List<String> imgs;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
