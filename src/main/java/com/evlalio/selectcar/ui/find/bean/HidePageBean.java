/*
 * Both fields are plain strings, null until filled reflectively, since nothing in the class
 * assigns them.
 */
package com.evlalio.selectcar.ui.find.bean;

/**
 * 隐藏页开关：disable为"0"且address不为空时显示隐藏页
 */
public class HidePageBean {
    private String disable;
    private String address;

    public HidePageBean() {
    }

    public String getDisable() {
        return disable;
    }

    public String getAddress() {
        return address;
    }
}
