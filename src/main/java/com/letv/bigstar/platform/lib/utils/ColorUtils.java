package com.letv.bigstar.platform.lib.utils;

import android.graphics.Color;

import java.util.Random;

/**
 * 颜色工具
 */
public class ColorUtils {

    /**
     * 聊天气泡的底色，半透明，白字可读
     */
    private static final int[] CHAT_COLORS = {
            Color.argb(0x99, 0xFE, 0x46, 0x46),
            Color.argb(0x99, 0xF5, 0x8A, 0x1F),
            Color.argb(0x99, 0x2E, 0x9E, 0x4F),
            Color.argb(0x99, 0x1E, 0x88, 0xE5),
            Color.argb(0x99, 0x8E, 0x44, 0xAD),
            Color.argb(0x99, 0x00, 0x96, 0x88)
    };
    private static final Random RANDOM = new Random();

    public static int getRandomChatColor() {
        return CHAT_COLORS[RANDOM.nextInt(CHAT_COLORS.length)];
    }
}
