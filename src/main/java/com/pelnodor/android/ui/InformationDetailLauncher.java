/*
 * Opens an information item's detail screen. It puts the received id into a one-entry Bundle under
 * InformationDetailActivity.idKey and navigates to the module's detailActivity.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.router.ActivityNavigator;

final class InformationDetailLauncher implements rx.functions.Action1<String> {

    final InformationModule module;
    final Context context;

    InformationDetailLauncher(Context context, InformationModule module) {
        this.context = context;
        this.module = module;
    }

    @Override
    public void call(String informationId) {
        Bundle args = new Bundle(1);
        args.putString(InformationDetailActivity.idKey, informationId);
        // FLAG_ACTIVITY_NEW_TASK lets the start work when the stored context is not an Activity.
        ActivityNavigator.navigate(context, module.detailActivity, args, Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
