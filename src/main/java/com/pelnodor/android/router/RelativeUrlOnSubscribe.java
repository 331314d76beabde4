/*
 * Emits one list built from the stored array on each subscription and then completes, or reports
 * any failure through onError.
 */
package com.pelnodor.android.router;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;

class RelativeUrlOnSubscribe implements Observable.OnSubscribe {
    final RelativeUrlJoinFunc host;
    final String[] parts;

    RelativeUrlOnSubscribe(RelativeUrlJoinFunc urlJoinFunc, String[] sArr) {
        this.host = urlJoinFunc;
        this.parts = sArr;
    }

    public void call(Subscriber<? super ArrayList<String>> subscriber) {
        String parent = null;
        try {
            // the first element is the prefix for entries that are not absolute; it is left out of the result
            String[] ss = Arrays.copyOf(this.parts, this.parts.length);
            for (int i = 0; i < ss.length; i++) {
                if (i == 0) {
                    parent = ss[0];
                } else if (!ss[i].startsWith("http")) {
                    ss[i] = new StringBuilder(String.valueOf(parent)).append(ss[i]).toString();
                }
            }
            if (!subscriber.isUnsubscribed()) {
                // An empty array gives a length of -1, so NegativeArraySizeException is thrown and
                // reported through onError; a null entry after the first fails the same way at
                // startsWith.
                String[] res = new String[(ss.length - 1)];
                System.arraycopy(ss, 1, res, 0, res.length);
                subscriber.onNext(new ArrayList<String>(Arrays.asList(res)));
            }
            if (!subscriber.isUnsubscribed()) {
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(e);
            }
        }
    }

    @Override
    public void call(Object o) {
        call((Subscriber<? super ArrayList<String>>) o);
    }
}
