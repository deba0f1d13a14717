/*
 * Reports the active connection as one of four int codes, and finds a local IPv4 address either
 * from the Wi-Fi manager or by scanning every network interface. Each method reads system state
 * afresh on every call and keeps nothing between calls.
 */
package com.letv.bigstar.platform.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 网络类型与本机地址
 */
public class NetworkUtil {

    /** 无网络 */
    public static final int TYPE_NONE = 0;
    /** 有线 */
    public static final int TYPE_ETHERNET = 1;
    /** 移动网络 */
    public static final int TYPE_MOBILE = 2;
    /** Wi-Fi */
    public static final int TYPE_WIFI = 3;

    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing manager, no active network, or a network that is not yet connected all map to
        // TYPE_NONE.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return TYPE_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return TYPE_ETHERNET;
            // Any connected type other than Wi-Fi or Ethernet is reported as TYPE_MOBILE.
            default:
                return TYPE_MOBILE;
        }
    }

    @SuppressWarnings("deprecation")
    public static String getWifiIp(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null || wifi.getConnectionInfo() == null) {
            return null;
        }
        int ip = wifi.getConnectionInfo().getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * 第一个非回环的 IPv4 地址（有线或移动网络）
     */
    public static String getEthernetIp() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null, hence the check; interfaces are scanned in
            // enumeration order and the first match returns.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // Loopback and IPv6 addresses are skipped. The first remaining address is
                    // taken whatever interface carries it, so a Wi-Fi address can be returned too.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any error while listing interfaces gives null, the same result as finding no
            // address.
            return null;
        }
        return null;
    }
}
