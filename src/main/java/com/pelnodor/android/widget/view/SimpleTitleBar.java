/*
 * Title bar view that inflates view_simple_title_bar into itself and exposes setters that return
 * this for chaining. The constructor runs initView first, because every setter uses the views it
 * looks up. The left image, right text, second-left text button and badge all start hidden. The
 * right image button and second right image button are built on first use and take over the layout
 * slots of the right text button and the second-left text button. From then on the right and
 * second-right click setters target the image buttons instead of the text buttons. Setting a
 * listener shows its button, and the resource-id setters skip ids of zero or less.
 */
package com.pelnodor.android.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnodor.android.R;

public class SimpleTitleBar extends FrameLayout {

    /**
     * Row that holds the buttons; the image buttons built later are added into it.
     */
    private LinearLayout contentLayout;
    private ImageButton leftImageButton;
    private Button rightTextButton;
    /**
     * Looked up by bSecondLeftButton; it fills the second right slot until setSecondRightImage
     * hides it and takes its place.
     */
    private Button leftTextButton;
    /**
     * Null until setSecondRightImage; once set, setSecondRightClickListener targets it instead of
     * leftTextButton.
     */
    private ImageButton secondRightImageButton;
    /**
     * Null until setRightImage; once set, setRightClickListener targets it instead of
     * rightTextButton.
     */
    private ImageButton rightImageButton;
    private TextView titleView;
    private TextView badgeView;

