/*
 * Binds two kinds of rows in a multi-type list: type 1 rows show a title and one optional cover
 * image, and type 2 rows show a title and up to three covers. The constructor maps each type
 * number to its layout. convert picks the branch from the holder's view type, then casts the item
 * only if it is the matching bean class, so an item whose class does not match leaves the row
 * unbound. Each image view's visibility follows whether its URL is non-empty, and an image is
 * loaded only when its URL is non-empty, with the default drawable as placeholder.
 */
package com.evlalio.selectcar.ui.find.adapter;


import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlalio.baselib.util.GlideUtils;
import com.evlalio.baselib.util.TextUtils;
import com.evlalio.baselib.util.Utils;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.ui.find.bean.FindOneBean;
import com.evlalio.selectcar.ui.find.bean.FindTwoBean;

import java.util.List;

public class FindAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

	/**
	 * Type numbers that the item entities report, so that the base adapter inflates the layout
	 * registered for that number in the constructor.
	 */
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;

	public FindAdapter(List<MultiItemEntity> data) {
		super(data);
		addItemType(TYPE_1, R.layout.listitem_find_one);
		addItemType(TYPE_2, R.layout.listitem_find_two);
	}

	@Override
	protected void convert(BaseViewHolder helper, MultiItemEntity item) {
		// Any view type other than TYPE_1 falls to the three-image branch.
		if (TYPE_1 == helper.getItemViewType()) {
			if (item instanceof FindOneBean) {
				FindOneBean bean = (FindOneBean) item;
				helper.setText(R.id.tv_find_title, bean.getTitle());
				// Visibility is set on every bind because holders are recycled, and a reused row
				// would otherwise keep the previous item's shown or hidden cover.
				Utils.setViewVisibility(helper.getView(R.id.iv_find_cover), TextUtils.isNotEmpty(bean.getImage()));
				if (TextUtils.isNotEmpty(bean.getImage())) {
					GlideUtils.loadImage(helper.getView(R.id.iv_find_cover), bean.getImage(), R.drawable.ic_default);
				}
			}
		} else {
			if (item instanceof FindTwoBean) {
				FindTwoBean bean = (FindTwoBean) item;
				helper.setText(R.id.tv_find_title, bean.getTitle());
				// Each cover is toggled on its own, so a bean with two URLs shows two images and
				// hides the third.
				Utils.setViewVisibility(helper.getView(R.id.iv_find_cover_1), TextUtils.isNotEmpty(bean.getImage1()));
				Utils.setViewVisibility(helper.getView(R.id.iv_find_cover_2), TextUtils.isNotEmpty(bean.getImage2()));
				Utils.setViewVisibility(helper.getView(R.id.iv_find_cover_3), TextUtils.isNotEmpty(bean.getImage3()));
				if (TextUtils.isNotEmpty(bean.getImage1())) {
					GlideUtils.loadImage(helper.getView(R.id.iv_find_cover_1), bean.getImage1(), R.drawable.ic_default);
				}
				if (TextUtils.isNotEmpty(bean.getImage2())) {
					GlideUtils.loadImage(helper.getView(R.id.iv_find_cover_2), bean.getImage2(), R.drawable.ic_default);
				}
				if (TextUtils.isNotEmpty(bean.getImage3())) {
					GlideUtils.loadImage(helper.getView(R.id.iv_find_cover_3), bean.getImage3(), R.drawable.ic_default);
				}
			}
		}
	}
}
