package com.pelnodor.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The README's start example: the app from its launcher against the stand-in backend, printing what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void launchFromLauncher() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        List<String> reached = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            reached.add(activity.getClass().getSimpleName());
            final Activity shown = activity;
            if (shown instanceof MainActivity) {
                Backend.waitFor(() -> webText(shown.getWindow().getDecorView()).length() > 0);
            }
            System.out.println("== " + activity.getClass().getName());
            System.out.println("texts: " + texts(activity.getWindow().getDecorView(), new ArrayList<String>()));
            System.out.println("page: " + webText(activity.getWindow().getDecorView()));
        }
        assertTrue(reached.contains("MainActivity"));
    }

    private static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static String webText(View view) {
        if (view instanceof WebView) {
            String html = shadowOf((WebView) view).getLastLoadDataWithBaseURL() == null ? ""
                    : shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
            return html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        }
        String text = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text += webText(((ViewGroup) view).getChildAt(i));
            }
        }
        return text;
    }
}
