/*
 * Holds the app's shared constants: paging defaults, preference keys, query-string fragments for
 * live and on-demand play requests, pieces of a CDE status and log string, audio message codes,
 * and socket command codes with default header field values. Every query fragment starts with "&",
 * so fragments can be chained after a URL that already has a query.
 */
package com.letv.bigstar.platform.lib.constant;

/**
 * 平台常量类
 * 
 */
public class Constant {

    public static final int PageCursor = 0;
    public static final int PageSize = 10;
    /**
     * Computed from PageSize when the class is initialised, giving "10", so it follows any change
     * to PageSize.
     */
    public static final String PageSizeStr = String.valueOf(PageSize);
    public static final String KEEP_WATCHING = "KeepWatching";
    public static final String FULL_VOD_DANMU = "FullVodDanmu"; // 点播弹幕设置
    public static final String NEW_MESSAGE_ALERT = "NewMessageAlert"; // 推送设置
    public static final String AUTO_WIFI = "AutoWifi"; // 音乐播放设置
    public static final String DYNAMIC_DANMU = "DynamicDanmu"; // 动态视频设置
    public static final String ONLY_WIFI = "OnlyWifi"; // 3G 网络播放
    public static final String FILE_SYSTEM_INFO = "SystemInfo"; // 是否第一次启动应用
    public static final String FILE_VIEW_HISTORY = "ViewHistory"; // 观看历史记录
    public static final String DOWNLOADFILENAME = "bigstardown";
    public static final String BOOK_DIR = "/books"; // 下载文件目录(解压后的目录)
    public static final String DEFAULT_SHAREDPREFERENCES_NAME = "bigstarfile";
    public static final String CHANNEL_ID = "channelId"; // 好看精选 轮播渠道key

    public static final String LIVE_SUFFIX_HWTYPE = "&hwtype=un";
    public static final String LIVE_SUFFIX_PLAYID = "&playid=1"; // flash 4,hls
                                                                 // 1, live 0
    public static final String ID = "&app_id=";
    public static final String LIVE_SUFFIX_OSTYPE = "&ostype=android";
    public static final String LIVE_SUFFIX_PAY = "&pay=";
    public static final String LIVE_SUFFIX_SCHEME = "&scheme=http";
    public static final String LIVE_SUFFIX_UID = "&uid=";
    public static final String LIVE_SUFFIX_PLATID = "&platid=10";
    public static final String LIVE_SUFFIX_SPLATID = "&splatid=1050827004";
    public static final String LIVE_SUFFIX_EXPECT = "&expect=2";
    public static final String LIVE_SUFFIX_FORMAT = "&format=0";
    public static final String LIVE_SUFFIX_TERMID = "&termid=1";
    /**
     * The expect, format, hwtype and ostype fragments match the live ones. Only playid (0 here, 1
     * for live) and termid (2 here, 1 for live) tell the two request kinds apart.
     */
    public static final String VOD_SUFFIX_EXPECT = "&expect=2";
    public static final String VOD_SUFFIX_FORMAT = "&format=0";
    public static final String VOD_SUFFIX_HWTYPE = "&hwtype=un";
    public static final String VOD_SUFFIX_PLAYID = "&playid=0";
    public static final String VOD_SUFFIX_OSTYPE = "&ostype=android";
    public static final String VOD_SUFFIX_PAY = "&pay=";
    public static final String VOD_SUFFIX_TERMID = "&termid=2";
    public static final String CDE_LOG = "/cde.log";
    /**
     * Ends in "log_file=", so a file path follows it, for example a directory joined with CDE_LOG.
     */
    public static final String LOG_FILE_AND_TYPE = "&log_type=4&log_file=";
    /**
     * These fragments start with "," and end with ":", so they build a comma-separated key:value
     * string. SERVICE_PORT has no leading comma, so it can open such a string.
     */
    public static final String CDE_VERSION = ",cdeVersion:";
    public static final String PORT = "port=";
    public static final String SERVICE_PORT = "servicePort:";
    public static final String IP = ",ip:";
    public static final String ROM_VERSION = ",romVersion:";

    public static final String DATAS = "datas";
    /**
     * The success status is held as the string "200", so it is compared as text, not as a number.
     */
    public static final String STATUS_SUCCESS = "200";

    /**
     * 存储的 key
     */
    public static final String Sp_user = "user";
    public static final String Sp_username = "username";
    public static final String Sp_password = "password";
    public static final String Sp_token = "token";

    public static final String HTTP = "http";
    public static final String HTTPS = "https";
    public static final String DEFAULT_ENCORD = "UTF-8";

    public static final int MSG_AUDIO_PLAY = 0; // 播放
    public static final int MSG_AUDIO_PAUSE = 1; // 暂停
    public static final int MSG_AUDIO_RESUME = 2; // 恢复
    public static final int MSG_AUDIO_STOP = 3; // 停止
    public static final int MSG_AUDIO_PLAY_COMPLETED = 4; // 播放完成
    /**
     * -1 lies outside the 0 to 4 range used by the real audio messages, so it can mark "no
     * message".
     */
    public static final int MSG_AUDIO_DEFAULT = -1;

    public static final String DAKA_TOKEN_COOKIE_KEY = "dakaServerToken";
    public static final String DAKA_TAGS_KEY = "DakaTags";
    public static final String BROWSER_USER_AGENT = "Android";

    /**
     * Command codes are shorts, so each fits a 16-bit field. A request and its acknowledgement
     * differ by one: 0x0101 and 0x0102, 0x0105 and 0x0106, ping 0x0001 and pong 0x0002.
     */
    public static final short CMD_ONLINE = 0x0101;
    public static final short CMD_ONLINE_ACK = 0x0102;
    public static final short CMD_PING = 0x0001;
    public static final short CMD_PONG = 0x0002;
    public static final short CMD_JOIN = 0x0105;
    public static final short CMD_JOIN_ACK = 0x0106;
    public static final short CMD_UNJOIN = 0x0107;
    public static final short CMD_ROOM_MSG = 0x0401;

    /**
     * Default command header values, all zero. The flag and both reserve fields are shorts, while
     * from, to, sequence and length are ints.
     */
    public static final short CMD_DEFAULT_FLAG = 0;
    public static final int CMD_DEFAULT_FROM = 0;
    public static final int CMD_DEFAULT_TO = 0;
    public static final int CMD_DEFAULT_SEQUENCE = 0;
    public static final int CMD_DEFAULT_LEN = 0;
    public static final short CMD_DEFAULT_RESERVE1 = 0;
    public static final short CMD_DEFAULT_RESERVE2 = 0;

    public static final String SYSTEM_KILL_KEY = "system_kill";

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
