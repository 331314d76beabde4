// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent). There is no QQ here: a share is kept in SHARED
// (the Bundle the app built, where a run or a test can read title, summary and link). Without a package
// com.tencent.mobileqq on the device the listener hears onError ("not installed"); with it, no answer is made
// up, since only QQ could say whether the share went through. Written from the app's callers; not the SDK's code.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Tencent {
    public static final List<Bundle> SHARED = new ArrayList<>();

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private void share(Bundle params, IUiListener listener) {
        SHARED.add(params);
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(new UiError(-6, "QQ not installed", "appId " + appId + ": com.tencent.mobileqq not found"));
        }
    }
}
