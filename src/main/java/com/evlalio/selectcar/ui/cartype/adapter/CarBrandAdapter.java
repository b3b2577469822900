/*
 * Fills each listitem_car_brand row with the brand name only. The brand id and icon URL held by
 * CarBrandBean are not shown, and this adapter sets up no click handling.
 */
package com.evlalio.selectcar.ui.cartype.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.api.BaseAdapter;
import com.evlalio.selectcar.ui.cartype.bean.CarBrandBean;

import java.util.List;

public class CarBrandAdapter extends BaseAdapter<CarBrandBean> {

    public CarBrandAdapter(@Nullable List<CarBrandBean> data) {
        super(R.layout.listitem_car_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBrandBean item) {
        helper.setText(R.id.tv_brand_name, item.getBrandName());
    }
}
