/*
 * Posts local notifications whose tap is delivered as a broadcast to JPushMessageReceiver, so they
 * are routed just like tapped push notifications. scheduleNotification either broadcasts at once
 * or sets an alarm that later delivers the timing_notify action back to this receiver. onReceive
 * then turns the title, desc and url extras into a mall-category action and shows it. Request
 * codes and notification ids are string hashes, so identical inputs replace one another rather
 * than stacking.
 */
package com.pelnodor.android.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.pelnodor.android.App;
import com.pelnodor.android.bean.SplashAction;
import com.pelnodor.android.event.LinkType;

import java.util.Calendar;

/**
 * 通知接收器，用来支持两种通知，一种为收到消息后直接通知，一种为设置时间后的通知。
 */
public class NotificationReceiver extends BroadcastReceiver {

    /**
     * DEFAULT_ALL turns on the default sound, vibration and lights. Auto-cancel removes the
     * notification once it is tapped.
     */
    private static Notification buildNotification(PendingIntent contentIntent, String title, String subTitle, String notificationLogo) {
        // 2130903067: 通知小图标的资源 ID
        return new NotificationCompat.Builder(App.getInstance()).setTicker(title)
                .setSmallIcon(2130903067).setContentTitle(title).setContentText(subTitle)
                .setDefaults(Notification.DEFAULT_ALL).setOngoing(true).setAutoCancel(true).setContentIntent(contentIntent).build();
    }

    /**
     * @param context      上下文环境
     * @param bundle       包含的参数
     * @param timeInMillis 通知时间(毫秒 )
     */
    public static void scheduleNotification(Context context, Bundle bundle, long timeInMillis) {
        Intent notificationIntent = new Intent(context, NotificationReceiver.class);
        notificationIntent.setAction("com.pelnodor.android.action.timing_notify");
        notificationIntent.putExtras(bundle);
        // A time at or before now skips the alarm and is delivered immediately by a broadcast to
        // this receiver.
        if (timeInMillis <= System.currentTimeMillis()) {
            context.sendBroadcast(notificationIntent);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            // For example, time 1000 with title "t", desc "d" and url "u" hashes "1000tdu", and a
            // missing value concatenates as "null". The same four values give the same code, so
            // FLAG_UPDATE_CURRENT and the alarm replace the earlier one rather than adding
            // another.
            int requestCode = (String.valueOf(timeInMillis) + bundle.getString("title") + bundle.getString("desc") + bundle.getString("url")).hashCode();
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP counts wall-clock time and wakes the device when the alarm fires.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    public static void showNotification(Context context, SplashAction action, String title, String desc, String pic) {
        Intent intent = new Intent(context, JPushMessageReceiver.class);
        intent.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // The action travels as JSON under EXTRA_EXTRA, the key handleNotificationOpen reads.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, new Gson().toJson(action));
        // 每条通知用自己的请求码, 否则后来的通知会复用第一条的 PendingIntent
        int notificationId = (title + desc + pic).hashCode();
        PendingIntent pi = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = buildNotification(pi, title, desc, pic);
        NotificationManager notificationManager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // The same hash is the notify id, so repeating a title, desc and pic replaces the
        // notification already shown.
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        if ("com.pelnodor.android.action.timing_notify".equals(intent.getAction())) {
            String title = intent.getStringExtra("title");
            String desc = intent.getStringExtra("desc");
            String eventLogo = intent.getStringExtra("url");
            // The url extra serves as both the link and the pic. With category mall, a tap needs
            // an http(s) url to pass ActionRouter's parse check, and is then dispatched through
            // UrlRouter.
            SplashAction action = new SplashAction(eventLogo, LinkType.mall.toString(), null);
            showNotification(context, action, title, desc, eventLogo);
        }
    }



}
