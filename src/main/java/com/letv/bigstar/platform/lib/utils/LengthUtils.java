/*
 * Falls back to a default value when a string is null or empty, using StringUtil.isNull.
 */
package com.letv.bigstar.platform.lib.utils;

/**
 * 长度相关工具
 */
public class LengthUtils {

    /**
     * 空串（null 或 ""）时返回默认值
     */
    public static String safeString(String str, String defaultValue) {
        return StringUtil.isNull(str) ? defaultValue : str;
    }
}
