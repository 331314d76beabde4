/*
 * Turns a response body into the requested type: a String target gets the raw body text unparsed,
 * any other type is parsed by Gson, and the reader is closed either way.
 */
package com.pelnodor.android.http.gson;

import com.squareup.okhttp.ResponseBody;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;

import retrofit.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;

    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public T deserialize(ResponseBody value) throws IOException {
        Reader reader = value.charStream();
        try {
            // The raw class strips generics, so BaseResponse<Boolean> gives BaseResponse and
            // String gives String.
            Class<?> c = com.google.gson.internal.$Gson$Types.getRawType(type);
            // String 类型直接返回原始文本
            if (String.class == c) {
                char[] buffer = new char[1024];
                StringBuilder builder = new StringBuilder();
                int n;
                // Reads in chunks of up to 1024 chars until read signals the end; a 2500-char body
                // could arrive as 1024, 1024 and 452.
                while ((n = reader.read(buffer)) > 0) {
                    builder.append(buffer, 0, n);
                }
                T result = (T) builder.toString();
                builder.setLength(0);
                return result;
            } else {
                // The full Type, generics included, is passed so nested data fields get their
                // declared types.
                return (T) gson.fromJson(reader, type);
            }
        } finally {
            if (null != reader) {
                reader.close();
            }
        }
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return deserialize(value);
    }
}
