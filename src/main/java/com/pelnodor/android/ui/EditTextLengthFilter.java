/*
 * Validates one EditText. The field must be non-empty, and its trimmed text must be exactly as
 * long as the value stored in the activity's maxLengths under the field's id.
 */
package com.pelnodor.android.ui;

import android.widget.EditText;

import com.pelnodor.android.App;

class EditTextLengthFilter implements rx.functions.Func1<EditText, Boolean> {

    final LawBreakAddNewActivity activity;

    EditTextLengthFilter(LawBreakAddNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(EditText editText) {
        // The length must match exactly, not merely stay under the limit. For example, with a
        // stored 6, " AB12 " trims to 4 characters and fails, so the hint is shown and false is
        // returned.
        boolean valid = !BaseActivity.isTextEmpty(editText) &&
                BaseActivity.getTrimmedText(editText).length() == activity.maxLengths.get(editText.getId()).intValue();
        if( !valid ){
            App.showMessage(editText.getHint());
        }
        return valid;
    }
}
