/*
 * Bean holding a user's name, exposed read-only through getName.
 */
package com.evlalio.selectcar.ui.home.bean;

/**
 * 用户
 */
public class UserBean {
    private String name;

    public String getName() {
        return name;
    }
}
