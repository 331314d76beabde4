/*
 * Maps an EditText to true when checkEmptyAndToast, given the field and its hint, reports that the
 * field is not empty, and to false when it is empty.
 */
package com.pelnodor.android.ui;

import android.widget.EditText;

class LoginEmptyCheckFunc implements rx.functions.Func1<EditText, Boolean> {

    final LoginActivity activity;

    LoginEmptyCheckFunc(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(EditText editText) {
        return isNotEmpty(editText);
    }

    Boolean isNotEmpty(EditText editText) {
        return !BaseActivity.checkEmptyAndToast(editText, editText.getHint());
    }
}
