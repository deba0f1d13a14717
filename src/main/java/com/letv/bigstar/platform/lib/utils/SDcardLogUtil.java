/*
 * Appends one timestamped entry to http.log in the log storage directory: a header line holding
 * the time and the name, then the content. Nothing is written while LogManager.LOG_STORAGE is
 * null, and failures to write or close are only printed through LogGloble.
 */
package com.letv.bigstar.platform.lib.utils;

import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.log.LogManager;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把接口返回写入日志目录下的 http.log（体验版开启 SystemConfig.LOGSAVE_SDCARD 时）。
 */
public class SDcardLogUtil {

    /**
     * Synchronized on the class so that concurrent callers cannot interleave their entries in the
     * file.
     */
    public static synchronized void saveLog(String content, String name) {
        if (LogManager.LOG_STORAGE == null) {
            return;
        }
        FileWriter writer = null;
        try {
            // The true flag opens the file in append mode, and the file is created if it does not
            // exist.
            writer = new FileWriter(new File(LogManager.LOG_STORAGE, "http.log"), true);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            writer.write(time + " " + name + "\n" + content + "\n");
        } catch (Exception e) {
            LogGloble.exceptionPrint(e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    LogGloble.exceptionPrint(e);
                }
            }
        }
    }
}
