/*
 * No-op SearchTextWatcher: every callback does nothing and onTextSubmit returns false, so it can
 * be passed where a watcher is required but no reaction is wanted.
 */
package com.pelnodor.android.widget.view;

import android.text.Editable;
import android.widget.EditText;

/**
 * 空实现类
 *
 * @see SearchTextWatcher
 */
public class EmptySearchTextWatcher implements SearchTextWatcher {

    public void onTextFocus(EditText editText) {
    }

    public void afterTextChanged(Editable s) {
    }

    public void onTextBlur(EditText editText) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Returns false, which SearchBarEditorActionListener passes on as "not handled".
     */
    public boolean onTextSubmit(EditText editText) {
        return false;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
