package com.valrorio.app.util;

import java.util.Collection;

/**
 * ArrayListUtil
 */
public class ArrayListUtil {

    /** True for null or no items. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Joins the items' String.valueOf texts with separator in iteration order, for example [12, 7]
     * and "," give "12,7". Null or empty gives "".
     */
    public static String join(Collection<?> list, String separator) {
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : list) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(String.valueOf(item));
            first = false;
        }
        return sb.toString();
    }
}
