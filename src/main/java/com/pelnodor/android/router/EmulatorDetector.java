package com.pelnodor.android.router;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pelnodor.android.App;

import java.util.Locale;

public class EmulatorDetector {

    private static String deviceId;
    private static String macAddress;

    static {
        deviceId = getDeviceId(App.getApp());
        macAddress = getMacAddress(App.getApp());

    }


    /**
     * && binds tighter than ||, so the blank-field test needs all five Build fields empty. A null
     * deviceId becomes "null" through String.valueOf and never matches the all-zero pattern.
     */
    public static boolean isEmulator() {
        return (String.valueOf(Build.FINGERPRINT).startsWith("generic")
                || TextUtils.isEmpty(Build.FINGERPRINT)
                && TextUtils.isEmpty(Build.MODEL)
                && TextUtils.isEmpty(Build.BRAND)
                && TextUtils.isEmpty(Build.DEVICE)
                && TextUtils.isEmpty(Build.PRODUCT)
                || String.valueOf(Build.FINGERPRINT).startsWith("unknown")
                || String.valueOf(Build.MODEL).contains("google_sdk")
                || String.valueOf(Build.MODEL).contains("Emulator")
                || String.valueOf(Build.MODEL).contains("Android SDK built for x86")
                || String.valueOf(Build.DEVICE).contains("vbox86")
                || (String.valueOf(Build.BRAND).startsWith("generic")
                && String.valueOf(Build.DEVICE).startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || String.valueOf(deviceId).matches("0+"));
    }


    /**
     * Only the default accelerometer is checked. This is true if it exists and its description
     * mentions neither bluestacks nor genymotion.
     */
    public static boolean hasRealSensor(Context context) {
        boolean hasRealSensor = false;
        // check for accelerometer
        SensorManager sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (mSensor != null) {
                String mSensorStr = mSensor.toString().toLowerCase(Locale.getDefault());
                if (!mSensorStr.contains("bluestacks")
                        && !mSensorStr.contains("genymotion")) {
                    hasRealSensor = true;
                }
            }
        }
        return hasRealSensor;
    }

    /**
     * "phone" is the telephony service name. The ID returned can be null.
     */
    public static String getDeviceId(Context context) {
        // noinspection deprecation
        return ((TelephonyManager) context.getSystemService("phone")).
                getDeviceId();
    }

    /**
     * Any exception while reading the address yields null.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        String str = null;
        try {
            str = wifiManager.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
        }
        return str;
    }
}
