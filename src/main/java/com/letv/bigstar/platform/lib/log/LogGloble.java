package com.letv.bigstar.platform.lib.log;

import android.util.Log;

import com.letv.bigstar.platform.lib.exception.CLog;

/**
 * 全局日志：d/i/w/e 同 CLog，另加异常打印。
 */
public class LogGloble extends CLog {

    /**
     * 打印捕获的异常栈，受 LOGFLAG 控制。
     */
    public static void exceptionPrint(Throwable e) {
        if (e != null && LOGFLAG) {
            Log.e(COMMCATCH, String.valueOf(e.getMessage()), e);
        }
    }
}
