/*
 * Builds the form parameters for the app's JSON server calls: each public get…Params method
 * returns a map with "type" set to "json" and "json_request" holding a serialized {"request":
 * {...}} object. The request header (type, app and OS info, experiments, user object) comes from
 * one of three builders. buildBasicRequestJson omits the access token,
 * buildBasicRequestWithIdentificationJson adds it, and both return the wrapped object.
 * buildRequestJsonObject also adds the token but returns the unwrapped object and merges extra
 * ContentValues, so its callers add their own fields and then wrap it under "request". The user
 * object comes from buildBasicUserInfoJson or buildUserInfoJson, and reads the account manager,
 * device utilities and stamp preferences. JSON errors are printed and swallowed, so a partly
 * filled request is still returned.
 */
package com.jalmevel.android.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.CountryDataManager;
import com.jalmevel.android.database.managers.TNExperimentManager;
import com.jalmevel.android.database.managers.TNTemplateManager;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNCardTemplate;
import com.jalmevel.android.objecttypes.TNExperiment;
import com.jalmevel.android.objecttypes.TNRecipient;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.repositories.handwriting.HandwritingTextPreparer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static builders; every request shares the header fields written by the three
 * header builders below.
 */
public class TNRequestsBuilder {
    static final String TAG = TNRequestsBuilder.class.getSimpleName();

