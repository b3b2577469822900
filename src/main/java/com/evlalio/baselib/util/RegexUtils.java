package com.evlalio.baselib.util;

import java.util.regex.Pattern;

/**
 * Input checks by regular expression.
 */
public class RegexUtils {
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobileSimple(CharSequence input) {
        // The whole input must match, and null gives false. For example, "12345678901" passes.
        return input != null && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }
}
