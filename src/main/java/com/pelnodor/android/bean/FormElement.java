/*
 * Describes one dynamic form field: its name, type, hint, options, required flag and value. The
 * options live in one string joined by "#" and are split on demand. The required flag is kept as
 * the string "1" or "0". getSpecialGson supplies a Gson that reads the type by enum name and
 * writes it by ordinal.
 */
package com.pelnodor.android.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class FormElement implements Serializable {
    private static final long serialVersionUID = -2239023844155516898L;
    public static final String OPTION_SPLITE = "#";

    public String name;
    public String required;
    public String hint;
    public FormElementType type;
    public String option;
    public String value;
    public String text;

    /**
     * Splits option on "#", e.g. "red#green" gives [red, green]; a null or empty option gives an
     * empty list, never null. String.split drops trailing empty parts, so "a#b#" also gives [a,
     * b].
     */
    public ArrayList<String> getOptions() {
        ArrayList<String> options = new ArrayList<>();
        if (!TextUtils.isEmpty(option)) {
            options.addAll(Arrays.asList(option.split(OPTION_SPLITE)));
        }

        return options;
    }

    /**
     * Any value other than "1", including null, counts as not required.
     */
    public boolean isRequired() {
        return "1".equals(required);
    }

    public void setRequired(boolean required) {
        this.required = required ? "1" : "0";
    }

    /**
     * Builds a new Gson on every call, with FormElementTypeSerializer passed to registerTypeAdapter for
     * FormElementType.
     */
    public static Gson getSpecialGson() {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(FormElementType.class, new FormElementTypeSerializer());
        return gsonBuilder.create();
    }

    public static class FormElementTypeSerializer implements JsonSerializer<FormElementType>, JsonDeserializer<FormElementType> {

        @Override
        public FormElementType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            FormElementType type;
            try {
                type = FormElementType.valueOf(json.getAsString());
            } catch (Exception e) {
                type = FormElementType.UNKNOW;
            }
            return type;
        }

        @Override
        public JsonElement serialize(FormElementType src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the ordinal, e.g. select as 5, so reordering the enum constants changes the
            // numbers written.
            return new JsonPrimitive(src.ordinal());
        }
    }
}
