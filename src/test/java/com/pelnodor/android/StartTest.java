package com.pelnodor.android;

import android.content.Intent;

import com.pelnodor.android.ui.GuideActivity;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchGoesFromSplashToMain() {
        assertSame(RuntimeEnvironment.getApplication(), App.getApp());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // the first launch opens the main screen, with the intro guide on top of it
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertEquals(Arrays.asList(GuideActivity.class.getName(), MainActivity.class.getName()), started);
        assertTrue(splash.isFinishing());
    }
}
