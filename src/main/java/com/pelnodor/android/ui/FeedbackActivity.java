/*
 * Collects a feedback type from a radio group and a text from an edit field. When the title bar's
 * send button, handled by FeedbackClickListener, calls submitFeedback, both are sent with the
 * account token. The result goes to FeedbackSubscriber on the SchedulerTransformer schedulers.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.widget.view.SimpleTitleBar;

public class FeedbackActivity extends BackableTitleBarActivity {

    @Bind(R.id.feedback_advice_type)
    RadioGroup adviceType;

    @Bind(R.id.feedback_content)
    EditText mContentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initTitleBar(SimpleTitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setRightTextResource(R.string.feedback_send).setRightClickListener(
                new FeedbackClickListener(this));
    }

    /**
     * No token means no request; the account error goes to handleError first.
     */
    final void submitFeedback() {
        String token;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            handleError(e);
            return;
        }
        int type;
        // Maps the checked radio button's id to a type code of 1, 2 or 3, e.g. id 2131624055 gives
        // 2. With no button checked, getCheckedRadioButtonId returns -1, so the default sends 0.
        switch (adviceType.getCheckedRadioButtonId()) {
            case 2131624054:
                type = 1;
                break;
            case 2131624055:
                type = 2;
                break;
            case 2131624056:
                type = 3;
                break;
            default:
                type = 0;
                break;
        }
        Log.v("adviceType", "" + type);
        // Empty content stops the send and shows the field's hint as a toast instead; the type has
        // already been computed and logged by then.
        if (isTextEmpty(mContentEdit)) {
            App.showToast(mContentEdit.getHint());
        } else {
            // The type travels as a string, e.g. "2", and the content is sent trimmed.
            ServiceFactory.createService(ApiService.class)
                    .setFeedback(token, "" + type, getTrimmedText(mContentEdit)).compose(new SchedulerTransformer())
                    .subscribe(new FeedbackSubscriber(this, this));
        }
    }
}
