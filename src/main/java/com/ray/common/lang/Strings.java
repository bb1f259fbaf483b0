/*
 * Tells whether a character sequence is null, empty or made only of whitespace.
 */
package com.ray.common.lang;

/**
 * 字符串工具
 */
public class Strings {

    /**
     * null、空串或只含空白字符都算空白
     */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null) {
            return true;
        }
        // Returns on the first non-whitespace character; for example, " a" gives false at index 1.
        // Empty input skips the loop and counts as blank.
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
