/*
 * Maps each button state to two string resources and an enabled flag; only ACTIVE is enabled, and
 * only EXPIRE uses the s1sStatusTextExpire text.
 */
package com.pelnodor.android.bean;

import com.pelnodor.android.R;

public enum ActivitiesBtnStatus {
    ACTIVE(R.string.s1sStatusText, R.string.y1yStatusText, true),
    EXPIRE(R.string.s1sStatusTextExpire, R.string.y1yStatusText, false),
    NOT_START(R.string.s1sStatusText, R.string.y1yStatusText, false),
    ;
    public int s1sStatusText;
    public int y1yStatusText;
    public boolean enable;

    ActivitiesBtnStatus(int s1sStatusText, int y1yStatusText, boolean enable) {
        this.s1sStatusText = s1sStatusText;
        this.y1yStatusText = y1yStatusText;
        this.enable = enable;
    }
}
