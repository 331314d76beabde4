package com.pelnodor.android.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.SplashAction;
import com.pelnodor.android.event.NewsPushMessageEvent;
import com.pelnodor.android.service.ActionRouter;

import de.greenrobot.event.EventBus;

/**
 * Shows a push-news banner over the activity for five seconds. Tapping it routes the message's
 * action and dismisses it.
 */
public class NewsPushPopup {

    Activity activity;
    private PopupWindow popupWindow;

    public NewsPushPopup(Activity activity) {
        this.activity = activity;
    }

    final void handleSplashAction(SplashAction splashAction) {
        ActionRouter.routeSplashAction(this.activity, splashAction, new EmptySplashCallback(this));
    }

    /**
     * Does nothing when the popup was never built or is already hidden, so the timer and a tap may
     * both call it.
     */
    final void dismissPopup() {
        if(this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    public void registerEvents() {
        EventBus.getDefault().registerSticky(this);
    }

    public void unregisterEvents() {
        EventBus.getDefault().unregister(this);
    }

    public void detachActivity() {
        this.activity = null;
    }

    public void onEvent(NewsPushMessageEvent newsPushMessageEvent) {
        EventBus.getDefault().removeStickyEvent(newsPushMessageEvent);

        // The window is built once and reused. Later events only replace its text, click listener
        // and dismiss timer.
        if(this.popupWindow == null) {
            View contentView = LayoutInflater.from(this.activity).inflate(R.layout.news_push, null);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; false makes the window
            // unfocusable.
            this.popupWindow = new PopupWindow(contentView, -1, -2, false);
            this.popupWindow.setTouchable(true);
            this.popupWindow.setOutsideTouchable(false);
            this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC000000")));
        }

        View newsRoot = this.popupWindow.getContentView();
        TextView txt = (TextView)newsRoot.findViewById(R.id.text);
        txt.setText(newsPushMessageEvent.title);
        TextView info = (TextView)newsRoot.findViewById(R.id.info);
        info.setText(newsPushMessageEvent.url);
        View parent = this.activity.getWindow().getDecorView();
        newsRoot.setOnClickListener(new NewsPushClickListener(this, newsPushMessageEvent));
        parent.postDelayed(new NewsPushDismissTask(this), 5000);
        this.popupWindow.setAnimationStyle(R.style.NewsPopupAnim);
        // The negative y offset, equal to the decor height, moves the drop-down from below the
        // decor view up to its top edge.
        PopupWindowCompat.showAsDropDown(this.popupWindow, parent, 0, -parent.getMeasuredHeight(), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }
}
