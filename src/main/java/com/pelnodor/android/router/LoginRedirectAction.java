/*
 * Starts the login screen when run, holding its context only weakly so a queued run does not keep
 * it alive.
 */
package com.pelnodor.android.router;

import android.content.Context;

import com.pelnodor.android.ui.LoginActivity;

import java.lang.ref.WeakReference;

class LoginRedirectAction implements Runnable {
    final UrlRouter host;
    final WeakReference contextRef;

    LoginRedirectAction(UrlRouter urlRouter, WeakReference ctxRef) {
        this.host = urlRouter;
        this.contextRef = ctxRef;
    }

    @Override
    public void run() {
        final Context context = (Context) this.contextRef.get();
        // If the context was collected before run, nothing is started.
        if (context != null) {
            ActivityNavigator.start(context, LoginActivity.class);
        }

    }
}
