/*
 * Serializes objects to JSON whose object keys appear in ascending order at every nesting level.
 * The same data then gives the same text whatever the field order or map insertion order, which
 * matters when that text is signed. A TypeAdapterFactory wraps the adapter Gson would otherwise
 * pick for each type. On write, the wrapper turns the value into a JsonElement tree, rebuilds
 * objects with sorted keys recursively through nested objects and arrays, and writes the rebuilt
 * tree. Reading passes straight to the wrapped adapter, and HTML escaping is off, so characters
 * such as '<' and '=' appear literally.
 */
package com.teltero.api.encrypt.util;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义Gson实现(序列化时JSON对象的key按字母排序)
 */
public class GsonUtils {
    /**
     * Built once and shared; a Gson instance can be used from several threads once created.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(new OrderedTypeAdapterFactory())
            .disableHtmlEscaping()
            .create();

    private GsonUtils() {
    }

    public static String toJson(Object data) {
        return GSON.toJson(data);
    }

    public static <T> T fromJson(String dataJson, Class<T> dataType) {
        return GSON.fromJson(dataJson, dataType);
    }

    public static <T> T fromJson(String dataJson, TypeToken<T> dataType) {
        return GSON.fromJson(dataJson, dataType.getType());
    }

    private static class OrderedTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // getDelegateAdapter skips this factory when looking up the next adapter; asking
            // gson.getAdapter here would return this factory's own wrapper and recurse.
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            // Every type is wrapped, including strings and numbers, which simply fall through to
            // the delegate in write.
            return new OrderedTypeAdapter<>(delegate, gson);
        }
    }


    private static class OrderedTypeAdapter<T> extends TypeAdapter<T> {
        private final Gson gson;
        private final TypeAdapter<T> delegate;

        public OrderedTypeAdapter(TypeAdapter<T> delegate, Gson gson) {
            this.delegate = delegate;
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // Building a tree first lets keys be reordered before any output is written.
                JsonElement tree = delegate.toJsonTree(value);
                if (tree.isJsonObject()) {
                    JsonObject obj = tree.getAsJsonObject();
                    JsonObject orderedObj = orderJsonObject(obj);
                    gson.getAdapter(JsonElement.class).write(out, orderedObj);
                } else {
                    // Non-object values, including top-level arrays, are written by the delegate
                    // unchanged.
                    delegate.write(out, value);
                }
            }
        }

        @Override
        public T read(JsonReader in) throws IOException {
            // No reordering on read, since key order does not change which fields get set.
            return delegate.read(in);
        }

        private JsonObject orderJsonObject(JsonObject obj) {
            JsonObject orderedObj = new JsonObject();
            List<Map.Entry<String, JsonElement>> list = new ArrayList<Map.Entry<String, JsonElement>>();
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                list.add(entry);
            }
            // comparingByKey uses String.compareTo, which orders by UTF-16 code unit, so uppercase
            // sorts before lowercase: "B" comes before "a".
            list.sort(Map.Entry.comparingByKey());
            for (Map.Entry<String, JsonElement> entry : list) {
                JsonElement element = entry.getValue();
                if (element.isJsonObject()) {
                    orderedObj.add(entry.getKey(), orderJsonObject(element.getAsJsonObject()));
                } else if (element.isJsonArray()) {
                    orderedObj.add(entry.getKey(), orderJsonArray(element.getAsJsonArray()));
                } else {
                    orderedObj.add(entry.getKey(), element);
                }
            }
            return orderedObj;
        }

        /**
         * Array element order is kept; only objects inside the array are key-sorted, at any depth.
         */
        private JsonArray orderJsonArray(JsonArray array) {
            JsonArray orderedArray = new JsonArray();
            for (JsonElement element : array) {
                if (element.isJsonObject()) {
                    orderedArray.add(orderJsonObject(element.getAsJsonObject()));
                } else if (element.isJsonArray()) {
                    orderedArray.add(orderJsonArray(element.getAsJsonArray()));
                } else {
                    orderedArray.add(element);
                }
            }
            return orderedArray;
        }
    }

    /**
     * Demo for checking order by eye: each object should print its keys in the order a, b, g,
     * list, map, z where present, and the map's keys as apple, map, mapList.
     */
    public static void main(String[] args) {
        TestClass data = new TestClass();
        data.g = new TestClass();
        data.list = Lists.newArrayList(new TestClass(), new TestClass());
        // HashMap iteration order is arbitrary, so any sorted output here comes from the adapter.
        data.map = new HashMap<>();
        data.map.put("apple", 10);
        Map<String, Object> newMap = new HashMap<>();
        newMap.put("z", "z");
        newMap.put("a", 10);
        data.map.put("map", newMap);
        data.map.put("mapList", Lists.newArrayList(
                new TestClass(), newMap
        ));
        System.out.println(GSON.toJson(data));
    }

    // field names are serialized by Gson and used to check key ordering
    private static class TestClass {
        private TestClass g;
        private List<TestClass> list;
        private Map<String, Object> map;
        private String z = "z";
        private Integer b = 10;
        private String a = "a";
    }
}
