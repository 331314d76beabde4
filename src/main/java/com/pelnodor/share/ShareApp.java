/*
 * Application subclass that stores itself in a static field in onCreate, so static helpers can
 * reach a Context. It also sets up the shared ImageLoader used for share thumbnails and owns a
 * Handler created on the main thread. Toast requests from any thread go through postMessage, which
 * wraps them in a ToastRunnable and posts it to that Handler. instance stays null until onCreate
 * has run, so these static calls need the application to be created first.
 */
package com.pelnodor.share;

import android.app.Application;
import android.os.Handler;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ShareApp extends Application {

    static ShareApp instance;

    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler();
        ImageLoaderConfiguration para = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(para);
    }

    public static void logInfo(String msg) {
    }

    public static void logObject(Object obj) {
        logWithTag(null, obj);
    }

    public static void logError(Throwable throwable, String... msg) {
    }

    public static ShareApp getInstance() {
        return instance;
    }

    public static void showLongMessage(Object info) {
        postMessage(info, Toast.LENGTH_LONG);
    }

    public static void showMessage(Object msg) {
        postMessage(msg, Toast.LENGTH_SHORT);
    }

    protected void showToast(CharSequence msg, int duration) {
        Toast.makeText(ShareApp.getInstance(), String.valueOf(msg), duration).show();
    }

    public static void logWithTag(String tag, Object msg) {
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Null info is dropped silently. Any other value is turned into text later, inside
     * ToastRunnable.run.
     */
    public static void postMessage(Object info, int duration) {
        if (info != null) {
            instance.getHandler()
                    .post(new ToastRunnable(info, duration));
        }
    }
}
