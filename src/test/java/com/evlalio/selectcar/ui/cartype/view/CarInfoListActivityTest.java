/*
 * Tests the article list of one car: a first page of 20 rows, scrolling to the end to append the
 * remaining 2, no further request once that short page has ended paging, pull to refresh going
 * back to 20 rows, and a row opening its detail screen. setUp opens car 101 and waits for page
 * one, so each test starts with 20 rows.
 */
package com.evlalio.selectcar.ui.cartype.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evlalio.selectcar.Harness;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.ui.cartype.viewmodel.CarInfoListViewModel;
import com.evlalio.selectcar.ui.find.adapter.FindAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarInfoListActivityTest {
    private CarInfoListActivity activity;
    private RecyclerView list;

    /** Opens car 101 (22 articles; the 18th, 1026, has three images) and waits for page one. */
    @Before
    public void setUp() {
        Harness.reset();
        activity = Harness.launch(CarInfoListActivity.class, new Intent().putExtra("carId", "101")).get();
        list = activity.findViewById(R.id.rv_car_info_list);
        Harness.until("page one", () -> list.getAdapter().getItemCount() == 20);
    }

    /** Page one holds 20 rows typed by image count; the end appends the short last page, which ends load more. */
    @Test
    public void firstPageThenLoadMoreAppends() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            // Rows are typed by their article's image count, so the one three-image article at
            // position 17 is the only TYPE_2 row.
            assertEquals(i == 17 ? FindAdapter.TYPE_2 : FindAdapter.TYPE_1, list.getAdapter().getItemViewType(i));
        }
        // Scrolling to the last row and laying out binds it as a frame would, and reaching that
        // row is what starts the request for page two.
        list.scrollToPosition(19);
        Harness.layout(list);
        Harness.until("page two", () -> list.getAdapter().getItemCount() == 22);
        // The current answer is kept to prove no third request follows: 20 + 2 = 22 articles, and
        // the second page's 2 fall short of a full 20, so paging has ended.
        Object lastAnswer = ViewModelProviders.of(activity).get(CarInfoListViewModel.class).getLiveDataCarInfoList().getValue();
        list.scrollToPosition(21);
        Harness.layout(list);
        // The real pause leaves any stray request time to answer before the next layout runs the
        // looper; assertSame then shows the LiveData value was not replaced.
        Thread.sleep(300);
        Harness.layout(list);
        assertSame(lastAnswer, ViewModelProviders.of(activity).get(CarInfoListViewModel.class).getLiveDataCarInfoList().getValue());
        assertEquals(22, list.getAdapter().getItemCount());
    }

    /** Pull to refresh reloads page one and ends the refresh; a row opens its article. */
    @Test
    public void pullToRefreshReloadsAndRowOpensArticle() {
        // Page two is loaded first so the refresh visibly shrinks the list from 22 back to 20.
        list.scrollToPosition(19);
        Harness.layout(list);
        Harness.until("page two", () -> list.getAdapter().getItemCount() == 22);
        // The list goes back to the top so the downward drag is taken as a pull to refresh, not as
        // a scroll.
        list.scrollToPosition(0);
        Harness.layout(list);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_find);
        Harness.pullDown(refresh);
        Harness.until("refreshed", () -> list.getAdapter().getItemCount() == 20);
        // State None means the refresh was finished, not left running.
        assertEquals(RefreshState.None, refresh.getState());
        Harness.tapItem(list, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CarInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 is the second article, 1003, passed on as the id extra.
        assertEquals("1003", next.getStringExtra("id"));
    }
}
