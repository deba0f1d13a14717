/*
 * Holds global configuration: debug and log switches, the database name, server base addresses,
 * version and download info, and heartbeat and port values. The final fields are compile-time
 * constants copied into calling code, while the non-final statics can be reassigned at runtime.
 */
package com.letv.bigstar.platform.lib.constant;

/**
 * 系统配置文件
 */
public class SystemConfig {

    public static final boolean DEBUG = false; // 是否开启调试
    public static String DB_NAME = "wxys.db"; // 数据库名称
    public static String URL = "http://www.";
    public static String SERVER_IP = "http://app.service.example";
    /**
     * Written as its own literal rather than derived from SERVER_IP, so changing one does not
     * update the other.
     */
    public static String SERVER_URL = "http://app.service.example/api/";
    public static final String SIGN_FAILED_CODE = "000000";
    public static String LIVE_CHAT_URL = "http://api.chat.example/"; // 聊天服务器
    public static final String SHARE_URL = "http://service.example"; // 分享地址
    public static boolean LOGFLAG = false; // 是否打印 Log 信息标志位
    public static boolean READ_SDCARD = false; // 使用 SDCARD
    public static boolean LOGSAVE_SDCARD = false; // 体验版本 开启日志保存在 SD 卡功能
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_OS = "ANDROID"; // 当前系统
    public static final String CARD_FOEVER = "0"; // 从不过期的万能卡号
    /**
     * 60 * 1000 gives 60000 milliseconds, one minute.
     */
    public static final int PING_PONG_TIME = 60 * 1000; // 心跳包间隔
    public static final long PORT = 6990; // 直播间的端口号
    public static String APP_VERSION = "1.01"; // 手机端版本信息
    /**
     * Has no initialiser, so it stays null until something assigns it.
     */
    public static String LATEST_APP_VERSION; // 最新版本信息
    public static String DOWNLOAD_URL = ""; // 下载地址

    private String PRODUCT_IP = "http://app.service.example";
    private String PRODUCT_URL = "http://app.service.example/api/";

}
