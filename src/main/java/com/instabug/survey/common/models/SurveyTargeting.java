/*
 * Gathers the conditions that decide when a survey targets a user: three lists of
 * AttributeCondition, a list of SurveyEvent, a trigger, a frequency and an operator string. It
 * round-trips through JSON: parse builds a default instance and fills it with fromJson, toJson
 * writes every field, and the static toJsonObject re-parses that string into a JSONObject.
 * getFilteredPrimitiveTypes returns primitiveTypes after passing them through a SurveyFilters
 * filter.
 */
package com.instabug.survey.common.models;

import com.instabug.library.internal.storage.cache.Cacheable;
import com.instabug.library.util.filters.Filters;
import com.instabug.survey.utils.SurveyFilters;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class SurveyTargeting implements Cacheable, Serializable {

    /**
     * Starting from the constructor's defaults means that any key absent from str keeps its
     * default value instead of being left null.
     */
    public static SurveyTargeting parse(String str) throws JSONException {
        SurveyTargeting surveyTargetingObject = new SurveyTargeting();
        surveyTargetingObject.fromJson(str);
        return surveyTargetingObject;
    }

    /**
     * The three lists of AttributeCondition are serialized separately, under primitive_types,
     * custom_attributes and user_events.
     */
    public ArrayList<AttributeCondition> primitiveTypes;
    public ArrayList<AttributeCondition> customAttributes;
    public ArrayList<SurveyEvent> events;
    public ArrayList<AttributeCondition> userEvents;
    public SurveyTrigger trigger;
    public SurveyFrequency frequency;
    /**
     * Read by other code alongside the condition lists; this class only stores and serializes it.
     */
    public String operator;

    /**
     * Every field gets a non-null default, the lists empty and the operator "and", so toJson can
     * call trigger.toJsonObject() and frequency.toJsonObject() on a freshly built instance.
     */
    public SurveyTargeting() {
        primitiveTypes = new ArrayList<>();
        customAttributes = new ArrayList<>();
        events = new ArrayList<>();
        userEvents = new ArrayList<>();
        trigger = new SurveyTrigger();
        frequency = new SurveyFrequency();
        operator = "and";
    }

    /**
     * Runs primitiveTypes through the Filters chain with SurveyFilters.primitiveTypesFilter and
     * casts the result from thenGet to ArrayList; primitiveTypes itself is left as it was.
     */
    public ArrayList<AttributeCondition> getFilteredPrimitiveTypes() {
        return (ArrayList<AttributeCondition>) Filters.applyOn(primitiveTypes)
                .apply(SurveyFilters.primitiveTypesFilter())
                .thenGet();
    }

    public void setPrimitiveTypes(ArrayList<AttributeCondition> primitiveTypes) {
        this.primitiveTypes = primitiveTypes;
    }

    public ArrayList<AttributeCondition> getCustomAttributes() {
        return customAttributes;
    }

    public void setUserEvents(ArrayList<AttributeCondition> userEvents) {
        this.userEvents = userEvents;
    }

    public ArrayList<AttributeCondition> getUserEvents() {
        return userEvents;
    }

    public void setCustomAttributes(ArrayList<AttributeCondition> customAttributes) {
        this.customAttributes = customAttributes;
    }

    public SurveyTrigger getTrigger() {
        return trigger;
    }

    public SurveyFrequency getFrequency() {
        return frequency;
    }

    public void setFrequency(SurveyFrequency frequency) {
        this.frequency = frequency;
    }

    /**
     * Each key is handled on its own, and a present key replaces the whole field rather than
     * merging into it. If a later key is malformed, for example a trigger that is not an object,
     * getJSONObject throws, and the fields already set by earlier keys stay changed.
     */
    @Override
    public void fromJson(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        // parsing primitive_types attribute conditions
        if (jsonObject.has("primitive_types")) {
            setPrimitiveTypes(AttributeCondition.fromJsonArray(jsonObject.getJSONArray("primitive_types")));
        }

        // parsing custom_attributes attribute conditions
        if (jsonObject.has("custom_attributes")) {
            setCustomAttributes(AttributeCondition.fromJsonArray(jsonObject.getJSONArray("custom_attributes")));
        }

        // parsing user_events attribute conditions
        if (jsonObject.has("user_events")) {
            setUserEvents(AttributeCondition.fromJsonArray(jsonObject.getJSONArray("user_events")));
        }

        // parsing events conditions
        if (jsonObject.has("events")) {
            setEvents(SurveyEvent.fromJsonArray(jsonObject.getJSONArray("events")));
        }

        if (jsonObject.has("operator")) {
            setOperator(jsonObject.getString("operator"));
        }

        // The nested object is turned back into a string because SurveyTrigger.parse and
        // SurveyFrequency.parse take string input.
        if (jsonObject.has("trigger")) {
            SurveyTrigger surveyTrigger = SurveyTrigger.parse(
                    JSONObjectInstrumentation.toString(jsonObject.getJSONObject("trigger")));
            setTrigger(surveyTrigger);
        }
        if (jsonObject.has("frequency")) {
            SurveyFrequency surveyFrequency = SurveyFrequency.parse(
                    JSONObjectInstrumentation.toString(jsonObject.getJSONObject("frequency")));
            setFrequency(surveyFrequency);
        }

    }

    /**
     * All seven keys are always written; a null primitiveTypes, customAttributes or userEvents
     * list still gives an empty array through AttributeCondition.toJsonArray, while a null
     * operator drops its key because put with null removes the mapping.
     */
    @Override
    public String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("primitive_types", AttributeCondition.toJsonArray(primitiveTypes))
                .put("custom_attributes", AttributeCondition.toJsonArray(customAttributes))
                .put("user_events", AttributeCondition.toJsonArray(userEvents))
                .put("events", SurveyEvent.toJsonArray(events))
                .put("trigger", trigger.toJsonObject())
                .put("frequency", frequency.toJsonObject())
                .put("operator", getOperator());

        return JSONObjectInstrumentation.toString(jsonObject);
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public ArrayList<SurveyEvent> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<SurveyEvent> events) {
        this.events = events;
    }

    public void setTrigger(SurveyTrigger trigger) {
        this.trigger = trigger;
    }

    /**
     * Serializes to a string and parses it back, so the returned JSONObject is a new object
     * separate from any live field.
     */
    public static JSONObject toJsonObject(SurveyTargeting surveyTargeting) throws JSONException {
        String surveyTargetingString = surveyTargeting.toJson();
        return new JSONObject(surveyTargetingString);
    }

}
