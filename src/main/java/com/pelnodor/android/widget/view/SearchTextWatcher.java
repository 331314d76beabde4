package com.pelnodor.android.widget.view;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Adds focus, blur and submit callbacks to TextWatcher.
 */
public interface SearchTextWatcher extends TextWatcher {
    void onTextFocus(EditText editText);

    void onTextBlur(EditText editText);

    boolean onTextSubmit(EditText editText);
}
