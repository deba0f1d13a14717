/*
 * Null and emptiness checks for strings and containers, plus formatting of millisecond durations
 * as clock text. isNull covers strings only, while isNullOrEmpty also checks collections, maps and
 * object arrays.
 */
package com.letv.bigstar.platform.lib.utils;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * 字符串及判空工具
 */
public class StringUtil {

    /**
     * null 为空；字符序列（String、Editable）、集合、Map、数组按长度判空；其他对象不为空。
     */
    public static boolean isNullOrEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Only object arrays match here; primitive arrays such as int[] fall through and count as
        // non-empty.
        if (obj instanceof Object[]) {
            return ((Object[]) obj).length == 0;
        }
        return false;
    }

    /**
     * null 或 "" 为真
     */
    public static boolean isNull(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 毫秒转为播放时长：不足一小时 "mm:ss"，否则 "h:mm:ss"。
     */
    public static String generateTime(long time) {
        // Integer division drops leftover milliseconds: 3725999 ms gives 3725 s, which is 1 h 2
        // min 5 s, formatted as "1:02:05".
        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        // Under an hour, 59000 ms gives "00:59". Hours are neither padded nor wrapped at 24.
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
