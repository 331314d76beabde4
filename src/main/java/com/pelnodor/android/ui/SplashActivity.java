/*
 * Shows the splash screen, then hands off to the main screen. onCreate starts the config load
 * service on both branches. On a first launch it opens MainActivity at once and finishes.
 * Otherwise it runs loadSplashConfig, which passes each config item through SplashImageAction,
 * SplashSecondsFunc and SplashDelayFunc, then runs SplashSkipAction when the chain completes.
 * Tapping the image asks the server for a splash action.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.pelnodor.android.R;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.service.SplashConfigLoadService;
import com.pelnodor.android.subscriber.SchedulerTransformer;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class SplashActivity extends BaseActivity
        implements View.OnClickListener {
    ImageView splashImage;
    TextView skipButton;
    TickListener countdownListener;

    /**
     * 设置跳过倒数文字。
     */
    void setSkipCountdownTime(long millisUntilFinished) {
        // toSeconds truncates, so 2999 ms shows as 2 and anything under 1000 ms shows 0.
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        skipButton.setText(String.format("跳过 %s", seconds));
    }

    /**
     * 调度倒数计时。
     * @param delaySeconds 倒数要计算的总秒数。
     */
    void scheduleCountdown(int delaySeconds) {
        // The runnable gets the activity and the total seconds. Posting it on skipButton runs it
        // on the main thread from that view's queue.
        Runnable showCountFunc = new SplashCountdownRunnable(this, delaySeconds);
        skipButton.post(showCountFunc);
    }

    /**
     * 加载闪屏配置数据。
     */
    private void loadSplashConfig() {
        // Both subscribeOn and observeOn are the main thread, so every step runs there.
        // SplashSkipAction runs only after the whole chain completes, not per item.
        SplashConfigLoadService.loadSplashConfig()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new SplashImageAction(this))
                .map(new SplashSecondsFunc(this))
                .flatMap(new SplashDelayFunc(this))
                .doOnCompleted(new SplashSkipAction(this))
                .subscribe();
    }

    public void goMain() {
        // finish removes the splash from the back stack, so Back from the main screen does not
        // return here.
        ActivityNavigator.start(this, MainActivity.class);
        finish();
    }

    /** Marks the jump as taken, so the countdown end does not open the main screen a second time. */
    void resetSplash() {
        skipButton.setTag("MAIN");
    }

    @Override
    public void onClick(View v) {
        // Clickable is cleared before the request so repeat taps cannot start a second one; it is
        // not restored in this method.
        v.setClickable(false);
        ServiceFactory.createService(PelnodorApi.class)
                .getSplashAction(ApiUrls.getAppType())
                .compose(new SchedulerTransformer())
                .subscribe(new SplashActionSubscriber(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashImage = (ImageView)findViewById(R.id.splash_img);
        skipButton = (TextView)findViewById(R.id.skip_btn);
        // The skip text has its own listener; only splashImage uses this activity's onClick.
        skipButton.setOnClickListener(new SplashClickListener(this));

        // 启动闪屏配置加载服务
        SplashConfigLoadService.startConfigLoad(this);

        if (GuideActivity.isFirstLaunch(this)) {
            // A first launch skips the splash config entirely and records the launch, so the next
            // start takes the else branch.
            ActivityNavigator.start(this, MainActivity.class);
            GuideActivity.markLaunched(this);
            finish();
        }
        else {
            // 启动启动页面加载逻辑
            splashImage.setOnClickListener(this);
            loadSplashConfig();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the JPush SDK; the two callbacks stay paired.
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }
}
