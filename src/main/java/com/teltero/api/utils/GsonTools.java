/*
 * Keeps one lazily created Gson and turns JSON text into plain Java maps using org.json. getMap
 * copies the top-level keys of one object into a HashMap, and getList runs getMap on each element
 * of an array. Nested objects and arrays stay as org.json values and are not turned into maps.
 */
package com.teltero.api.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonTools {
    public static Gson gson;

    private GsonTools() {
    }

    public static synchronized com.google.gson.Gson getInstance() {
        if (null == gson) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Returns null when the text is not a JSON object; for example, "{\"a\":1}" gives a map
     * holding a=1.
     */
    public static Map<String, Object> getMap(String jsonString) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            //获取一个json对象的所有key值
            Iterator keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<>();
            while (keyIter.hasNext()) {
                key = (String) keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns null when the text is not an array. If an element is not an object, getJSONObject
     * throws and the list built so far is returned; for example, "[{\"a\":1},5]" gives one map.
     */
    public static  List<Map<String, Object>> getList(String json) {
        JSONArray jsonArray;
        List<Map<String, Object>> list=null;
        try {
            jsonArray = new JSONArray(json);
            list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                list.add(getMap(jsonObject2.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


}
