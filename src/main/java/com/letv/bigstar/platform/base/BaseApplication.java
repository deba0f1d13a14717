/*
 * Application object that, only in the main process or when the process name can't be found, sets
 * up shared statics and libraries in a fixed order. The order is app info and locale, image
 * loaders, crash handler, logging, portrait screen size, network receiver, session auto-login,
 * fonts, share SDK and finally the CDE client. The CDE client gets this object as its
 * LifecycleListener: onStart fills the network fields and tells the registered ServiceListener,
 * and onStop clears serviceConnected and tells it again. Configuration changes are pinned back to
 * the locale captured at startup, and low memory or termination stops the CDE client.
 */
package com.letv.bigstar.platform.base;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Process;
import android.util.DisplayMetrics;

import cn.sharesdk.framework.ShareSDK;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.letv.bigstar.platform.biz.api.LoginListener;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.receiver.NetworkBroadcastReceiver;
import com.letv.bigstar.platform.lib.constant.LayoutValue;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.exception.CrashHandler;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.log.LogManager;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.LengthUtils;
import com.letv.bigstar.platform.lib.utils.NetworkUtil;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.pp.callback.LifecycleListener;
import com.letv.pp.cde.CdeHelper;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class BaseApplication extends Application implements LifecycleListener {

    /**
     * Set at the start of initComponents, so getInstance and a() return null in processes that
     * skip it.
     */
    private static BaseApplication instance;
    /**
     * Static flag that AppHandler sets back to false after each message it handles.
     */
    public static boolean messagePending = false;
    public Handler messageHandler = new AppHandler(this);
    /**
     * Created only by initCde, and only in the process named after the package; releaseCde checks
     * it for null.
     */
    private CdeHelper ppClient;
    private NetworkBroadcastReceiver networkReceiver; // 网络广播监听器
    private ServiceListener serviceListener;
    /**
     * Set to true by initNetwork once the client is ready, and back to false by onStop.
     */
    private boolean serviceConnected;
    private String localIp;
    private int networkType;
    private long servicePort;
    private String cdeVersion;
    private String romVersion;
    private String unusedText;
    private Calendar calendar;

    public static int versionCode;
    public static String versionName;
    public static String packageName; // 包名
    public static Context appContext;
    public static File externalStorageDir; // SD卡根目录
    public static File appDataDir;
    public static Properties buildProperties;
    public static String appName;
    public static Locale currentLocale; // 当前界面显示的语言环境
    public static Locale defaultLocale; // 系统的默认语言环境
    public static Typeface contentTypeface;
    // 同一款字体在各处的叫法：标题/品牌/计数
    public static Typeface typeface;
    public static Typeface brandTypeface;
    public static Typeface customTypeface;

    /**
     * Returns "" when the process list is null or has no entry for this pid. onCreate treats that
     * empty result like the main process.
     */
    private String getProcessName(Context context) {
        // 获得当前运行的进程名
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return "";
    }

    /**
     * 根据进程id(Pid)来获取进程名称
     * @param context
     * @param pid
     * @return 进程名称，未找到时为null
     */
    public static String getProcessNameByPid(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcessList = am.getRunningAppProcesses();
        if (appProcessList != null) {
            for (Iterator<RunningAppProcessInfo> iterator = appProcessList.iterator(); iterator.hasNext();) {
                RunningAppProcessInfo appProcess = iterator.next();
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }

    /**
     * Any locale other than the one captured by initAppInfo is replaced in the configuration and
     * in Locale.setDefault, then resources are refreshed. For example, switching the system to
     * another language while running leaves the UI in the startup language.
     */
    protected static void updateLocale(Configuration config) {
        if (!config.locale.equals(defaultLocale)) {
            Locale.setDefault(defaultLocale);
            config.locale = defaultLocale;
            appContext.getResources().updateConfiguration(config, appContext.getResources().getDisplayMetrics());
        }
        LogGloble.i(appName, "UI Locale: " + defaultLocale);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    private void initComponents() {
        // Set before anything else so that code run by the later initialisers can already reach
        // getInstance.
        instance = this;
        Fresco.initialize(this);
        // Must run before initImageLoader, because it sets appContext, which the image-loader
        // builder and downloader use.
        initAppInfo();
        initImageLoader();
        CrashHandler.getInstance().init();
        LogManager.init(this); // 初始化日志管理器

        DisplayMetrics dmMetrics = getResources().getDisplayMetrics();
        // Stores the shorter side as width whatever the current orientation. For example, a
        // 1920x1080 landscape display yields SCREEN_WIDTH 1080 and SCREEN_HEIGHT 1920.
        if (dmMetrics.widthPixels <= dmMetrics.heightPixels) {
            LayoutValue.SCREEN_WIDTH = dmMetrics.widthPixels;
            LayoutValue.SCREEN_HEIGHT = dmMetrics.heightPixels;
        } else {
            LayoutValue.SCREEN_WIDTH = dmMetrics.heightPixels;
            LayoutValue.SCREEN_HEIGHT = dmMetrics.widthPixels;
        }

        registerNetworkReceiver();
        initSession();

        contentTypeface = Typeface.createFromAsset(getAssets(), "contentfont.ttf");
        // All four typeface fields share the one font object created from contentfont.ttf.
        typeface = brandTypeface = customTypeface = contentTypeface;
        ShareSDK.initSDK(this);
        initCde();
    }

    /**
     * TYPE_WIFI takes the Wi-Fi address and TYPE_ETHERNET or TYPE_MOBILE the Ethernet address.
     * Every other value leaves localIp null.
     */
    private void initNetwork() {
        // Called from onStart once the CDE client is ready; it also caches the client's port and
        // version and the OS release for logging and the getters.
        serviceConnected = true;
        networkType = NetworkUtil.getNetworkType(this);
        if (networkType == NetworkUtil.TYPE_WIFI) {
            localIp = NetworkUtil.getWifiIp(this);
        } else if (networkType == NetworkUtil.TYPE_ETHERNET || networkType == NetworkUtil.TYPE_MOBILE) {
            localIp = NetworkUtil.getEthernetIp();
        } else {
            localIp = null;
        }

        servicePort = ppClient.getServicePort();
        cdeVersion = ppClient.getServiceVersion();
        romVersion = Build.VERSION.RELEASE;

        LogGloble.d("BaseApplication","servicePort:" + servicePort + ",cdeVersion:" + cdeVersion +
                ",ip:" + localIp + ",romVersion:" + romVersion);

        if (networkType != NetworkUtil.TYPE_NONE) {
            LogGloble.i("BaseApplication", "CDE准备完成.");
        }
    }

    /**
     * 初始化ImageLoader
     */
    private void initImageLoader() {

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(appContext)
                .memoryCacheExtraOptions(1080, 1920)
                // 内存缓存的最大宽高, 调整这个缓存将反应到图片分辨率上
                .threadPoolSize(4)
                        // 线程池内加载的数量
                . threadPriority(Thread.NORM_PRIORITY - 2)
                        // 加载线程优先级
                . denyCacheImageMultipleSizesInMemory()
                        // 防止在内存缓存中缓存不同大小的图像
                . memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                        // 内存缓存类和内存缓存阀值
                . memoryCacheSize(2 * 1024 * 1024)
                        // 指定内存缓存大小
                . tasksProcessingOrder(QueueProcessingType.LIFO)
                        // 队列处理类型, FIFO为先进先出, LIFO为后进先出, 后面的先处理
                . defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                        // 图片显示参数配置(图片,加载成功,失败的显示颜色, 重试次数等)
                . imageDownloader(new BaseImageDownloader(appContext, 5000, 50000)) // 网络连接超时时间5s, 下载超时时间50s
                . build();                     // 开始构建

        ImageLoader.getInstance().init(config);
    }

    /**
     * 注册网络广播监听器
     */
    private void registerNetworkReceiver() {
        // Registered for the application's whole life; no unregister call is shown here.
        networkReceiver = new NetworkBroadcastReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(networkReceiver, filter);
    }

    private void initSession() {
        // Passes this application as context and a null listener, so no one is told the result of
        // the startup login.
        UserManager.getInstance().autoLogin(this, (LoginListener) null);
    }

    /**
     * Prefers a hidden folder "." + pkgName on external storage, for example ".com.letv.bigstar".
     * If that folder neither exists nor can be created, it falls back to the storage root; without
     * external storage it uses the internal files directory. The result is always made absolute.
     */
    protected File getAppDir(String pkgName) {
        File ret;
        if (externalStorageDir != null) {
            ret = new File(externalStorageDir, "." + pkgName);
            if (!ret.isDirectory() && !ret.mkdir()) {
                ret = externalStorageDir;
            }
        } else {
            ret = appContext.getFilesDir();
        }
        ret.mkdirs();
        ret = ret.getAbsoluteFile();
        return ret;
    }

    //pp 初始化
    public void initCde() {
        // Runs only in the process whose name equals the package name; in any other process
        // ppClient stays null.
        String processName = getProcessNameByPid(this, Process.myPid());
        if (processName != null && processName.equals(this.getPackageName())) {
            File file = getDir("datas", MODE_PRIVATE);
            String logDir = file.getAbsolutePath();
            // The log file sits inside the private "datas" directory returned by getDir.
            logDir += "/cde.log";
            // 创建实例
            ppClient = CdeHelper
                    .createInstance(this, "port=6990&app_id=YOUR_APP_ID&log_type=4&log_file=" + logDir);
            // 设置回调
            ppClient.setListener(this);

            // 启动服务
            ppClient.start();
        }

    }

    public static Context a() {
        return instance;
    }

    public void setServiceListener(ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    @Override
    public void onStart() {
        // Reads network details only when the client reports ready, but notifies serviceListener
        // in either case.
        if (ppClient.isReady()) {
            initNetwork();
        }
        if (serviceListener != null) {
            serviceListener.onServiceConnected();
        }
    }

    @Override
    public void onStop() {
        // Marks the service down before telling the listener, so isServiceConnected is already
        // false during onServiceDisconnected.
        serviceConnected = false;
        LogGloble.i("BaseApplication", "CDE连接断开.");
        if (this.serviceListener != null) {
            this.serviceListener.onServiceDisconnected();
        }
    }

    public void releaseCde() {
        if (ppClient != null)
            ppClient.stop();
    }

    protected void initAppInfo() {
        BaseApplication.appContext = this.getApplicationContext();
        // Captures the startup locale in both fields; updateLocale later forces configurations
        // back to defaultLocale.
        BaseApplication.defaultLocale = BaseApplication.currentLocale = BaseApplication.appContext.getResources()
                .getConfiguration().locale;

        buildProperties = new Properties();

        FileInputStream buildPropStream = null;
        // Any failure reading /system/build.prop is swallowed, leaving buildProperties empty; the
        // stream is still closed in finally.
        try {
            buildPropStream = new FileInputStream("/system/build.prop");
            buildProperties.load(buildPropStream);
        } catch (Throwable e) {
        } finally {
            if (buildPropStream != null) {
                try {
                    buildPropStream.close();
                } catch (Throwable e) {
                }
            }
        }

        PackageManager pm = this.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            SystemConfig.APP_VERSION = String.valueOf(DeviceInfo.getVersion(this));
            BaseApplication.appName = getString(info.applicationInfo.labelRes);
            LogGloble.d("info", "APP_NAME == " + BaseApplication.appName);
            BaseApplication.versionCode = info.versionCode;
            // Passes "DEV" as the fallback value for versionName.
            BaseApplication.versionName = LengthUtils.safeString(info.versionName, "DEV");
            BaseApplication.packageName = info.packageName;
            // Must be set before getAppDir, which reads externalStorageDir. If getPackageInfo
            // throws, every field from here on, and those from APP_VERSION onward above, stays
            // unset.
            BaseApplication.externalStorageDir = Environment.getExternalStorageDirectory();
            BaseApplication.appDataDir = getAppDir(BaseApplication.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            LogGloble.w("BaseApplication", "init NameNotFoundException", e);
        }
    }

    public String getUnusedText() {
        return unusedText;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public CdeHelper getPpClient() {
        return ppClient;
    }

    public boolean isServiceConnected() {
        return serviceConnected;
    }

    public String getLocalIp() {
        return localIp;
    }

    public int getNetworkType() {
        return networkType;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        Configuration currentConfig = getResources().getConfiguration();
        // When nothing differs, the current configuration object is passed on in place of the
        // incoming one.
        if (currentConfig.diff(config) == 0) {
            config = currentConfig;
        }
        // defaultLocale is non-null only after initAppInfo has run, so processes that skipped
        // initComponents leave the locale alone.
        if (BaseApplication.defaultLocale != null) {
            BaseApplication.updateLocale(config);
        }
        super.onConfigurationChanged(config);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Any other named process, such as a service process, skips all initialisation and keeps
        // the statics null.
        if ("com.letv.bigstar".equals(getProcessName(this))||StringUtil.isNullOrEmpty(getProcessName(this))) {
            this.initComponents();
        }
    }

    @Override
    public void onLowMemory() {
        // Stops the CDE client before the framework's own low-memory handling.
        this.releaseCde();
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        LogGloble.i("BaseApplication", "BaseApplicationon onTerminate...");
        this.releaseCde();
        super.onTerminate();
    }
}
