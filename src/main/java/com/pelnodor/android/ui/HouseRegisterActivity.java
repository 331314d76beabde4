/*
 * A registration form whose inputs are the children of inputContainer; onStart closes the screen
 * when no account is stored. submit turns each child index into a view, filters the views with
 * HouseRegisterViewFilter and applies HouseRegisterFieldCollector to each through all(). all()
 * emits one boolean, true only if the collector held for every view. HouseRegisterCheckFunc turns
 * that boolean and the token into the request, whose result reaches HouseRegSubscriber.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelnodor.android.R;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.router.ActivityNavigator;

import java.util.HashMap;
import java.util.Map;

public class HouseRegisterActivity extends BackableTitleBarActivity {

    @Bind(R.id.input_container)
    ViewGroup inputContainer;

    /**
     * The capacity of 7 is only a sizing hint. submit clears the map before each run, so values
     * from an earlier attempt do not carry over.
     */
    Map<String, String> inputFields = new HashMap<>(7);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_register);
    }

    public static void open(Context context) {
        ActivityNavigator.navigate(context, HouseRegisterActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs in onStart, the check repeats each time the screen becomes visible; on
        // failure the error is reported and the activity finishes.
        try {
            AccountPrefs.getInstance().getAccount();
        } catch (ApiException e) {
            handleException(e);
            finish();
        }
    }

    @OnClick(R.id.submit)
    void submit() {
        String token;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            handleException(e);
            return;
        }

        inputFields.clear();
        // range(0, n) emits 0 to n-1, e.g. 3 children give 0, 1, 2. An empty container emits
        // nothing, and all() then emits true.
        rx.Observable.range(0, inputContainer.getChildCount())
                .flatMap(new HouseRegisterChildGetter(this))
                .filter(new HouseRegisterViewFilter(this))
                .all(new HouseRegisterFieldCollector(this))
                .flatMap(new HouseRegisterCheckFunc(this, token))
                .compose(new SchedulerTransformer())
                .subscribe(new HouseRegSubscriber(this, this));

    }
}
