/*
 * Runs the app from its launcher activity under Robolectric, waits out the splash, then reports
 * the screen it lands on: its class, its visible texts once they stop changing, and a PNG of its
 * decor view. Fake time on the paused main looper advances in 100 ms steps alongside real sleeps,
 * so answers computed on other threads reach the main thread between steps.
 */
package com.evlalio.selectcar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendServer;

/**
 * Starts the app as a user would: backend stand-in, launcher activity, splash waited out; prints the screen it
 * lands on and its texts, writes target/screen.png. Run: mvn -q test -Dtest=StartApp [-DhideSwitch=address]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + BackendServer.start());
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is resolved from the manifest through the package manager rather
        // than named, and the first match is taken.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        launch(main.setClassName(app, launcher.activityInfo.name));
        // 25 steps of 100 ms give the splash 2.5 s of fake time to post and start the next
        // activity.
        for (int ms = 0; ms < 2500; ms += 100) {
            idle();
        }
        // The splash only records the intent it started; Robolectric does not launch it, so it is
        // built and set up here.
        Activity screen = launch(shadowOf(app).getNextStartedActivity());
        View decor = screen.getWindow().getDecorView();
        List<String> texts = texts(decor, new ArrayList<>());
        // Texts are polled until they stay unchanged for 1.5 s of real time, or 5 s pass in all; a
        // list that fills at 0.8 s ends the wait near 2.3 s.
        long end = System.currentTimeMillis() + 5000;
        long changed = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - changed < 1500) {
            idle();
            List<String> now = texts(decor, new ArrayList<>());
            if (!now.equals(texts)) {
                texts = now;
                changed = System.currentTimeMillis();
            }
        }
        System.out.println("screen: " + screen.getClass().getName());
        texts.forEach(text -> System.out.println("  " + text));
        File png = new File("target/screen.png").getAbsoluteFile();
        // A decor view not yet laid out reports a size of zero, so the display size for the
        // configured qualifiers is used instead.
        int w = decor.getWidth() > 0 ? decor.getWidth() : screen.getResources().getDisplayMetrics().widthPixels;
        int h = decor.getHeight() > 0 ? decor.getHeight() : screen.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out at exactly that size before drawing makes the bitmap match a
        // full frame.
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    /**
     * Turns an explicit intent into its activity class by name and builds that activity fully set
     * up with the intent.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** 100 ms of fake time on the main looper, with a real pause so answers on OkHttp threads come in. */
    private static void idle() throws InterruptedException {
        // The sleep comes first so that work posted from other threads is already queued when
        // idleFor runs the looper.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Walks the view tree depth first, in child order, collecting the texts of shown, non-empty
     * TextViews that are at least partly on screen, plus the last URL of any shown WebView.
     */
    private static List<String> texts(View view, List<String> out) {
        // getGlobalVisibleRect is false for a view that is wholly clipped away, such as a row
        // scrolled out of its list, so only what a user could see is listed.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof WebView && view.isShown()) {
            // Checked before the ViewGroup branch because WebView is a ViewGroup; its children are
            // not walked and its address is listed instead.
            out.add("web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
