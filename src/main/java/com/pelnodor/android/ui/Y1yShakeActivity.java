/*
 * Shake screen for one activity id: it shows either a locked prompt or a numbered round, detects
 * shakes through the base class, and asks the server how many shakes remain. onResume locks the
 * sensor, shows the prompt and sends the query, whose reply goes to Y1yTimesSubscriber. A shake
 * plays the shake sound and schedules two tasks 1500 ms later: resetTask, which shows round 1 of
 * 10 and unlocks, and a Y1yShakeRunnable. Shakes count only while the round icon is visible, so
 * showRound's two branches turn detection off and on.
 */
package com.pelnodor.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.TipEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.SoundPlayer;
import com.pelnodor.android.subscriber.SchedulerTransformer;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class Y1yShakeActivity extends Y1yShakeBaseActivity {

    private String activityId;
    private String token = null;

    private TextView titleText;
    private TextView roundText;
    private TextView countText;

    private ImageView iconView;

    /**
     * This task is posted on roundText 1500 ms after each shake. showRound(0, 10) then starts the
     * base class's 500 ms unlock, so the next shake can be read about 2000 ms after the last one.
     */
    private Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            showRound(0, 10);
        }
    };

    final void showRound(int num, int total) {
        // Any negative num means the locked prompt state: the sensor is locked and the icon
        // hidden, so isShakeAllowed also reports false.
        if (num < 0) {
            lockSensor();
            titleText.setText(R.string.action_y1y_title);
            roundText.setText(R.string.action_y1y_hint);
            countText.setText(null);
            iconView.setVisibility(View.GONE);
        } else {
            unlockSensor();
            titleText.setText(R.string.action_y1y_start);
            // num is zero-based, so showRound(0, 10) reads as round 1 with a count of 10.
            roundText.setText(getString(R.string.action_y1y_round, num + 1));
            countText.setText(getString(R.string.action_y1y_count, total));
            iconView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isShakeAllowed() {
        // This depends on iconView, which onCreate assigns. The base class first consults it in
        // onResume, after onCreate has run.
        return iconView.getVisibility() == View.VISIBLE;
    }

    final void goToWinPage() {
        // The id goes out as a sticky TipEvent so the screen opened next can still read it after
        // it starts.
        EventBus.getDefault().postSticky(new TipEvent(activityId));
        ActivityNavigator.open(this, YaoWinActivity.class);
    }

    public void queryY1yTimes() {
        try {
            // If the token can't be read, the error goes to handleError and no request is sent.
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            handleError(e);
            return;
        }
        ServiceFactory.createService(ApiService.class)
                .queryY1yTimes(activityId, token)
                .compose(new SchedulerTransformer())
                .subscribe(new Y1yTimesSubscriber(this, this));
    }

    @Override
    void onShake() {
        SoundPlayer.getInstance().play("SHARK");
        App.logInfo("OK");
        // Removing the old task first keeps at most one resetTask pending, so only the latest
        // shake sets the reset time.
        roundText.removeCallbacks(resetTask);
        roundText.postDelayed(resetTask, 1500);
        // The draw itself happens on the win page, which opens once the shake has played out.
        roundText.postDelayed(new Y1yShakeRunnable(this), 1500);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result, whatever its request or result code, refreshes the remaining
        // count.
        queryY1yTimes();
    }

    @Override
    protected boolean handleExtras(Bundle arguments) {
        if (arguments != null && arguments.containsKey("ACTIVITIES_ID")) {
            activityId = arguments.getString("ACTIVITIES_ID");
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadSounds();
        setContentView(R.layout.activity_y1y_shake);
        roundText = (TextView) findViewById(R.id.y1y_round);
        titleText = (TextView) findViewById(R.id.y1y_title);
        countText = (TextView) findViewById(R.id.y1y_count);

        iconView = (ImageView) findViewById(R.id.y1y_shark_icon);

        // With no id from either the intent or saved state, the screen backs out. handleExtras
        // gets savedInstanceState directly, which is null on a first launch and returns false.
        if (!handleIntent(getIntent()) && !handleExtras(savedInstanceState)) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        SoundPlayer.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        SoundPlayer.getInstance().pause();
        super.onPause();
    }

    private void loadSounds() {
        // The map keys are the names passed to play(); onShake uses "SHARK".
        HashMap<String, Integer> sources = new HashMap<String, Integer>(1);
        sources.put("SHARK", R.raw.yao);
        sources.put("WIN", R.raw.win);
        sources.put("LOSE", R.raw.lose);
        SoundPlayer.getInstance().loadSounds(this, sources);
    }

    @Override
    public void onResume() {
        super.onResume();
        SoundPlayer.getInstance().resume();
        // super.onResume may have registered the sensor if the icon was still visible. Locking
        // here and hiding the icon puts every return to this screen back at the prompt until a
        // round is shown.
        lockSensor();
        showRound(-1, 0);
        queryY1yTimes();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is saved under the same key handleExtras reads, for the restore path in onCreate.
        outState.putString("ACTIVITIES_ID", activityId);
    }
}
