/*
 * Backs a ViewPager with one CarTypeItemFragment per car type. The fragments are built in the
 * constructor from each type's id, in list order, and the page count is the number of fragments,
 * so a null or empty type list gives zero pages.
 */
package com.evlalio.selectcar.ui.cartype.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evlalio.selectcar.ui.cartype.bean.CarTypeBean;
import com.evlalio.selectcar.ui.cartype.view.CarTypeItemFragment;

import java.util.ArrayList;
import java.util.List;

public class CarTypeViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<CarTypeBean> listTitle;
    private List<Fragment> listFragment;

    public CarTypeViewPagerAdapter(FragmentManager fm, List<CarTypeBean> listTitle) {
        super(fm);

        this.listTitle = listTitle;
        listFragment = new ArrayList<>();
        if (this.listTitle != null && !this.listTitle.isEmpty()) {
            for (CarTypeBean carTypeBean : listTitle) {
                listFragment.add(CarTypeItemFragment.newInstance(carTypeBean.getId()));
            }
        }
    }

    @Override
    public Fragment getItem(int i) {
        // An index outside the fragment list returns null instead of throwing.
        if (i >= 0 && i < listFragment.size()) {
            return listFragment.get(i);
        }
        return null;
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }
}
