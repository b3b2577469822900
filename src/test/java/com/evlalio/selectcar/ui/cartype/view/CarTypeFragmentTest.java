/*
 * Tests the home car-type page inside MainActivity: a banner and a recommend list built from the
 * first three feed items, one tab and one child page per car origin with only the selected page
 * shown, taps that open articles, and recreation that leaves three child pages. setUp waits until
 * both the feed and the origins have arrived from BackendServer, then lays out the two lists so
 * their rows are bound.
 */
package com.evlalio.selectcar.ui.cartype.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlalio.selectcar.Harness;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.ui.home.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CarTypeFragmentTest {
    private Fragment home;
    private RecyclerView recommend;
    private RecyclerView tabs;
    private ViewGroup banner;
    /**
     * The controller is kept so a test can recreate the activity.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        Harness.reset();
        main = Harness.launch(MainActivity.class, new Intent());
        home = main.get().getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_FRAGMENT_TAG);
        recommend = home.getView().findViewById(R.id.rv_car_recommend);
        tabs = home.getView().findViewById(R.id.rv_car_type);
        banner = home.getView().findViewById(R.id.banner_car_type);
        // Both answers must be in: 3 recommend rows and 3 child pages, one per origin.
        Harness.until("feed and origins", () -> recommend.getAdapter().getItemCount() == 3
                && home.getChildFragmentManager().getFragments().size() == 3);
        // Without these layout passes no view holders exist, and findViewHolderForAdapterPosition
        // returns null.
        Harness.layout(recommend);
        Harness.layout(tabs);
    }

    /** Banner and recommend row from the first 3 feed items; one page per origin, the first shown. */
    @Test
    public void showsFeedHeadAndOriginPages() {
        // The banner starts on the first feed item.
        assertEquals("汉试驾体验", bannerTitle());
        String[] titles = {"汉试驾体验", "唐车主口碑", "汉新车上市"};
        for (int i = 0; i < 3; i++) {
            TextView title = recommend.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title);
            assertEquals(titles[i], title.getText().toString());
        }
        String[] origins = {"国产", "德系", "日系"};
        for (int i = 0; i < 3; i++) {
            assertEquals(origins[i], tabText(i).getText().toString());
        }
        // The first origin's page, tagged CarTypeItemFragment1, is the only one not hidden.
        assertShown("1");
    }

    /** Tapping an origin tab shows only its page and recolours the tabs (selected red, the old one grey). */
    @Test
    public void tappingOriginTabShowsItsPage() {
        // Position 2 is the third origin; the layout after the tap rebinds the tabs so their new
        // colours can be read.
        Harness.tapItem(tabs, 2);
        Harness.layout(tabs);
        assertShown("3");
        assertEquals(color(R.color.color_bd2d16), tabText(2).getCurrentTextColor());
        assertEquals(color(R.color.color_333333), tabText(0).getCurrentTextColor());
    }

    /** A recommend item and the banner's current page open their article. */
    @Test
    public void recommendAndBannerOpenArticle() {
        Harness.tapItem(recommend, 2);
        assertEquals("1003", nextStarted().getStringExtra("id"));
        // 3000 ms of fake time moves the banner on by one page, to the second feed item, whose id
        // is 1002.
        Harness.idleFor(3000);
        assertEquals("唐车主口碑", bannerTitle());
        // A tap on the banner opens the article of its current page, so the id follows the
        // autoplay.
        Harness.tap(banner);
        assertEquals("1002", nextStarted().getStringExtra("id"));
    }

    /** After the main page is recreated (e.g. rotated): one page per origin, not the restored ones beside new ones. */
    @Test
    public void recreationKeepsOnePagePerOrigin() {
        // recreate restores the old child fragments from saved state while the page loads the
        // origins again; a count of 3 shows the two sets are not stacked into 6.
        main.recreate();
        Fragment restored = main.get().getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_FRAGMENT_TAG);
        RecyclerView restoredTabs = restored.getView().findViewById(R.id.rv_car_type);
        Harness.until("origins again", () -> restoredTabs.getAdapter().getItemCount() == 3);
        // A short extra idle runs any fragment transactions posted after the tabs filled.
        Harness.idleFor(100);
        assertEquals(3, restored.getChildFragmentManager().getFragments().size());
    }

    private TextView tabText(int position) {
        // Each tab's item view is itself the TextView.
        return (TextView) tabs.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    private String bannerTitle() {
        // The banner's last child is the view that shows the current page's title.
        return ((TextView) banner.getChildAt(banner.getChildCount() - 1)).getText().toString();
    }

    private void assertShown(String originId) {
        FragmentManager fm = home.getChildFragmentManager();
        for (String id : new String[] {"1", "2", "3"}) {
            // The assertion message is the id; a page must be hidden exactly when its id differs
            // from originId, so for originId 3 pages 1 and 2 are hidden.
            assertEquals(id, !id.equals(originId), fm.findFragmentByTag("CarTypeItemFragment" + id).isHidden());
        }
    }

    private static Intent nextStarted() {
        // Fails unless the started activity is the detail screen, then returns its intent so the
        // extras can be checked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CarInfoDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
