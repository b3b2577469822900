/*
 * Checks that AboutUsActivity's two static starters open the about and help variants, and that the
 * toolbar's navigation button finishes the screen. A plain host Activity starts each variant,
 * Harness.launchNext brings up the activity it started, and text reads the title and content
 * views.
 */
package com.evlalio.selectcar.ui.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evlalio.selectcar.Harness;
import com.evlalio.selectcar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Before
    public void setUp() {
        Harness.reset();
    }

    /** The type extra picks the about or the help text; the toolbar's back button finishes. */
    @Test
    public void typeChoosesTextAndBackFinishes() {
        // A bare Activity built with setup serves only as the context that the static starters
        // need.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AboutUsActivity.startAboutUs(host);
        Activity about = Harness.launchNext();
        assertEquals("关于我们", text(about, R.id.tv_toolbar_title));
        assertTrue(text(about, R.id.tv_content).contains("资讯产品"));
        AboutUsActivity.startHelp(host);
        Activity help = Harness.launchNext();
        assertEquals("帮助", text(help, R.id.tv_toolbar_title));
        assertTrue(text(help, R.id.tv_content).contains("客服"));
        Toolbar toolbar = help.findViewById(R.id.toolbar);
        // The navigation button has no id, so the test taps every ImageButton child of the support
        // Toolbar, where that button lives.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                Harness.tap(toolbar.getChildAt(i));
            }
        }
        assertTrue(help.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
