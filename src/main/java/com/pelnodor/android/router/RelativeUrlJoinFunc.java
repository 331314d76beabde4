package com.pelnodor.android.router;

import c.c_2;
import c.c.g;

import java.util.ArrayList;

final class RelativeUrlJoinFunc implements g {
    public c_2<ArrayList<String>> call(String[] strings) {
        return c_2.a(new RelativeUrlOnSubscribe(this, strings));
    }

    @Override
    public Object call(Object o) {
        return call((String[]) o);
    }

}
