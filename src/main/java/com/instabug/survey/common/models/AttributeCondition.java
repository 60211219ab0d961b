/*
 * Holds one targeting condition as a key, an operator and a value, and converts it to and from
 * JSON. toJsonArray and fromJsonArray handle lists by running each element through toJson or
 * fromJson, going through a string form and a re-parse each time. The three string fields are
 * public and have fluent setters that return this, so calls can be chained.
 */
package com.instabug.survey.common.models;

import com.instabug.library.internal.storage.cache.Cacheable;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class AttributeCondition implements Cacheable, Serializable {

    /**
     * A null list yields an empty JSONArray rather than an exception; each element is serialized
     * to a string and parsed back into a JSONObject before it is added.
     */
    public static JSONArray toJsonArray(ArrayList<AttributeCondition> attributeConditions) throws JSONException {
        JSONArray cajArray = new JSONArray();

        if (attributeConditions != null) {
            for (int i = 0; i < attributeConditions.size(); i++) {
                String cajString = attributeConditions.get(i).toJson();
                JSONObject cajObject = new JSONObject(cajString);
                cajArray.put(cajObject);
            }
        }

        return cajArray;
    }

    public String key;
    public String value;
    public String operator;

    public AttributeCondition() {

    }

    public String getKey() {
        return key;
    }

    public AttributeCondition setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public AttributeCondition setValue(String value) {
        this.value = value;
        return this;
    }

    public String getOperator() {
        return operator;
    }

    public AttributeCondition setOperator(String operator) {
        this.operator = operator;
        return this;
    }

    /**
     * Only the keys that are present are copied, so on a fresh instance a missing key leaves that
     * field null, and on a reused instance it keeps its previous value.
     */
    @Override
    public void fromJson(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        if (jsonObject.has("key")) {
            setKey(jsonObject.getString("key"));
        }
        if (jsonObject.has("value")) {
            setValue(jsonObject.getString("value"));
        }
        if (jsonObject.has("operator")) {
            setOperator(jsonObject.getString("operator"));
        }
    }

    /**
     * JSONObject.put with a null value removes the mapping, so any null field is left out of the
     * output instead of being written as null.
     */
    @Override
    public String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key", getKey())
                .put("value", value)
                .put("operator", operator);
        return JSONObjectInstrumentation.toString(jsonObject);
    }

    /**
     * Each array element must be a JSON object, or getJSONObject throws JSONException; the result
     * list keeps the array's order.
     */
    public static ArrayList<AttributeCondition> fromJsonArray(JSONArray cajArray) throws JSONException {
        ArrayList<AttributeCondition> attributeConditions = new ArrayList<>();
        for (int i = 0; i < cajArray.length(); i++) {
            AttributeCondition condition = new AttributeCondition();
            condition.fromJson(JSONObjectInstrumentation.toString(cajArray.getJSONObject(i)));
            attributeConditions.add(condition);
        }
        return attributeConditions;
    }

    /**
     * For key "country", operator "equal" and value "US", this gives "(key: country) equal (value:
     * US)".
     */
    @Override
    public String toString() {
        return "(key: " + key + ") " + operator + " (value: " + value + ")";
    }

}
