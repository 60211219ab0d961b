/*
 * Maps a product option from JSON: its identifier, handle and list of ProductOptionVariantSO
 * variants, each returned as stored by its getter.
 */
package com.jalmevel.android.network.entities.server_objects.product;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductOptionSO {

	@SerializedName("productOptionId")
	String productOptionId;

	@SerializedName("handle")
	String handle;

	@SerializedName("variants")
	ArrayList<ProductOptionVariantSO> variants;

	public String getHandle() {
		return handle;
	}

	public String getProductOptionId() {
		return productOptionId;
	}

	public ArrayList<ProductOptionVariantSO> getVariants() {
		return variants;
	}
}
