/*
 * Maps a string array to an observable that, on subscription, emits the entries after the first,
 * with relative ones prefixed by the first.
 */
package com.pelnodor.android.router;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;

final class RelativeUrlJoinFunc implements Func1 {
    public Observable<ArrayList<String>> call(String[] strings) {
        return Observable.create(new RelativeUrlOnSubscribe(this, strings));
    }

    @Override
    public Object call(Object o) {
        return call((String[]) o);
    }

}
