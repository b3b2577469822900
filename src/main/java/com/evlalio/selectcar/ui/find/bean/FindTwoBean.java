/*
 * Describes a list entry with up to three images. The factory copies the id and title and spreads
 * the first three list items over image1 to image3, and getItemType returns FindAdapter.TYPE_2 for
 * the multi-type adapter.
 */
package com.evlalio.selectcar.ui.find.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlalio.selectcar.ui.find.adapter.FindAdapter;

import java.util.List;

/**
 * 三图资讯条目
 */
public class FindTwoBean implements MultiItemEntity {
    private String id;
    private String title;
    private String image1;
    private String image2;
    private String image3;

    public static FindTwoBean newInstance(String id, String title, List<String> imgs) {
        FindTwoBean bean = new FindTwoBean();
        bean.id = id;
        bean.title = title;
        // Each slot takes the entry at its index or null. For [a, b]: image1 a, image2 b, image3
        // null. Items past the third are dropped, and a null list leaves all three null.
        if (imgs != null) {
            bean.image1 = imgs.size() > 0 ? imgs.get(0) : null;
            bean.image2 = imgs.size() > 1 ? imgs.get(1) : null;
            bean.image3 = imgs.size() > 2 ? imgs.get(2) : null;
        }
        return bean;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    @Override
    public int getItemType() {
        return FindAdapter.TYPE_2;
    }
}
