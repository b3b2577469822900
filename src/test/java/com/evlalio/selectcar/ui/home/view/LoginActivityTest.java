/*
 * Robolectric tests that drive the login screen through its mobile field, code field, get-code
 * button and login button. They check the toasts, the button's enabled state and countdown label,
 * the codes the backend stub records, and the user state saved after login. Each test starts from
 * Harness.reset and a freshly launched LoginActivity, and every tap goes through press, which
 * idles first so that successive clicks are spaced apart. BackendServer.codeFor serves both as
 * proof that a code was made and as the source of the right and wrong codes typed in.
 */
package com.evlalio.selectcar.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evlalio.baselib.util.KeyBoardUtils;
import com.evlalio.selectcar.Harness;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.api.UserConfig;
import com.evlalio.selectcar.ui.home.broadcastreceiver.LoginBroadcastReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendServer;

/**
 * The fields hold the activity under test and its three views; setUp looks them up again for each
 * test because each test launches a new activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;
    private EditText mobile;
    private EditText code;
    private Button getCode;

    @Before
    public void setUp() {
        Harness.reset();
        // isFastClick keeps its last passing time across tests; start each test from a pass.
        while (!KeyBoardUtils.isFastClick()) {
            // Advances the clock 100 ms at a time until a call passes; that passing call marks now
            // as the last pass, so press's 600 ms idle is what lets the first tap of the test
            // through.
            Harness.idleFor(100);
        }
        activity = Harness.launch(LoginActivity.class, new Intent()).get();
        mobile = activity.findViewById(R.id.et_mobile);
        code = activity.findViewById(R.id.et_ver_code);
        getCode = activity.findViewById(R.id.btn_get_ver_code);
    }

    /** Get code refused: empty mobile, malformed mobile, no network; no code is made. */
    @Test
    public void getCodeRefusals() {
        press(getCode);
        assertEquals(activity.getString(R.string.please_input_mobile), ShadowToast.getTextOfLatestToast());
        // A ten-digit number starting with 2 must be refused as malformed, while the eleven-digit
        // number set next passes that check, so the third refusal can only come from the network
        // check.
        mobile.setText("2380000000");
        press(getCode);
        assertEquals(activity.getString(R.string.please_input_correct_mobile), ShadowToast.getTextOfLatestToast());
        mobile.setText("13800000001");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting no active network makes the device look offline to the activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        press(getCode);
        assertEquals(activity.getString(R.string.hint_no_network_connection), ShadowToast.getTextOfLatestToast());
        // The button is still enabled and the backend has no code for this mobile, so the refusal
        // happened before any request went out.
        assertTrue(getCode.isEnabled());
        assertNull(BackendServer.codeFor("13800000001"));
    }

    /** Get code: the backend makes a code, the button is disabled and counts down. */
    @Test
    public void getCodeStartsCountdown() {
        // Each test uses its own mobile number, so a code recorded for another test's number does
        // not affect this one.
        mobile.setText("13800000002");
        press(getCode);
        // The button is disabled at once, before any idling.
        assertFalse(getCode.isEnabled());
        Harness.until("countdown", () -> getCode.getText().toString().endsWith("秒"));
        // One more second after the first seconds label appears must give 59秒, so the label steps
        // once per second.
        Harness.idleFor(1000);
        assertEquals("59秒", getCode.getText().toString());
        assertTrue(BackendServer.codeFor("13800000002").matches("\\d{6}"));
    }

    /** Get code after the screen is recreated (e.g. rotated): the new screen counts down. */
    @Test
    public void getCodeAfterRecreationCountsDown() {
        ActivityController<LoginActivity> controller = Harness.launch(LoginActivity.class, new Intent());
        // After recreate, controller.get() returns the new activity, so the views are looked up
        // only after this call.
        controller.recreate();
        Button button = controller.get().findViewById(R.id.btn_get_ver_code);
        ((EditText) controller.get().findViewById(R.id.et_mobile)).setText("13800000004");
        press(button);
        Harness.until("countdown", () -> button.getText().toString().endsWith("秒"));
    }

    /** Login: empty code refused, wrong code shows the server's message, right code broadcasts, saves, finishes. */
    @Test
    public void loginChecksCode() {
        // Collects every loginStatus value that the receiver hears.
        List<Boolean> heard = new ArrayList<>();
        LoginBroadcastReceiver receiver = new LoginBroadcastReceiver() {
            @Override
            public void loginStatus(boolean loginStatus) {
                heard.add(loginStatus);
            }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        // The receiver is registered before any login so that the success broadcast is not missed.
        broadcasts.registerReceiver(receiver, new IntentFilter(LoginBroadcastReceiver.LOGIN_ACTION));
        mobile.setText("13800000003");
        press(getCode);
        // The code request completes asynchronously, so the test waits until the backend has
        // recorded a code.
        Harness.until("code", () -> BackendServer.codeFor("13800000003") != null);
        View login = activity.findViewById(R.id.btn_login);
        press(login);
        assertEquals(activity.getString(R.string.please_input_ver_code), ShadowToast.getTextOfLatestToast());
        String right = BackendServer.codeFor("13800000003");
        // Picks a wrong code that always differs from the right one: 111111 if the right code is
        // 000000, otherwise 000000.
        code.setText(right.equals("000000") ? "111111" : "000000");
        press(login);
        // This is the backend's refusal text for a wrong code, and it arrives asynchronously.
        Harness.until("wrong code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        code.setText(right);
        press(login);
        // Waits for both the finish and the broadcast, because either may happen first.
        Harness.until("login", () -> activity.isFinishing() && !heard.isEmpty());
        broadcasts.unregisterReceiver(receiver);
        assertEquals(true, heard.get(0));
        assertTrue(UserConfig.isLogin());
        assertEquals("13800000003", UserConfig.getMobile());
    }

    /** Taps after the 500 ms that isFastClick needs between passing clicks. */
    private static void press(View view) {
        // 600 ms is 100 ms more than the required gap, so every press in a test lands at least 600
        // ms after the previous one.
        Harness.idleFor(600);
        Harness.tap(view);
    }
}
