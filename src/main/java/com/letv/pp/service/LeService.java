/*
 * Loads the native CDE library, starts its local service and keeps it informed of network and
 * proxy changes. initService or startCdeService first build the query string (buildParams), then
 * derive the library paths under the data directory (initPaths), then wipe cached libraries after
 * an app or jar version change (checkVersion). They run in that order because each step uses the
 * previous one's result. loadCdeLibrary then picks a library file, loads it, starts the native
 * service and registers the broadcast receivers. The resulting serviceHandle, positive while
 * running, gates postParams, getServicePort and stopCdeService, and the native getters turn
 * failures into sentinel values instead of throwing.
 */
package com.letv.pp.service;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.letv.pp.callback.UpgradeListener;
import com.letv.pp.cde.CdeLog;
import com.letv.pp.cde.NetUtils;
import com.letv.pp.upgrade.UpgradeTask;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;

public class LeService {
    private final String host = "127.0.0.1";
    private final String appId = "10";
    private final String termId = "1";
    private final long port = 6990L;
    /**
     * Compared with the stored lastJarVersion in checkVersion; changing it forces the cached
     * library files to be deleted on the next start.
     */
    private final int jarVersion = 134;
    /**
     * Always true, so stopCdeService always tears down the receivers, the upgrader and the
     * preferences reference.
     */
    private final boolean upgradeEnabled = true;
    /**
     * Guards both registering and unregistering the media receiver, so the two stay paired.
     */
    private boolean mediaReceiverEnabled = true;
    /**
     * Set by initService when there is no usable network; while true, startCdeService skips
     * rebuilding parameters and paths and reuses the state initService prepared.
     */
    boolean skipUpgrade = false;

    private String externalDir;
    /**
     * True means loadedSoPath is loaded by absolute path with System.load; false falls back to
     * System.loadLibrary, where loadedSoPath is only logged.
     */
    private boolean loadLocalSo = true;
    private String nativeSoPath;
    private String loadedSoPath;
    private boolean libraryLoaded = false;
    private String soPath;
    private String soVersion;
    private String queryParams;
    private long versionNumber;
    /**
     * Handle from the native start call; above zero means a running service, and 0 is stored when
     * the library could not be loaded or after stopping.
     */
    long serviceHandle;
    /**
     * Finer network class handed to the upgrader by initUpgrader; checkNetworkInfo sets it.
     */
    private int networkCategory;
    /**
     * Starts at -1 and stays there until checkNetworkInfo succeeds; hasUsableNetwork treats -1 as
     * usable because only 0 and 2 are excluded.
     */
    private int networkType = -1;
    private SharedPreferences prefs;
    UpgradeTask cdeUpgrader;
    Context context;
    private String upgradeSoPath;
    private String dataDir;
    private HashMap<String, String> params;
    private ConnectivityReceiver connectivityReceiver;
    private MediaReceiver mediaReceiver;
    private ProxyReceiver proxyReceiver;
    UpgradeListener upgradeListener;

    private native long accaGetStateTotalDuration(String hls_url);

    private native long accaGetStateDownloadedDuration(String hls_url);

    private native double accaGetStateDownloadedPercent(String hls_url);

    private native long accaGetStateUrgentReceiveSpeed(String hls_url);

    private native long accaGetStateLastReceiveSpeed(String hls_url);

    private native long accaGetServicePort(long service_handle);

    private native long accaStopService(long service_handle);

    private native long accaStartServiceWithParams(String params);

    private native long accaSetKeyDataCache(String key, String data);

    private native long accaGetVersionNumber();

    private native String accaGetVersionString();

