/*
 * Runnable fallback for ActionRouter that opens the splash screen through
 * JPushMessageReceiver.launchSplashActivity with the stored context.
 */
package com.pelnodor.android.service;

import android.content.Context;

/**
 * 打开启动页的任务
 */
class SplashLaunchTask implements Runnable {
    final JPushMessageReceiver receiver;
    final Context context;

    SplashLaunchTask(JPushMessageReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        JPushMessageReceiver.launchSplashActivity(context);
    }
}
