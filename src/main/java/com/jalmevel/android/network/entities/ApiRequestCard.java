/*
 * Converts an order into the cards that Gson serializes into an order request, using the
 * SerializedName keys on the fields. Only orders of product type "CV" produce a card, built from
 * their first product as a Canvas. Other types give an empty list. Every card carries the fixed
 * template id.
 */
package com.jalmevel.android.network.entities;

import android.support.annotation.IntRange;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * Api representation of a card sent in an order request.
 */
public class ApiRequestCard {

    @SerializedName("address")
    private TNAddress address;

    /**
     * Sent in seconds; fromCanvas divides the canvas's millisecond value by 1000.
     */
    @SerializedName("delivery_time")
    private Long postageDate;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("image")
    private String frontImage;

    @SerializedName("orientation")
    @IntRange(from = 0, to = 1)
    private int orientation;

    @SerializedName("status_id")
    private int status;

    @SerializedName("product_type")
    private String productType;

    /**
     * Holds the canvas size code, which fromCanvas also maps to productType.
     */
    @SerializedName("format_version")
    private int size;

    @SerializedName("template_uuid")
    private String templateUuid;

    public static final String TEMPLATE = "CV-DEFAULT-V2";

    private ApiRequestCard() {
        templateUuid = TEMPLATE;
    }

    public static List<ApiRequestCard> getCardsFromOrder(Order order) {
        List<ApiRequestCard> cards = new ArrayList<>();
        switch (order.getProductType()) {
            case "CV":
                ApiRequestCard card = fromCanvas((Canvas) order.getProducts().get(0));
                cards.add(card);
                break;
        }
        return cards;
    }

    private static ApiRequestCard fromCanvas(Canvas canvas) {
        ApiRequestCard card = new ApiRequestCard();
        card.address = canvas.getAddress();
        // Integer division drops the remainder: 1500999 ms becomes 1500.
        card.postageDate = canvas.getPostageDate() / 1000;
        card.uuid = canvas.getUuid();
        card.orientation = canvas.getOrientation();
        card.size = canvas.getSize();
        card.frontImage = canvas.getRemotePath();
        // Sizes 6, 7 and 8 map to the three product codes. Any other size leaves productType null.
        switch (canvas.getSize()) {
            case 6:
                card.productType = "CV";
                break;
            case 7:
                card.productType = "CV_8X6";
                break;
            case 8:
                card.productType = "CV_16X12";
                break;
        }
        return card;
    }
}
