/*
 * Builds a modal dialog from a fixed layout with title, content and button areas. The constructor
 * inflates the layout, sizes the window and looks up each area, with the buttons hidden at first.
 * The chainable setters fill in the title, append content views, and reveal a button along with
 * its text and listener. The builder itself handles both button clicks: the positive button only
 * calls its listener, while the negative button calls its listener and then dismisses the dialog.
 * Callers get the result from getDialog and show it themselves.
 */
package com.pelnodor.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelnodor.android.R;

/**
 * 自定义对话框。
 */
public class DialogBuilder implements View.OnClickListener {
    /**
     * 对话框。
     */
    Dialog dialog;
    /**
     * 选项按钮点击监听器。
     */
    private View.OnClickListener positiveListener;
    /**
     * 否定按钮点击监听器。
     */
    private View.OnClickListener negativeListener;
    /**
     * 对话框根视图。
     */
    private View rootView;
    /**
     * 容器。
     */
    private ViewGroup titleContainer, contentContainer, buttonContainer;
    /**
     * 布局填充器。
     */
    private LayoutInflater inflater;
    /**
     * 标题文本视图。
     */
    private TextView titleView;
    /**
     * 选项按钮。
     */
    private Button positiveButton, negativeButton;

    public DialogBuilder(Context context) {
        this(context, R.style.DialogStyle_AlertDialog);
    }

    public DialogBuilder(Context context, int style) {
        dialog = new Dialog(context, style);
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.simple_modal_dialog, null);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window width comes from the width_modal_dialog dimension, and the height wraps the
        // content.
        layoutParams.width =
                context.getResources().getDimensionPixelOffset(R.dimen.width_modal_dialog);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(rootView, layoutParams);
        titleContainer = (ViewGroup) rootView.findViewById(R.id.title_container);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
        buttonContainer = (ViewGroup) rootView.findViewById(R.id.button_container);
        // Title and buttons are looked up inside their containers. The button setters use the
        // buttons without a null check, so the layout must contain both.
        titleView = (TextView) titleContainer.findViewById(R.id.dialog_title);
        positiveButton = (Button) buttonContainer.findViewById(R.id.positive_button);
        negativeButton = (Button) buttonContainer.findViewById(R.id.negative_button);
        // Buttons start hidden, so a dialog that never sets one shows no button bar.
        hideButtons();
    }

    /**
     * 隐藏按钮。
     *
     * @return 对话框构建对象
     */
    private DialogBuilder hideButtons() {
        buttonContainer.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        return this;
    }

    /**
     * 获取对话框。
     *
     * @return 对话框
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 设置标题。
     *
     * @param resId 资源
     * @return 对话框构建对象
     */
    public DialogBuilder setTitle(int resId) {
        if (titleView != null) titleView.setText(resId);
        return this;
    }

    /**
     * 设置选项按钮文本及点击监听器。
     *
     * @param resId    资源
     * @param listener 点击监听器
     * @return 对话框构建对象
     */
    public DialogBuilder setPositiveButton(int resId, View.OnClickListener listener) {
        // Resolves the text through the dialog's context, then behaves like the text overload.
        return setPositiveButton(dialog.getContext().getString(resId), listener);
    }

    /**
     * 设置布局资源。
     *
     * @param resId 资源
     * @return 对话框构建对象
     */
    public DialogBuilder setContentLayout(int resId) {
        // Inflated without a parent and appended like addContentView, so repeated calls stack
        // views in the content area.
        return addContentView(inflater.inflate(resId, null));
    }

    /**
     * 设置否定按钮文本及点击监听器。
     *
     * @param resId    资源
     * @param listener 点击监听器
     * @return 对话框构建对象
     */
    public DialogBuilder setNegativeButton(int resId, View.OnClickListener listener) {
        return setNegativeButton(dialog.getContext().getString(resId), listener);
    }

    /**
     * 设置否定按钮文本及点击监听器。
     *
     * @param text     文本
     * @param listener 点击监听器
     * @return 对话框构建对象
     */
    public DialogBuilder setNegativeButton(CharSequence text, View.OnClickListener listener) {
        // Showing the container here covers dialogs that set only one of the two buttons.
        buttonContainer.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(text);
        // The builder, not the caller's listener, is registered on the button, so onClick can
        // dismiss the dialog after the negative listener runs.
        negativeButton.setOnClickListener(this);
        negativeListener = listener;
        return this;
    }

    /**
     * 添加内容视图。
     *
     * @param view 视图
     * @return 对话框构建对象
     */
    public DialogBuilder addContentView(View view) {
        // Each call adds another view, and nothing is removed.
        contentContainer.addView(view);
        return this;
    }

    /**
     * 隐藏标题。
     *
     * @return 对话框构建对象
     */
    public DialogBuilder hideTitle() {
        // Hides the whole title area, including its text view.
        titleContainer.setVisibility(View.GONE);
        return this;
    }

    /**
     * 设置标题。
     *
     * @param title 标题
     * @return 对话框构建对象
     */
    public DialogBuilder setTitle(CharSequence title) {
        if (titleView != null) titleView.setText(title);
        return this;
    }

    /**
     * 设置选项按钮文本及点击监听器。
     *
     * @param text     文本
     * @param listener 点击监听器
     * @return 对话框构建对象
     */
    public DialogBuilder setPositiveButton(CharSequence text, View.OnClickListener listener) {
        buttonContainer.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(text);
        positiveButton.setOnClickListener(this);
        // A null listener is allowed, and a click on this button then does nothing.
        positiveListener = listener;
        return this;
    }

    /**
     * 获取根视图。
     *
     * @return 根视图
     */
    public View getView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The two buttons are told apart by view id, since this one listener serves both.
        int viewId = v.getId();
        if (R.id.positive_button == viewId) {
            // The dialog stays open after a positive click unless the listener dismisses it.
            if (positiveListener != null) positiveListener.onClick(v);
        } else if (R.id.negative_button == viewId) {
            if (negativeListener != null) negativeListener.onClick(v);
            // Dismissal runs after the listener, and only while the dialog is showing.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }
    }
}
