/*
 * When the activity holds a non-empty coupon code, a click opens CouponGiveActivity for a result.
 * It passes the code and 277 as backCode, the same number used as the request code. An empty code
 * shows "error!" instead.
 */
package com.pelnodor.android.ui;

import android.content.Intent;
import android.view.View;

import com.pelnodor.android.App;

class MyWalletGiveListener implements View.OnClickListener {
    final MyWalletDetailActivity activity;

    MyWalletGiveListener(MyWalletDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.code.equals("")) {
            App.showMessage("error!");
        } else {
            Intent intent = new Intent(activity.getApplication(), CouponGiveActivity.class);
            intent.putExtra("code", activity.code);
            intent.putExtra("backCode", 277);
            activity.startActivityForResult(intent, 277);
        }
    }
}
