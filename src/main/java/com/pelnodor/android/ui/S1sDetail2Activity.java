/*
 * Shows one activity with a sign-up button whose visibility, enabled state and text come from the
 * activity's start, end and current times. The id and activity data come from the intent or saved
 * state, and loadActivity fetches the data when only the id is known. A click disables the button
 * and either reuses the cached form or requests it. openSignForm re-enables the button and starts
 * S1sFormActivity with request code 4625; a successful result changes the cached form's status.
 * The sign dialog's result code reopens the form.
 */
package com.pelnodor.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.ActivitiesBtnStatus;
import com.pelnodor.android.bean.S1sActivities;
import com.pelnodor.android.bean.S1sForm;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.UpdateActivitiesToStartEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.DateUtils;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.fragment.dialog.S1sSignDialog;

public class S1sDetail2Activity extends BackableTitleBarActivity {

    private Button button;

    private S1sActivities activity;

    /**
     * Cached after the first load so later clicks skip the form request.
     */
    private S1sForm form;

    private String activityId;//活动Id

    private void loadActivity(String activityId) {
        final ApiService service = ServiceFactory.createService(ApiService.class);
        service.getS1sActivitys(activityId)
                .compose(new SchedulerTransformer())
                .subscribe(new S1sDetail2HtmlSubscriber(this, this));
    }

    /**
     * Runs in onCreate after the extras are read; with no activity the button is hidden
     * and shows the EXPIRE state.
     */
    private void updateButtonState() {
        // Visibility depends only on isNeedSignUp; the enabled state and text come from the
        // time-based status below.
        if (activity != null && activity.isNeedSignUp()) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }

        ActivitiesBtnStatus actBtnStatus = ActivitiesBtnStatus.EXPIRE;
        if (activity != null) {
            actBtnStatus = getActivityStatus();
        }
        button.setEnabled(actBtnStatus.enable);
        button.setText(actBtnStatus.s1sStatusText);
    }

    /**
     * Example: with start 100, end 200 and current 150 the status is ACTIVE, with current 50 it is
     * NOT_START, and with current 250, or with a start or end of zero or less, it is EXPIRE.
     * Current equal to end still counts as ACTIVE.
     */
    private ActivitiesBtnStatus getActivityStatus() {

        long startTimeLong = DateUtils.parseDate(activity.startTime);
        long endTimeLong = DateUtils.parseDate(activity.endTime);
        long currentTimeLong = DateUtils.parseDate(activity.currentTime);

        if (startTimeLong > 0
                && endTimeLong > 0
                && currentTimeLong <= endTimeLong) {
            if (currentTimeLong < startTimeLong) {
                return ActivitiesBtnStatus.NOT_START;
            }
            return ActivitiesBtnStatus.ACTIVE;
        } else {
            return ActivitiesBtnStatus.EXPIRE;
        }

    }

    void onFormLoaded(S1sForm form) {
        // When the form was signed before, nothing opens and the button stays unclickable from the
        // click that led here.
        if (!form.isSignedBefore()) {
            openSignForm(form);
        }
    }

    @Override
    protected boolean handleExtras(Bundle state) {
        // Returns true as soon as the id key exists, even if ACTIVITY_DATA is null; onCreate then
        // loads the data by id.
        if (state != null && state.containsKey("ACTIVITY_ID")) {
            activityId = state.getString("ACTIVITY_ID");
            activity = (S1sActivities) state.getSerializable("ACTIVITY_DATA");
            return true;
        }
        return false;
    }

    public void openSignForm(S1sForm S1sForm) {
        // Re-enabled even for a null form, which is how loadForm frees the button after an account
        // error.
        button.setClickable(true);
        if (S1sForm != null) {
            form = S1sForm;
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_ACTIVITIES", S1sForm);
            ActivityNavigator.startForResult(this, S1sFormActivity.class, 4625, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == S1sSignDialog.requestCode) {
            if (resultCode == RESULT_OK) {
                // A positive result from the sign dialog reopens the cached form.
                openSignForm(form);
            }
        } else if (requestCode == 4625 && resultCode == RESULT_OK && form != null) {
            // After a successful submission the cached form's status becomes "0", and the next
            // click's onFormLoaded sees that state.
            form.status = "0";
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_s1s_detail2);
        button = (Button) findViewById(R.id.button);
        // Intent extras win; saved state is read only when the intent gives nothing.
        if (!handleIntent(getIntent())) {
            handleExtras(savedState);
        }
        updateButtonState();
        // The network load happens only when the id is known but no activity data arrived with it.
        if (!TextUtils.isEmpty(activityId) && activity == null) {
            loadActivity(activityId);
        }
    }

    public void onEvent(UpdateActivitiesToStartEvent event) {
        // Reads activity without a null check, so the event must arrive only after the activity
        // data is set. A sign-up activity still NOT_START by its stored times is switched to the
        // ACTIVE look.
        if (activity.isNeedSignUp() && getActivityStatus() == ActivitiesBtnStatus.NOT_START) {
            button.setEnabled(ActivitiesBtnStatus.ACTIVE.enable);
            button.setText(ActivitiesBtnStatus.ACTIVE.s1sStatusText);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys handleExtras reads on recreation.
        outState.putString("ACTIVITY_ID", activityId);
        outState.putSerializable("ACTIVITY_DATA", activity);
    }

    public void onSignUpBtnClick(View v) {
        // Blocks repeated taps until openSignForm re-enables the button.
        v.setClickable(false);
        if (form != null) {
            onFormLoaded(form);
        } else {
            loadForm();
        }
    }

    /**
     * Asks the server for the sign-up form of activityId. Without an account the button is freed
     * and the ApiException is handled, so no request is made.
     */
    private void loadForm() {
        String token;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            openSignForm(null);
            handleException(e);
            return;
        }
        ServiceFactory.createService(ApiService.class)
                .queryS1sActivityForm(activityId, token)
                .compose(new SchedulerTransformer())
                .subscribe(new S1sDetail2FormSubscriber(this, this));
    }
}
