package com.pelnodor.android.subscriber;

import c.h.j;
import c.q;

public class SchedulerTransformer<T> implements q {
    @Override
    public Object call(Object observable) {
        // The argument is cast to c.c_2, so any other type throws ClassCastException.
        return applySchedulers((c.c_2) observable);
    }

    public c.c_2<T> applySchedulers(c.c_2<T> observable) {
        return observable.b(j.c())
                .a(c.a.b.a_2.a());
    }
}
