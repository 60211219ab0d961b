/*
 * Gson-mapped body of a product content response, grouping illustrations, product groups and
 * options, shipment methods, special places, stamps, stickers and templates in one object. Each
 * field is filled from the JSON key named in its @SerializedName, and callers read the parts only
 * through the getters.
 */
package com.jalmevel.android.network.entities.responses.product;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.modules.network.data.responses.shipment.ApiShipmentMethod;
import com.jalmevel.android.network.entities.server_objects.content.ApiSpecialPlacesResponse;
import com.jalmevel.android.network.entities.server_objects.content.IllustrationContentSO;
import com.jalmevel.android.network.entities.server_objects.content.StampContentSO;
import com.jalmevel.android.network.entities.server_objects.content.StickerContentSO;
import com.jalmevel.android.network.entities.server_objects.content.TemplateContentSO;
import com.jalmevel.android.network.entities.server_objects.product.ApiProductGroup;
import com.jalmevel.android.network.entities.server_objects.product.ProductOptionSO;

import java.util.List;

/**
 * Gson leaves a field null when its key is missing from the JSON, so any getter here can return
 * null and callers must check before use.
 */
public class ProductContentResponse {

    @SerializedName("illustrations")
    private IllustrationContentSO illustrations;
    /**
     * The getters hand out the same list instances Gson created, so a change one caller makes to a
     * list is seen by every later reader of this response.
     */
    @SerializedName("productGroups")
    private List<ApiProductGroup> productGroups;
    @SerializedName("productOptions")
    private List<ProductOptionSO> productOptions;
    @SerializedName("shipmentMethods")
    private List<ApiShipmentMethod> shipmentMethods;
    @SerializedName("specialPlaces")
    private ApiSpecialPlacesResponse specialPlaces;
    @SerializedName("stamps")
    private StampContentSO stamps;
    @SerializedName("stickers")
    private StickerContentSO stickers;
    @SerializedName("templates")
    private TemplateContentSO templates;

    public IllustrationContentSO getIllustrations() {
        return illustrations;
    }

    public List<ApiProductGroup> getProductGroups() {
        return productGroups;
    }

    public List<ProductOptionSO> getProductOptions() {
        return productOptions;
    }

    public List<ApiShipmentMethod> getShipmentMethods() {
        return shipmentMethods;
    }

    public ApiSpecialPlacesResponse getSpecialPlaces() {
        return specialPlaces;
    }

    public StampContentSO getStamps() {
        return stamps;
    }

    public StickerContentSO getStickers() {
        return stickers;
    }

    public TemplateContentSO getTemplates() {
        return templates;
    }
}
