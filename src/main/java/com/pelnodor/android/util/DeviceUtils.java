package com.pelnodor.android.util;

import android.content.Context;

import com.pelnodor.android.router.DeviceUtils2;

public class DeviceUtils {

    public static String getVersionName(Context context) {
        return DeviceUtils2.getVersionName(context);
    }
}
