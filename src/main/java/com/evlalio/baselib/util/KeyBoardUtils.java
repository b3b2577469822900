package com.evlalio.baselib.util;

import android.content.Context;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard and click-rate helpers.
 */
public class KeyBoardUtils {
    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * -1 means no click has passed yet, so the first click always passes.
     */
    private static long lastClickTime = -1;

    /**
     * @return true when the click may go through: not within 500 ms of the last one that did
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long diff = now - lastClickTime;
        // Blocked clicks do not move lastClickTime. Clicks at 0, 300 and 600 ms pass, block and
        // pass.
        if (lastClickTime >= 0 && diff >= 0 && diff < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * 打开软键盘
     */
    public static void openKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // This is only a request, and the system may not show the keyboard.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
