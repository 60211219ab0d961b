/*
 * Reads order-history replies into TNOrder objects and card JSON into TNCard objects.
 * parseOrderHistoryOrder walks each order under "orders" and uses getOrderInfoJsonObject and
 * getCardInfoJsonArray to split it into its orderInfo object and its card objects. It hands each
 * card to parseCardInfo, then copies map and location data from orderInfo onto every card.
 * parseCardInfo fills fields by product type, converts the address through TNAddressParser into
 * the server Address form, and may read a handwriting style from the local database.
 */
package com.jalmevel.android.parsers;

import android.text.TextUtils;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.LegacyStorIo;
import com.jalmevel.android.database.tables.HandwritingStylesTable;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.TNColorUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses order objects and related objects.
 */
public class TNOrderParser extends TNBaseJsonObjectParser {
    public static final String TAG = "TNOrderParser";

    /**
     * Parses a JSONObject to extract card information
     */
    public TNCard parseCardInfo(JSONObject json) {
        TNCard newCard;
        if (json == null) {
            newCard = null;
        } else {
            newCard = new TNCard();
            newCard.id = json.optLong("id");
            newCard.jobId = json.optLong("job_id");
            // The fallback UUID is created on every call but used only when the key is absent; an
            // empty uuid is caught at the end.
            newCard.uuid = json.optString("uuid", UUID.randomUUID().toString());
            newCard.created = json.optLong("created");
            newCard.thumbImage = json.optString("thumb_image");
            newCard.image = json.optString("image");
            newCard.insideImage = json.optString("inside_image");
            newCard.stampURL = json.optString("stamp_image", "");
            // An empty value and the literal text null both leave stampURL null, so callers test
            // only for null.
            if (TextUtils.isEmpty(newCard.stampURL) || newCard.stampURL.equals("null")) {
                newCard.stampURL = null;
            }

            newCard.productType = json.optString("product_type");
            boolean postcard = "PC".equals(newCard.getProductType());
            boolean photoframe = "PF".equals(newCard.getProductType());
            boolean greetingCard = "GC".equals(newCard.getProductType());
            // PC and PF keep a plain message string, GC reads a message object, and any other type
            // clears the message fields.
            if (postcard || photoframe) {
                newCard.message = json.optString("message", "");
            } else if (greetingCard) {
                // messages for greeting card
                JSONObject messageJsonObj = json.optJSONObject("message");
                if (messageJsonObj != null) {
                    String message = messageJsonObj.optString("custom_1", "");
                    // Slot layout: custom_1 goes to 0, slot 1 is set to null, custom_2 goes to 2
                    // and custom_3 to 3.
                    newCard.gcMessages[0] = message;

                    // we don't change the default now
                    newCard.gcMessages[1] = null;
                    newCard.gcMessages[2] = messageJsonObj.optString("custom_2", "");
                    newCard.gcMessages[3] = messageJsonObj.optString("custom_3", "");

                    String compTextColor = messageJsonObj.optString("color_2", null);
                    if (TextUtils.isEmpty(compTextColor)) {
                        // With no color_2, the card falls back to the app's primary text colour
                        // resource.
                        newCard.secondTextColor = ApplicationController.getAppContext().getResources().getColor(R.color.primaryText);
                    } else {
                        // A hash is added when missing, e.g. "1a2b3c" becomes "#1a2b3c" before
                        // parsing.
                        newCard.secondTextColor = TNColorUtils.parseColor(compTextColor.startsWith("#") ? compTextColor : "#" + compTextColor);
                    }

                    String hwStyleID = messageJsonObj.optString("handwriting_id");

                    if (!StringUtils.isEmpty(hwStyleID)) {
                        // Blocking StorIO read that looks up the style by its id and stores the
                        // result on the card.
                        HandwritingStyle hwStyle = LegacyStorIo.get().get().object(HandwritingStyle.class)
                                .withQuery(HandwritingStylesTable.getHandwritingStyleByStyleIdQuery(hwStyleID))
                                .prepare()
                                .executeAsBlocking();
                        newCard.handwritingStyle = hwStyle;
                    }
                }
                // card_from is read only for GC cards.
                newCard.cardSender = json.optString("card_from");
            } else {
                // unknown product type: clear all messages
                newCard.gcMessages[0] = "";
                newCard.gcMessages[1] = "";
                newCard.gcMessages[2] = "";
                newCard.message = "";
            }

            newCard.insideType = json.optString("inside_type", "");
            newCard.messageProperties = json.optString("message_properties");
            newCard.shareUrl = json.optString("share_url");
            newCard.status = json.optString("status");
            newCard.statusName = json.optString("status_name");
            newCard.statusId = json.optInt("status_id");
            newCard.lastModified = json.optLong("last_modified");
            newCard.displayStatus = json.optInt("display_status", 1);
            newCard.templateUUID = json.optString("template_uuid");
            newCard.deliveryTime = json.optLong("delivery_time");
            // Parsed as an order address, so its type is always 5; null when there is no address
            // object.
            // The card holds the server Address form of it.
            TNAddress orderAddress = TNAddressParser.parseAddress(json.optJSONObject("address"), true);
            // Maps the TNAddress fields onto an Address builder; modified becomes updated, and the
            // country comes through getCountryId.
            newCard.address = orderAddress == null ? null : new Address.Builder()
                    .uuid(orderAddress.uuid).firstName(orderAddress.firstName).lastName(orderAddress.lastName)
                    .line1(orderAddress.addressLine1).line2(orderAddress.addressLine2).line3(orderAddress.addressLine3)
                    .town(orderAddress.town).countyState(orderAddress.countyOrState).postCode(orderAddress.postcode)
                    .countryId(orderAddress.getCountryId()).created(orderAddress.created).updated(orderAddress.modified)
                    .build();

            // Orientation 0 or a missing key gives landscape true; orientation 1, for example,
            // gives false.
            newCard.isLandscape = json.optLong("orientation", 0) == 0;
            newCard.type = json.optInt("type", 2);

            newCard.insideType = json.optString("inside_type");

            newCard.frameColor = json.optString("frame_color");
            newCard.mount = json.optString("mount");
            newCard.sticker = json.optInt("sticker");

            // postageDate is filled from the same delivery_time key as deliveryTime.
            newCard.postageDate = json.optLong("delivery_time");

            newCard.formatVersion = json.optInt("format_version");

            // Catches a uuid key that is present but empty, e.g. "uuid": "", which the optString
            // fallback above does not replace.
            if (TextUtils.isEmpty(newCard.uuid))
                newCard.uuid = UUID.randomUUID().toString();
        }
        return newCard;
    }

