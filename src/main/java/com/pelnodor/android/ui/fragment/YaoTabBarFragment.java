/*
 * Tab bar with a submit button. The button is enabled or disabled by YaoDateEvent values, and a
 * click starts the shake action through the host's YaoPageView. needEventBus returning true lets
 * the base class deliver those events.
 */
package com.pelnodor.android.ui.fragment;

import android.app.Activity;
import android.util.Log;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelnodor.android.R;
import com.pelnodor.android.event.YaoDateEvent;

public class YaoTabBarFragment extends BaseFragment {

    /**
     * Valid only between onAttach and onDetach.
     */
    YaoPageView listener;

    @Bind(R.id.btn_submit)
    Button submitBtn;

    @Override
    public boolean needEventBus() {
        // Returning true is what gets onEvent called for YaoDateEvent.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yao_tabbar;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement YaoPageView or attaching fails.
        if (!YaoPageView.class.isInstance(activity)) {
            throw new UnsupportedOperationException(
                    "Please implements OnTabBarClickListener");
        }
        this.listener = (YaoPageView) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void onEvent(YaoDateEvent event) {
        // submit is enabled only while the middle value lies between the first and the last
        String[] time = event.date.split("compare");
        if (time.length == 3 && time[1].compareTo(time[0]) >= 0 && time[1].compareTo(time[2]) <= 0) {
            submitBtn.setBackgroundResource(R.drawable.login_btn_bg);
            // Only the clickable flag is switched, not enabled, so appearance and clickability
            // change together here.
            submitBtn.setClickable(true);
        } else {
            submitBtn.setBackgroundColor(2730);
            submitBtn.setClickable(false);
        }
    }

    @OnClick(R.id.btn_submit)
    void onSubmitBtnClick() {
        Log.v("sdfdsf", "sdfsdf");
        // Only reached while clickable, that is after an event with a valid triple.
        listener.startShake();
    }
}
