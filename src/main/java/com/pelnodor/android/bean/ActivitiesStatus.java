/*
 * Ties each activity state to the drawable label shown for it, held in drawableRes.
 */
package com.pelnodor.android.bean;

import com.pelnodor.android.R;

public enum ActivitiesStatus {
    ACTIVE(R.drawable.discount_label),
    NOT_START(R.drawable.discount_not_start_label),
    NO_ACTIVITY(R.drawable.discount_no_label),
    ;

    ActivitiesStatus(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public int drawableRes;

}
