package com.pelnodor.android.router;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.pelnodor.android.R;

import java.lang.reflect.Field;

public class ScreenUtils {
    private static ScreenUtils instance;
    private DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * Metrics are captured once, on the first getInstance. Later rotation is not reflected, and
     * contexts passed to later calls are ignored.
     */
    private ScreenUtils(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
    }

    public static ScreenUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (ScreenUtils.class) {
                if (instance == null) {
                    instance = new ScreenUtils(context);
                }
            }
        }
        return instance;
    }

    private ScreenUtils() {
    }

    public int getScreenWidth() {
        return displayMetrics.widthPixels;
    }

    /**
     * Reads the framework's internal dimen id by reflection. If any step fails, it falls back to
     * the app's default_status_bar_height. The fallback uses getDimensionPixelOffset, which
     * truncates instead of rounding.
     */
    public static int getStatusBarHeight(Resources resources) // 与view 无关
    {
        int statusBarHeight;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = resources.getDimensionPixelSize(x);
        } catch (Exception e) {
            statusBarHeight = resources
                    .getDimensionPixelOffset(R.dimen.default_status_bar_height);
        }

        return statusBarHeight;
    }

}
