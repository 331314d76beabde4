package com.pelnodor.android.data;

import java.util.Set;

final class SearchHistoryRemover implements c.c.g {

    public c.c_2<Set<String>> removeHistory(final String keyword) {
        return c.c_2.a(new SearchHistoryRemoveSubscribe(this, keyword)).b(c.h.j.c()).a(c.a.b.a_2.a()).d();
    }

    @Override
    public Object call(Object o) {
        return removeHistory((String) o);
    }
}
