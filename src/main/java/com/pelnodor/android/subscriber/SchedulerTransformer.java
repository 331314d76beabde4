package com.pelnodor.android.subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulerTransformer<T> implements Observable.Transformer {
    @Override
    public Object call(Object observable) {
        // The argument is cast to Observable, so any other type throws ClassCastException.
        return applySchedulers((Observable) observable);
    }

    public Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
