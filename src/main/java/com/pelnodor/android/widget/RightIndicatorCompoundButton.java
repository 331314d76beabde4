/*
 * Button that centres its text and right drawable together by shifting the canvas before the
 * normal drawing runs.
 */
package com.pelnodor.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 文本与右侧图标居中显示的复选状态按钮。
 */
public class RightIndicatorCompoundButton extends CompoundButton {
    public RightIndicatorCompoundButton(Context context) {
        super(context);
    }

    public RightIndicatorCompoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightIndicatorCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // Index 2 of getCompoundDrawables is the right drawable; without one, the button draws
            // as usual.
            Drawable rightDrawable = drawables[2];
            if (rightDrawable != null) {
                Paint p = getPaint();
                float textWidth = p.measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float totalWidth = textWidth + rightDrawable.getIntrinsicWidth() + drawablePadding;
                // The right padding leaves exactly the group width for content, and the canvas
                // moves by half the spare space. For example, width 300, text 100, drawable 24 and
                // padding 6 give a group of 130, a right padding of 170 and a shift of 85.
                setPadding(0, 0, (int) (getWidth() - totalWidth), 0);
                canvas.translate((getWidth() - totalWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
