/*
 * Wraps a detail body as one string, null until filled reflectively.
 */
package com.evlalio.selectcar.ui.cartype.bean;

/**
 * 资讯详情
 */
public class CarInfoDetailBean {
    private String content;

    public String getContent() {
        return content;
    }
}
