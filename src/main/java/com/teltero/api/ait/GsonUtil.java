/*
 * Static JSON helpers built on Gson: they turn objects to JSON and back, and read an app asset
 * file into a string.
 */
package com.teltero.api.ait;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class GsonUtil {
    private static Gson
            mGson = new Gson();

    private static String convertStreamToString(InputStream inputStream) {
        String result = null;
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            Scanner scanner = new Scanner(inputStream, "UTF-8").useDelimiter("\\A");
            if (scanner.hasNext()) {
                result = scanner.next();
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Stays null when the stream is empty or closing it throws.
        return result;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return mGson.fromJson(json, classOfT);
    }

    /**
     * Opens the named asset and reads it as UTF-8; any failure is printed and gives null.
     */
    public static String getOriginalFundData(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            return convertStreamToString(is);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        return mGson.toJson(object);
    }

    public static String toJsonSerializeNulls(Object object) {
        // Builds a new Gson on each call so that null fields are written out, which the shared
        // instance does not do.
        return (new GsonBuilder()).serializeNulls().create().toJson(object);
    }

    /**
     * Unlike the Class overload, a parse error here is caught and gives null, so callers must
     * check for null.
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        try {
            return mGson.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