    /**
     * Wraps the basic user object (device data plus stored email) in the token-bearing header and
     * logs the serialized string.
     */
    public static Map<String, String> getSignOutRequestParams(Context cntxt) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "json");

        String jsonRequestStr = buildBasicRequestWithIdentificationJson("signout", buildBasicUserInfoJson(cntxt)).toString();
        params.put("json_request", jsonRequestStr);

        TNLog.d(TAG, jsonRequestStr);
        return params;
    }

    /**
     * The user object is device data plus every entry of cvUserInfo, and those entries overwrite
     * device keys that have the same name.
     */
    public static Map<String, String> getChangeEmailRequestParams(Context cntx, ContentValues cvUserInfo) {
        Map<String, String> params = new HashMap<>();

        params.put("type", "json");
        params.put("json_request", buildBasicRequestWithIdentificationJson("change-email", buildUserInfoJson(cntx, cvUserInfo)).toString());

        TNLog.e(TAG, buildBasicRequestWithIdentificationJson("change-email", buildUserInfoJson(cntx, cvUserInfo)).toString());
        return params;
    }

    /**
     * Uses the header without an access token, so the request carries only device data, the stamp
     * setting and the given user values.
     */
    public static Map<String, String> getCheckAccountRequestParams(Context context, ContentValues cvUserInfo) {
        Map<String, String> params = new HashMap<>();

        params.put("type", "json");
        params.put("json_request", buildBasicRequestJson("check_account", buildUserInfoJson(context, cvUserInfo)).toString());

        return params;
    }

    /**
     * @param cvAddress optional address, only update when provided
     */
    public static Map<String, String> getUpdateAccountRequestParams(Context context, ContentValues cvUser, ContentValues cvAddress) {
        // Builds the unwrapped request first, so "addresses" can be added at the same level as
        // "user" before wrapping.
        JSONObject jsonObjectRequest = buildRequestJsonObject(context, "updateaccount", buildUserInfoJson(context, cvUser), null);
        JSONObject JSONAddress = null;
        JSONArray addresses = null;
        // A null cvAddress leaves "addresses" out completely, whereas an empty ContentValues still
        // sends a one-element array holding {}.
        if (cvAddress != null) {
            JSONAddress = TNRequestsBuilder.buildJSONObjectFromContentValues(cvAddress);
            addresses = new JSONArray();
            addresses.put(JSONAddress);

        }
        JSONObject main = new JSONObject();
        try {
            if (JSONAddress != null) {
                jsonObjectRequest.put("addresses", addresses);
            }
            main.put("request", jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TNLog.d(TAG, main.toString());

        Map<String, String> params = new HashMap<>();
        params.put("type", "json");
        params.put("json_request", main.toString());
        return params;
    }


    public static Map<String, String> getInitBTPaymentRequestParams(Context context, ContentValues cvUserInfo) {
        Map<String, String> params = new HashMap<>();

        params.put("type", "json");
        // Identity-bearing header whose user object carries the caller's extra values on top of
        // the device data.
        String jsonRequestStr = buildBasicRequestWithIdentificationJson("init-braintree-payment", buildUserInfoJson(context, cvUserInfo)).toString();
        params.put("json_request", jsonRequestStr);

        TNLog.d(TAG, jsonRequestStr);
        return params;
    }

    /**
     * Builds the "card_data" request for all cards of the order that have an address.
     * Images, inside images and stamp of the first card are used for every card.
     */
    public static Map<String, String> getSaveCardRequestParams(Context cntx, TNOrder order) {
        //create request
        ContentValues cvTransaction = new ContentValues();
        // Passed as an additional param, so transaction_id lands at the top level of the request
        // next to "type", not inside a card.
        cvTransaction.put("transaction_id", order.transactionId);
        JSONObject JSONrequest = buildRequestJsonObject(cntx, "card_data", buildBasicUserInfoJson(cntx), cvTransaction);
        JSONArray JSONcardsArray = new JSONArray();
        JSONObject main = new JSONObject();

        // Reading card 0 throws IndexOutOfBoundsException if the order has no cards. The values
        // read here are then reused for every card.
        String fullSize = order.getCards().get(0).image;

        String fullSizeName = order.getCards().get(0).imageName;

        String smallSize = order.getCards().get(0).insideImage;
        String smallSizeName = order.getCards().get(0).insideImageName;
        String stampName = order.getCards().get(0).stampName;

        // Generated once per call, so every postcard in this request carries the same stamp_uuid.
        String stampUUID = UUID.randomUUID().toString();

        boolean defaultStamp = order.getCards().get(0).defaultOrNoStamp;

        for (TNCard card : order.cards) {
            // Cards without an address get no entry in the "cards" array at all.
            if (card.address != null) {
                ContentValues cvCard = new ContentValues();
                String productType;

                productType = card.productType;

                cvCard.put("product_type", productType);

                // A non-empty image string is sent as "image"; otherwise only the file name goes
                // as "image_name". The same rule applies to the inside image below.
                if (TextUtils.isEmpty(fullSize)) {
                    cvCard.put("image_name", fullSizeName);
                } else {
                    cvCard.put("image", fullSize);
                }

                if (TextUtils.isEmpty(smallSize)) {
                    cvCard.put("inside_image_name", smallSizeName);
                } else {
                    cvCard.put("inside_image", smallSize);

                }

                cvCard.put("share_url", card.shareUrl);

                // Any template UUID that contains the fixed marker string is reduced to exactly
                // that marker; all others are sent unchanged, null included.
                if (card.templateUUID != null && card.templateUUID.contains("TN-2016-XMAS")) {
                    cvCard.put("template_uuid", "TN-2016-XMAS");
                } else {
                    cvCard.put("template_uuid", card.templateUUID);
                }

                cvCard.put("uuid", card.uuid);
                cvCard.put("created", card.created);
                cvCard.put("last_modified", card.lastModified);

                // Landscape is sent as 0 and portrait as 1.
                cvCard.put("orientation", card.isLandscape ? 0 : 1);

                ContentValues cvMessage = null;

                // productType must be non-null here. Only an exact "PC" takes this branch, while
                // the "GC" and "PF" checks ignore case.
                if (productType.equals("PC")) {
                    cvCard.put("message", card.message);
                    StampPreferencesManager stampPreferencesManager = new StampPreferencesManager();

                    if (stampPreferencesManager.isStampAllowed(card.address.getCountryId())) {

                        // The stamp image is sent when the first card does not use the default
                        // stamp, or when this card's stamp has a matrix other than identity (new
                        // Matrix() is identity), meaning it was moved or scaled. A default,
                        // untouched stamp sends no image at all.
                        if (!defaultStamp || (card.stampImage != null && card.stampImage.getMatrix() != null && !card.stampImage.getMatrix().equals(new Matrix()))) {

                            // A stamp URL takes precedence; the shared stamp file name is the
                            // fallback.
                            if (!TextUtils.isEmpty(card.stampURL)) {
                                cvCard.put("stamp_image", card.stampURL);
                            } else {
                                cvCard.put("stamp_image_name", stampName);
                            }
                        }
                    }

                    // stamp_uuid is added for every postcard, even when no stamp image was allowed
                    // or sent.
                    cvCard.put("stamp_uuid", stampUUID);

                } else if (productType.equalsIgnoreCase("GC")) {
                    // A missing template only skips the font and colour keys; the card is still
                    // sent. The second slot gets a font only, because its colour comes from the
                    // card below.
                    TNCardTemplate template = TNTemplateManager.getTemplateWithUUID(card.templateUUID);
                    if (template != null) {
                        if (template.messageOne != null) {
                            cvCard.put("color_1", template.messageOne.getTextColor());
                            cvCard.put("font_1", template.messageOne.getFontName());
                        }
                        if (template.messageTwo != null) {
                            cvCard.put("font_2", template.messageTwo.getFontName());
                        }
                        if (template.messageThree != null) {
                            cvCard.put("color_3", template.messageThree.getTextColor());
                            cvCard.put("font_3", template.messageThree.getFontName());
                        }
                    }

                    //Fill message for Greeting card
                    cvMessage = new ContentValues();
                    // gcMessages index 0 and 1 are joined into custom_1, index 2 becomes custom_2
                    // and index 3 becomes custom_3. For example, {"Hi","there","Line","Sign"}
                    // gives "Hi there", "Line" and "Sign"; missing entries become "".
                    cvMessage.put("custom_1", (card.gcMessages != null && card.gcMessages.length > 1 ? card.gcMessages[0] + " " + card.gcMessages[1] : ""));
                    cvMessage.put("custom_2", (card.gcMessages != null && card.gcMessages.length > 2 ? card.gcMessages[2] : ""));
                    // Drops the alpha byte and prints six upper-case hex digits, e.g. 0xFF336699
                    // gives "336699" and 0x000000FF gives "0000FF".
                    String secondColor = String.format("%06X", (0xFFFFFF & card.secondTextColor));
                    cvMessage.put("color_2", secondColor);
                    cvMessage.put("custom_3", (card.gcMessages != null && card.gcMessages.length > 3 ? card.gcMessages[3] : ""));
                    // A style whose UUID is "STYLE_TYPE" sends no handwriting_id or text; any
                    // other style sends the plain text prepared from the card.
                    if (card.handwritingStyle != null && !card.handwritingStyle.getUuid().equals("STYLE_TYPE")) {
                        cvMessage.put("handwriting_id", card.handwritingStyle.getStyleId());
                        HandwritingTextPreparer cutter = new HandwritingTextPreparer(card);
                        cvMessage.put("text", cutter.getPlainText());
                    }
                } else if (productType.equalsIgnoreCase("PF")) {
                    //Add more properties for Frame card
                    cvCard.put("inside_type", card.insideType);
                    // Frame cards carry their message as a plain string plus delivery, frame
                    // colour and mount fields directly on the card.
                    cvCard.put("message", card.message);
                    cvCard.put("delivery_time", card.postageDate);
                    cvCard.put("frame_color", card.frameColor);
                    cvCard.put("mount", card.mount);
                }

                // Null name, line and town values become "" so those keys are always present.
                // Android's JSONObject.put drops a key whose value is null, so county_state,
                // country_id and postcode disappear when null.
                Address address = card.address;
                ContentValues cvAddress = new ContentValues();
                cvAddress.put("address_type_id", address.getType());
                cvAddress.put("uuid", address.getUuid());
                cvAddress.put("first_name", address.getFirstName() == null ? "" : address.getFirstName());
                cvAddress.put("last_name", address.getLastName() == null ? "" : address.getLastName());
                cvAddress.put("line_1", address.getLine1() == null ? "" : address.getLine1());
                cvAddress.put("line_2", address.getLine2() == null ? "" : address.getLine2());
                cvAddress.put("line_3", address.getLine3() == null ? "" : address.getLine3());
                cvAddress.put("town", address.getTown() == null ? "" : address.getTown());
                cvAddress.put("county_state", address.getCountyState());
                cvAddress.put("country_id", address.getCountryId());
                cvAddress.put("postcode", address.getPostCode());

                //Make card jsonObject
                JSONObject JSONcard = buildJSONObjectFromContentValues(cvCard);
                // For greeting cards "message" is the object built above. Postcards and frames
                // keep the plain "message" string from cvCard because cvMessage stays null.
                try {
                    JSONcard.put("address", buildJSONObjectFromContentValues(cvAddress));

                    if (cvMessage != null) {
                        JSONcard.put("message", buildJSONObjectFromContentValues(cvMessage));
                    }

                    // card_from, map and location fields go on the shared request object, not the
                    // card, so with several cards the last card of each type decides their values.
                    if (productType.equals("GC")) {
                        JSONrequest.put("card_from", card.cardSender);
                    } else if (productType.equalsIgnoreCase("PC")) {

                        // Map data is sent for postcards to any country other than the one whose
                        // code is "DE". A map file name is preferred, and the map URL is used only
                        // when no name is set.
                        if (card.address.getCountryId() != CountryDataManager.getCountryIdByCode("DE")) {
                            JSONrequest.put("map_info", card.mapInfo);
                            if (!TextUtils.isEmpty(card.mapName)) {
                                JSONrequest.put("map_image_name", card.mapName);

                            } else {
                                if (!TextUtils.isEmpty(card.mapURL)) {
                                    JSONrequest.put("map_image", card.mapURL);
                                }
                            }

                        }

                        // "999" marks a missing location
                        if (card.location == null || card.location.length != 2 || card.location[0] == 0 || card.location[1] == 0) {
                            // Any missing, wrongly sized or zero coordinate sends both values as
                            // "999". For example, {51.5, 0.0} still sends "999" for latitude and
                            // longitude.
                            JSONrequest.put("latitude", "999");
                            JSONrequest.put("longitude", "999");

                        } else {
                            JSONrequest.put("latitude", String.valueOf(card.location[0]));
                            JSONrequest.put("longitude", String.valueOf(card.location[1]));

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException skips the remaining keys, but the partly filled card is still
                // added.
                JSONcardsArray.put(JSONcard);
            }
        }

        try {
            // The cards array is attached only after the loop, so an order whose cards all lack
            // addresses sends an empty array.
            JSONrequest.put("cards", JSONcardsArray);
            main.put("request", JSONrequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TNLog.d(TAG, main.toString());



        Map<String, String> params = new HashMap<>();
        params.put("type", "json");
        params.put("json_request", main.toString());
        return params;
    }

    public static Map<String, String> getChangePostcardMessageRequestParams(Context cntx, String newMessage, List<Long> cardsDlIds, String imageName) {
        // Basic user object, no extra params; message, image_name and card ids are then added
        // beside "user".
        JSONObject jsonObjectRequest = TNRequestsBuilder.buildRequestJsonObject(cntx, "change-postcard-message", buildBasicUserInfoJson(cntx), null);
        JSONObject main = new JSONObject();
        JSONArray JSONids = new JSONArray();
        try {
            jsonObjectRequest.put("message", newMessage);
            jsonObjectRequest.put("image_name", imageName);
            // Ids are written at positions 0..n-1 in list order; an empty list sends an empty
            // array.
            for (int i = 0; i < cardsDlIds.size(); i++) {
                JSONids.put(i, cardsDlIds.get(i));
            }
            jsonObjectRequest.put("cards", JSONids);
            main.put("request", jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TNLog.d(TAG, main.toString());
        Map<String, String> params = new HashMap<>();
        params.put("type", "json");
        params.put("json_request", main.toString());
        return params;
    }

    /**
     * this is a FrameOrder request.
     */
    public static Map<String, String> getChangeFrameMessageRequest(Context cntx, String newMessage, Long cardId) {
        // Same request type as the postcard message change, but with a single card id and no image
        // name.
        JSONObject jsonObjectRequest = buildRequestJsonObject(cntx, "change-postcard-message", buildBasicUserInfoJson(cntx), null);
        JSONObject main = new JSONObject();
        JSONArray JSONids = new JSONArray();

        try {
            jsonObjectRequest.put("message", newMessage);
            JSONids.put(cardId);
            jsonObjectRequest.put("cards", JSONids);
            main.put("request", jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TNLog.d(TAG, main.toString());
        Map<String, String> params = new HashMap<>();
        params.put("type", "json");
        params.put("json_request", main.toString());
        return params;
    }


    public static Map<String, String> getGetStockRequest(Context cntx) {

        // The stock query always asks for product type "PF".
        JSONObject jsonObjectRequest = buildRequestJsonObject(cntx, "get-stock", buildBasicUserInfoJson(cntx), null);
        JSONObject main = new JSONObject();
        try {
            jsonObjectRequest.put("product_type", "PF");
            main.put("request", jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TNLog.d(TAG, main.toString());
        Map<String, String> params = new HashMap<>();
        params.put("type", "json");
        params.put("json_request", main.toString());
        return params;
    }

    /**
     * Each entry of newMessage is sent as "custom_1", "custom_2", ...
     */
    public static Map<String, String> getChangeGreetingCardMessageRequestParams(Context cntx, TNCard card, List<String> newMessage, List<Long> cardsDlIds) {
        JSONObject jsonObjectRequest = buildRequestJsonObject(cntx, "change-greeting-card-message", buildBasicUserInfoJson(cntx), null);
        JSONObject main = new JSONObject();
        JSONArray JSONids = new JSONArray();
        JSONObject newGCMessage = new JSONObject();

        try {
            // Each id is written at its list index, in order.
            for (int i = 0; i < cardsDlIds.size(); i++) {
                JSONids.put(i, cardsDlIds.get(i));
            }
            jsonObjectRequest.put("cards", JSONids);


            // Keys are 1-based: the first entry becomes custom_1, the second custom_2, and so on.
            for (int i = 0; i < newMessage.size(); i++) {
                newGCMessage.put("custom_" + (i + 1), newMessage.get(i));
            }

            // handwriting_id is added only for a style that reports isMagic(); other styles send
            // just the custom texts.
            if (card.handwritingStyle != null && card.handwritingStyle.isMagic()) {
                newGCMessage.put("handwriting_id", card.handwritingStyle.getStyleId());
            }
            jsonObjectRequest.put("message", newGCMessage);
            main.put("request", jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TNLog.d(TAG, main.toString());
        Map<String, String> params = new HashMap<>();
        params.put("type", "json");
        params.put("json_request", main.toString());
        return params;
    }

    public static Map<String, String> getHideCardRequestParams(Context cntx, ContentValues cv) {
        JSONObject main = new JSONObject();
        // Every entry of cv is merged at the top level of the request, beside "type" and "user".
        JSONObject jsonObjectRequest = TNRequestsBuilder.buildRequestJsonObject(cntx, "hidecard", buildBasicUserInfoJson(cntx), cv);
        try {
            main.put("request", jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TNLog.d("Hide Card Json Request", main.toString());
        Map<String, String> params = new HashMap<>();
        params.put("type", "json");
        params.put("json_request", main.toString());
        return params;
    }

    public static Map<String, String> getChangeCardAddressRequestParams(Context cntx, ContentValues cv, JSONObject newAddress) {
        // cv entries go to the top level, and the new address object sits under "address" as
        // given.
        JSONObject jsonObjectRequest = buildRequestJsonObject(cntx, "change_address", buildBasicUserInfoJson(cntx), cv);
        JSONObject main = new JSONObject();
        try {
            jsonObjectRequest.put("address", newAddress);
            main.put("request", jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TNLog.d(TAG, main.toString());
        Map<String, String> params = new HashMap<>();
        params.put("type", "json");
        params.put("json_request", main.toString());
        return params;
    }

    public static Map<String, String> getOrderHistoryRequestParams(Context context, ContentValues cvAdditional) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "json");
        // Identity-bearing header; cvAdditional entries become extra fields of the user object.
        String jsonRequestString = TNRequestsBuilder.buildBasicRequestWithIdentificationJson("order_history", buildUserInfoJson(context, cvAdditional)).toString();
        params.put("json_request", jsonRequestString);

        TNLog.d(TAG, jsonRequestString);
        return params;
    }

    /**
     * Builds the "sync" request with one action per entry of syncActions.
     * Recipients are only attached to "put_recipients" actions.
     *
     * @param syncActions  action types
     * @param tnRecipients list of recipients for update
     */
    public static Map<String, String> getSyncRecipientsRequestParams(Context context, List<String> syncActions, List<TNRecipient> tnRecipients) {
        JSONObject mainJson = new JSONObject();
        JSONObject request = buildRequestJsonObject(context, "sync", buildBasicUserInfoJson(context), null);
        JSONArray actions = new JSONArray();
        JSONArray jsonRecipients = new JSONArray();

        try {
            for (int i = 0; i < syncActions.size(); i++) {
                JSONObject action = new JSONObject();
                // Every action gets the same timestamp, the last recipients sync time stored by
                // the account manager.
                action.put("timestamp", ApplicationController.getAccountManager().getLastSyncRecipientsTime());
                action.put("type", syncActions.get(i));

                // Only "put_recipients" adds a payload; any other action type is sent with just
                // its type and timestamp.
                switch (syncActions.get(i)) {
                    case "put_recipients":
                        for (int k = 0; k < tnRecipients.size(); k++) {
                            TNRecipient tnRecipient = tnRecipients.get(k);
                            JSONObject jsonRecipient = new JSONObject();
                            jsonRecipient.put("status", TNRecipient.getStatusString(tnRecipient.status));
                            jsonRecipient.put("uuid", tnRecipient.uuid);
                            jsonRecipient.put("first_name", tnRecipient.firstName);
                            // An empty or null last name is sent as "", so the key always exists.
                            jsonRecipient.put("last_name", TextUtils.isEmpty(tnRecipient.lastName) ? "" : tnRecipient.lastName);
                            jsonRecipient.put("client_recipient_id", tnRecipient.recipientId);

                            JSONArray jsonAddresses = new JSONArray();
                            // Each address is sent with its own status string, client id and type,
                            // alongside its fields.
                            for (int j = 0; j < tnRecipient.addresses.size(); j++) {
                                TNAddress tnAddress = tnRecipient.addresses.get(j);
                                JSONObject jsonAddress = new JSONObject();
                                jsonAddress.put("uuid", tnAddress.uuid);
                                jsonAddress.put("country_id", tnAddress.getCountryId());
                                jsonAddress.put("line_1", tnAddress.addressLine1);
                                jsonAddress.put("line_2", tnAddress.addressLine2);
                                jsonAddress.put("line_3", tnAddress.addressLine3);
                                jsonAddress.put("town", tnAddress.town);
                                jsonAddress.put("postcode", tnAddress.postcode);
                                jsonAddress.put("county_state", tnAddress.countyOrState);
                                jsonAddress.put("status", TNRecipient.getStatusString(tnAddress.status));
                                jsonAddress.put("created", tnAddress.created);
                                jsonAddress.put("client_address_id", tnAddress.clientId);
                                jsonAddress.put("address_type_id", tnAddress.type);

                                jsonAddresses.put(jsonAddress);
                            }


                            jsonRecipient.put("addresses", jsonAddresses);

                            jsonRecipients.put(jsonRecipient);
                        }

                        // With no recipients the action is sent without a "recipients" key rather
                        // than with an empty array.
                        if (tnRecipients.size() > 0) {
                            action.put("recipients", jsonRecipients);
                        }
                        break;
                }

                actions.put(action);
            }

            request.put("actions", actions);
            mainJson.put("request", request);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        TNLog.d(TAG, mainJson.toString());
        Map<String, String> params = new HashMap<>();
        params.put("type", "json");
        params.put("json_request", mainJson.toString());
        return params;
    }


    /**
     * Copies every entry into a new JSONObject; an empty ContentValues gives {}, and an entry with
     * a null value leaves no key.
     */
    public static JSONObject buildJSONObjectFromContentValues(ContentValues cvContentValues) {
        JSONObject JSONResult = new JSONObject();
        try {
            int size = cvContentValues.size();
            if (size > 0) {
                for (Map.Entry<String, Object> entry : cvContentValues.valueSet()) {
                    JSONResult.put(entry.getKey().toString(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JSONResult;
    }

    /**
     * Builds {"request": {...}} with the app info, active experiments and the given user object,
     * without an access token.
     */
    public static JSONObject buildBasicRequestJson(String type, JSONObject jsonUserObject) {
        JSONObject mainJson = new JSONObject();
        JSONObject jsonObjectRequest = new JSONObject();
        // Experiments are read fresh on each call from the active experiment list.
        JSONObject jsonExperiments = buildExperimentsJson(new TNExperimentManager().getActiveExperiments());

        try {
            jsonObjectRequest.put("type", type);
            jsonObjectRequest.put("version", "5.8.0");
            jsonObjectRequest.put("os_version", android.os.Build.VERSION.RELEASE);
            jsonObjectRequest.put("application", "jalmevel_for_android");
            jsonObjectRequest.put("partner", "com.jalmevel.android-market");

            jsonObjectRequest.put("secret", "YOUR_API_SECRET");
            jsonObjectRequest.put("experiments", jsonExperiments);
            jsonObjectRequest.put("user", jsonUserObject);

            // Returns the object wrapped under "request", so callers only serialize it.
            mainJson.put("request", jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainJson;
    }

    /**
     * Builds {"request": {...}} with the app info, the user's access token, active experiments
     * and the given user object.
     */
    public static JSONObject buildBasicRequestWithIdentificationJson(String type, JSONObject jsonUserObject) {
        JSONObject mainJson = new JSONObject();
        JSONObject jsonObjectRequest = new JSONObject();
        JSONObject jsonExperiments = buildExperimentsJson(new TNExperimentManager().getActiveExperiments());

        try {
            jsonObjectRequest.put("type", type);
            jsonObjectRequest.put("version", "5.8.0");
            jsonObjectRequest.put("os_version", android.os.Build.VERSION.RELEASE);
            jsonObjectRequest.put("application", "jalmevel_for_android");
            jsonObjectRequest.put("partner", "com.jalmevel.android-market");

            jsonObjectRequest.put("secret", "YOUR_API_SECRET");
            // The access token comes from the account manager at build time.
            jsonObjectRequest.put("tn_access_token", ApplicationController.getAccountManager().getUserLegacyAccessToken());
            jsonObjectRequest.put("experiments", jsonExperiments);
            jsonObjectRequest.put("user", jsonUserObject);

            mainJson.put("request", jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainJson;
    }

    /**
     * Builds the inner request object (not wrapped in "request") with the app info, the user's
     * access token, active experiments, the given user object and all additional params of cv.
     */
    public static JSONObject buildRequestJsonObject(Context context, String type, JSONObject jsonUserObject, ContentValues cvAdditionalParams) {
        // Returns the inner object unwrapped; callers put their own fields on it and wrap it under
        // "request".
        JSONObject jsonObjectRequest = new JSONObject();
        JSONObject jsonExperiments = buildExperimentsJson(new TNExperimentManager().getActiveExperiments());

        try {
            jsonObjectRequest.put("type", type);
            jsonObjectRequest.put("version", "5.8.0");
            jsonObjectRequest.put("os_version", android.os.Build.VERSION.RELEASE);
            jsonObjectRequest.put("application", "jalmevel_for_android");
            jsonObjectRequest.put("partner", "com.jalmevel.android-market");

            jsonObjectRequest.put("secret", "YOUR_API_SECRET");
            jsonObjectRequest.put("tn_access_token", ApplicationController.getAccountManager().getUserLegacyAccessToken());
            jsonObjectRequest.put("experiments", jsonExperiments);
            jsonObjectRequest.put("user", jsonUserObject);

            // Additional params are put after the base fields, so a key such as "type" or "user"
            // in the ContentValues replaces the base value.
            if (cvAdditionalParams != null) {
                try {
                    int size = cvAdditionalParams.size();
                    if (size > 0) {
                        for (Map.Entry<String, Object> entry : cvAdditionalParams.valueSet()) {
                            jsonObjectRequest.put(entry.getKey().toString(), entry.getValue());
                            TNLog.d(entry.getKey().toString(), entry.getValue().toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjectRequest;
    }

    public static JSONObject buildBasicUserInfoJson(Context context) {
        JSONObject jsonUser = new JSONObject();
        try {
            // Device fields are filled first; "imsi" is always sent as an empty string.
            jsonUser.put("device_id", DeviceIdUtils.getDeviceId(context));
            jsonUser.put("device_id_type", "InstanceID");
            jsonUser.put("device", DeviceInfoUtils.getDeviceModel());
            jsonUser.put("network_country", DeviceInfoUtils.getDeviceNetworkCountry(context));
            jsonUser.put("network_operator", DeviceInfoUtils.getDeviceNetworkOperator(context));
            jsonUser.put("imsi", "");

            // The stored email is sent as both "email" and "username".
            jsonUser.put("email", ApplicationController.getAccountManager().getUserEmail());
            jsonUser.put("username", ApplicationController.getAccountManager().getUserEmail());

            jsonUser.put("billing_country_id",ApplicationController.getAccountManager().getUserBillingCountryId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonUser;
    }

    /**
     * Differs from buildBasicUserInfoJson by leaving out email and username and by adding
     * profile_stamp and the caller's entries.
     */
    public static JSONObject buildUserInfoJson(Context context, ContentValues cvExtendinUserInfo) {
        JSONObject jsonUser = new JSONObject();
        StampPreferencesManager stampPreferencesManager = new StampPreferencesManager();
        try {
            jsonUser.put("device_id", DeviceIdUtils.getDeviceId(context));
            jsonUser.put("device_id_type", "InstanceID");
            jsonUser.put("device", DeviceInfoUtils.getDeviceModel());
            jsonUser.put("network_country", DeviceInfoUtils.getDeviceNetworkCountry(context));
            jsonUser.put("network_operator", DeviceInfoUtils.getDeviceNetworkOperator(context));
            jsonUser.put("imsi", "");

            jsonUser.put("billing_country_id", ApplicationController.getAccountManager().getUserBillingCountryId());

            jsonUser.put("profile_stamp", stampPreferencesManager.getStampSetting());

            // cvExtendinUserInfo must be non-null. Its entries are put last, so they replace any
            // device or stamp key of the same name.
            int size = cvExtendinUserInfo.size();
            if (size > 0) {
                for (Map.Entry<String, Object> entry : cvExtendinUserInfo.valueSet()) {
                    jsonUser.put(entry.getKey().toString(), entry.getValue());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonUser;
    }

    /**
     * Returns {label: {"variant": ..., "seen": ...}} for the given experiments plus the
     * home-screen experiments.
     */
    public static JSONObject buildExperimentsJson(List<TNExperiment> experimentsInfo) {
        JSONObject experimentSet = new JSONObject();
        try {
            // A null list is replaced by an empty one, so only home-screen experiments are sent.
            if (experimentsInfo == null) {
                experimentsInfo = new ArrayList<>();
            }
            List<TNExperiment> homeScreenActiveExperiments = TNExperimentManager.getHomeScreenExperiments();
            if (homeScreenActiveExperiments != null) {
                // The home-screen experiments are appended to the list passed in, so the caller's
                // list grows by that many entries.
                experimentsInfo.addAll(homeScreenActiveExperiments);
            }

            for (TNExperiment info : experimentsInfo) {
                JSONObject experiment = new JSONObject();

                experiment.put("variant", info.variantString);
                experiment.put("seen", info.seen);
                // Keyed by label, so when two experiments share a label the later one, a
                // home-screen entry for instance, replaces the earlier one.
                experimentSet.put(info.label, experiment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return experimentSet;
    }
}
