/*
 * Wraps a single Gson instance to read JSON text into a class, read an already parsed JsonElement
 * into a generic Type, and write objects back to JSON.
 */
package com.obradex.alliance.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * JSON to objects with one shared Gson.
 */
public class Convert {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(JsonElement json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
