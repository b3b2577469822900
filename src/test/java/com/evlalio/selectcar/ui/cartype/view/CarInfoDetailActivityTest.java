/*
 * Tests the article detail screen opened with an id or a url extra: an id fetches the article from
 * BackendServer and loads its HTML into the WebView, a url is loaded as given, and an unknown id
 * brings up the server's message as a toast. Each test starts with the server running and the
 * saved user cleared.
 */
package com.evlalio.selectcar.ui.cartype.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.evlalio.selectcar.Harness;
import com.evlalio.selectcar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CarInfoDetailActivityTest {

    @Before
    public void setUp() {
        Harness.reset();
    }

    /** By id the article's HTML goes into the WebView, close shows and finishes the screen. */
    @Test
    public void byIdLoadsArticleHtml() {
        CarInfoDetailActivity activity = launch("id", "1004");
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.wv_car_info_detail));
        // The article arrives on another thread, so the test waits until loadDataWithBaseURL has
        // been called before reading its data.
        Harness.until("article", () -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<h3>汉配置解读</h3><p>这是关于汉的一篇示例资讯。</p>"));
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
        View close = activity.findViewById(R.id.iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        // tap runs what the click posted, so the finish shows at once.
        Harness.tap(close);
        assertTrue(activity.isFinishing());
    }

    /** By url the page is loaded as given; back finishes the screen. */
    @Test
    public void byUrlLoadsPage() {
        CarInfoDetailActivity activity = launch("url", "http://example.com/page");
        // No wait here: the url is expected to be loaded by the time setup returns.
        assertEquals("http://example.com/page", shadowOf((WebView) activity.findViewById(R.id.wv_car_info_detail)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_close).getVisibility());
        Harness.tap(activity.findViewById(R.id.rl_back));
        assertTrue(activity.isFinishing());
    }

    /** An unknown id shows the server's refusal. */
    @Test
    public void unknownIdShowsServerMessage() {
        launch("id", "9999");
        // Only the toast text is checked; the wait fails after 10 s if it never appears.
        Harness.until("refusal", () -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds the screen with one string extra, id or url, and returns it fully set up.
     */
    private static CarInfoDetailActivity launch(String key, String value) {
        return Harness.launch(CarInfoDetailActivity.class, new Intent().putExtra(key, value)).get();
    }
}
