/*
 * Turns a value into a JSON request body: Gson writes it through a UTF-8 writer into an in-memory
 * buffer, whose bytes become the body with a JSON UTF-8 media type.
 */
package com.pelnodor.android.http.gson;

import okio.Buffer;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import retrofit.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    private final Type type;

    GsonRequestBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    public RequestBody serialize(T value) {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        try {
            gson.toJson(value, type, writer);
            // OutputStreamWriter holds encoded characters itself, so without this flush the buffer
            // could miss the tail of the JSON.
            writer.flush();
        } catch (IOException e) {
            // Writing to memory is not expected to fail, so an IOException surfaces as an
            // AssertionError.
            throw new AssertionError(e);
        }
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }

    @Override
    public RequestBody convert(T value) {
        return serialize(value);
    }
}
