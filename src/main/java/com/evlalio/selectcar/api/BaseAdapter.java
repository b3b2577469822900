/*
 * Base list adapter for the app, plus a static helper that loads an ApiResponse into any
 * BaseQuickAdapter. Non-paged responses replace the list and paged ones append to it, and a batch
 * shorter than Constant.PagingQuery.LIMIT_COUNT ends load-more.
 */
package com.evlalio.selectcar.api;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.BaseActivity;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public BaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 通过返回的list设置adapter数据
     * 非分页时重置数据，分页时追加数据
     *
     * @param response 返回数据
     * @param adapter  adapter
     */
    public static <T extends List> void setDefaultResponseData(ApiResponse<T> response, BaseQuickAdapter adapter) {
        // A null response or adapter is ignored without any message.
        if (response == null || adapter == null) {
            return;
        }


        if (!response.isPaging()) {//非翻页
            if (response.isSuccess()) {
                adapter.setNewData(response.getData());
                // Example: 12 items is below the page size of 20, so load-more is ended at once; a
                // null list skips this check.
                if (response.getData() != null && response.getData().size() < Constant.PagingQuery.LIMIT_COUNT) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                BaseActivity.showToast(response.getErrorMsg());
            }
        } else {//翻页
            if (response.isSuccess()) {
                List data = response.getData();
                if (data == null) {
                    adapter.loadMoreEnd(true);
                } else {
                    int size = data.size();
                    adapter.addData(data);
                    // A full page of exactly 20 calls loadMoreComplete so another page can be
                    // requested, while 19 or fewer ends paging.
                    if (size < Constant.PagingQuery.LIMIT_COUNT) {
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreComplete();
                    }
                }

            } else {
                // A failed page only marks load-more as failed, with no toast, unlike the
                // non-paged branch.
                adapter.loadMoreFail();
            }
        }
    }

}
