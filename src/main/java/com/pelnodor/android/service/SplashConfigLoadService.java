/*
 * Keeps the splash screen's configuration cached. The service fetches it from the API on its
 * worker thread. Readers get the last stored copy from CommonPrefs through loadSplashConfig,
 * without touching the network.
 */
package com.pelnodor.android.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnodor.android.bean.SplashConfig;
import com.pelnodor.android.data.CommonPrefs;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.router.ActivityNavigator;

import rx.Observable;

public class SplashConfigLoadService extends IntentService {

    public SplashConfigLoadService() {
        super(SplashConfigLoadService.class.getSimpleName());
    }

    /**
     * Emits the config cached under "splash_config", or SplashConfig(null, 0) when none is stored,
     * so subscribers never receive null.
     */
    public static Observable<SplashConfig> loadSplashConfig() {
        CommonPrefs commonPrefs = new CommonPrefs();
        SplashConfig config = (SplashConfig) commonPrefs.getObject("splash_config", SplashConfig.class);
        if (config == null) {
            config = new SplashConfig(null, 0);
        }
        return Observable.just(config);
    }

    public static void startConfigLoad(Context context) {
        ActivityNavigator.startService(context, SplashConfigLoadService.class, null);
    }

    /**
     * Package-private. It stores the config, then blocks the calling thread while the image at
     * config.path is loaded.
     */
    void cacheConfig(SplashConfig config) {
        CommonPrefs commonPrefs = new CommonPrefs();
        commonPrefs.putObject("splash_config", config);
        ImageLoader.getInstance().loadImageSync(config.path);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PelnodorApi api = ServiceFactory.createService(PelnodorApi.class);
        // Runs on the IntentService worker thread, and the subscriber receives this service
        // instance.
        api.getSplashImageConfig(ApiUrls.getCommonParams()).subscribe(new SplashConfigSubscriber(this));
    }
}
