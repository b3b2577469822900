/*
 * Describes a single-image list entry. The factory keeps the id, the title and only the first
 * image, and getItemType returns FindAdapter.TYPE_1 so the multi-type adapter can tell this entry
 * apart.
 */
package com.evlalio.selectcar.ui.find.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlalio.selectcar.ui.find.adapter.FindAdapter;

import java.util.List;

/**
 * 单图资讯条目
 */
public class FindOneBean implements MultiItemEntity {
    private String id;
    private String title;
    private String image;

    /**
     * A null or empty list leaves image null. With [a, b, c], only a is kept and the rest are
     * dropped.
     */
    public static FindOneBean newInstance(String id, String title, List<String> imgs) {
        FindOneBean bean = new FindOneBean();
        bean.id = id;
        bean.title = title;
        if (imgs != null && !imgs.isEmpty()) {
            bean.image = imgs.get(0);
        }
        return bean;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int getItemType() {
        return FindAdapter.TYPE_1;
    }
}
