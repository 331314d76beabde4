/*
 * Base autocomplete field that turns text edits into keyword callbacks. onTextChanged passes the
 * trimmed text to the subclass's onKeywordChanged, and the subclass's getThreshold decides the
 * minimum length.
 */
package com.pelnodor.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public abstract class AutoQueryKeywordEditText extends AutoCompleteTextView {
    public AutoQueryKeywordEditText(Context context) {
        super(context);
    }

    public AutoQueryKeywordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoQueryKeywordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pushes the subclass's threshold into the platform view once it is attached.
        setThreshold(getThreshold());
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        String keyword = text.toString();
        // The length test uses the untrimmed text: with threshold 3, the text "ab " passes and is
        // sent as "ab". Empty text is never sent.
        if (TextUtils.isEmpty(text) || keyword.length() < getThreshold()) return;
        onKeywordChanged(keyword.trim());
    }

    public abstract void onKeywordChanged(String keyword);

    @Override
    public abstract int getThreshold();
}
