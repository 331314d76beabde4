package com.pelnodor.android.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height always equals its measured width, whatever height spec it is given.
 */
public class SquareImageView extends ImageView {

    /**
     * Instantiates a new square image view.
     *
     * @param context the context
     */
    public SquareImageView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new square image view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new square image view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ImageView#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super must run first so getMeasuredWidth holds this pass's width. For example, a 120x80
        // result becomes 120x120.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        setMeasuredDimension(w, w);
    }
}
