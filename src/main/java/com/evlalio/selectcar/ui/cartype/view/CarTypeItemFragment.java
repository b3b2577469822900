/*
 * Shows, for the category id read from the arguments, a horizontal strip of brands above a
 * vertical list of cars, each filled from one of the view model's two events. initData creates
 * both adapters on empty lists and starts both requests. initViewObservable puts each successful
 * response into its adapter, sorting cars by the pinyin of their titles first. initEvent wires the
 * clicks: a car opens its info list, and a brand scrolls the car list to the first car of that
 * type. The observers and click handlers all use adapters created in initData, so initData must
 * run before any of them is reached.
 */
package com.evlalio.selectcar.ui.cartype.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evlalio.baselib.base.BaseFragment;
import com.evlalio.baselib.util.Logger;
import com.evlalio.baselib.util.TextUtils;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.databinding.FragmentCarTypeItemBinding;
import com.evlalio.selectcar.ui.cartype.adapter.CarAdapter;
import com.evlalio.selectcar.ui.cartype.adapter.CarBrandAdapter;
import com.evlalio.selectcar.ui.cartype.bean.CarBean;
import com.evlalio.selectcar.ui.cartype.bean.CarBrandBean;
import com.evlalio.selectcar.ui.cartype.viewmodel.CarTypeItemViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class CarTypeItemFragment extends BaseFragment<FragmentCarTypeItemBinding, CarTypeItemViewModel> {

    public static final String TAG = "CarTypeItemFragment";

    /**
     * Category id taken from the "id" argument and sent to both requests; stays null when no
     * arguments were set.
     */
    private String id;
    /**
     * Only set and read through its accessors; nothing in this class uses it.
     */
    private String fragmentId;
    private CarAdapter carAdapter;
    private CarBrandAdapter carBrandAdapter;

    public CarTypeItemFragment() {

    }

    public static CarTypeItemFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        CarTypeItemFragment fragment = new CarTypeItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The "title" argument is stored, but initParam reads back only "id".
     */
    public static CarTypeItemFragment newInstance(String id, String title) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("title", title);
        CarTypeItemFragment fragment = new CarTypeItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setFragmentId(String id) {
        this.fragmentId = id;
    }

    public String getFragmentId() {
        return fragmentId;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_car_type_item;
    }

    @Override
    public void initParam() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.getLiveDataCarBrandList().observe(this, response -> {
            // A null or unsuccessful response is dropped, so the adapter keeps whatever it showed
            // before.
            if (response != null && response.isSuccess()) {
                List<CarBrandBean> list = response.getData();
                carBrandAdapter.setNewData(list);
            }

        });

        viewModel.getLiveDataCarList().observe(this, response -> {
            if (response != null && response.isSuccess()) {
                List<CarBean> list = response.getData();
                if (list != null && !list.isEmpty()){
                    // Sorts in place by lowercase, toneless pinyin, so Latin and Chinese titles
                    // share one ordering; for example "BMW" maps to "bmw" and sorts after "audi".
                    // getPinYin runs twice on every comparison.
                    Collections.sort(list, (lhs, rhs) -> getPinYin(lhs.getTitle()).compareTo(getPinYin(rhs.getTitle())));
                }
                carAdapter.setNewData(list);
            }

        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Empty lists give the observers and click handlers a live adapter before any response
        // arrives.
        List<CarBrandBean> carBrandBeanList = new ArrayList<>();
        carBrandAdapter = new CarBrandAdapter(carBrandBeanList);
        binding.rvCarBrand.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));

        binding.rvCarBrand.setAdapter(carBrandAdapter);

        // Both requests use the same id; their results arrive separately through the two observers
        // above.
        viewModel.getCarBrandList(id);

        List<CarBean> carBeanList = new ArrayList<>();
        carAdapter = new CarAdapter(carBeanList);
        binding.rvCarItem.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        binding.rvCarItem.setAdapter(carAdapter);

        viewModel.getCarList(id);
    }

    @Override
    public void initEvent() {
        carAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarBean carBean = carAdapter.getItem(position);
            if (carBean != null) {
                CarInfoListActivity.start(getContext(), carBean.getId());
            }
        });

        // A brand click only scrolls the car list; it does not filter it.
        carBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarBrandBean carBrandBean = carBrandAdapter.getItem(position);
            if (carBrandBean != null) {
                List<CarBean> carBeans = carAdapter.getData();
                // Linear scan that stops at the first car whose car type equals the brand id; if
                // none matches, nothing scrolls.
                if (!carBeans.isEmpty()) {
                    for (int i = 0; i < carBeans.size(); i++) {
                        CarBean carBean = carBeans.get(i);
                        if (carBean != null && TextUtils.equals(carBean.getCarType(),carBrandBean.getId())) {
                            moveToPosition(binding.rvCarItem, i);
                            break;
                        }
                    }

                }
            }
        });
    }

    /**
     * If n lies outside the attached children, smoothScrollToPosition brings it into view.
     * Otherwise scrolling by that child's top offset lines it up with the top edge. For example,
     * with positions 4 to 9 attached and n = 6, child index 2 is used, and a top of 300 px scrolls
     * the list by 300.
     */
    public static void moveToPosition(RecyclerView recyclerView, int n) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (n < firstItem || n > lastItem) {
            recyclerView.smoothScrollToPosition(n);
        } else {
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.smoothScrollBy(0, top);
        }
    }

    //获取拼音
    public String getPinYin(String inputString) {
        // Output is lowercase, carries no tone digits, and writes ü as v.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        // The input must be non-null: trim is called before the try block, so a null title throws
        // out of the sort comparator.
        char[] input = inputString.trim().toCharArray();
        StringBuilder output = new StringBuilder();

        try {
            for (char curchar : input) {
                // Each character in the basic CJK range is replaced by its first pinyin reading,
                // so characters with several readings always take the first one. Any exception
                // ends the loop, and the text built up to that point is returned.
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    output.append(temp[0]);
                } else if ((curchar >= 'A' && curchar <= 'Z')) {
                    output.append(curchar);
                    // Lowercasing the whole builder after each uppercase letter leaves all ASCII
                    // capitals lowercase, so "BMW" becomes "bmw".
                    output = new StringBuilder(output.toString().toLowerCase());
                } else {
                    // Any other character is kept as it is.
                    output.append(curchar);
                }
            }
        } catch (Exception e) {
            Logger.e("Exception", e.toString());
        }

        return output.toString();
    }
}
