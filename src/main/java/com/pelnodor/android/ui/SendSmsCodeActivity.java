/*
 * Base for screens that send an SMS code to a phone number and then count down. A subclass
 * supplies the send button and its reset state. It calls initCountdown to wire the click, start a
 * counter at 120 and create a 120-second timer that ticks each second. It calls requestSmsCode to
 * send the request, whose result goes to SendSmsCodeSubscriber. onDestroy cancels the timer.
 */
package com.pelnodor.android.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.bean.SmsCodeType;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SendSmsCodeActivity extends BackableTitleBarActivity {

    CountDownTimer countDownTimer;
    AtomicInteger countdown;
    TextView sendCodeButton;

    abstract TextView getSendCodeButton();

    abstract void resetSendState();

    void initCountdown() {
        sendCodeButton = getSendCodeButton();
        sendCodeButton.setOnClickListener(new SendSmsCodeClickListener(this));
        countdown = new AtomicInteger(120);
        // 120000 ms in 1000 ms ticks gives about 120 ticks, which matches the counter's starting
        // value of 120.
        countDownTimer = new SmsCountdownTimer(this, 120000L, 1000L);
    }

    void requestSmsCode(String phone, SmsCodeType smsCodeType) {
        // Only the modifyAccountInfo type needs a token; other types send null. When that type has
        // no stored account, the error is shown and no request is made.
        String token = null;
        if (smsCodeType == SmsCodeType.modifyAccountInfo) {
            try {
                token = AccountPrefs.getInstance().getAccount().getToken();
            } catch (ApiException e) {
                handleError(e);
                return;
            }
        }
        ServiceFactory.createService(PelnodorApi.class)
                .getSmsCode(ApiUrls.getCommonParams(), phone, smsCodeType.toString(), token)
                .compose(new SchedulerTransformer())
                .subscribe(new SendSmsCodeSubscriber(this, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cleared after cancelling so the destroyed activity keeps no timer.
        countDownTimer = null;
    }
}
