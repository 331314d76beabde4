/*
 * Hosts a FeeGJJQueryFragment web page and, when a sticky SyncEvent is waiting at creation,
 * consumes it and adds a right title-bar button handled by FeeGJJQueryClickListener.
 * unsubscribeGjj reads the account token and sends the unsubscribe request to
 * FeeGJJQuerySubscriber. loadDetail fetches a url and passes the HTML to FeeGJJHtmlSubscriber.
 * Both requests run on the schedulers set by SchedulerTransformer and report back to this
 * activity. openWebContent relaunches this same activity class on a url and finishes the current
 * instance.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.SyncEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.fragment.FeeGJJQueryFragment;
import com.pelnodor.android.ui.fragment.SimpleWebContentFragment;

import de.greenrobot.event.EventBus;

public class FeeGJJQueryActivity extends SimpleWebContentActivity {
    @Override
    protected SimpleWebContentFragment createFragment() {
        return new FeeGJJQueryFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sticky event is removed once read, so only an instance created while a SyncEvent is
        // pending gets the button; a later launch without a newly posted event shows none.
        SyncEvent syncEvent = EventBus.getDefault().getStickyEvent(SyncEvent.class);
        if (syncEvent != null) {
            EventBus.getDefault().removeStickyEvent(SyncEvent.class);
            getTitleBar().setRightTextAndBackground("取消订阅", R.drawable.title_button_background_with_border)
                    .setRightClickListener(new FeeGJJQueryClickListener(this));
        }
    }

    void loadDetail(String token, String url) {
        // The token argument is not used; the url returned by the unsubscribe call is fetched.
        ServiceFactory.createService(ApiService.class).getDetail(url).compose(new SchedulerTransformer())
                .subscribe(new FeeGJJHtmlSubscriber(this, this));
    }

    final void unsubscribeGjj() {
        String token;
        // Reading the account can throw ApiException; the error then goes to handleException and
        // no unsubscribe request is sent.
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            handleException(e);
            return;
        }
        ServiceFactory.createService(ApiService.class)
                .unsubscribeGJJ(token).compose(new SchedulerTransformer())
                .subscribe(new FeeGJJQuerySubscriber(this, this, token));
    }

    void openWebContent(String url) {
        // finish() after the launch takes the current instance off the back stack, so only the
        // newly started one remains.
        SimpleWebContentActivity.launch(this, FeeGJJQueryActivity.class, url);
        finish();
    }
}
