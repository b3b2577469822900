package com.evlalio.baselib.util;

import android.support.annotation.NonNull;

/**
 * Static text helpers that treat null and zero-length input alike as empty.
 */
public class TextUtils {
    /**
     * 此静态方法在 defValue 为空时失去默认值作用
     *
     * @param str 实际字符串
     */
    public static String text(String str) {
        // With a null default, any empty input comes back as "", never null.
        return text(str, null);
    }

    /**
     * Returns str unchanged when it has content, otherwise defValue when that has content,
     * otherwise "". The result is never null.
     */
    public static String text(String str, String defValue) {
        if (TextUtils.isEmpty(str))
            if (!TextUtils.isEmpty(defValue))
                str = defValue;
            else
                str = "";
        return str;
    }

    /**
     * Returns true if the string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0);
    }

    /**
     * Returns true if the string is neither null nor 0-length.
     *
     * @param str the string to be examined
     * @return true if str is not null and not zero length
     */
    public static boolean isNotEmpty(CharSequence str) {
        return !(str == null || str.length() == 0);
    }

    /**
     * Two nulls are equal. One null and one non-null are not equal.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        int length;
        // The length check lets the loop index both sequences up to length without going out of
        // range.
        if (a != null && b != null && (length = a.length()) == b.length()) {
            // Two Strings compare with String.equals. Any other CharSequence pair is compared one
            // char at a time, so a StringBuilder and a String with the same text count as equal.
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 仅过滤系统emoji表情
     *
     * @param source 需要过滤的内容
     * @return 过滤完后的内容
     */
    @NonNull
    public static String filterEmojiCharacter(String source) {
        //用StringBuilder拼接比字符串效率高很多;
        StringBuilder buf = null;
        // For null or empty input, buf stays null and the method returns "".
        if (isNotEmpty(source)) {
            int len = source.length();
            buf = new StringBuilder(len);
            for (int i = 0; i < len; i++) {
                char codePoint = source.charAt(i);
                // Keeps the chars that isEmojiCharacter accepts and drops the rest. Surrogate
                // halves fall outside every accepted range, so characters outside the BMP, which
                // includes most emoji, are removed.
                if (isEmojiCharacter(codePoint))
                    buf.append(codePoint);
            }
        }
        if (null != buf)
            return buf.toString();
        else
            return "";
    }

    /**
     * 仅过滤系统emoji表情(StringBuilder)
     *
     * @param codePoint 需要判断的字符
     */
    public static boolean isEmojiCharacter(char codePoint) {
        // Accepts 0x0, tab, LF, CR, 0x20-0xD7FF and 0xE000-0xFFFD. Chars 0x1-0x8, other control
        // chars, surrogates 0xD800-0xDFFF and 0xFFFE-0xFFFF are rejected.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
