/*
 * Maps a product group from JSON, with an identifier, a handle, two timestamps and its ApiProduct
 * entries, each read back through a getter.
 */
package com.jalmevel.android.network.entities.server_objects.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiProductGroup {

	@SerializedName("productGroupId")
	private String productGroupId;
	@SerializedName("handle")
	private String handle;
	/**
	 * Both timestamps are primitive ints, so a response without the key leaves 0 rather than null.
	 */
	@SerializedName("createdAt")
	private int createdAt;
	@SerializedName("updatedAt")
	private int updatedAt;
	@SerializedName("products")
	private List<ApiProduct> products;

	public int getCreatedAt() {
		return createdAt;
	}

	public String getHandle() {
		return handle;
	}

	public String getProductGroupId() {
		return productGroupId;
	}

	public List<ApiProduct> getProducts() {
		return products;
	}

	public int getUpdatedAt() {
		return updatedAt;
	}
}
