package com.pelnodor.module.butelplayer.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelnodor.android.App;

/**
 * 网络状态检查。
 */
public class NetworkChecker {
    /**
     * Needs no context: asks the application's ConnectivityManager whether a network is connected.
     */
    public static boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) App.getApp().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 当前连接是否为 Wi-Fi。
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
