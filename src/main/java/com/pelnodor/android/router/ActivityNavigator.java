package com.pelnodor.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class ActivityNavigator {

    /**
     * Starts the activity cls with the given extras and flags. A context that is not an activity
     * has no task of its own, so the activity then gets a new task.
     */
    public static void start(Context context, Class<?> cls, Bundle extras, int flags) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void start(Context context, Class<?> cls) {
        start(context, cls, null, 0);
    }

    public static void start(Context context, Class<?> cls, int flags) {
        start(context, cls, null, flags);
    }

    public static void start(Context context, Class<?> cls, Bundle extras) {
        start(context, cls, extras, 0);
    }

    public static void startActivity(Context context, Class<?> cls) {
        start(context, cls, null, 0);
    }

    public static void startActivity(Context context, Class<?> cls, int flags) {
        start(context, cls, null, flags);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle extras, int flags) {
        start(context, cls, extras, flags);
    }

    public static void navigate(Context context, Class<?> cls) {
        start(context, cls, null, 0);
    }

    public static void navigate(Context context, Class<?> cls, int flags) {
        start(context, cls, null, flags);
    }

    public static void navigate(Context context, Class<?> cls, Bundle extras) {
        start(context, cls, extras, 0);
    }

    public static void navigate(Context context, Class<?> cls, Bundle extras, int flags) {
        start(context, cls, extras, flags);
    }

    public static void open(Context context, Class<?> cls) {
        start(context, cls, null, 0);
    }

    public static void open(Context context, Class<?> cls, Bundle extras) {
        start(context, cls, extras, 0);
    }

    public static void launch(Context context, Class<?> cls) {
        start(context, cls, null, 0);
    }

    public static void startWithFlags(Context context, Class<?> cls, int flags) {
        start(context, cls, null, flags);
    }

    public static void startWithExtras(Context context, Class<?> cls, Bundle extras) {
        start(context, cls, extras, 0);
    }

    /** Starts cls for a result; the answer comes back to activity.onActivityResult with requestCode. */
    public static void startForResult(Activity activity, Class<?> cls, int requestCode, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startService(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startService(intent);
    }

    /** Opens url outside the app, in the browser; an empty url opens nothing. */
    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openExternal(Context context, String url) {
        openUrl(context, url);
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    public static void openWebPage(Context context, String url) {
        openUrl(context, url);
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void dial(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void callPhone(Context context, String phoneNumber) {
        dial(context, phoneNumber);
    }
}
