/*
 * Builds one history item from a JSON object by giving its "orderInfo" member to Gson as order
 * info and any other member to Gson as item details, then pairing the two.
 */
package com.jalmevel.android.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jalmevel.android.objecttypes.history.OrderHistoryResponse;

import java.lang.reflect.Type;
import java.util.Map;

public class OrderHistoryItemDeserializer implements JsonDeserializer<OrderHistoryResponse.HistoryItem>{
    @Override
    public OrderHistoryResponse.HistoryItem deserialize(JsonElement json, Type typeOfT,
                                                        JsonDeserializationContext context) throws JsonParseException {
        OrderHistoryResponse.OrderInfo orderInfo = null;
        OrderHistoryResponse.ItemDetails itemDetails = null;
        JsonObject jsonObject =  json.getAsJsonObject();
        // Any key other than "orderInfo" is parsed as item details, so if there are several such
        // keys the last one visited wins. A part that is absent stays null in the result.
        for(Map.Entry<String, JsonElement> item : jsonObject.entrySet()){
            if(item.getKey().equals("orderInfo"))
                orderInfo = context.deserialize(item.getValue(), OrderHistoryResponse.OrderInfo.class);
            else
                itemDetails = context.deserialize(item.getValue(), OrderHistoryResponse.ItemDetails.class);
        }
        return new OrderHistoryResponse.HistoryItem(orderInfo, itemDetails);
    }
}
