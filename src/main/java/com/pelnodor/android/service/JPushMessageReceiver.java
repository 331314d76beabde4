/*
 * Receives JPush broadcasts and acts on those that matter. A new registration id triggers an alias
 * registration. A custom message becomes either an in-app EventBus event or a local notification.
 * A tapped notification is parsed and handed to ActionRouter. Notifications posted by
 * NotificationReceiver send their tap back here as ACTION_NOTIFICATION_OPENED carrying the action
 * as JSON, so both push and scheduled notifications end in handleNotificationOpen. Whenever the
 * payload is missing or routing fails, the splash screen opens instead.
 */
package com.pelnodor.android.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.pelnodor.android.App;
import com.pelnodor.android.bean.SplashAction;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.NewsPushMessageEvent;
import com.pelnodor.android.ui.SplashActivity;

import de.greenrobot.event.EventBus;

/**
 * 自定义接收器
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Used for every log line in this receiver except the raw extra dump.
     */
    private final String tag = "JPushMessageReceiver";

    /**
     * Builds the same MAIN/LAUNCHER intent a home-screen tap sends. NEW_TASK is required because a
     * receiver's context is not an activity.
     */
    public static void launchSplashActivity(Context context) {
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launch.setComponent(new ComponentName(context, SplashActivity.class));
        context.startActivity(launch);
    }

    private void handleCustomMessage(Context context, Bundle bundle) {
        try {
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);

            // extra is a JSON string whose fields Gson maps onto SplashAction.
            SplashAction action = new Gson().fromJson(extra, SplashAction.class);

            // If a NewsPushMessageEvent subscriber is registered, it gets the message in-app and
            // no system notification is shown. If none is registered, a notification is posted
            // instead.
            if (EventBus.getDefault().hasSubscriberForEvent(NewsPushMessageEvent.class)) {
                EventBus.getDefault().post(new NewsPushMessageEvent(title, message, action));
            } else {
                // The action's url is also passed as the pic argument, which feeds into the
                // notification id hash.
                NotificationReceiver.showNotification(context, action, title, message, action.url);
            }

        } catch (Exception ignored) {

        }
    }

    private void handleNotificationOpen(Context context, String extra) {
        // An empty payload gives nothing to route, so the splash screen opens as if the app were
        // launched normally.
        if (TextUtils.isEmpty(extra)) {
            launchSplashActivity(context);
            return;
        }

        try {
            SplashAction action = new Gson().fromJson(extra, SplashAction.class);
            // ActionRouter runs SplashLaunchTask on an unusable action, so every failure path
            // still ends on the splash screen.
            ActionRouter.routeSplashAction(context, action, new SplashLaunchTask(this, context));
        } catch (Exception e) {
            // Parse or routing exceptions lead to the same splash fallback.
            launchSplashActivity(context);
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            App.log(tag, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            AccountPrefs.registerAlias(null, 2);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            App.log(tag, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            handleCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            App.log(tag, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            App.log(tag, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            App.log(tag, "[MyReceiver] 用户点击打开了通知");
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // The raw extra is logged under its own tag, separate from the receiver's other lines.
            App.log("@@@", "extra  " + extra);
            handleNotificationOpen(context, extra);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            App.log(tag, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Reads false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            App.log(tag, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            App.log(tag, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

}
