// Stand-in for the Qiniu Pili report utilities (com.qiniu.pili.droid.report.util.DeviceUtils): device, network and resource facts for the
// report lines, read from the Android APIs. No frame counter exists without the Pili player, so the frame
// stats are zero (the caller then keeps its previous averages).
// Written from the app's callers; not the SDK's code.
package com.qiniu.pili.droid.report.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceUtils {
    private static Context appContext;

    public static String getAppName(Context context) {
        appContext = context.getApplicationContext();
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? info.packageName : label.toString();
    }

    /** "WIFI", "MOBILE", another type name, or "" without a connection. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }

    /** The first IPv4 address that is not loopback, or "". */
    public static String getIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The SIM operator's name, once getAppName has given a context; else "". */
    public static String getOperator() {
        return appContext == null ? "" : getCarrier(appContext);
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** This process's CPU time as a share of its run time (API 24+, else 0), and the share of the device's memory in use. */
    public static ResourceUsage getResourceUsage() {
        ResourceUsage usage = new ResourceUsage();
        long upMillis = Build.VERSION.SDK_INT >= 24 ? SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime() : 0;
        if (upMillis > 0) {
            usage.cpuUsage = (int) Math.min(100, Process.getElapsedCpuTime() * 100 / upMillis);
        }
        if (appContext != null) {
            ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            if (mi.totalMem > 0) {
                usage.memoryUsage = (int) ((mi.totalMem - mi.availMem) * 100 / mi.totalMem);
            }
        }
        return usage;
    }

    public static FrameStats getFrameStats(Context context) {
        return new FrameStats();
    }
}
