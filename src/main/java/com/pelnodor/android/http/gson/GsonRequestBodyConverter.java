package com.pelnodor.android.http.gson;

import b.f;

import com.a.b.ar;
import com.a.b.ba;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import retrofit.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, ba> {

    /**
     * The charset declared here must match the UTF_8 writer used below.
     */
    private static final ar MEDIA_TYPE = ar.a("application/json; charset=UTF-8");

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    private final Type type;

    GsonRequestBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    public ba serialize(T value) {
        f buffer = new f();
        Writer writer = new OutputStreamWriter(buffer.c(), UTF_8);
        try {
            gson.toJson(value, type, writer);
            // Flush so the writer's buffered characters reach the buffer before it is read.
            writer.flush();
        } catch (IOException e) {
            // IOException is rethrown unchecked, since convert declares no checked exception.
            throw new AssertionError(e);
        }
        return ba.create(MEDIA_TYPE, buffer.p());
    }

    @Override
    public ba convert(T value) {
        return serialize(value);
    }
}
