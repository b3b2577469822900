/*
 * Holds the user's profile in one lazily created instance and mirrors most fields into SPUtils
 * under keys equal to the field names. Each getter returns the in-memory field; when that field is
 * empty, it first loads it from SPUtils with a default of "" and caches the result. Each setter
 * ignores empty input and writes to both places, so a stored value can only be blanked by clear.
 * isLogin lives only in memory, setPassword writes only to memory, and clear wipes both the fields
 * and every key.
 */
package com.evlalio.selectcar.api;

import com.evlalio.baselib.util.SPUtils;
import com.evlalio.baselib.util.TextUtils;
import com.evlalio.selectcar.ui.home.bean.UserBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * 用户信息
 */

public class UserConfig {
    private String userId;
    private String gold;
    private String headerImg;
    private String sex;
    private String name;
    private String sign;
    private String mobile;
    private String password;
    private String birth;
    /**
     * 是否已经登陆
     */
    private String isLogin;
    /**
     * 是否自动登陆
     */
    private String isAutoLogin;


    private UserConfig() {
    }

    public static UserConfig getInstance() {
        return UserConfigHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily through class initialisation without explicit locking.
     */
    private static class UserConfigHolder {
        private static UserConfig INSTANCE = new UserConfig();
    }

    /**
     * 设置用户信息
     *
     * @param userBean 用户对象
     */
    public static void setUser(UserBean userBean) {
        // Throws NullPointerException on null. Only the name is copied from the bean; every other
        // field keeps its old value.
        Objects.requireNonNull(userBean);
        setName(userBean.getName());
    }


    public static String getUserId() {
        // An empty field, as after clear, triggers a reload from SPUtils, and the result is cached
        // for later calls.
        if (TextUtils.isEmpty(getInstance().userId)) {
            getInstance().userId = (String) SPUtils.get("userId", "");
        }
        return getInstance().userId;
    }

    /**
     * 设置生日
     *
     * @param birthday
     */
    public static void setBirth(String birthday) {
        if (TextUtils.isNotEmpty(birthday)) {
            getInstance().birth = birthday;
            SPUtils.put("birth", birthday);
        }
    }

    /**
     * 获取生日
     *
     * @return
     */
    public static String getBirth() {
        if (TextUtils.isEmpty(getInstance().birth)) {
            getInstance().birth = (String) SPUtils.get("birth", "");
        }
        return getInstance().birth;
    }

    /**
     * 获取年龄
     *
     * @return 年龄
     */
    public static String getAge() {
        return getAge(getBirth());
    }

    /**
     * 根据时间获取年龄
     *
     * @param strBirth 生日
     * @return
     */
    public static String getAge(String strBirth) {
        // Starts at 18, which stays the result when strBirth is empty, does not parse as
        // yyyy-MM-dd, or lies in the future. The future case throws and is swallowed by the outer
        // catch.
        int age = 18;
        if (TextUtils.isNotEmpty(strBirth)) {
            try {
                Date birthDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(strBirth);
                Calendar cal = Calendar.getInstance();
                Calendar birthday = Calendar.getInstance();
                if (birthDate != null) {
                    cal.setTime(new Date());
                    birthday.setTime(birthDate);
                    if (birthday.after(cal)) {
                        throw new IllegalArgumentException("Can't be born in the future");
                    } else {
                        // Takes the year difference first, then subtracts one if this year's
                        // birthday is still ahead: born in June, checked in March 24 years later,
                        // gives 24 - 1 = 23.
                        age = cal.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
                        try {
                            // Moving the birthday into the current year compares month, day and
                            // time. cal holds the current time and birthday holds midnight, so on
                            // the birthday itself no year is subtracted.
                            birthday.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                            if (cal.before(birthday)) {
                                --age;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // A negative result is also reported as 18岁, matching the default.
        if (age < 0) {
            return "18岁";
        }
        return age + "岁";
    }


    public static void setMobile(String mobile) {
        if (TextUtils.isNotEmpty(mobile)) {
            getInstance().mobile = mobile;
            SPUtils.put("mobile", mobile);
        }
    }

    public static String getMobile() {
        if (TextUtils.isEmpty(getInstance().mobile)) {
            getInstance().mobile = (String) SPUtils.get("mobile", "");
        }
        return getInstance().mobile;
    }

    /**
     * The password is kept in memory only and is not written to shared preferences in plain text.
     */
    public static void setPassword(String password) {
        if (TextUtils.isNotEmpty(password)) {
            getInstance().password = password;
        }
    }

    public static String getPassword() {
        // Reads the "password" key from SPUtils when memory is empty; clear removes that key too.
        if (TextUtils.isEmpty(getInstance().password)) {
            getInstance().password = (String) SPUtils.get("password", "");
        }
        return getInstance().password;
    }

    public static void setName(String name) {
        if (TextUtils.isNotEmpty(name)) {
            getInstance().name = name;
            SPUtils.put("name", name);
        }
    }

    public static String getName() {
        if (TextUtils.isEmpty(getInstance().name)) {
            getInstance().name = (String) SPUtils.get("name", "");
        }
        return getInstance().name;
    }

    public static void setSign(String sign) {
        if (TextUtils.isNotEmpty(sign)) {
            getInstance().sign = sign;
            SPUtils.put("sign", sign);
        }
    }

    public static String getSign() {
        if (TextUtils.isEmpty(getInstance().sign)) {
            getInstance().sign = (String) SPUtils.get("sign", "");
        }
        return getInstance().sign;
    }

    public static void setSex(String sex) {
        if (TextUtils.isNotEmpty(sex)) {
            getInstance().sex = sex;
            SPUtils.put("sex", sex);
        }
    }

    public static String getSex() {
        if (TextUtils.isEmpty(getInstance().sex)) {
            getInstance().sex = (String) SPUtils.get("sex", "");
        }
        return getInstance().sex;
    }

    public static void setHeaderImg(String headerImg) {
        if (TextUtils.isNotEmpty(headerImg)) {
            getInstance().headerImg = headerImg;
            SPUtils.put("headerImg", headerImg);
        }
    }

    public static String getHeaderImg() {
        if (TextUtils.isEmpty(getInstance().headerImg)) {
            getInstance().headerImg = (String) SPUtils.get("headerImg", "");
        }
        return getInstance().headerImg;
    }

    public static void setGold(String gold) {
        if (TextUtils.isNotEmpty(gold)) {
            getInstance().gold = gold;
            SPUtils.put("gold", gold);
        }
    }

    public static String getGold() {
        if (TextUtils.isEmpty(getInstance().gold)) {
            getInstance().gold = (String) SPUtils.get("gold", "");
        }
        return getInstance().gold;
    }

    public static void setUserId(String userId) {
        if (TextUtils.isNotEmpty(userId)) {
            getInstance().userId = userId;
            SPUtils.put("userId", userId);
        }
    }

    public static boolean isLogin() {
        // True only when the in-memory flag equals "是". It is never loaded from SPUtils, so it
        // reads false until setIsLogin(true) runs in this process.
        return TextUtils.equals("是", getInstance().isLogin);
    }

    public static void setIsLogin(boolean isLogin) {
        // Stored as "是" or "否", and only in memory.
        getInstance().isLogin = isLogin ? "是" : "否";
    }

    public static boolean isAutoLogin() {
        if (TextUtils.isEmpty(getInstance().isAutoLogin)) {
            // A missing key leaves "", which reads as false.
            getInstance().isAutoLogin = (String) SPUtils.get("isAutoLogin", "");
        }
        return TextUtils.equals("是", getInstance().isAutoLogin);
    }

    public static void setIsAutoLogin(boolean isAutoLogin) {
        // Unlike isLogin, this flag is also written to SPUtils so it outlives the process.
        getInstance().isAutoLogin = isAutoLogin ? "是" : "否";
        SPUtils.put("isAutoLogin", getInstance().isAutoLogin);
    }

    /**
     * Nulling the fields makes each getter go back to SPUtils. Because the keys are removed below,
     * those reads return the "" default.
     */
    public static void clear() {
        getInstance().userId = null;
        getInstance().birth = null;
        getInstance().gold = null;
        getInstance().headerImg = null;
        getInstance().mobile = null;
        getInstance().password = null;
        getInstance().name = null;
        getInstance().sex = null;
        getInstance().sign = null;
        getInstance().isLogin = null;
        getInstance().isAutoLogin = null;
        SPUtils.remove("userId");
        SPUtils.remove("birth");
        SPUtils.remove("gold");
        SPUtils.remove("headerImg");
        SPUtils.remove("mobile");
        SPUtils.remove("password");
        SPUtils.remove("name");
        SPUtils.remove("sex");
        SPUtils.remove("sign");
        SPUtils.remove("isLogin");
        SPUtils.remove("isAutoLogin");
    }


}
