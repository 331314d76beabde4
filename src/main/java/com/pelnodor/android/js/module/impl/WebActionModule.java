/*
 * Exposes native actions to script running in a WebView: opening URLs or HTML, title-bar buttons
 * and badge, the loading indicator, toasts, dialing, sharing, closing the page, and payments.
 * Methods called from script run off the main thread, so view changes are posted to a main-looper
 * Handler or to the title bar's own queue. Results go back to the page as "javascript:" call
 * strings handed to JsCallback. Payment and IM results arrive through EventBus: pay and
 * showIMBoard register this object, a payment result unregisters it, and release must come last to
 * drop references and pending posts.
 */
package com.pelnodor.android.js.module.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrevex.moudle.pay.alipay.AlipayPayment;
import com.solrevex.moudle.pay.alipay.AlipayResult;
import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.event.IMContentEvent;
import com.pelnodor.android.event.PayChannel;
import com.pelnodor.android.event.PayResultEvent;
import com.pelnodor.android.event.PayStatus;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.js.JsCallback;
import com.pelnodor.android.ui.BaseActivity;
import com.pelnodor.android.js.module.WebAction;
import com.pelnodor.android.ui.SimpleWebContentActivity;
import com.pelnodor.android.ui.SimpleWebUrlActivity;
import com.pelnodor.android.ui.TitleBarActivity;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;
import com.pelnodor.module.wxpay.WxPayHelper;
import com.pelnodor.module.wxpay.WxPayParams;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActionModule implements WebAction {

    /**
     * Static, so the name is shared by every instance; a pay call from another page overwrites the
     * name that an earlier payment's result will be sent to.
     */
    static String sPayCallback;

    /**
     * Set by registerPageStatus; onPagePause and onPageResume call it with 'pause' or 'resume' and
     * do nothing while it is empty or null.
     */
    private String mPageStatusJsFunction;
    /**
     * Set by showIMBoard; IMContentEvent handling is skipped while it is empty or null.
     */
    private String mIMCallback;

    Context mContext;
    WebView mWebView;
    JsCallback mCallback;
    /**
     * Posts to the main looper; release clears and nulls it, so posting methods must not run after
     * release.
     */
    private Handler mWebViewThreadHandler;

    public WebActionModule(Context context, WebView webView, JsCallback callback) {
        this.mContext = context;
        this.mWebView = webView;
        this.mCallback = callback;

        //JS 接口方法在后台线程执行,所以需要主线程 Handler
        mWebViewThreadHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * 设置右上角按钮
     */
    private void applyTitleBtn(final int index, JSONObject jsonObject) {
        // Reads one button entry. optString returns "" for missing keys, so an entry without a
        // mode falls to the text branch.
        final String model = jsonObject.optString("mode");
        final String content = jsonObject.optString("content");
        final String callback = jsonObject.optString("callback");
        // A click calls the page's function with the button's position as a quoted string, so
        // index 1 with callback cb gives javascript:cb('1').
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.callJs(String.format(String.format("%s%s('%s')", "javascript:", callback, index)));
            }
        };

        // The cast needs mContext to be a TitleBarActivity, which titleConfig checks before
        // calling here.
        final com.pelnodor.android.widget.view.SimpleTitleBar titleBar = ((TitleBarActivity) mContext).getTitleBar();
        if (titleBar == null) return;

        titleBar.post(new Runnable() {
            @Override
            public void run() {
                if ("icon".equalsIgnoreCase(model)) {
                    // Looks the name up as a drawable first, then as a mipmap; if neither matches,
                    // resId stays 0.
                    int resId = mContext.getResources().getIdentifier(content, "drawable", "com.pelnodor.android");
                    if (resId == 0) {
                        resId = mContext.getResources().getIdentifier(content, "mipmap", "com.pelnodor.android");
                    }
                    // Index 0 fills the right slot and every other index uses the second slot, so
                    // with three entries the third overwrites the second.
                    if (index == 0) {
                        titleBar.setRightImage(resId, R.drawable.bg_click_transparent).setRightClickListener(onClickListener);
                    } else {
                        titleBar.setSecondRightImage(resId, R.drawable.bg_click_transparent).setSecondRightClickListener(onClickListener);
                    }
                } else {
                    if (index == 0) {
                        titleBar.setRightTextAndBackground(content, R.drawable.bg_click_transparent).setRightClickListener(onClickListener);
                    } else {
                        titleBar.setLeftTextAndBackground(content, R.drawable.bg_click_transparent).setSecondRightClickListener(onClickListener);
                    }
                }
            }
        });
    }

    /**
     * Builds the payload for the page's pay callback: code 0 on success and 1 otherwise, plus msg
     * and type. ("wechat", false, "x") gives {"code":1,"msg":"x","type":"wechat"}, with key order
     * not fixed. The capacity of 2 only sizes the map; it grows for the third key.
     */
    final String buildPayResult(String type, boolean result, String msg) {
        Map<String, Object> retVal = new HashMap<String, Object>(2);
        retVal.put("code", result ? 0 : 1);
        retVal.put("msg", msg);
        retVal.put("type", type);
        return new Gson().toJson(retVal);
    }

    /**
     * 调起 支付宝 支付
     */
    private void doAlipay(String paramJson) {
        // Parse errors are not caught here; they reach pay's catch, which reports failure to the
        // page.
        HashMap<String, String> params = new Gson().fromJson(paramJson, new TypeToken<HashMap<String, String>>() {
        }.getType());
        // The sign is taken out so that the remaining params, sorted by key in a TreeMap, are
        // passed separately from it.
        String sign = params.remove("sign");
        AlipayPayment.pay((Activity) mContext, new TreeMap<>(params), sign).subscribeOn(Schedulers.io()).subscribe(new Action1<AlipayResult>() {
            @Override
            public void call(AlipayResult alipayResult) {
                onAlipayResult(alipayResult);
            }
        });
    }

    /**
     * 支付结果回调H5
     */
    final void doPayCallbackResult(String payResult) {
        // The result object goes in unquoted as the argument. Unregistering afterwards means later
        // payment events are ignored until the next pay call registers again.
        mCallback.callJs(String.format(String.format("%s%s(%s)", "javascript:", sPayCallback, payResult)));
        unsubscribeEvent();
    }

    /**
     * 调起 微信 支付 API
     */
    private void doWechat(String paramJson) {
        // Only a failure runnable is given, so success is not reported here. The page hears of it
        // only through onEvent(PayResultEvent), which needs the registration that pay makes.
        WxPayParams params = new Gson().fromJson(paramJson, WxPayParams.class);
        WxPayHelper.pay((Activity) mContext, params, null, new Runnable() {
            @Override
            public void run() { //微信支付失败
                doPayCallbackResult(buildPayResult(PayChannel.wechat.toString(), false, "微信支付失败"));
            }
        });
    }

    /**
     * Maps the result status to PayStatus: "9000" to success, "6001" to cancel, anything else
     * (null included, since TextUtils.equals accepts null) to fail. It then calls the event
     * handler directly instead of posting to the bus.
     */
    final void onAlipayResult(AlipayResult alipayResult) {
        Log.d(">>>", "" + alipayResult.getResult());
        String resultStatus = alipayResult.getResultStatus();
        PayResultEvent payResultEvent = new PayResultEvent(PayChannel.alipay);
        if (TextUtils.equals(resultStatus, "9000")) {
            payResultEvent.status = PayStatus.success;
        } else if (TextUtils.equals(resultStatus, "6001")) {
            payResultEvent.status = PayStatus.cancel;
        } else {
            payResultEvent.status = PayStatus.fail;
        }
        onEvent(payResultEvent);
    }

    private void openNew(String url) {
        SimpleWebUrlActivity.start(mContext, url);
    }

    /**
     * loadUrl has to run on the UI thread, so it is posted.
     */
    private void openSelf(final String url) {
        mWebViewThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
    }

    /**
     * Hands the URL to whichever app resolves ACTION_VIEW for it.
     */
    private void openSystem(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        mContext.startActivity(intent);
    }

    /**
     * "new", "self" and "system" pass through. Empty, null or any other value becomes "new", and
     * isEmpty runs first so a null never reaches the switch.
     */
    private String parseMode(String mode) {
        String newMode = "new";
        if (TextUtils.isEmpty(mode)) {
            newMode = "new";
        } else {
            switch (mode) {
                case "new":
                    newMode = mode;
                    break;
                case "self":
                    newMode = mode;
                    break;
                case "system":
                    newMode = mode;
                    break;
            }
        }
        return newMode;
    }

    private void showDetailNew(String content) {
        SimpleWebContentActivity.startContent(mContext, content);
    }

    /**
     * Uses ApiUrls.apiUrl as the base, so relative links in the HTML resolve against it. The call
     * is posted to the UI thread.
     */
    private void showDetailSelf(final String content) {
        mWebViewThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadDataWithBaseURL(ApiUrls.apiUrl, content, "text/html", "utf-8", null);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void close() {
        // Contexts that are not Activities ignore the call.
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    @JavascriptInterface
    @Override
    public void dismissLoading() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).hideLoading();
        }
    }

    public String getNameSpace() {
        return "WebAction";
    }

    /**
     * Sends {"type":...,"content":...} as an object literal to the IM callback. The registration
     * stays active afterwards, unlike after a payment.
     */
    public void onEvent(IMContentEvent event) {
        if (TextUtils.isEmpty(mIMCallback)) return;

        String _mIMCallback = mIMCallback;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", event.type);
            jsonObject.put("content", event.content);
            mCallback.callJs(String.format("%s%s(%s)", "javascript:", _mIMCallback, jsonObject.toString()));
            Log.d(">>>", String.format("%s%s(%s)", "javascript:", _mIMCallback, jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onEvent(PayResultEvent event) {
        // Removing the sticky copy stops the same event from being delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        PayStatus payStatus = event.status;
        // Success, fail and any other status (cancel) each produce exactly one page callback, and
        // each then unregisters.
        if (PayStatus.success == payStatus) { //支付成功
            doPayCallbackResult(buildPayResult(event.channel.toString(), true, "支付成功, 正在查询支付结果"));
        } else if (PayStatus.fail == payStatus) { //支付失败
            doPayCallbackResult(buildPayResult(event.channel.toString(), false, "支付失败"));
        } else { //取消支付
            doPayCallbackResult(buildPayResult(event.channel.toString(), false, "您取消了支付"));
        }
    }

    public void onPagePause() {
        if (!TextUtils.isEmpty(mPageStatusJsFunction)) {
            mCallback.callJs(String.format(String.format("%s%s('%s')", "javascript:", mPageStatusJsFunction, "pause")));
        }
    }

    public void onPageResume() {
        if (!TextUtils.isEmpty(mPageStatusJsFunction)) {
            mCallback.callJs(String.format(String.format("%s%s('%s')", "javascript:", mPageStatusJsFunction, "resume")));
        }
    }

    @JavascriptInterface
    @Override
    public void open(String url) {
        open(url, "new");
    }

    @JavascriptInterface
    @Override
    public void open(String url, String mode) {
        // The one-argument open passes "new", so both forms go through the same normalization.
        mode = parseMode(mode);
        if ("system".equals(mode)) {
            openSystem(url);
        } else if ("self".equals(mode)) {
            openSelf(url);
        } else {
            openNew(url);
        }
    }

    @Override
    @JavascriptInterface
    public void pay(String channel, String paramJson, String sPayCallback) {
        // Contexts that are not Activities return without ever calling the page back.
        if (!(mContext instanceof Activity)) return;

        // The callback name is stored and the registration made before dispatch, so a failure
        // reported by either channel finds both in place.
        WebActionModule.sPayCallback = sPayCallback;
        subscribeEvent();
        try {
            if (PayChannel.alipay.toString().equals(channel)) {
                doAlipay(paramJson);
            } else if (PayChannel.wechat.toString().equals(channel)) {
                doWechat(paramJson);
            } else {
                // An unknown channel reports failure at once and unregisters.
                doPayCallbackResult(buildPayResult(channel, false, "不支持 [" + channel + "] 支付方式"));
            }
        } catch (Exception e) {
            // Any exception from parsing or starting a payment becomes a failure result for the
            // same channel.
            doPayCallbackResult(buildPayResult(channel, false, "参数异常"));
        }
    }

    @JavascriptInterface
    @Override
    public void registerPageStatus(String jsFunction) {
        mPageStatusJsFunction = jsFunction;
    }

    /**
     * Unregisters, drops references and cancels pending posts. Script calls that use these fields
     * must not follow it.
     */
    public void release() {
        unsubscribeEvent();
        mContext = null;
        mWebView = null;
        mCallback = null;
        mWebViewThreadHandler.removeCallbacksAndMessages(null);
        mWebViewThreadHandler = null;
    }

    @JavascriptInterface
    @Override
    public void share(String title, String desc, String url) {
        ShareDialogFragment.share(mContext, title, desc, url);
    }

    @JavascriptInterface
    @Override
    public void showDetail(String content) {
        // Defaults to "new", the same as open.
        showDetail(content, "new");
    }

    @JavascriptInterface
    @Override
    public void showDetail(String content, String mode) {
        mode = parseMode(mode);
        if ("self".equals(mode)) {
            showDetailSelf(content);
        } else {
            showDetailNew(content);
        }
    }

    @JavascriptInterface
    @Override
    public void showIMBoard(String callback) {
        // Registration happens before the callback name is stored; the name stays until another
        // showIMBoard call replaces it.
        subscribeEvent();
        this.mIMCallback = callback;
    }

    @JavascriptInterface
    @Override
    public void showLoading() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showLoading();
        }
    }

    @JavascriptInterface
    @Override
    public void showToast(String message) {
        App.showToast(message);
    }

    public void subscribeEvent() {
        // The isRegistered check keeps repeated pay or showIMBoard calls from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @JavascriptInterface
    @Override
    public void tel(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    @Override
    public void titleBadge(final String badge) {
        // The type is checked on the calling thread, then the badge change is posted to the UI
        // thread.
        if (!(mContext instanceof TitleBarActivity)) return;

        mWebViewThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                ((TitleBarActivity) mContext).getTitleBar().setBadge(badge);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void titleConfig(String paramJson) {
        // Returns quietly for hosts without a title bar or for empty input. A missing "btns" array
        // also ends silently. A malformed entry stops the loop with only a stack trace, and the
        // buttons applied before it stay.
        if (!(mContext instanceof TitleBarActivity) || TextUtils.isEmpty(paramJson)) return;

        try {
            JSONObject jsonObject = new JSONObject(paramJson);
            JSONArray jsonArray = jsonObject.optJSONArray("btns");
            if (jsonArray == null) return;
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                applyTitleBtn(i, jsonArray.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void unsubscribeEvent() {
        // Does nothing when not registered, so repeated calls from payment results and release do
        // no harm.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