    /**
     * Constructor
     *
     * @param context
     */
    public SimpleTitleBar(Context context) {
        // Only a Context constructor exists, so the bar is built in code and its views are looked
        // up right away.
        super(context);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Passing this as parent with attachToRoot false lets the root's XML layout params be
        // resolved against this FrameLayout before super.addView attaches it.
        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.view_simple_title_bar, this, false);
        super.addView(layoutView);
        contentLayout = (LinearLayout) layoutView.findViewById(R.id.llBarContent);
        leftImageButton = (ImageButton) layoutView.findViewById(R.id.ibLeftButton);
        rightTextButton = (Button) layoutView.findViewById(R.id.bRightButton);
        leftTextButton = (Button) layoutView.findViewById(R.id.bSecondLeftButton);
        titleView = (TextView) layoutView.findViewById(R.id.tvTitle);
        badgeView = (TextView) layoutView.findViewById(R.id.tvBadge);
        // These four start hidden; setLeftClickListener, setRightClickListener,
        // setSecondRightClickListener and setBadge are what make them visible.
        leftImageButton.setVisibility(View.GONE);
        rightTextButton.setVisibility(View.GONE);
        leftTextButton.setVisibility(View.GONE);
        badgeView.setVisibility(View.GONE);
    }

    private SimpleTitleBar self() {
        return this;
    }

    /**
     * 返回标题对象
     *
     * @return
     */
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 标题LOGO按键
     *
     * @param resId
     * @return
     */
    public SimpleTitleBar setLeftIcon(int resId) {
        // Ids of zero or less are ignored, and the current image stays.
        if (resId > 0) leftImageButton.setImageResource(resId);
        return self();
    }

    /**
     * 右图标
     *
     * @param resId
     * @param backgroundResId
     * @return
     */
    public SimpleTitleBar setRightImage(int resId, int backgroundResId) {
        // If right image button is not initialized.
        if (rightImageButton == null) {
            // Initialize the image button.
            rightImageButton = new ImageButton(getContext());
            // The first call builds the button, hides the right text button and takes its place;
            // later calls only change its images.
            rightImageButton.setAdjustViewBounds(true);
            // Hide right text button.
            rightTextButton.setVisibility(View.GONE);
            // Sync layout parameters.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rightTextButton.getLayoutParams();
            // This edits the right text button's own LayoutParams object and hands it on, so both
            // views share it; the size is a square of action_bar_button_size, e.g. 48 px gives 48
            // x 48.
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            layoutParams.width = layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.action_bar_button_size);
            // rightMargin takes the new button's default right padding, which is read here before
            // the padding is zeroed below.
            layoutParams.rightMargin = rightImageButton.getPaddingRight();
            rightImageButton.setLayoutParams(layoutParams);
            // Remove padding to correct draw background drawable.
            rightImageButton.setPadding(0, 0, 0, 0);
            rightImageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Appended after all existing children of contentLayout.
            contentLayout.addView(rightImageButton);
        }
        // Set resource and background drawable.
        rightImageButton.setImageResource(resId);
        // Both ids are applied on every call, without the positive-id check the other setters use.
        rightImageButton.setBackgroundResource(backgroundResId);
        // Return reference.
        return self();
    }

    /**
     * 左点击事件
     *
     * @param listener
     * @return
     */
    public SimpleTitleBar setLeftClickListener(OnClickListener listener) {
        // A null listener changes nothing, and the left image button keeps its current visibility.
        if (listener != null) {
            leftImageButton.setOnClickListener(listener);
            leftImageButton.setVisibility(View.VISIBLE);
        }
        return self();
    }

    /**
     * 标题
     *
     * @param text
     * @return
     */
    public SimpleTitleBar setTitle(CharSequence text) {
        // Always forces white text, replacing any color set earlier.
        setTitleWithColor(text, Color.WHITE);
        return self();
    }

    /**
     * 标题带颜色
     *
     * @param text
     * @param resId
     * @return
     */
    public SimpleTitleBar setTitleWithColor(CharSequence text, int resId) {
        // Null or empty text keeps the previous title, but the color is still applied; the second
        // argument is used as a color value.
        if (!TextUtils.isEmpty(text)) titleView.setText(text);
        titleView.setTextColor(resId);
        return self();
    }

    /**
     * 右按键文本
     *
     * @param text
     * @return
     */
    public SimpleTitleBar setRightText(String text) {
        // Null or empty text leaves the current label.
        if (!TextUtils.isEmpty(text)) rightTextButton.setText(text);
        return self();
    }

    /**
     * 右按键文本和背景
     *
     * @param text
     * @param resId
     * @return
     */
    public SimpleTitleBar setRightTextAndBackground(String text, int resId) {
        setRightText(text);
        setRightTextBackground(resId);
        return self();
    }

    /**
     * 右按键背景
     *
     * @param resId
     * @return
     */
    public SimpleTitleBar setRightTextBackground(int resId) {
        // Only positive ids are applied.
        if (resId > 0) rightTextButton.setBackgroundResource(resId);
        return self();
    }

    /**
     * 第二个右图标
     *
     * @param resId
     * @param backgroundResId
     * @return
     */
    public SimpleTitleBar setSecondRightImage(int resId, int backgroundResId) {
        if (secondRightImageButton == null) {
            secondRightImageButton = new ImageButton(getContext());
            secondRightImageButton.setAdjustViewBounds(true);
            // Hides the second-left text button and reuses its LayoutParams object, so the image
            // button takes over its slot.
            leftTextButton.setVisibility(View.GONE);
            secondRightImageButton.setLayoutParams(leftTextButton.getLayoutParams());
            secondRightImageButton.setPadding(secondRightImageButton.getPaddingLeft(), 0, secondRightImageButton.getPaddingBottom(), 0);
            secondRightImageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Inserted at index 1 of contentLayout, right after its first child.
            contentLayout.addView(secondRightImageButton, 1);
        }
        secondRightImageButton.setImageResource(resId);
        secondRightImageButton.setBackgroundResource(backgroundResId);
        return self();
    }

    /**
     * 右点击事件
     *
     * @param listener
     * @return
     */
    public SimpleTitleBar setRightClickListener(OnClickListener listener) {
        // With a listener, the right image button gets it if it was created, otherwise the right
        // text button does, and that button is shown; with null, the same target gets null as its
        // listener and is hidden.
        if (listener != null) {
            // If has not right image button.
            if (rightImageButton == null) {
                rightTextButton.setOnClickListener(listener);
                rightTextButton.setVisibility(View.VISIBLE);
            } else {
                rightImageButton.setOnClickListener(listener);
                rightImageButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (rightImageButton == null) {
                rightTextButton.setOnClickListener(listener);
                rightTextButton.setVisibility(View.GONE);
            } else {
                rightImageButton.setOnClickListener(listener);
                rightImageButton.setVisibility(GONE);
            }
        }
        return self();
    }

    /**
     * 左按键文本
     *
     * @param text
     * @return
     */
    public SimpleTitleBar setLeftText(String text) {
        // Null or empty text leaves the current label.
        if (!TextUtils.isEmpty(text)) leftTextButton.setText(text);
        return self();
    }

    /**
     * 左按键文本和背景
     *
     * @param text
     * @param resId
     * @return
     */
    public SimpleTitleBar setLeftTextAndBackground(String text, int resId) {
        setLeftText(text);
        setLeftTextBackground(resId);
        return self();
    }

    /**
     * 左按键背景
     *
     * @param resId
     * @return
     */
    public SimpleTitleBar setLeftTextBackground(int resId) {
        // Only positive ids are applied.
        if (resId > 0) leftTextButton.setBackgroundResource(resId);
        return self();
    }

    /**
     * 第二个右按键事件
     *
     * @param listener
     * @return
     */
    public SimpleTitleBar setSecondRightClickListener(OnClickListener listener) {
        // A null listener does nothing. Once the second right image button exists, it gets the
        // listener but its visibility is not changed here; it is visible from creation.
        if (listener != null) {
            // If has not second right image button.
            if (secondRightImageButton == null) {
                leftTextButton.setOnClickListener(listener);
                leftTextButton.setVisibility(View.VISIBLE);
            } else {
                secondRightImageButton.setOnClickListener(listener);
            }
        }
        return self();
    }

    /**
     * 设置模块序号
     *
     * @param number
     */
    public void setBadge(String number) {
        // Null or empty text hides the badge; any other text, "0" included, shows it.
        badgeView.setText(number);
        badgeView.setVisibility(TextUtils.isEmpty(number) ? GONE : VISIBLE);
    }

    /**
     * 右按键文本资源
     *
     * @param resId
     * @return
     */
    public SimpleTitleBar setRightTextResource(int resId) {
        // Only positive ids are applied.
        if (resId > 0) rightTextButton.setText(resId);
        return self();
    }

}
