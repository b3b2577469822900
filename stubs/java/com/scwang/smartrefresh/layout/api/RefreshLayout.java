// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh) RefreshLayout, written from this app's callers.
package com.scwang.smartrefresh.layout.api;

/**
 * What an OnRefreshListener is handed: the layout that started the refresh.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
