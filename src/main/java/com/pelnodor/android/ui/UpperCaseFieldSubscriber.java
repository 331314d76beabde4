/*
 * Receives materialized notifications of EditText fields and writes each field's trimmed text,
 * upper-cased, into params under the field's tag.
 */
package com.pelnodor.android.ui;

import android.widget.EditText;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

import java.util.Locale;
import java.util.Map;

class UpperCaseFieldSubscriber extends RequestSubscriber<rx.Notification<? super EditText>> {

    final Map params;
    final LawBreakAddNewActivity activity;

    UpperCaseFieldSubscriber(LawBreakAddNewActivity activity, SubscriptionHost host, Map params) {
        super(host);
        this.activity = activity;
        this.params = params;
    }


    @Override
    public void call(rx.Notification<? super EditText> notification) {
        // Completion and error notifications carry no value, so only onNext items write to the
        // map.
        if( notification.hasValue() ){
            EditText editText = (EditText) notification.getValue();
            // String.valueOf turns a null tag into the key "null". Upper-casing uses the default
            // locale, so " ab12c " is stored as "AB12C".
            params.put(String.valueOf(editText.getTag()), BaseActivity.getTrimmedText(editText)
                    .toUpperCase(Locale.getDefault()));
        }
    }
}
