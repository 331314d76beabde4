package com.pelnodor.android.router;

import com.a.b.al;
import c.c_2;
import c.c.g;

import java.util.List;

final class ValueAfterKeyFunc implements g {
    final String key;

    ValueAfterKeyFunc(String k) {
        this.key = k;
    }

    public c_2<String> call(String url) {
        final List<String> pathSegments = al.e(url).k();
        final int size = pathSegments.size();
        for (int i = 0; i < size; i++) {
            final String path = pathSegments.get(i);
            if (this.key.equalsIgnoreCase(path)) {
                if (i + 1 < size) {
                    return c_2.a(pathSegments.get(i + 1));
                }
                return c_2.a(new IllegalArgumentException());
            }
        }

        return c_2.b();
    }

    @Override
    public Object call(Object o) {
        return call((String) o);
    }
}
