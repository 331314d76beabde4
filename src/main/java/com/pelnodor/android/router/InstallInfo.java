package com.pelnodor.android.router;

import android.content.Context;
import android.content.pm.PackageManager;

public class InstallInfo {

    public static String getDeviceId(Context context) {
        return EmulatorDetector.getDeviceId(context);
    }

    /**
     * The versionName of this app's package, or null when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