    /**
     * json must not be null. Each value under orders becomes one TNOrder, and a missing orders
     * object gives an empty list. Orders without orderInfo keep TNOrder's defaults and get no map
     * data.
     */
    public ArrayList<TNOrder> parseOrderHistoryOrder(JSONObject json) {
        ArrayList<TNOrder> orders = new ArrayList<>();
        JSONObject ordersObject = json.optJSONObject("orders");
        if (ordersObject != null) {
            Iterator<String> iter = ordersObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                JSONObject order = ordersObject.optJSONObject(key);
                TNOrder toAdd = new TNOrder();
                JSONObject orderInfoObj = getOrderInfoJsonObject(order);
                if (orderInfoObj != null) {
                    // The id falls back to a random UUID; created and last_modified default to 0.
                    toAdd.orderId = orderInfoObj.optString("id", UUID.randomUUID().toString());
                    toAdd.creation = orderInfoObj.optLong("created", 0);
                    toAdd.lastUpdated = orderInfoObj.optLong("last_modified", 0);
                    toAdd.status = orderInfoObj.optString("status");
                }

                JSONArray cardArray = getCardInfoJsonArray(order);
                int cardArraySize = cardArray.length();

                // Cards are taken in the order the array was built, and the order's productType
                // ends up as the last card's type.
                for (int i = 0; i < cardArraySize; i++) {
                    try {
                        JSONObject sm = (JSONObject) cardArray.get(i);
                        TNCard card = parseCardInfo(sm);
                        card.orderUuid = toAdd.getOrderId();
                        toAdd.cards.add(card);
                        toAdd.productType = card.productType;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (orderInfoObj != null) {
                    for (TNCard c : toAdd.cards) {
                        // Map fields come from orderInfo, so every card in the order shares them.
                        c.mapInfo = orderInfoObj.optString("map_info", null);
                        c.mapURL = orderInfoObj.optString("map_image", null);
                        // The map is shown only when map_image is non-empty and not the text null
                        // in any case; e.g. "NULL" hides it.
                        c.showMap = (!TextUtils.isEmpty(c.mapURL) && !c.mapURL.equalsIgnoreCase("null"));
                        c.location = new float[2];

                        // Missing coordinates give 0. The double goes through its string form to
                        // float, e.g. 51.5074 becomes 51.5074f, rounded to float precision.
                        Double lat = orderInfoObj.optDouble("latitude", 0);
                        Double lon = orderInfoObj.optDouble("longitude", 0);

                        c.location[0] = Float.valueOf(String.valueOf(lat));
                        c.location[1] = Float.valueOf(String.valueOf(lon));
                    }
                }

                orders.add(toAdd);
            }
        }
        return orders;
    }

    /**
     * Collects every object-valued entry except orderInfo; non-object values are skipped, and an
     * order holding only orderInfo yields an empty array.
     */
    public JSONArray getCardInfoJsonArray(JSONObject order) {
        JSONArray toReturn = new JSONArray();
        Iterator<String> iter = order.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            if (!key.equals("orderInfo")) {
                JSONObject obj = order.optJSONObject(key);
                if (obj != null) {
                    toReturn.put(obj);
                }
            }
        }
        return toReturn;
    }

    /**
     * Returns the orderInfo object, or null when the key is absent or its value is not an object.
     */
    public JSONObject getOrderInfoJsonObject(JSONObject order) {
        JSONObject toReturn = null;
        Iterator<String> iter = order.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            if (key.equals("orderInfo")) {
                toReturn = order.optJSONObject(key);
                break;
            }
        }
        return toReturn;
    }

    /**
     * Parses a JSONObject to extract a URL string
     */
    public String parseImageURL(JSONObject json) {
        // An absent url gives an empty string; a null json throws.
        return json.optString("url");
    }
}
