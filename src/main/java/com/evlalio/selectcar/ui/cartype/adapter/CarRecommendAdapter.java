/*
 * Binds recommended-car banner items into listitem_car_recommend cards. Each card gets an image
 * with a default placeholder, a title and rounded corners. Every card except the first also gets a
 * start margin, so cards are spaced from each other but the first sits flush with the list edge.
 */
package com.evlalio.selectcar.ui.cartype.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalio.baselib.util.GlideUtils;
import com.evlalio.baselib.util.Utils;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.api.BaseAdapter;
import com.evlalio.selectcar.ui.cartype.bean.CarTypeBannerBean;

import java.util.List;

public class CarRecommendAdapter extends BaseAdapter<CarTypeBannerBean> {

    /**
     * Computed once, when the class loads, from the widget_size_12 dimension. convert compares
     * against it, so the layout params are only written when the current margin differs.
     */
    public static final int MARGIN_START = Utils.getDimensionPixelSize(R.dimen.widget_size_12);

    public CarRecommendAdapter(@Nullable List<CarTypeBannerBean> data) {
        super(R.layout.listitem_car_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBannerBean item) {
        GlideUtils.loadImage(helper.getView(R.id.iv_cover), item.getUrl(),
                R.drawable.ic_default);
        helper.setText(R.id.tv_title, item.getTitle());

        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Views are recycled, so both branches are needed. A card first bound at position 0 and
        // later reused for position 3 must gain the margin, and the reverse must lose it. A holder
        // with no adapter position reports -1 (NO_POSITION), which also takes the zero-margin
        // branch.
        if (helper.getAdapterPosition() > 0) {
            if (layoutParams.getMarginStart() != MARGIN_START) {
                layoutParams.setMarginStart(MARGIN_START);
            }
        } else {
            if (layoutParams.getMarginStart() != 0) {
                layoutParams.setMarginStart(0);
            }
        }

        // The item view and the cover image are clipped to the same widget_size_5 radius, so the
        // image corners follow the card's corners.
        Utils.setClipViewCornerRadius(helper.itemView,
                Utils.getDimensionPixelSize(R.dimen.widget_size_5));

        Utils.setClipViewCornerRadius(helper.getView(R.id.iv_cover),
                Utils.getDimensionPixelSize(R.dimen.widget_size_5));
    }
}
