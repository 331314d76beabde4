package com.pelnodor.android.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelnodor.android.R;
import com.pelnodor.android.router.KeyboardUtils;

/**
 * 搜索栏：输入框加取消按钮。焦点、输入和提交都转给外部的 SearchTextWatcher。
 */
public class SearchBar extends LinearLayout {

    EditText editText;
    SearchTextWatcher textWatcher;
    final SearchTextWatcher innerTextWatcher = new SearchBarTextWatcher(this);

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint(R.string.search_bar_hint);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.addTextChangedListener(innerTextWatcher);
        editText.setOnEditorActionListener(new SearchBarEditorActionListener(this));
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    innerTextWatcher.onTextFocus(editText);
                } else {
                    innerTextWatcher.onTextBlur(editText);
                }
            }
        });
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        Button cancelButton = new Button(context);
        cancelButton.setText(R.string.search_bar_btn_cancel);
        cancelButton.setOnClickListener(new SearchBarClickListener(this));
        addView(cancelButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSearchBarStateChnagedListener(SearchTextWatcher watcher) {
        textWatcher = watcher;
    }

    /**
     * 取消：清空输入并收起键盘。
     */
    void handleClick() {
        editText.setText("");
        afterSubmit();
    }

    /**
     * 提交后收起键盘并移走焦点。
     */
    void afterSubmit() {
        KeyboardUtils.hideKeyboard(editText);
        editText.clearFocus();
    }
}
