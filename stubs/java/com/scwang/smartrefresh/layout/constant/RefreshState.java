// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh) RefreshState, written from this app's callers.
package com.scwang.smartrefresh.layout.constant;

/**
 * Only two states here. SmartRefreshLayout's enum has many more.
 */
public enum RefreshState {
    None,
    Refreshing
}
