/*
 * Tests the main screen's bottom tabs and its back-key exit. Each test resets Harness and launches
 * MainActivity. The tab helper finds fragments through the support FragmentManager by the tag
 * constants that MainActivity defines, so each visibility check depends on a fragment having been
 * added under that tag.
 */
package com.evlalio.selectcar.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.evlalio.selectcar.Harness;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.ui.cartype.view.CarTypeFragment;
import com.evlalio.selectcar.ui.find.view.FindFragment;
import com.evlalio.selectcar.ui.mine.view.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The field is kept as an Activity; tab casts it to FragmentActivity to reach the support
     * fragment manager.
     */
    private Activity main;

    @Before
    public void setUp() {
        Harness.reset();
        main = Harness.launch(MainActivity.class, new Intent()).get();
    }

    /** The bottom tabs show home, find, mine and home again, one at a time. */
    @Test
    public void tabsSwitchFragments() {
        // The home fragment exists and is visible at launch, without any tap.
        assertTrue(tab(MainActivity.HOME_FRAGMENT_TAG) instanceof CarTypeFragment);
        assertTrue(tab(MainActivity.HOME_FRAGMENT_TAG).isVisible());
        Harness.tap(main.findViewById(R.id.rb_find));
        assertTrue(tab(MainActivity.FIND_FRAGMENT_TAG) instanceof FindFragment);
        assertTrue(tab(MainActivity.FIND_FRAGMENT_TAG).isVisible());
        // Checking that the previously shown tab is now hidden is what proves only one tab shows
        // at a time.
        assertFalse(tab(MainActivity.HOME_FRAGMENT_TAG).isVisible());
        Harness.tap(main.findViewById(R.id.rb_mine));
        assertTrue(tab(MainActivity.MINE_FRAGMENT_TAG) instanceof MineFragment);
        assertTrue(tab(MainActivity.MINE_FRAGMENT_TAG).isVisible());
        assertFalse(tab(MainActivity.FIND_FRAGMENT_TAG).isVisible());
        Harness.tap(main.findViewById(R.id.rb_home));
        assertTrue(tab(MainActivity.HOME_FRAGMENT_TAG).isVisible());
        assertFalse(tab(MainActivity.MINE_FRAGMENT_TAG).isVisible());
    }

    /** The first back only hints; a second back within 2 s exits. */
    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // Reuses SplashActivityTest's helper, which sends a back key down and up; the two presses
        // have no idle between them, so they fall well within 2 s.
        SplashActivityTest.pressBack(main);
        assertEquals("再按一次退出选车", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SplashActivityTest.pressBack(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Returns null when no fragment has the tag; the callers' isVisible would then throw.
     */
    private Fragment tab(String tag) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
    }
}
