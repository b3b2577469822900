package com.evlalio.selectcar.ui.cartype.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evlalio.selectcar.Harness;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.ui.cartype.adapter.CarAdapter;
import com.evlalio.selectcar.ui.cartype.bean.CarBean;
import com.evlalio.selectcar.ui.home.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CarTypeItemFragmentTest {
    private RecyclerView brands;
    private RecyclerView cars;
    private CarTypeItemFragment page;

    /** Opens the 德系 origin page (brands 21 宝马, 22 奔驰, 23 大众) and waits for its lists. */
    @Before
    public void setUp() {
        Harness.reset();
        MainActivity main = Harness.launch(MainActivity.class, new Intent()).get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_FRAGMENT_TAG);
        RecyclerView tabs = home.getView().findViewById(R.id.rv_car_type);
        Harness.until("origins", () -> home.getChildFragmentManager().getFragments().size() == 3);
        Harness.layout(tabs);
        // Tab 1 is 德系, origin id 2, so its page is tagged CarTypeItemFragment2.
        Harness.tapItem(tabs, 1);
        page = (CarTypeItemFragment) home.getChildFragmentManager().findFragmentByTag("CarTypeItemFragment2");
        brands = page.getView().findViewById(R.id.rv_car_brand);
        cars = page.getView().findViewById(R.id.rv_car_item);
        // The 德系 page holds 3 brands and 8 cars.
        Harness.until("brands and cars", () -> brands.getAdapter().getItemCount() == 3 && cars.getAdapter().getItemCount() == 8);
        Harness.layout(brands);
        Harness.layout(cars);
    }

    /** Brand strip of the origin; cars sorted by pinyin, a Latin 'Z' title by its letter (Z4 after 帕萨特, X5). */
    @Test
    public void showsBrandsAndCarsSortedByPinyin() {
        TextView brand = brands.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_brand_name);
        assertEquals("大众", brand.getText().toString());
        List<String> titles = new ArrayList<>();
        for (CarBean car : ((CarAdapter) cars.getAdapter()).getData()) {
            titles.add(car.getTitle());
        }
        // Keys compared: 3xi, eji, glc, id.4, langyi, pasate, x5, z4.
        assertEquals(Arrays.asList("3系", "E级", "GLC", "ID.4", "朗逸", "帕萨特", "X5", "Z4"), titles);
    }

    /** The sort key holds each letter once, pinyin for ideographs, lower case for capitals. */
    @Test
    public void sortKeyHoldsEachLetterOnce() {
        // 奥迪 gives aodi, A becomes a and the digit 4 stays: aodia4.
        assertEquals("aodia4", page.getPinYin("奥迪A4"));
    }

    /** Tapping a brand scrolls the cars to its first car (carType == brand id): into view below, to the top above. */
    @Test
    public void tappingBrandScrollsToItsFirstCar() {
        LinearLayoutManager lm = (LinearLayoutManager) cars.getLayoutManager();
        // Brand 大众 (23) has its first car below, so the list scrolls it just into view as last
        // visible position 3; brand 奔驰 (22) is then above and scrolls to the top at position 1.
        Harness.tapItem(brands, 2);
        // The scroll is smooth, so fake time must pass before the positions settle.
        Harness.idleFor(1000);
        assertEquals(3, lm.findLastVisibleItemPosition());
        Harness.tapItem(brands, 1);
        Harness.idleFor(1000);
        assertEquals(1, lm.findFirstVisibleItemPosition());
    }

    /** Tapping a car opens its article list with its id as carId. */
    @Test
    public void tappingCarOpensItsArticles() {
        // Position 7 is Z4, car 201.
        Harness.tapItem(cars, 7);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CarInfoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("carId"));
    }
}
