package com.evlalio.selectcar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.evlalio.selectcar.api.UserConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/** Shared steps of the tests: the backend stand-in, launching screens, waiting for answers. */
public final class Harness {
    private Harness() {
    }

    /** Starts the backend stand-in (before the app first reads Constant.BASE_URL) and clears the saved user. */
    public static void reset() {
        BackendServer.start();
        // Each test starts with the switch off unless it sets the property itself.
        System.clearProperty("hideSwitch");
        UserConfig.clear();
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Launches the activity that the app started last. */
    public static Activity launchNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, with real pauses for answers on other threads, until the condition holds. */
    public static void until(String what, BooleanSupplier condition) {
        // Real wall-clock deadline of 10 s, because the answers come from other threads and do not
        // follow fake looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idle before checking, so work already posted to the main looper has run first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop.
                fail("timed out waiting for " + what);
            }
            try {
                // A real pause lets background threads post their answers before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets fake time pass on the main looper. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks a view, then runs what the click posted. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item view at an adapter position of a list, scrolling to it first. */
    public static void tapItem(RecyclerView list, int position) {
        // scrollToPosition only takes effect at the next layout, so without layout the holder may
        // be null and the tap throws.
        list.scrollToPosition(position);
        layout(list);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Drags a finger down across the view, from its top. */
    public static void pullDown(View view) {
        // All events share one down time; event times step with y (10, 40 … 400 px), and the up
        // comes at 500 ms.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 10; y <= 400; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out a list after a change, as the next frame would. */
    public static void layout(View view) {
        // Re-measures at the view's current size, so the view must already have been laid out once
        // with a non-zero size.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
