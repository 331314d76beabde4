/*
 * Sets up the application object: it stores itself in a static field and builds the screen helper,
 * then, only in the process whose name equals the package name, configures EventBus, the image
 * loader, JPush, analytics debug mode and the video camera cache path. The static toast and log
 * helpers forward to showMessage, logWithTag, logObject and logError. The overridden showToast
 * builds one centered custom toast whose width follows the screen width from ScreenUtils. Because
 * of this, getApp and showToast both depend on onCreate having run first.
 */
package com.pelnodor.android;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.squareup.leakcanary.LeakCanary;
import com.umeng.analytics.MobclickAgent;
import com.pelnodor.android.router.ImageLoaderHelper;
import com.pelnodor.android.router.ScreenUtils;
import com.pelnodor.share.ShareApp;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import mabeijianxi.camera.VCamera;
import mabeijianxi.camera.util.DeviceUtils;

public class App extends ShareApp {

    /**
     * Set in onCreate; getApp returns null if called before that.
     */
    private static App app;

    public static App getApp() {
        return app;
    }

    /**
     * Filled in onCreate; showToast reads the screen width from it, so it must not run earlier.
     */
    ScreenUtils preferences;
    /**
     * Built on the first showToast call and reused afterwards, so every later message goes into
     * the same toast.
     */
    Toast toast;

    /**
     * showToast, toast, showTip and showSuccessToast all forward the message unchanged to
     * showMessage, so they behave the same.
     */
    public static void showToast(Object msg) { showMessage(msg); }

    public static void toast(Object msg) { showMessage(msg); }

    public static void showTip(Object msg) { showMessage(msg); }

    public static void showSuccessToast(Object msg) { showMessage(msg); }

    /**
     * The two one-argument log forms both end in logObject; logException passes the throwable and
     * messages on to logError.
     */
    public static void log(String tag, Object msg) { logWithTag(tag, msg); }

    public static void log(Object msg) { logObject(msg); }

    public static void logMessage(Object msg) { logObject(msg); }

    public static void logException(Throwable throwable, String... msg) { logError(throwable, msg); }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded once startup code runs.
        MultiDex.install(this);
    }

    @Override
    protected void showToast(CharSequence text, int duration) {
        // Duration, view and gravity are set only when the toast is first built; later calls reuse
        // it and keep the first duration.
        if (toast == null) {
            toast = new Toast(this);
            View view = View.inflate(this, R.layout.toast_title_view, null);
            // The message view gets 94% of the screen width, e.g. 1080 px gives (int) 1015.2 =
            // 1015 px.
            view.findViewById(android.R.id.message).getLayoutParams().width = (int) (preferences.getScreenWidth() * 0.94f);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        // setText writes into the view with id android.R.id.message, the same view sized above.
        toast.setText(text);
        toast.show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // app must be set before ScreenUtils.getInstance reads it on the next line.
        app = this;
        preferences = ScreenUtils.getInstance(app);
        LeakCanary.install(this);

        // only the main process initializes the shared services
        String processName = getProcessName(this, Process.myPid());
        // getProcessName can return null, and any process named differently from the package skips
        // this setup, so services are set up once, in the main process.
        if (!TextUtils.isEmpty(processName) && processName.equals(getPackageName())) {
            initEventBus();
            ImageLoaderHelper.initImageLoader(this);

            initJPush();
            logWithTag("############ push", " PPPPP  " + JPushInterface.getRegistrationID(this));
            MobclickAgent.setDebugMode(false);
            initVideoCamera(this);
        }
    }

    /**
     * Scans the running processes for pid and returns its name, or null when the list is
     * unavailable or no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JPushInterface.resumePush(getApplicationContext());
    }

    private void initEventBus() {
        // installDefaultEventBus makes this quiet configuration the instance EventBus.getDefault()
        // returns, so it has to run before anything calls getDefault().
        EventBus.builder()
                .logNoSubscriberMessages(false)
                .logSubscriberExceptions(false)
                .sendSubscriberExceptionEvent(false)
                .sendNoSubscriberEvent(false)
                .installDefaultEventBus();
    }

    public static void initVideoCamera(Context mContext) {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // On ZTE devices whose DCIM folder does not exist, "/sdcard/" is swapped for
        // "/sdcard-ext/", for example "/sdcard/DCIM" becomes "/sdcard-ext/DCIM/pelnodor/". A path
        // without "/sdcard/" is left unchanged.
        if (DeviceUtils.isZte()) {
            if (file.exists()) {
                VCamera.setVideoCachePath(file + "/pelnodor/");
            } else {
                VCamera.setVideoCachePath(file.getPath().replace("/sdcard/", "/sdcard-ext/") + "/pelnodor/");
            }
        } else {
            VCamera.setVideoCachePath(file + "/pelnodor/");
        }

        VCamera.setDebugMode(false);
        VCamera.initialize(mContext);
    }
}
