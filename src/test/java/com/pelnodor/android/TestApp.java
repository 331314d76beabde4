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
            // ButterKnife's click debounce waits for a posted task that a test's end may drop
            Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // the bus keyword suggester is an enum: its memory and its prefs belong to the first test's app
        try {
            Object suggester = Class.forName("com.pelnodor.android.data.KeywordSuggester").getEnumConstants()[0];
            Field cache = suggester.getClass().getDeclaredField("cache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(suggester)).clear();
            Field prefs = suggester.getClass().getDeclaredField("commonPrefs");
            prefs.setAccessible(true);
            java.lang.reflect.Constructor<?> keywordPrefs = Class.forName("com.pelnodor.android.data.KeywordPrefs")
                    .getDeclaredConstructor(suggester.getClass());
            keywordPrefs.setAccessible(true);
            prefs.set(suggester, keywordPrefs.newInstance(suggester));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
