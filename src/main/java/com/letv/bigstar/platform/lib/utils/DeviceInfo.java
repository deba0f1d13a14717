package com.letv.bigstar.platform.lib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.letv.component.login.utils.LoginHelper;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceInfo {

    private static final String PREF_UUID = "deviceUUID";

    public static int dip2px(Context context, float dpValue) {
        return LoginHelper.dp2px(context, dpValue);
    }

    public static int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 应用版本名
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 设备号；取不到（无权限、无电话模块）时返回 null，调用方再用 getDeviceUUID。
     */
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 本机唯一标识：ANDROID_ID，没有时生成一次 UUID 并保存。
     */
    public static String getDeviceUUID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!StringUtil.isNull(id)) {
            return id;
        }
        id = SharedPreferencesUtil.getStringValue(context, PREF_UUID, "");
        if (StringUtil.isNull(id)) {
            id = UUID.randomUUID().toString();
            SharedPreferencesUtil.saveValue(context, PREF_UUID, id);
        }
        return id;
    }

    @SuppressWarnings("deprecation")
    public static String getWifiMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    @SuppressWarnings("deprecation")
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
