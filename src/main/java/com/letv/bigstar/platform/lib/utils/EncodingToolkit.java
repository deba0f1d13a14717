package com.letv.bigstar.platform.lib.utils;

/**
 * 编码工具
 */
public class EncodingToolkit {

    /**
     * 把接口消息里的 \\uXXXX 转义还原成字符，其余原样保留；null 返回 null
     */
    public static String decodeUnicode(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length());
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            if (c == '\\' && i + 5 < str.length() && str.charAt(i + 1) == 'u') {
                try {
                    sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException e) {
                    // 不是合法的转义，按原字符输出
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
