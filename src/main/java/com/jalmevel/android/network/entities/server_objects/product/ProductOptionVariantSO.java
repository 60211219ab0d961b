/*
 * Maps one variant of a product option from JSON: its identifier, handle, credit and monetary
 * costs, an active flag and the ProductOptionPayload describing it.
 */
package com.jalmevel.android.network.entities.server_objects.product;

import com.google.gson.annotations.SerializedName;

public class ProductOptionVariantSO {

	@SerializedName("productOptionVariantId")
	private String productOptionVariantId;
	@SerializedName("handle")
	private String handle;
	/**
	 * Both costs are boxed and stay null when their key is absent, unlike active below.
	 */
	@SerializedName("creditCost")
	private Integer creditCost;
	@SerializedName("monetaryCost")
	private Integer monetaryCost;
	/**
	 * Primitive, so a missing "active" key reads as false.
	 */
	@SerializedName("active")
	private boolean active;
	@SerializedName("payload")
	private ProductOptionPayload payload;

	public Integer getCreditCost() {
		return creditCost;
	}

	public String getHandle() {
		return handle;
	}

	public Integer getMonetaryCost() {
		return monetaryCost;
	}

	public ProductOptionPayload getPayload() {
		return payload;
	}

	public String getProductOptionVariantId() {
		return productOptionVariantId;
	}

	public boolean isActive() {
		return active;
	}
}
