/*
 * Keeps the activity and detail ids for a prize screen, read from launch or restored extras and
 * written back on save so they survive recreation.
 */
package com.pelnodor.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Y1yPrizeDetailActivity extends BackableTitleBarActivity {

    private String activityId;
    private String detailId;

    @Override
    protected boolean handleExtras(Bundle arguments) {
        // This succeeds only when the superclass accepts the bundle and the bundle has
        // ACTIVITY_ID. DETAIL_ID is read alongside it and comes back null if absent.
        if (super.handleExtras(arguments) && arguments.containsKey("ACTIVITY_ID")) {
            activityId = arguments.getString("ACTIVITY_ID");
            detailId = arguments.getString("DETAIL_ID");
            return true;
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that handleExtras reads.
        outState.putString("DETAIL_ID",detailId);
        outState.putString("ACTIVITY_ID",activityId);
    }

    //领取奖品按钮
    public void onGetY1yPrizeBtnClick(View btn) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
