/*
 * Static helpers built on one application Context that init stores: dimension and screen lookups,
 * dp/px/sp conversion, resource access, a reused Toast, lenient number parsing and display
 * formatting, view state setters, and process and input-method helpers. init must run before most
 * methods, because they read the static context field directly and fail with a
 * NullPointerException while it is null; getContext instead throws with its own message. The
 * parsing methods feed the formatting ones, such as valueFormat(String) and
 * conversionNumber(String).
 */
package com.evlalio.baselib.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;


/**
 * xml直接获取的数值：px;
 */
public class Utils {
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static Context context;
    private static Toast toast;

    /**
     * Only the application Context is kept, so the static field does not hold on to the caller's
     * Activity.
     */
    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }

    /**
     * 根据资源id dimens中取int数值
     *
     * @param id id
     */
    public static int getDimensionPixelSize(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * 根据资源id dimens中取float数值
     *
     * @param id id
     */
    public static float getDimension(int id) {
        return context.getResources().getDimension(id);
    }

    /**
     * Gives the width in portrait terms: in landscape it returns heightPixels, in portrait
     * widthPixels, and for any other orientation value 0.
     */
    public int getWidthPixels() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int ort = context.getResources().getConfiguration().orientation;
        int width = 0;
        if (ort == Configuration.ORIENTATION_LANDSCAPE) {
            width = dm.heightPixels;//width is changed surely
        } else if (ort == Configuration.ORIENTATION_PORTRAIT) {
            width = dm.widthPixels;
        }
        return width;
    }

    public int getHeightPixels() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int ort = context.getResources().getConfiguration().orientation;
        int height = 0;
        if (ort == Configuration.ORIENTATION_LANDSCAPE) {
            height = dm.widthPixels;//height is changed surely
        } else if (ort == Configuration.ORIENTATION_PORTRAIT) {
            height = dm.heightPixels;
        }
        return height;
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest integer: at density 3,
     * 10.2 dp gives 30.6 + 0.5 = 31.1, which becomes 31.
     */
    public static int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * scaledDensity includes the user's font-size setting, so unlike px2dp the result changes with
     * that setting.
     */
    public static int px2sp(float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Uses the passed context rather than the stored one, so it also works before init.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * @param anchor 依赖控件
     * @param popV   弹窗view
     * @return 弹窗显示位置 pos[x,y]（靠屏幕右侧，位于依赖控件的上方或下方）
     */
    public static int[] calculatePopWindowPos(View anchor, View popV) {
        final int[] pos = new int[2];
        final int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchor.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchor.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight();
        final int screenWidth = getScreenWidth();
        // Measuring with UNSPECIFIED lets the popup take its natural size before it is attached;
        // getMeasuredHeight and getMeasuredWidth below read that size.
        popV.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int popHeight = popV.getMeasuredHeight();
        final int popWidth = popV.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < popHeight);
        if (isNeedShowUp) {// 显示在锚点的上方
            pos[0] = screenWidth - popWidth;
            pos[1] = anchorLoc[1] - popHeight;
        } else {//显示在锚点的下方
            pos[0] = screenWidth - popWidth;
            pos[1] = anchorLoc[1] + anchorHeight;
        }
        return pos;
    }

    public static int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        int statusHeight = 0;
        Context context = Utils.getContext();
        // Looks up the platform's own dimension by name. getIdentifier returns 0 when no such
        // resource exists, and the height then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    public static float getScreenDensity() {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static String getString(@StringRes int id) {
        return context.getString(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * 显示toast
     */
    public static void displayToast(String text) {
        displayToast(getContext(), text);
    }

    /**
     * 显示toast
     */
    @SuppressLint("ShowToast")
    private static void displayToast(Context context, String text) {
        if (TextUtils.isEmpty(text)) return;
        // One Toast is kept and reused, so a new message replaces the visible text instead of
        // queuing another toast. Empty or null text shows nothing.
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * 判断GPS是否打开
     *
     * @return true or false
     */
    public static boolean isOpenGps() {
        // A null LocationManager counts as GPS being off.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static float getDensity() {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int stringParseInt(String value) {
        return stringParseInt(value, 0);
    }

    public static int stringParseDoubleToInt(String value) {
        return stringParseDoubleToInt(value, 0);
    }

    /**
     * Parses as a double and then casts, which truncates toward zero: "3.9" gives 3 and "-2.7"
     * gives -2.
     */
    public static int stringParseDoubleToInt(String value, int defaultValue) {
        return (int) stringParseDouble(value, defaultValue);
    }

    public static long stringParseDoubleToLong(String value) {
        return stringParseDoubleToLong(value, 0);
    }

    public static long stringParseDoubleToLong(String value, long defaultValue) {
        return (long) stringParseDouble(value, defaultValue);
    }

    public static int stringParseInt(String value, int defaultValue) {
        // Null or empty input returns 0 whatever defaultValue is; only text that fails to parse,
        // such as "12a", returns defaultValue.
        if (TextUtils.isEmpty(value)) return 0;
        int result = defaultValue;
        try {
            result = Integer.parseInt(value);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static float stringParseFloat(String value) {
        return stringParseFloat(value, 0);
    }

    public static float stringParseFloat(String value, float defaultValue) {
        if (TextUtils.isEmpty(value)) return 0;
        float result = defaultValue;
        try {
            result = Float.parseFloat(value);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static double stringParseDouble(String value) {
        return stringParseDouble(value, 0);
    }

    public static double stringParseDouble(String value, double defaultValue) {
        // Follows the same rule as stringParseInt. Unlike Integer.parseInt, Double.parseDouble
        // also accepts leading and trailing spaces and forms such as "1e3".
        if (TextUtils.isEmpty(value)) return 0.d;
        double result = defaultValue;
        try {
            result = Double.parseDouble(value);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static long stringParseLong(String value) {
        return stringParseLong(value, 0);
    }

    public static long stringParseLong(String value, long defaultValue) {
        if (TextUtils.isEmpty(value)) return 0;
        long result = defaultValue;
        try {
            result = Long.parseLong(value);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static float getDiv(double divisor, double dividend) {
        return (float) Arith.divideToDouble(divisor, dividend, 2);
    }

    public static void setViewVisibility(View view, boolean visibility) {
        if (view == null) return;
        // setVisibility is called only when the state actually changes. false means INVISIBLE,
        // which keeps the view's space, whereas setViewGone uses GONE, which frees it.
        if (visibility) {
            if (view.getVisibility() != View.VISIBLE) view.setVisibility(View.VISIBLE);
        } else {
            if (view.getVisibility() != View.INVISIBLE) view.setVisibility(View.INVISIBLE);
        }
    }

    public static void setViewGone(View view, boolean visibility) {
        if (view == null) return;
        if (visibility) {
            if (view.getVisibility() != View.VISIBLE) view.setVisibility(View.VISIBLE);
        } else {
            if (view.getVisibility() != View.GONE) view.setVisibility(View.GONE);
        }
    }

    public static void setViewText(View view, CharSequence cs) {
        if (view == null) return;
        // Null becomes "", so neither the comparison nor setText ever sees null. setText is
        // skipped when the characters already match, and views that are not TextViews are left
        // alone.
        if (TextUtils.isEmpty(cs)) cs = "";
        if (view instanceof TextView) {
            TextView tv = ((TextView) view);
            if (!TextUtils.equals(tv.getText(), cs)) tv.setText(cs);
        }
    }

    /**
     * 格式化数值
     *
     * @param value 需要格式化的数值
     * @return 默认返回""，如果格式化值>0，则返回带","的格式化数值
     */
    public static String valueFormat(String value) {
        return valueFormat(value, "");
    }

    /**
     * 格式化数值
     *
     * @param value 需要格式化的数值
     * @return 默认返回0，否则返回带","的格式化数值
     */
    public static String valueFormat(double value) {
        final String defaultValue = "0";
        if (value > 0) {
            DecimalFormat decimalFormat = new DecimalFormat(",###");
            return decimalFormat.format(value);
        } else {
            return defaultValue;
        }
    }

    /**
     * 格式化数值
     *
     * @param value        需要格式化的数值
     * @param defaultValue 不大于0时，返回值
     * @return 默认返回defaultValue，否则返回带","的格式化数值
     */
    public static String valueFormat(String value, String defaultValue) {
        // Parsing goes through stringParseDouble, so null, empty, unparseable, zero and negative
        // input all return defaultValue. The ",###" pattern groups thousands and rounds to a whole
        // number with DecimalFormat's default half-even mode: "1234567.6" gives "1,234,568".
        final double aDouble = stringParseDouble(value);
        if (aDouble > 0) {
            DecimalFormat decimalFormat = new DecimalFormat(",###");
            return decimalFormat.format(aDouble);
        } else {
            return defaultValue;
        }
    }

    /**
     * 格式化数值
     *
     * @param value        需要格式化的数值
     * @param defaultValue 不大于0时，返回值
     * @return 默认返回defaultValue，否则返回带","的格式化数值
     */
    public static String valueFormat(int value, String defaultValue) {
        if (value > 0) {
            DecimalFormat decimalFormat = new DecimalFormat(",###");
            return decimalFormat.format(value);
        } else {
            return defaultValue;
        }
    }

    /**
     * 格式化数值
     *
     * @param value        需要格式化的数值
     * @param defaultValue 不大于0时，返回值
     * @return 默认返回defaultValue，否则返回带","的格式化数值
     */
    public static String valueFormat(double value, String defaultValue) {
        if (value > 0) {
            DecimalFormat decimalFormat = new DecimalFormat(",###");
            return decimalFormat.format(value);
        } else {
            return defaultValue;
        }
    }

    /**
     * Picks one side of a "V/M" pair. "12V/8M" compares 12 with 8 after stripping V and M and
     * returns "12V", and ties go to the V side. "/5M" returns "5M". "5V/" splits into one element
     * and returns "5V". A lone "/" gives "", and text without "/" comes back unchanged. A side
     * that is not a number parses to 0 through stringParseInt.
     */
    public static String useVOrM(String valueText) {
        String str = "";
        if (TextUtils.isEmpty(valueText)) return str;
        if (valueText.contains("/")) {
            final String[] split = valueText.split("/");
            if (split.length > 1) {
                if (!TextUtils.isEmpty(split[0])) {
                    if (TextUtils.isEmpty(split[1])) str = split[0];
                    else
                        str = stringParseInt(split[0].replace("V", "")) >= stringParseInt(split[1].replace("M", "")) ? split[0] : split[1];
                } else if (!TextUtils.isEmpty(split[1])) str = split[1];
            } else if (split.length > 0) str = split[0];
        } else str = valueText;
        return str;
    }

    /**
     * Builds a multi-line diagnostic text of the display's pixel size, density and dots per inch.
     */
    public static String getDisplayMetrics() {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        int wp = dm.widthPixels;
        int hp = dm.heightPixels;
        float density = dm.density;
        float xdpi = dm.xdpi;
        float ydpi = dm.ydpi;
        String str;
        str = "The absolute width:" + String.valueOf(wp) + "pixels" + "\n";
        str += "The absoluteheightin:" + String.valueOf(hp) + "pixels" + "\n";
        str += "The logical densityof the display.:" + String.valueOf(density) + "\n";
        str += "X dimension :" + String.valueOf(xdpi) + "pixels per inch" + "\n";
        str += "Y dimension :" + String.valueOf(ydpi) + "pixels per inch" + "\n";
        return str;
    }

    /**
     * @param in 需要格式化的数
     * @return 格式化后的数
     */
    public static String conversionNumber(String in) {
        // Empty or unparseable text becomes 0 and so returns "0".
        return conversionNumber(stringParseInt(in));
    }

    /**
     * @param in 需要格式化的数
     * @return 格式化后的数
     */
    public static String conversionNumber(int in) {
        return conversionNumber((long) in);
    }

    /**
     * @param in 需要格式化的数
     * @return 格式化后的数
     */
    public static String conversionNumber(long in) {
        // Shortens counts with Chinese units. Below 10000 the number is printed as is; below
        // 100000000 it is divided by 10000 and gets 万; otherwise it is divided by 100000000 and
        // gets 亿. Dividing by a power of ten is always exact, so BigDecimal.divide does not throw
        // here.
        String unit = "", str = "";
        StringBuilder oldString = new StringBuilder();
        BigDecimal wan = new BigDecimal("10000");
        BigDecimal yi = new BigDecimal("100000000");
        final BigDecimal bigIn = new BigDecimal(in);
        if (bigIn.compareTo(wan) < 0) {
            oldString.append(bigIn.toString());
        } else if (bigIn.compareTo(yi) < 0) {
            unit = "万";
            str = bigIn.divide(wan).toString();
        } else {
            unit = "亿";
            str = bigIn.divide(yi).toString();
        }
        if (!"".equals(str)) {
            // Keeps at most one decimal digit, truncating rather than rounding, and drops that
            // digit when it is 0. 12345 gives "1.2345" and then "1.2万"; 10050 gives "1.005", whose
            // first decimal is 0, so "1万"; 10000 divides to "1", which has no point, and gives
            // "1万".
            int index = str.indexOf(".");
            if (index == -1) {
                oldString.append(str);
                oldString.append(unit);
            } else {
                final String substring = str.substring(index + 1, index + 1 + 1);
                if (!"0".equals(substring)) {
                    oldString.append(str, 0, index + 1 + 1);
                    oldString.append(unit);
                } else {
                    oldString.append(str, 0, index);
                    oldString.append(unit);
                }
            }
        }
        if (oldString.length() == 0) return "0";
        return oldString.toString();
    }

    public static String getString(String text) {
        return getString(text, "");
    }

    /**
     * @param text         源字符串
     * @param defaultValue 如果源字符串为null ，则 返回值为defaultValue
     * @return if (text == null) return defaultValue; else text;
     */
    @NonNull
    public static String getString(String text, String defaultValue) {
        // Only null is replaced; an empty text is returned as is. A null defaultValue falls back
        // to "", so the result is never null.
        if (text == null) {
            if (defaultValue == null) return "";
            else return defaultValue;
        }
        return text;
    }

    /**
     * 应用在前台返回true
     */
    public static boolean isRunningForeground() {
        // Scans the running processes for one at foreground importance whose name equals this
        // app's process name. Before init, or when the list is null, it reports false.
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
            if (appProcessInfos != null) {
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : appProcessInfos) {
                    if (runningAppProcessInfo.importance ==
                            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        if (runningAppProcessInfo.processName.equals(context.getApplicationInfo().processName)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 修复InputMethodManager持有Context导致Context泄漏的问题
     * <p>
     * 如果不做此修改，就必须控制InputMethodManager所持有的Context的生命周期在页面生命周期之内
     */
    public static void fixInputMethodManagerLeak(Context context) {

        if (context == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // The fields are looked up by name on the InputMethodManager's runtime class. A name
        // missing on a given platform version throws, and the per-field catch lets the remaining
        // names still be tried.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        Field f;
        Object obj_get;
        for (String param : arr) {
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // Only views that belong to the given context are cleared, so references to
                    // other screens' views stay in place.
                    if (v_get.getContext() == context) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 设置view外框的圆角
     */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public static void setClipViewCornerRadius(final View view, final int radius) {
        // Does nothing below API 21, for a null view, or for a radius of zero or less.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        if (view == null) {
            return;
        }
        if (radius <= 0) {
            return;
        }

        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline reads the view's current width and height each time it is queried,
                // so the rounded clip follows later size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public static double toRadians(double degrees) {
        // For example, 180 degrees gives π and 90 gives π/2.
        return degrees * Math.PI / 180.;
    }
}
