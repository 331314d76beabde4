/*
 * Handles codes decoded by the scanning base class. queryScanResult sends the code and the stored
 * token (null when no account is found) to the server, and the result reaches handleScanResult. A
 * coupon result opens the coupon screen. A URL carrying an activity id opens S1sDetailActivity
 * through a sticky LogEvent. Any other URL goes to the URL router. Failures show a tip and post
 * delayed runnables on the inherited handler, so the scanner screen stays open while they wait.
 */
package com.pelnodor.android.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.Coupon;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.LogEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.ScanResultResponse;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.UrlRouter;
import com.pelnodor.android.subscriber.SchedulerTransformer;

import de.greenrobot.event.EventBus;

public class S1sActivity extends ScanBarCodeActivity {

    /**
     * Consulted only when handleUrl does not intercept the URL, or when the result type is not one
     * of the local types.
     */
    UrlRouter urlHandler = new S1sUrlHandler(this);

    private void showCoupon(Coupon coupon) {
        CouponActivity.startCoupon(this, coupon);
        // The finish runnable runs 2000 ms after the coupon screen is started.
        handler.postDelayed(new S1sFinishRunnable(this), 2000);
    }

    void handleScanResult(ScanResultResponse response) {
        String type = response.type;
        if ("coupon".equalsIgnoreCase(type)) {
            final Coupon coupon = new Coupon(
                    response.scanType,
                    response.id,
                    response.activityId,
                    response.shopName,
                    response.prizeName,
                    response.prizeType,
                    response.timeSlot);
            showCoupon(coupon);
        } else {
            final String url = response.url;
            //扫描到s1s或sao码且带活动id时使用本地跳转，其他扫描结果按url进行分析跳转
            if ((TextUtils.isEmpty(type) || "s1s".equalsIgnoreCase(type) || "sao".equalsIgnoreCase(type)) && handleUrl(url)) {
                finish();
            } else {
                // dispatch returning false means nothing could handle the URL, so the failure tip
                // is shown instead of finishing.
                if (urlHandler.dispatch(this, url)) {
                    finish();
                } else {
                    onScanFailed();
                }
            }
        }
    }

    final void showMessage(String msg) {
        App.showTip(msg);
        // The refresh runnable is posted 4000 ms after the tip.
        handler.postDelayed(new S1sRefreshRunnable(this), 4000);
    }

    /**
     * Returns true whenever an activity id is present, even when it only prompts for login, so the
     * caller finishes the scanner in both cases.
     */
    private boolean handleUrl(String url) {
        final String activityId = extractActivityId(url);
        boolean intercepted = false;
        if (!TextUtils.isEmpty(activityId)) {
            intercepted = true;
            // Login is demanded only when the URL contains "userToken" and the account prefs
            // report a logged-out state.
            if (url.contains("userToken") && AccountPrefs.getInstance().isLoggedOut()) {
                requireLogin();
            } else {
                // Posted sticky so S1sDetailActivity can read the id with getStickyEvent in its
                // onCreate.
                EventBus.getDefault().postSticky(new LogEvent(activityId));
                ActivityNavigator.start(this, S1sDetailActivity.class);
            }
        }
        return intercepted;
    }

    /**
     * Tries "activity_id" first and falls back to "activityId". Any exception while parsing yields
     * null, which handleUrl treats as no id.
     */
    private String extractActivityId(String url) {
        String id = null;
        try {
            final Uri uri = Uri.parse(url);
            id = uri.getQueryParameter("activity_id");
            if (TextUtils.isEmpty(id)) {
                id = uri.getQueryParameter("activityId");
            }
        } catch (Exception e) {
            return null;
        }
        return id;
    }

    final void onScanFailed() {
        showMessage(getString(R.string.s1s_msg_note_normal));
    }

    final void requireLogin() {
        App.showToast(getString(R.string.s1s_msg_need_not_login));
        // The login screen is not started while this activity is finishing, but the retry runnable
        // is still posted 1000 ms later.
        if (!isFinishing()) {
            ActivityNavigator.start(this, LoginActivity.class);
        }
        handler.postDelayed(new S1sRetryRunnable(this), 1000);
    }

    @Override
    void queryScanResult(String code) {
        // An empty code never reaches the server and goes straight to the failure tip.
        if (!TextUtils.isEmpty(code)) {
            String token = null;
            try {
                // Without an account the token stays null and the request is still sent.
                token = AccountPrefs.getInstance().getAccount().getToken();
            } catch (ApiException ignored) {
            }

            ServiceFactory.createService(ApiService.class)
                    .queryScanResult(
                            code,
                            token
                    )
                    .compose(new SchedulerTransformer())
                    .subscribe(new ScanResultSubscriber(this, this));
        } else {
            onScanFailed();
        }
    }

    /**
     * This is the only type returned, so initScanner disables every other symbol type.
     */
    @Override
    int[] getSymbolTypes() {
        // QR code
        return new int[]{64};
    }
}