    /**
     * The parsed map gets defaults for app_id and term_id, but those defaults are not appended to
     * queryParams; only data_dir, uuid, sdk and proxy are appended. Example: "a=1" with no
     * data_dir and no proxy becomes "a=1&data_dir=<datas dir>&uuid=<id>&sdk=cde&proxy=". Because
     * the method appends, callers reassign queryParams before each call so the suffix is not
     * duplicated.
     */
    private void buildParams() {
        this.params = NetUtils.parseParams(this.queryParams);
        // A null result from parseParams is replaced by an empty map so the lookups below cannot
        // fail.
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        if (TextUtils.isEmpty(this.params.get("app_id"))) {
            this.params.put("app_id", "10");
        }
        if (TextUtils.isEmpty(this.params.get("term_id"))) {
            this.params.put("term_id", "1");
        }
        this.dataDir = this.params.get("data_dir");
        if (TextUtils.isEmpty(this.dataDir)) {
            // Without a data_dir parameter, the app-private datas directory (mode 0) is used and
            // added to the query, so the native service gets the same directory that initPaths
            // builds on.
            this.dataDir = this.context.getDir("datas", 0).getAbsolutePath();
            this.queryParams += "&data_dir=" + this.dataDir;
        }
        this.queryParams += "&uuid=" + NetUtils.getUuid(this.prefs) + "&sdk=cde";
        String defaultHost = Proxy.getDefaultHost();
        if (TextUtils.isEmpty(defaultHost)) {
            defaultHost = "";
        } else {
            defaultHost = "http://" + defaultHost + ":" + Proxy.getDefaultPort();
        }
        this.queryParams += "&proxy=" + URLEncoder.encode(defaultHost);
    }

    /**
     * Reuses libcde-native.so only if its size equals the libcde.so.nav asset, otherwise recopies
     * it. The argument is not the file checked here; it is only passed on as the fallback path for
     * copyFileFromAssets.
     */
    private void handleNativeSoFile(String soFileName) {
        File file = new File(this.nativeSoPath);
        if (file.exists()) {
            long assetSize = NetUtils.getAssetFileSize(this.context, "libcde.so.nav");
            CdeLog.debug("cdeapi", "[LeService.handleNativeSoFile] detected libcde-native.so size: " + file.length() + ", libcde.so.nav size: " + assetSize);
            if (file.length() != assetSize) {
                copyFileFromAssets(soFileName);
                return;
            }
            this.loadedSoPath = this.nativeSoPath;
            this.loadLocalSo = true;
        } else {
            copyFileFromAssets(soFileName);
        }
    }

    /**
     * Copies the libcde.so.nav asset to nativeSoPath and selects it for System.load. If the asset
     * is missing or the copy fails, loadLocalSo becomes false, so the library is loaded by name
     * and fallbackSoPath is only logged.
     */
    private void copyFileFromAssets(String fallbackSoPath) {
        if (NetUtils.hasAssetSoFile(this.context)) {
            CdeLog.debug("cdeapi", "[LeService.copyFileFromAssert] start copy the so file in the assert directory...");
            long currentTimeMillis = System.currentTimeMillis();
            if (NetUtils.copyAssetFile(this.context, "libcde.so.nav", this.nativeSoPath)) {
                CdeLog.debug("cdeapi", "[LeService.copyFileFromAssert] end copy the so file in the assert directory success, spend time: " + (System.currentTimeMillis() - currentTimeMillis));
                this.loadedSoPath = this.nativeSoPath;
                this.loadLocalSo = true;
                return;
            }
            CdeLog.debug("cdeapi", "[LeService.copyFileFromAssert] end copy the so file in the assert directory failed.");
            this.loadedSoPath = fallbackSoPath;
            this.loadLocalSo = false;
            return;
        }
        CdeLog.debug("cdeapi", "[LeService.copyFileFromAssert] assets directory not found libcde.so.nav file.");
        this.loadedSoPath = fallbackSoPath;
        this.loadLocalSo = false;
    }

    /**
     * Needs dataDir from buildParams, so it must run after it; all three library paths live in
     * that directory, while externalDir is checked for emptiness where it is used.
     */
    private void initPaths() {
        this.externalDir = NetUtils.getExternalStoragePath(this.context);
        this.upgradeSoPath = this.dataDir + File.separator + "libcde.so.upgrade";
        this.nativeSoPath = this.dataDir + File.separator + "libcde-native.so";
        this.soPath = this.dataDir + File.separator + "libcde.so";
    }

    /**
     * The UpgradeTask singleton is fetched and initialised once per instance with the context,
     * prefs and params from setup, but the network class is refreshed on every call, so this must
     * follow checkNetworkInfo.
     */
    final void initUpgrader() {
        if (this.cdeUpgrader == null) {
            this.cdeUpgrader = UpgradeTask.getInstance();
            this.cdeUpgrader.init(this.context, this.prefs, this.params);
        }
        this.cdeUpgrader.setNetType(this.networkCategory);
    }

