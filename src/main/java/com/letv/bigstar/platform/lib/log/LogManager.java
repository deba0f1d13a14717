package com.letv.bigstar.platform.lib.log;

import android.content.Context;

import java.io.File;

/**
 * 日志管理器：决定日志文件（崩溃栈、SD 卡日志）所在目录。
 */
public class LogManager {

    /**
     * 日志目录，init 之后有效。
     */
    public static String LOG_STORAGE;

    public static void init(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, "log");
        dir.mkdirs();
        LOG_STORAGE = dir.getAbsolutePath();
    }
}
