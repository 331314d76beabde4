/*
 * Gson TypeToken subclass that captures the generic type ArrayList<FormElement>, so Gson can
 * deserialize a JSON list into that type.
 */
package com.pelnodor.android.ui;

import com.google.gson.reflect.TypeToken;
import com.pelnodor.android.bean.FormElement;

import java.util.ArrayList;

class FormElementListToken extends TypeToken<ArrayList<FormElement>> {
    final S1sFormActivity activity;

    FormElementListToken(S1sFormActivity activity) {
        this.activity = activity;
    }
}
