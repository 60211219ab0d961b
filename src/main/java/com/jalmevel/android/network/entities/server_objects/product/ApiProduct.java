/*
 * Maps one product record from a JSON response onto private fields through Gson's SerializedName
 * keys, and hands each field back through a plain getter with no copying or defaults. Cost,
 * shipment methods, option types, promotions, a credit cost and five lists of group identifiers
 * all hang off one product. Callers read whatever the server sent, so they must handle null for
 * any key the payload omits.
 */
package com.jalmevel.android.network.entities.server_objects.product;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.modules.network.data.responses.shipment.ApiProductShipmentMethod;

import java.util.List;

public class ApiProduct {

	@SerializedName("productId")
	private String productId;
	@SerializedName("handle")
	private String handle;
	@SerializedName("description")
	private String description;
	@SerializedName("infoUrl")
	private String infoUrl;
	/**
	 * Nested cost object; null when the response has no "cost" key.
	 */
	@SerializedName("cost")
	private ApiCost productCost;
	@SerializedName("shipmentMethods")
	private List<ApiProductShipmentMethod> shipmentMethods;
	/**
	 * Read back through getProductOptionTypes, whose name differs from this field's.
	 */
	@SerializedName("productOptions")
	private List<ApiLinkedProductOptionType> productOptions;
	@SerializedName("templateGroupIds")
	private List<String> templateGroupIds;
	@SerializedName("stampGroupIds")
	private List<String> stampGroupIds;
	@SerializedName("stickerGroupIds")
	private List<String> stickerGroupIds;
	@SerializedName("specialPlaceGroupIds")
	private List<String> specialPlaceGroupIds;
	@SerializedName("illustrationGroupIds")
	private List<String> illustrationGroupIds;
	@SerializedName("promotions")
	private List<ApiProductPromotion> promotions;
	/**
	 * Boxed, so an absent "creditCost" stays null instead of becoming 0.
	 */
	@SerializedName("creditCost")
	private Integer creditCost;

	public String getProductId() {
		return productId;
	}

	public String getHandle() {
		return handle;
	}

	public String getDescription() {
		return description;
	}

	public String getInfoUrl() {
		return infoUrl;
	}

	public ApiCost getProductCost() {
		return productCost;
	}

	/**
	 * Each list getter returns the stored list itself, so a caller's changes are seen by every
	 * other reader of this product.
	 */
	public List<ApiProductShipmentMethod> getShipmentMethods() {
		return shipmentMethods;
	}

	public List<ApiLinkedProductOptionType> getProductOptionTypes() {
		return productOptions;
	}

	public List<String> getTemplateGroupIds() {
		return templateGroupIds;
	}

	public List<String> getStickerGroupsIds() {
		return stickerGroupIds;
	}

	public List<String> getSpecialPlacesGroupIds() {
		return specialPlaceGroupIds;
	}

	public List<String> getIllustrationGroupIds() {
		return illustrationGroupIds;
	}

	public List<ApiProductPromotion> getProductPromotions() {
		return promotions;
	}

	public List<String> getStampGroupIds() {
		return stampGroupIds;
	}

	public Integer getCreditCost() {
		return creditCost;
	}
}
