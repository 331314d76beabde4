package com.pelnodor.android;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric builds this in place of App for every test (its "Test" + application name rule). A real process starts
 * with none of the app's singletons; tests share one JVM, so it clears them before App.onCreate.
 */
public class TestApp extends App {

    private static final String[][] SINGLETONS = {
            {"de.greenrobot.event.EventBus", "defaultInstance"},
            {"com.pelnodor.android.data.AccountPrefs", "instance"},
            {"com.pelnodor.android.data.SearchHistoryStore", "instance"},
            {"com.pelnodor.android.http.HttpClientManager", "instance"},
            {"com.pelnodor.android.http.ServiceFactory", "retrofit"},
            {"com.pelnodor.android.router.ScreenUtils", "instance"},
            {"com.pelnodor.android.router.SoundPlayer", "instance"},
    };

    @Override
    public void onCreate() {
        try {
            for (String[] singleton : SINGLETONS) {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field services = Class.forName("com.pelnodor.android.http.ServiceFactory").getDeclaredField("serviceCache");
            services.setAccessible(true);
            ((Map<?, ?>) services.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
