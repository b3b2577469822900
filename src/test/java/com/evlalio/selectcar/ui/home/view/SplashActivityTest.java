package com.evlalio.selectcar.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.evlalio.selectcar.Harness;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.ui.cartype.view.CarInfoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Harness.reset();
    }

    /** The splash asks the switch (off) and after 2 s opens the main page. */
    @Test
    public void splashOpensMainAfterTwoSeconds() {
        Activity splash = Harness.launch(SplashActivity.class, new Intent()).get();
        // Nothing is started at 1.9 s and the main page is by 2.1 s, so the delay is 2 s within
        // 100 ms.
        Harness.idleFor(1900);
        // peek leaves the started intent queued for the get below.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Harness.idleFor(200);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Switch on opens the address (http:// added) as top page; back twice within 2 s exits. */
    @Test
    public void hiddenPageOpensAddressAndBackTwiceExits() {
        // A non-empty hideSwitch makes the backend answer disable "0" with this address; an empty
        // one leaves the switch off.
        System.setProperty("hideSwitch", "127.0.0.1/hidden");
        Activity splash = splashWaitedOut();
        Activity detail = Harness.launchNext();
        assertEquals(CarInfoDetailActivity.class, detail.getClass());
        WebView web = detail.findViewById(R.id.wv_car_info_detail);
        assertEquals("http://127.0.0.1/hidden", shadowOf(web).getLastLoadedUrl());
        pressBack(detail);
        assertEquals("再按一次退出选车", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        pressBack(detail);
        assertTrue(detail.isFinishing());
        // The exit also finishes the splash that opened the hidden page.
        assertTrue(splash.isFinishing());
    }

    /** Switch on, with the splash recreated (e.g. rotated) within its 2 s: the hidden page opens once. */
    @Test
    public void recreatedSplashOpensHiddenPageOnce() {
        System.setProperty("hideSwitch", "127.0.0.1/hidden");
        Harness.launch(SplashActivity.class, new Intent()).recreate();
        waitOutDelay();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CarInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        // A second started activity would mean both the old and the recreated splash acted on the
        // answer.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** An address that has a scheme (https:// or http://) is opened as it is. */
    @Test
    public void addressWithSchemeKeptAsIs() {
        for (String address : new String[] {"https://127.0.0.1/a", "http://127.0.0.1/b"}) {
            System.setProperty("hideSwitch", address);
            splashWaitedOut();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(address, next.getStringExtra("url"));
        }
    }

    /** Starts the splash and lets its 2 s pass. */
    private static Activity splashWaitedOut() {
        Activity splash = Harness.launch(SplashActivity.class, new Intent()).get();
        waitOutDelay();
        return splash;
    }

    /** Lets the splash's 2 s pass in small steps, so the switch answer comes in first. */
    private static void waitOutDelay() {
        // 21 steps of 100 ms make 2.1 s, just past the 2 s delay; the real sleep lets the
        // backend's answer arrive while the idling moves the main looper's clock.
        for (int i = 0; i < 21; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            Harness.idleFor(100);
        }
    }

    /** Presses and releases the back key, as the user's key reaches the activity. */
    static void pressBack(Activity activity) {
        // Down then up, the pair a real key press gives.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
