/*
 * Tests the find tab of MainActivity in its two modes, chosen by the hideSwitch system property
 * that the tests set or clear before a load: with it unset, a paged article feed under a banner
 * header; with it set, a WebView header loading the given address with a back control. The tests
 * cover paging and its end, pull to refresh, taps opening articles, the banner following the
 * newest answer, and web mode surviving activity recreation. Harness.reset clears the property
 * before each test.
 */
package com.evlalio.selectcar.ui.find.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evlalio.selectcar.Harness;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.ui.cartype.view.CarInfoDetailActivity;
import com.evlalio.selectcar.ui.find.viewmodel.FindViewModel;
import com.evlalio.selectcar.ui.home.view.MainActivity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.selectcar.ui.find.adapter.FindAdapter;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @Before
    public void setUp() {
        Harness.reset();
    }

    /** Switch off: 20 articles and a banner of the first 3; the end appends the last 10, then stops; pull reloads; tap opens the article. */
    @Test
    public void feedPagesRefreshesAndOpensArticle() throws InterruptedException {
        Fragment find = openFind();
        RecyclerView list = find.getView().findViewById(R.id.rv_find);
        // The adapter count includes one header row, so 21 means 20 articles; in web mode the
        // header alone gives 1.
        Harness.until("first page", () -> list.getAdapter().getItemCount() == 21);
        Harness.layout(list);
        Banner banner = find.getView().findViewById(R.id.banner_find);
        // Of the banner's 4 children, the last, at index 3, shows the current page's title.
        assertEquals(4, banner.getChildCount());
        assertEquals("汉试驾体验", ((TextView) banner.getChildAt(3)).getText().toString());

        // Reading position 20, the last article, also binds it, which starts the request for the
        // second page.
        assertEquals("ZS配置解读", title(list, 20));
        // 20 + 10 articles plus the header make 31.
        Harness.until("second page", () -> list.getAdapter().getItemCount() == 31);
        // Page two is appended, not swapped in: row 1 and the banner still show the first article.
        assertEquals("汉试驾体验", title(list, 1));
        assertEquals("汉试驾体验", ((TextView) banner.getChildAt(3)).getText().toString());
        FindViewModel vm = ViewModelProviders.of(find).get(FindViewModel.class);
        // The current answer is kept so the check below can show that reading row 30, the end
        // again, sends no further request.
        Object lastAnswer = vm.getLiveDataFindList().getValue();
        assertEquals("汉城市通勤", title(list, 30));
        // The real pause gives any stray request time to answer and the idle delivers it;
        // assertSame shows the LiveData value was not set again, so paging stopped after the short
        // page of 10.
        Thread.sleep(300);
        Harness.idleFor(0);
        assertSame(lastAnswer, vm.getLiveDataFindList().getValue());

        // Back at the top, the downward drag is taken as a pull to refresh rather than a scroll.
        list.scrollToPosition(0);
        Harness.layout(list);
        Harness.pullDown(find.getView().findViewById(R.id.srl_find));
        // The refresh replaces all 30 articles with page one's 20.
        Harness.until("reload", () -> list.getAdapter().getItemCount() == 21);

        // Position 0 is the header, so position 2 is the second article, 1002.
        Harness.tapItem(list, 2);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CarInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("id"));
    }

    /** Switch on: web header loads the address with http:// added, feed header gone, rl_back steps back; switch off again on refresh. */
    @Test
    public void switchOnShowsWebPageWithBack() {
        System.setProperty("hideSwitch", "example.com/page");
        View find = openFind().getView();
        View back = find.findViewById(R.id.rl_back);
        RecyclerView list = find.findViewById(R.id.rv_find);
        // rl_back turning visible marks the arrival of the answer in web mode.
        Harness.until("web page", () -> back.getVisibility() == View.VISIBLE);
        Harness.layout(list);
        // The banner's parent is the feed header, hidden as a whole in web mode.
        View feedHeader = (View) find.findViewById(R.id.banner_find).getParent();
        WebView web = find.findViewById(R.id.web_view);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals("http://example.com/page", shadowWeb.getLastLoadedUrl());
        assertEquals(View.GONE, feedHeader.getVisibility());
        assertEquals(View.VISIBLE, ((View) web.getParent()).getVisibility());
        // Only the header row, which holds the WebView, is in the list.
        assertEquals(1, list.getAdapter().getItemCount());

        // With no history to go back through, back does not call goBack.
        Harness.tap(back);
        assertEquals(0, shadowWeb.getGoBackInvocations());
        // The user follows two links from the page.
        for (String url : new String[] {"http://example.com/page", "http://example.com/a", "http://example.com/b"}) {
            // Three history entries let back step twice: from b to a, then from a to page.
            shadowWeb.pushEntryToHistory(url);
        }
        Harness.tap(back);
        Harness.tap(back);
        // Each press calls goBack once, ending on the first address.
        assertEquals(2, shadowWeb.getGoBackInvocations());
        assertEquals("http://example.com/page", web.getUrl());

        // With the property cleared, the next load, started by the pull, takes the feed path
        // again.
        System.clearProperty("hideSwitch");
        Harness.pullDown(find.findViewById(R.id.srl_find));
        Harness.until("feed back", () -> list.getAdapter().getItemCount() == 21);
        assertEquals(View.INVISIBLE, back.getVisibility());
        assertEquals(View.VISIBLE, feedHeader.getVisibility());
        assertEquals(View.GONE, ((View) web.getParent()).getVisibility());
    }

    /** The banner opens the entry of the latest first-page answer, not of the first one. */
    @Test
    public void bannerOpensEntryOfLatestAnswer() {
        Fragment find = openFind();
        RecyclerView list = find.getView().findViewById(R.id.rv_find);
        Harness.until("first page", () -> list.getAdapter().getItemCount() == 21);
        // Items 3 to 5 of the first page are copied into a new list that serves as a newer
        // first-page answer whose first entry is 1004.
        List<MultiItemEntity> later = new ArrayList<>(((FindAdapter) list.getAdapter()).getData().subList(3, 6));
        // Setting the value directly redelivers a first-page answer without any request; the
        // banner must then open the first entry of this list rather than of the original answer.
        ViewModelProviders.of(find).get(FindViewModel.class).getLiveDataFindList().setValue(ApiResponse.createSuccess(later));
        Harness.tap(find.getView().findViewById(R.id.banner_find));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1004", next.getStringExtra("id"));
    }

    /** Switch on, with the main page recreated (e.g. rotated) before the answer: the restored find page shows the web page. */
    @Test
    public void switchOnAfterRecreationShowsWebPage() {
        System.setProperty("hideSwitch", "example.com/page");
        ActivityController<MainActivity> main = Harness.launch(MainActivity.class, new Intent());
        // Recreating right after the tap, before the answer arrives, means the answer has to reach
        // the restored fragment, which is then looked up again by tag.
        Harness.tap(main.get().findViewById(R.id.rb_find));
        main.recreate();
        View find = main.get().getSupportFragmentManager().findFragmentByTag(MainActivity.FIND_FRAGMENT_TAG).getView();
        Harness.until("web page", () -> find.findViewById(R.id.rl_back).getVisibility() == View.VISIBLE);
        assertEquals("http://example.com/page", shadowOf((WebView) find.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static Fragment openFind() {
        // Launches MainActivity and taps the find tab so the fragment under FIND_FRAGMENT_TAG is
        // created and shown.
        AppCompatActivity main = Harness.launch(MainActivity.class, new Intent()).get();
        Harness.tap(main.findViewById(R.id.rb_find));
        return main.getSupportFragmentManager().findFragmentByTag(MainActivity.FIND_FRAGMENT_TAG);
    }

    /** Scrolls to an adapter position and reads the title shown there. */
    private static String title(RecyclerView list, int position) {
        // The scroll and layout bind the row before it is read; reading the last row also starts
        // any pending page load.
        list.scrollToPosition(position);
        Harness.layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_find_title)).getText().toString();
    }
}
