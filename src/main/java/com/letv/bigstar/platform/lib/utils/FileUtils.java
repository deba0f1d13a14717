package com.letv.bigstar.platform.lib.utils;

import android.os.Environment;

import com.letv.bigstar.platform.base.BaseApplication;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件与目录工具
 */
public class FileUtils {

    private static final String APP_DIR = "bigstar";

    /**
     * 递归删除文件或目录
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * 目录总大小，如 "1.25MB"
     */
    public static String getCacheSize(File file) {
        long size = getSize(file);
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        }
        return df.format(size / (1024.0 * 1024.0)) + "MB";
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    /**
     * SD 卡上的应用目录（保存图片用），不带结尾的 "/"
     */
    public static String getSdcardRootDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), APP_DIR);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 应用的文件根目录，带结尾的 "/"；SD 卡不可用时用应用私有目录
     */
    public static String getRootDir() {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(getSdcardRootDir());
        } else {
            dir = BaseApplication.getInstance().getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
