/*
 * Drives the bill payment web flow and the native payment SDKs. A pay-type page URL supplies
 * billId, and a later payBill link uses it to request an Alipay, WeChat or UnionPay order. Alipay
 * results are turned into a PayResultEvent and go through the same onEvent path as events posted
 * on the bus. A success, or a return to the screen after payment, makes queryPayResult poll the
 * server after a short delay.
 */
package com.pelnodor.android.ui.fragment;

import android.text.TextUtils;
import android.util.Log;

import com.solrevex.moudle.pay.alipay.AlipayPayment;
import com.solrevex.moudle.pay.alipay.AlipayRequest;
import com.solrevex.moudle.pay.alipay.AlipayResult;
import com.pelnodor.android.App;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.ActivityEvent;
import com.pelnodor.android.event.PayChannel;
import com.pelnodor.android.event.PayResultEvent;
import com.pelnodor.android.event.PayStatus;
import com.pelnodor.android.event.ShowFeeTitleEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.module.wxpay.WxPayHelper;
import com.pelnodor.module.wxpay.WxPayParams;

import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

public class FeePayInfoFragment extends SimpleWebContentFragment {

    /**
     * Set only by a selectPayType link, so such a link must be opened before any payBill link can
     * pay.
     */
    String billId;

    @Override
    public void onOpenUrl(String url) {
        // Both kinds of link post a title event and then load their page content through
        // PayInfoSubscriber.
        if (url.contains("getPayInfo") ||
                url.contains("selectPayType")) {
            if (url.contains("getPayInfo")) {
                String fee_id = UrlParams.getValueAfterKey(url, "fee_id");
                // A fee_id that is empty or "0" gets the plain title event without an id.
                if (!TextUtils.isEmpty(fee_id) && !"0".equalsIgnoreCase(fee_id)) {
                    EventBus.getDefault().post(new ShowFeeTitleEvent(fee_id));
                } else {
                    EventBus.getDefault().post(new ShowFeeTitleEvent());
                }
            } else {
                EventBus.getDefault().post(new ShowFeeTitleEvent());
            }
            if (url.contains("selectPayType")) {
                // The value after bill_id drops its ".html" suffix, e.g. "8812.html" becomes
                // "8812".
                billId = "" + UrlParams.getValueAfterKey(url, "bill_id");
                billId = billId.replace(".html", "");
            }
            ServiceFactory.createService(ApiService.class)
                    .getPayContent(url)
                    .compose(new SchedulerTransformer())
                    .subscribe(new PayInfoSubscriber(this, this));
        } else if (url.contains("payBill")) {
            // Without a bill id there is nothing to pay, so the screen is closed with a toast.
            if (TextUtils.isEmpty(billId)) {
                App.toast("订单信息获取失败");
                getActivity().finish();
            } else {
                // The channel is chosen by substring, and any payBill link that names neither
                // alipay nor wechat goes to UnionPay.
                if (url.contains("alipay")) {
                    payByAlipay();
                } else if (url.contains("wechat")) {
                    payByWechat();
                } else {
                    payByUnionpay();
                }
            }
        } else {
            super.onOpenUrl(url);
        }
    }

    final void openPayPage(String url) {
        loadHtml(url);
    }

    private void payByUnionpay() {
        ServiceFactory.createService(ApiService.class)
                .getUnionpayEntity(billId, "unionpay")
                .compose(new SchedulerTransformer())
                .subscribe(new PayInfoWebSubscriber(this, this));
    }

    private void payByWechat() {
        ServiceFactory.createService(ApiService.class)
                .getWechatPayEntity(billId, "wechat")
                .compose(new SchedulerTransformer())
                .subscribe(new PayInfoDataSubscriber(this, this));
    }

    private void payByAlipay() {
        ServiceFactory.createService(ApiService.class)
                .getAlipayEntity(billId, "alipay")
                .compose(new SchedulerTransformer())
                .subscribe(new AlipayOrderSubscriber(this, this));
    }

    /**
     * Hands the sorted order parameters and signature to the Alipay SDK on the IO scheduler, and
     * returns the result on the main thread to AlipayResultSubscriber.
     */
    void handleAlipayOrder(AlipayRequest alipayRequest) {
        AlipayPayment.pay(getActivity(), alipayRequest.getSortedParams(), alipayRequest.sign)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AlipayResultSubscriber(this, this));
    }

    void handleAlipayResult(AlipayResult alipayResult) {
        Log.d(">>>", "" + alipayResult.getResult());
        String resultStatus = alipayResult.getResultStatus();
        // A result status that is neither of the two checked codes counts as a failure.
        PayResultEvent event = new PayResultEvent(PayChannel.alipay);
        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            event.status = PayStatus.success;
        } else if (TextUtils.equals(resultStatus, "6001")) {
            // 用户中途取消
            event.status = PayStatus.cancel;
        } else {
            // 其他状态都算失败
            event.status = PayStatus.fail;
        }
        // Called directly rather than posted, so this result never becomes a sticky event.
        onEvent(event);
    }

    /**
     * WechatPayRunnable and WechatPayFailRunnable are the callbacks the helper uses for the
     * started and failed cases.
     */
    void handleWechatOrder(WxPayParams payParams) {
        WxPayHelper.pay(getActivity(), payParams, new WechatPayRunnable(this), new WechatPayFailRunnable(this));
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    public void onEvent(PayResultEvent event) {
        // Dropping the sticky copy first keeps the same result from being delivered again when the
        // fragment re-registers.
        EventBus.getDefault().removeStickyEvent(event);
        switch (event.channel) {
            case wechat:
                handlePayStatus(event.status);
                break;
            case alipay:
                handlePayStatus(event.status);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // a pending sticky event after a started payment: query its result
        if (!TextUtils.isEmpty(billId) &&
                EventBus.getDefault().getStickyEvent(ActivityEvent.class) != null) {
            EventBus.getDefault().removeStickyEvent(ActivityEvent.class);
            App.toast("正在查询支付结果");
            queryPayResult();
        }
    }

    /**
     * Only a success leads to a server query; failure and cancel just show a toast.
     */
    private void handlePayStatus(PayStatus status) {
        if (PayStatus.success == status) {
            App.toast("支付成功, 正在查询支付结果");
            queryPayResult();
        } else if (PayStatus.fail == status) {
            App.toast("支付失败");
        } else {
            App.toast("您取消了支付");
        }
    }

    private void queryPayResult() {
        String token;
        // With no account the query is skipped before the loading indicator is shown.
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            logDebug(e);
            return;
        }

        showLoading();
        // The result is requested three seconds after the call, giving the server time to record
        // the payment, and PayResultSubscriber gets it on the main thread.
        rx.Observable.timer(3L, TimeUnit.SECONDS)
                .flatMap(new PayResultFunc(this, token))
                .compose(new SchedulerTransformer())
                .subscribe(new PayResultSubscriber(this, this));
    }
}
