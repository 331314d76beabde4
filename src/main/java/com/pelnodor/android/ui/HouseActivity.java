/*
 * A card screen for housing with three actions. Share opens the user's house reservations. Comment
 * fetches house help content for HouseWebContentSubscriber. Booking fetches the registration
 * schedule with the account token for HouseRegStatusSubscriber. handleRegisterChoice then picks
 * between the register form and the schedule screen.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.ReserveType;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.subscriber.SchedulerTransformer;

public class HouseActivity extends CardTitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house);
    }

    @Override
    public void onShareClicked() {
        MyReservActivity.launch(this, ReserveType.house);
    }

    @Override
    public void onCommentClicked() {
        ServiceFactory.createService(ApiService.class).getHouseHelp()
                .compose(new SchedulerTransformer())
                .subscribe(new HouseWebContentSubscriber(this, this));
    }

    @Override
    public void onBookingClicked() {
        String token;
        // Without a stored account, handleException receives the error and no schedule request is
        // sent.
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            handleException(e);
            return;
        }
        ServiceFactory.createService(PelnodorApi.class)
                .getHouseRegSchedule(token)
                .compose(new SchedulerTransformer())
                .subscribe(new HouseRegStatusSubscriber(this, this));

    }

    private void openRegisterSchedule(int status) {
        // HouseRegisterScheduleActivity.open launches the schedule as a new task and passes the
        // status under the CURRENT_STATUS key.
        HouseRegisterScheduleActivity.open(this, status);
    }

    private void openRegister() {
        HouseRegisterActivity.open(this);
    }

    /**
     * Choice 0 opens the register form; any other value opens the schedule at that status.
     */
    void handleRegisterChoice(int which) {
        if (which == 0) {
            openRegister();
            return;
        }
        openRegisterSchedule(which);
    }
}
