/*
 * Shows the shop center layout under the inherited back-capable title bar. startShopCenter passes
 * Intent.FLAG_ACTIVITY_NEW_TASK to ActivityNavigator.startWithFlags, so each launch asks for a new
 * task.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.router.ActivityNavigator;

public class CarShopCenterActivity extends BackableTitleBarActivity {

    public static void startShopCenter(Context context){
        ActivityNavigator.startWithFlags(context,
                CarShopCenterActivity.class,
                Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_center);
    }
}
