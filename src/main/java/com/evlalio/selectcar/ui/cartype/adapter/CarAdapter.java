/*
 * Binds each CarBean to a listitem_car row. The title and subtitle go into two text views, and the
 * car image URL is loaded into the cover image through GlideUtils.
 */
package com.evlalio.selectcar.ui.cartype.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalio.baselib.util.GlideUtils;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.api.BaseAdapter;
import com.evlalio.selectcar.ui.cartype.bean.CarBean;

import java.util.List;

public class CarAdapter extends BaseAdapter<CarBean> {

    public CarAdapter(@Nullable List<CarBean> data) {
        super(R.layout.listitem_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean item) {
        helper.setText(R.id.tv_car_title, item.getTitle())
                .setText(R.id.tv_car_sub_title, item.getSubTitle());
        // No placeholder drawable is passed here, unlike the recommend cards.
        GlideUtils.loadImage(helper.getView(R.id.iv_car_cover), item.getCarUrl());
    }
}
