package com.pelnodor.android.util;

import android.content.Context;

import com.pelnodor.android.router.InstallInfo;

public class DeviceUtils {

    public static String getVersionName(Context context) {
        return InstallInfo.getVersionName(context);
    }
}
