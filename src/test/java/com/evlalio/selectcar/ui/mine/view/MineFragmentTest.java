/*
 * Tests the Mine tab inside MainActivity: the logged-out and logged-in labels, the version, the
 * cache size measured from the app's cache dir, clearing that cache, and the screens its rows
 * start. setUp replaces Glide with an instance that has no disk cache and empties the cache dir,
 * so a test's size comes only from the file that cacheFile writes; tearDown removes that Glide
 * instance. openMine launches MainActivity and taps the Mine tab, and nextStarted pops the next
 * started-activity intent that Robolectric recorded.
 */
package com.evlalio.selectcar.ui.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.evlalio.baselib.util.FileCacheUtils;
import com.evlalio.selectcar.Harness;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.api.UserConfig;
import com.evlalio.selectcar.ui.home.view.LoginActivity;
import com.evlalio.selectcar.ui.home.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * The application supplies the strings, the cache dir and the record of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Harness.reset();
        // The Home tab's images must not land in the cache dir that Mine measures.
        Glide.tearDown();
        Glide.init(app, new GlideBuilder().setDiskCache(() -> null));
        // nothingToClear relies on this leaving the cache dir without files.
        FileCacheUtils.deleteFolderFile(app.getCacheDir().getPath(), false);
    }

    @After
    public void tearDown() {
        // Tears Glide down so the instance built in setUp does not carry over into other tests.
        Glide.tearDown();
    }

    /** Logged out: login prompt, version, cache size; tv_login opens login; about and help open AboutUsActivity. */
    @Test
    public void showsStateAndOpensScreens() throws IOException {
        // Writes 2048 bytes, which the tab shows as 2KB (2048 / 1024).
        cacheFile(2048);
        View mine = openMine();
        TextView login = mine.findViewById(R.id.tv_login);
        assertEquals(app.getString(R.string.login_or_register), login.getText().toString());
        assertEquals("v 1.0.0", ((TextView) mine.findViewById(R.id.tv_version)).getText().toString());
        TextView cache = mine.findViewById(R.id.tv_clear_cache);
        // The size is filled in asynchronously, so the test polls for it.
        Harness.until("cache size", () -> "2KB".equals(cache.getText().toString()));

        Harness.tap(login);
        // nextStarted pops each intent, so each later check sees only the intent from its own tap.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        Harness.tap(mine.findViewById(R.id.tv_about_us));
        Intent about = nextStarted();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        // The type extra is what AboutUsActivity uses to choose between the about and help texts.
        assertEquals(AboutUsActivity.TYPE_ABOUT_US, about.getIntExtra("type", 0));
        Harness.tap(mine.findViewById(R.id.tv_help));
        assertEquals(AboutUsActivity.TYPE_HELP, nextStarted().getIntExtra("type", 0));
    }

    /** Clear cache: loading dialog, then the cache is gone, "0KB" and 清理成功. */
    @Test
    public void clearsCache() throws IOException {
        // Writes 4096 bytes, which the tab shows as 4KB.
        File file = cacheFile(4096);
        View mine = openMine();
        TextView cache = mine.findViewById(R.id.tv_clear_cache);
        Harness.until("cache size", () -> "4KB".equals(cache.getText().toString()));
        Harness.tap(mine.findViewById(R.id.tv_clear_cache_desc));
        // Taken right after the tap, before any idling, so the loading dialog must be shown
        // synchronously.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Harness.until("cleared", () -> {
            // Idles 100 ms on each check, so the clearing and its main-thread result get time
            // between polls.
            Harness.idleFor(100);
            return "清理成功".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("0KB", cache.getText().toString());
        assertFalse(loading.isShowing());
        assertFalse(file.exists());
    }

    /** Clear cache with an empty cache dir: refused with a toast, no dialog. */
    @Test
    public void nothingToClear() {
        // No cacheFile call here, so the cache dir stays as setUp left it.
        View mine = openMine();
        Harness.tap(mine.findViewById(R.id.tv_clear_cache_desc));
        assertEquals("当前不需要清理缓存", ShadowToast.getTextOfLatestToast());
        // No dialog was shown at all during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Logged in: shows the mobile, tv_login opens nothing; log out clears the user and shows the prompt again. */
    @Test
    public void loggedInShowsMobileAndLogsOut() {
        // Auto-login together with a stored mobile is the state the fragment shows as logged in.
        UserConfig.setIsAutoLogin(true);
        UserConfig.setMobile("13800000009");
        View mine = openMine();
        TextView login = mine.findViewById(R.id.tv_login);
        assertEquals("13800000009", login.getText().toString());
        Harness.tap(login);
        // When logged in, tapping the label starts nothing.
        assertNull(nextStarted());

        Harness.tap(mine.findViewById(R.id.ll_exit_login));
        assertFalse(UserConfig.isLogin());
        // Logging out leaves the mobile as an empty string, not null.
        assertEquals("", UserConfig.getMobile());
        // The label reverts in place, without relaunching the screen.
        assertEquals(app.getString(R.string.login_or_register), login.getText().toString());
    }

    private static View openMine() {
        AppCompatActivity main = Harness.launch(MainActivity.class, new Intent()).get();
        Harness.tap(main.findViewById(R.id.rb_mine));
        // The Mine fragment must exist after the tab tap, or getView would be called on null.
        return main.getSupportFragmentManager().findFragmentByTag(MainActivity.MINE_FRAGMENT_TAG).getView();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private File cacheFile(int bytes) throws IOException {
        // Uses one fixed name, so a second call would overwrite the file; each test calls this at
        // most once.
        File file = new File(app.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a zero-filled array of the given length; only the file size matters to the
            // tab.
            out.write(new byte[bytes]);
        }
        return file;
    }
}
