/*
 * Stand-in for the utdid library's StringUtils (com.ta.utdid2.android.utils), not served with this
 * API here. Only what the app uses.
 */
package com.ta.utdid2.android.utils;

public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
