package com.pelnodor.android;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelnodor.android.bean.SplashConfig;
import com.pelnodor.android.data.CommonPrefs;
import com.pelnodor.android.service.SplashConfigLoadService;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start against the stand-in backend: the home page it builds, and the splash config it serves. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndSplashTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void homePageShowsWhatTheServerBuilt() throws Exception {
        backend.server.data().getAsJsonObject("home").addProperty("title", "今日城市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final WebView web = (WebView) main.findViewById(R.id.webView);
        Backend.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("今日城市"));
        assertTrue(html.contains("href=\"http://www.cityportal.example/zj201701/see\""));
    }

    @Test
    public void secondLaunchCountsDownTheSecondsTheServerGave() throws Exception {
        backend.server.data().getAsJsonObject("splash").addProperty("second", "7");
        // the first launch starts the config load and goes on to the main screen
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent load = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SplashConfigLoadService.class.getName(), load.getComponent().getClassName());
        Robolectric.buildService(SplashConfigLoadService.class, load).create().startCommand(0, 1);
        Backend.waitFor(() -> new CommonPrefs().getObject("splash_config", SplashConfig.class) != null);
        SplashConfig cached = new CommonPrefs().getObject("splash_config", SplashConfig.class);
        assertEquals("http://www.cityportal.example/Public/Uploads/start/splash.png", cached.path);

        // the second launch counts down from the server's 7 seconds (without a config it would be 3)
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final TextView skip = (TextView) splash.findViewById(R.id.skip_btn);
        Backend.waitFor(() -> skip.getText().toString().matches("跳过 [4-7]"));
    }
}
