package com.pelnodor.android.service;

import com.pelnodor.android.http.response2.SplashConfigResponse;

import rx.Subscriber;

/**
 * 缓存启动页配置：请求成功时把配置写入缓存并预加载图片，失败时保留旧的配置。
 */
class SplashConfigSubscriber extends Subscriber<SplashConfigResponse> {
    final SplashConfigLoadService service;

    SplashConfigSubscriber(SplashConfigLoadService service) {
        this.service = service;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(SplashConfigResponse response) {
        if (response.isSuccess()) {
            service.cacheConfig(response.getData());
        }
    }
}