    /**
     * Always logs; the toast appears only when the package named in the check is installed, and it
     * is posted to the main looper so this can run from any thread.
     */
    final void showMessage(String message) {
        CdeLog.info("cdeapi", "[LeService.showMessage] " + message);
        if (NetUtils.isAppInstalled(this.context, "com.letv.pp.manager")) {
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, message));
        }
    }

    private long loadCdeLibrary() {
        CdeLog.info("cdeapi", "[LeService.loadCdeLibrary] start load cde libary, ExternalStoragePath: " + this.externalDir);
        // In every branch, a pending upgrade file is moved to libcde.so before loading; a
        // libcde.so on external storage is only logged about and never loaded.
        if (TextUtils.isEmpty(this.externalDir)) {
            if (new File(this.upgradeSoPath).exists()) {
                NetUtils.moveFile(this.upgradeSoPath, this.soPath);
            }
        } else {
            String externalSoPath = this.externalDir + File.separator + "libcde.so";
            try {
                if (new File(externalSoPath).exists()) {
                    CdeLog.info("cdeapi", "[LeService.loadCdeLibrary] the /sdcard/letv/ directory exists libcde.so, not used, using local upgrade");
                    if (new File(this.upgradeSoPath).exists()) {
                        NetUtils.moveFile(this.upgradeSoPath, this.soPath);
                    }
                } else {
                    CdeLog.info("cdeapi", "[LeService.loadCdeLibrary] the /sdcard/letv/ directory not exists libcde.so, using local upgrade");
                    if (new File(this.upgradeSoPath).exists()) {
                        NetUtils.moveFile(this.upgradeSoPath, this.soPath);
                    }
                }
            } catch (Exception e) {
                CdeLog.error("cdeapi", "[LeService.loadCdeLibrary] " + e.toString());
            }
        }
        // Source priority: the libcde.so in the data directory (possibly just promoted), then
        // libcde-native.so copied from assets, then the packaged library loaded by name.
        if (new File(this.soPath).exists()) {
            this.loadedSoPath = this.soPath;
            this.loadLocalSo = true;
        } else {
            handleNativeSoFile("libs/armeabi/libcde.so");
        }
        long currentTimeMillis = System.currentTimeMillis();
        CdeLog.info("cdeapi", "[LeService.loadCdeLibrary] start first load cde so, file path: " + this.loadedSoPath + ", isLoadLocalSo: " + this.loadLocalSo);
        try {
            if (this.loadLocalSo) {
                System.load(this.loadedSoPath);
            } else {
                System.loadLibrary("cde");
            }
            this.libraryLoaded = true;
            CdeLog.debug("cdeapi", "[LeService.loadCdeLibrary] end first load cde so success, spend time: " + (System.currentTimeMillis() - currentTimeMillis));
        } catch (UnsatisfiedLinkError e) {
            CdeLog.error("cdeapi", "[LeService.loadCdeLibrary] " + e.toString());
            showMessage(e.getMessage());
            handleNativeSoFile("libs/armeabi/libcde.so");
            currentTimeMillis = System.currentTimeMillis();
            CdeLog.info("cdeapi", "[LeService.loadCdeLibrary] start second load cde so, file path: " + this.loadedSoPath + ", isLoadLocalSo: " + this.loadLocalSo);
            try {
                if (this.loadLocalSo) {
                    System.load(this.loadedSoPath);
                } else {
                    System.loadLibrary("cde");
                }
                this.libraryLoaded = true;
                CdeLog.debug("cdeapi", "[LeService.loadCdeLibrary] end second load cde so success, spend time: " + (System.currentTimeMillis() - currentTimeMillis));
            } catch (UnsatisfiedLinkError retryError) {
                CdeLog.error("cdeapi", "[LeService.loadCdeLibrary] " + retryError.toString());
                showMessage(retryError.getMessage());
                this.libraryLoaded = false;
            }
        }
        if (this.libraryLoaded) {
            try {
                // The current networkType, -1 if checkNetworkInfo has not run, is appended to the
                // start parameters.
                this.serviceHandle = accaStartServiceWithParams(this.queryParams.trim() + "&network_type=" + this.networkType);
                this.soVersion = accaGetVersionString();
                this.versionNumber = accaGetVersionNumber();
            } catch (Exception e) {
                CdeLog.error("cdeapi", "[LeService.loadCdeLibrary] exception: " + e.toString());
            } catch (Error e) {
                CdeLog.error("cdeapi", "[LeService.loadCdeLibrary] error: " + e.toString());
            }
            // The version is persisted only when the library reported one; checkVersion removes it
            // again after a version change.
            if (!TextUtils.isEmpty(this.soVersion)) {
                this.prefs.edit().putString("soVersion", this.soVersion).commit();
            }
        } else {
            // A zero handle makes getServicePort, postParams and stopCdeService skip their native
            // calls.
            this.serviceHandle = 0L;
            this.soVersion = "0.0.1";
        }
        if (this.serviceHandle <= 0L) {
            showMessage("cde start failed,serviceHandle: " + this.serviceHandle);
        } else {
            CdeLog.debug("cdeapi", "[LeService.loadCdeLibrary] cde start success, service handle: " + this.serviceHandle + ", used version: " + this.soVersion + ", port: " + getServicePort());
        }
        // Receivers are registered even when the service failed to start, so stopCdeService is
        // still needed to unregister them.
        registerReceivers();
        return this.serviceHandle;
    }

    /**
     * Does nothing until the service is running, so posts made from checkNetworkInfo during
     * initService are dropped; the start parameters carry network_type instead. Otherwise the
     * request runs in ParamsPostTask on a new thread.
     */
    final void postParams(String appendUrl) {
        if (this.serviceHandle > 0) {
            new Thread(new ParamsPostTask(this, appendUrl)).start();
        }
    }

    /**
     * The media filter needs the file data scheme because media mount broadcasts carry a file URI;
     * without it those intents would not match.
     */
    private void registerReceivers() {
        this.connectivityReceiver = new ConnectivityReceiver(this);
        this.context.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        if (this.mediaReceiverEnabled) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.MEDIA_MOUNTED");
            intentFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
            intentFilter.addAction("android.intent.action.MEDIA_REMOVED");
            intentFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
            intentFilter.addDataScheme("file");
            this.mediaReceiver = new MediaReceiver(this);
            this.context.registerReceiver(this.mediaReceiver, intentFilter);
        }
        this.proxyReceiver = new ProxyReceiver(this);
        this.context.registerReceiver(this.proxyReceiver, new IntentFilter("android.intent.action.PROXY_CHANGE"));
    }

    /**
     * Any change in the app's versionName (case-insensitive), versionCode or jarVersion deletes
     * the upgrade, native and main library files plus any external libcde.so. It also drops the
     * stored soVersion and records the current values. On first run the stored defaults "" and 0
     * differ, so the files are cleared once. A package lookup failure is only logged and deletes
     * nothing.
     */
    private void checkVersion() {
        try {
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            String lastVersionName = this.prefs.getString("lastAppVersionName", "");
            int lastVersionCode = this.prefs.getInt("lastAppVersionCode", 0);
            int lastJarVersion = this.prefs.getInt("lastJarVersion", 0);
            if (!lastVersionName.equalsIgnoreCase(packageInfo.versionName) || lastVersionCode != packageInfo.versionCode || lastJarVersion != this.jarVersion) {
                File file = new File(this.upgradeSoPath);
                if (file.exists()) {
                    file.delete();
                }
                file = new File(this.nativeSoPath);
                if (file.exists()) {
                    file.delete();
                }
                file = new File(this.soPath);
                if (file.exists()) {
                    file.delete();
                }
                if (!TextUtils.isEmpty(this.externalDir)) {
                    file = new File(this.externalDir + File.separator + "libcde.so");
                    if (file.exists()) {
                        file.delete();
                    }
                }
                SharedPreferences.Editor edit = this.prefs.edit();
                edit.remove("soVersion");
                edit.putString("lastAppVersionName", packageInfo.versionName);
                edit.putInt("lastAppVersionCode", packageInfo.versionCode);
                edit.putInt("lastJarVersion", this.jarVersion);
                edit.commit();
            }
        } catch (Exception e) {
            CdeLog.error("cdeapi", "[LeService.checkVersion] " + e.toString());
        }
    }

    /**
     * Maps the active connection, using ConnectivityManager types, to networkType (sent to the
     * native service) and networkCategory (given to the upgrader). Mobile (0) gives networkType 2
     * with the category taken from the subtype. Wi-Fi (1) gives 3 and category 2, Ethernet (9)
     * gives 1 and 1, any other available type gives 4 and 7, and no available network gives 0 and
     * 0. Example: LTE subtype 13 gives category 5 and networkType 2.
     */
    final void checkNetworkInfo() {
        NetworkInfo activeNetworkInfo;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
            if (connectivityManager != null) {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } else {
                activeNetworkInfo = null;
            }
        } catch (Exception e) {
            CdeLog.error("cdeapi", "[LeService.checkNetworkInfo] " + e.toString());
            // If the manager lookup throws, both codes keep their previous values and nothing is
            // posted.
            return;
        }
        this.networkCategory = 0;
        int type = -1;
        String typeName = "no network";
        int netType = 0;
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            type = activeNetworkInfo.getType();
            typeName = activeNetworkInfo.getTypeName();
            switch (type) {
                case 0:
                    // mobile subtypes: 2G -> 3, 3G -> 4, LTE -> 5, others -> 6
                    int subtype = activeNetworkInfo.getSubtype();
                    switch (subtype) {
                        case 8:
                        case 10:
                        case 15:
                            this.networkCategory = 4;
                            netType = 2;
                            break;
                        case 11:
                        case 7:
                        case 2:
                        case 4:
                        case 1:
                            this.networkCategory = 3;
                            netType = 2;
                            break;
                        case 13:
                            this.networkCategory = 5;
                            netType = 2;
                            break;
                        case 3:
                        case 14:
                        case 5:
                        case 6:
                        case 9:
                        case 12:
                            this.networkCategory = 4;
                            netType = 2;
                            break;
                        default:
                            this.networkCategory = 6;
                            netType = 2;
                            break;
                    }
                    break;
                case 1:
                    this.networkCategory = 2;
                    netType = 3;
                    break;
                case 9:
                    this.networkCategory = 1;
                    netType = 1;
                    break;
                default:
                    this.networkCategory = 7;
                    netType = 4;
                    break;
            }
        }
        if (netType == 0 && "pppoe".equals(typeName)) {
            this.networkCategory = 1;
            netType = 1;
        }
        this.networkType = netType;
        showMessage("detects the current network: " + typeName + ", type: " + this.networkType + ", org type: " + type);
        postParams("params?set_net_type=" + this.networkType);
    }

    /**
     * Only no network (0) and mobile (2) count as unusable, so Wi-Fi, Ethernet, other types and
     * the initial -1 all return true.
     */
    final Boolean hasUsableNetwork() {
        return Boolean.valueOf((this.networkType == 2 || this.networkType == 0) ? false : true);
    }

    /**
     * Restarts the native service when the library is loaded, a network exists and the port is not
     * positive. getServicePort also returns 0 for a zero handle, so a service that failed to start
     * is retried here with the current networkType.
     */
    final void checkServiceAvailable() {
        if (this.libraryLoaded && this.networkType != 0) {
            try {
                long servicePort = getServicePort();
                if (servicePort <= 0) {
                    CdeLog.info("cdeapi", "[LeService.checkServiceAvaliable] port invalid: " + servicePort + ", try to relauncher service");
                    accaStopService(this.serviceHandle);
                    this.serviceHandle = accaStartServiceWithParams(this.queryParams.trim() + "&network_type=" + this.networkType);
                    CdeLog.info("cdeapi", "[LeService.checkServiceAvaliable] relauncher port: " + getServicePort() + ", service handle: " + this.serviceHandle);
                }
            } catch (Exception e) {
                CdeLog.error("cdeapi", "[LeService.checkServiceAvaliable] exception: " + e.toString());
            } catch (Error e) {
                CdeLog.error("cdeapi", "[LeService.checkServiceAvaliable] error: " + e.toString());
            }
        }
    }

    final void handleProxyChange() {
        String defaultHost = Proxy.getDefaultHost();
        if (TextUtils.isEmpty(defaultHost)) {
            defaultHost = "";
        } else {
            defaultHost = "http://" + defaultHost + ":" + Proxy.getDefaultPort();
        }
        postParams("params?network.proxy=" + URLEncoder.encode(defaultHost));
        CdeLog.info("cdeapi", "[LeService.proxyChangeHandle] detects the proxy url: " + (TextUtils.isEmpty(defaultHost) ? null : defaultHost));
    }

    public int getNetworkType() {
        return this.networkType;
    }

    /**
     * When initService found no usable network it set skipUpgrade, and the context, preferences,
     * parameters and paths it built are reused. Otherwise they are rebuilt from these arguments,
     * using the default shared preferences rather than cde_config. Either way loadCdeLibrary runs,
     * and its handle, 0 when the library cannot be loaded, is returned.
     */
    public long startCdeService(Context context, String queryParams, int mode) {
        CdeLog.info("cdeapi", "[LeService.startService] cde sdk version: " + this.jarVersion);
        if (!this.skipUpgrade) {
            this.queryParams = queryParams;
            this.context = context;
            this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
            buildParams();
            initPaths();
            checkVersion();
        }
        return loadCdeLibrary();
    }

    /**
     * Each receiver and the upgrader timer are released once and their references nulled, so a
     * second call skips them. The native service is stopped only with a positive handle, and its
     * result is returned, otherwise 0. prefs and params are cleared, so getParams returns null
     * afterwards.
     */
    public long stopCdeService() {
        long result = 0L;
        try {
            if (this.upgradeEnabled) {
                if (this.connectivityReceiver != null) {
                    this.context.unregisterReceiver(this.connectivityReceiver);
                    this.connectivityReceiver = null;
                }
                if (this.mediaReceiverEnabled && this.mediaReceiver != null) {
                    this.context.unregisterReceiver(this.mediaReceiver);
                    this.mediaReceiver = null;
                }
                if (this.proxyReceiver != null) {
                    this.context.unregisterReceiver(this.proxyReceiver);
                    this.proxyReceiver = null;
                }
                if (this.cdeUpgrader != null) {
                    this.cdeUpgrader.stopTimerTask(true);
                    this.cdeUpgrader = null;
                }
                this.prefs = null;
            }
            this.params = null;
            if (this.libraryLoaded && this.serviceHandle > 0) {
                result = accaStopService(this.serviceHandle);
                this.serviceHandle = 0L;
            }
        } catch (Exception e) {
            CdeLog.error("cdeapi", "[LeService.stopService] exception: " + e.toString());
        } catch (Error e) {
            CdeLog.error("cdeapi", "[LeService.stopService] error: " + e.toString());
        }
        return result;
    }

    /**
     * Returns -2 when the native call throws, including the UnsatisfiedLinkError raised if the
     * library is not loaded; the other state getters below follow the same pattern.
     */
    public long getStateLastReceiveSpeed(String hlsUrl) {
        long result = -2L;
        try {
            result = accaGetStateLastReceiveSpeed(hlsUrl);
        } catch (Exception e) {
            CdeLog.error("cdeapi", "[LeService.getStateLastReceiveSpeed] exception: " + e.toString());
        } catch (Error e) {
            CdeLog.error("cdeapi", "[LeService.getStateLastReceiveSpeed] error: " + e.toString());
        }
        return result;
    }

    public long getStateTotalDuration(String hlsUrl) {
        long result = -2L;
        try {
            result = accaGetStateTotalDuration(hlsUrl);
        } catch (Exception e) {
            CdeLog.error("cdeapi", "[LeService.getStateTotalDuration] exception: " + e.toString());
        } catch (Error e) {
            CdeLog.error("cdeapi", "[LeService.getStateTotalDuration] error: " + e.toString());
        }
        return result;
    }

    public long getStateUrgentReceiveSpeed(String hlsUrl) {
        long result = -2L;
        try {
            result = accaGetStateUrgentReceiveSpeed(hlsUrl);
        } catch (Exception e) {
            CdeLog.error("cdeapi", "[LeService.getStateUrgentReceiveSpeed] exception: " + e.toString());
        } catch (Error e) {
            CdeLog.error("cdeapi", "[LeService.getStateUrgentReceiveSpeed] error: " + e.toString());
        }
        return result;
    }

    /**
     * Same pattern as the other getters, with -2.0 as the failure value.
     */
    public double getStateDownloadedPercent(String hlsUrl) {
        double result = -2.0d;
        try {
            result = accaGetStateDownloadedPercent(hlsUrl);
        } catch (Exception e) {
            CdeLog.error("cdeapi", "[LeService.getStateDownloadedPercent] exception: " + e.toString());
        } catch (Error e) {
            CdeLog.error("cdeapi", "[LeService.getStateDownloadedPercent] error: " + e.toString());
        }
        return result;
    }

    public long getStateDownloadedDuration(String hlsUrl) {
        long result = -2L;
        try {
            result = accaGetStateDownloadedDuration(hlsUrl);
        } catch (Exception e) {
            CdeLog.error("cdeapi", "[LeService.getStateDownloadedDuration] exception: " + e.toString());
        } catch (Error e) {
            CdeLog.error("cdeapi", "[LeService.getStateDownloadedDuration] error: " + e.toString());
        }
        return result;
    }

    /**
     * Returns 0 without a positive handle or when the native call fails, which
     * checkServiceAvailable and loadCdeLibrary treat as a dead service.
     */
    public long getServicePort() {
        long result = 0L;
        try {
            if (this.serviceHandle > 0) {
                result = accaGetServicePort(this.serviceHandle);
            }
        } catch (Exception e) {
            CdeLog.error("cdeapi", "[LeService.getServicePort] exception: " + e.toString());
        } catch (Error e) {
            CdeLog.error("cdeapi", "[LeService.getServicePort] error: " + e.toString());
        }
        return result;
    }

    public String getSoVersion() {
        return this.soVersion;
    }

    /**
     * Only a native result of 0 counts as success; any other code is logged and, like a thrown
     * exception or error, yields false.
     */
    public boolean setKeyDataCache(String key, String data) {
        boolean success = false;
        try {
            long accaSetKeyDataCache = accaSetKeyDataCache(key, data);
            if (accaSetKeyDataCache == 0) {
                return true;
            }
            CdeLog.error("cdeapi", "[LeService.setKeyDataCache] failed, result: " + accaSetKeyDataCache);
        } catch (Exception e) {
            CdeLog.error("cdeapi", "[LeService.setKeyDataCache] exception: " + e.toString());
        } catch (Error e) {
            CdeLog.error("cdeapi", "[LeService.setKeyDataCache] error: " + e.toString());
        }
        return success;
    }

    /**
     * Unlike startCdeService, this uses the application context and the cde_config preferences.
     * Network detection must run before hasUsableNetwork and initUpgrader, which read networkType
     * and networkCategory. With a usable network, the upgrader gets an UpgradeStateListener and
     * starts its timer. Otherwise skipUpgrade is set so a later startCdeService reuses this state,
     * and a registered upgradeListener receives onResult(false).
     */
    public void initService(Context context, String queryParams) {
        this.skipUpgrade = false;
        this.queryParams = queryParams;
        this.context = context.getApplicationContext();
        this.prefs = context.getSharedPreferences("cde_config", 0);
        buildParams();
        initPaths();
        checkVersion();
        checkNetworkInfo();
        if (hasUsableNetwork().booleanValue()) {
            initUpgrader();
            this.cdeUpgrader.setListener(new UpgradeStateListener(this));
            this.cdeUpgrader.setEnabled(true);
            this.cdeUpgrader.startTimerTask();
            return;
        }
        CdeLog.info("cdeapi", "[LeService.initService] No network or mobile network, not upgrade the cde.");
        this.skipUpgrade = true;
        if (this.upgradeListener != null) {
            this.upgradeListener.onResult(false);
            // Only non-null when an upgrader exists from an earlier call; its listener is cleared.
            if (this.cdeUpgrader != null) {
                this.cdeUpgrader.setListener(null);
            }
        }
    }

    /**
     * Must be set before initService for the no-network onResult(false) callback to be delivered.
     */
    public void setUpgradeListener(UpgradeListener listener) {
        this.upgradeListener = listener;
    }

    /**
     * Returns the live map built by buildParams, not a copy; null before setup and after
     * stopCdeService.
     */
    public HashMap<String, String> getParams() {
        return this.params;
    }

}
