/*
 * Shows car types as single-TextView rows whose text color marks the selected type: color_bd2d16
 * when selected and color_333333 otherwise. A full bind sets both the color and the title. A
 * partial bind carrying a Boolean payload only recolors the row, so a selection change can be
 * pushed without rebinding the text.
 */
package com.evlalio.selectcar.ui.cartype.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalio.baselib.util.Utils;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.api.BaseAdapter;
import com.evlalio.selectcar.ui.cartype.bean.CarTypeBean;

import java.util.List;

public class CarTypeAdapter extends BaseAdapter<CarTypeBean> {

    public CarTypeAdapter(@Nullable List<CarTypeBean> data) {
        super(R.layout.listitem_car_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean item) {
        if (item == null) {
            return;
        }

        // The row layout's root view must be a TextView; any other root makes this cast throw
        // ClassCastException.
        TextView view = (TextView) helper.itemView;
        if (item.isSelect()) {
            view.setTextColor(Utils.getColor(R.color.color_bd2d16));
        } else {
            view.setTextColor(Utils.getColor(R.color.color_333333));
        }
        view.setText(item.getTitle());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position,
            @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind through the base adapter, which calls convert.
        // Otherwise only the first payload is read. For example, notifyItemChanged(2, false)
        // resets row 2 to color_333333 without touching its title. A non-Boolean payload, or a
        // root that is not a TextView, leaves the row unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Object object = payloads.get(0);
            if (object instanceof Boolean && holder.itemView instanceof TextView) {
                if ((boolean) object) {
                    ((TextView) holder.itemView).setTextColor(
                            Utils.getColor(R.color.color_bd2d16));
                } else {
                    ((TextView) holder.itemView).setTextColor(
                            Utils.getColor(R.color.color_333333));
                }
            }
        }
    }
}
