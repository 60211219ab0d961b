/*
 * Describes the payload of one option variant: title, colour hex, handle, icon, identifier,
 * message fields and credit pricing. It is built from JSON, through the full constructor, or as a
 * bare title-and-colour pair. Equality and hashing cover only the six descriptive fields, so
 * pricing values never decide whether two payloads match. translate rewrites the title in place
 * through the supplied Translator.
 */
package com.jalmevel.android.network.entities.server_objects.product;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.core.translation.Translatable;
import com.jalmevel.android.core.translation.Translator;
import com.jalmevel.android.objecttypes.message.MessageField;

import java.io.Serializable;
import java.util.List;

public class ProductOptionPayload implements Translatable, Serializable {
	@SerializedName("title")
	private String title;
	@SerializedName("hex")
	private String hex;
	@SerializedName("handle")
	private String handle;
	@SerializedName("iconUrl")
	private String iconUrl;
	@SerializedName("uuid")
	private String uuid;
	@SerializedName("fields")
	private List<MessageField> fields;
	@SerializedName("cardCount")
	private Integer cardCount;
	@SerializedName("originalCreditPrice")
	private Integer originalCreditPrice;
	@SerializedName("discountPercentage")
	private Integer discountPercentage;

	public ProductOptionPayload(String title, String hex, String handle, String iconUrl, String uuid, List<MessageField> fields, Integer cardCount, Integer originalCreditPrice, Integer discountPercentage) {
		this.title = title;
		this.hex = hex;
		this.handle = handle;
		this.iconUrl = iconUrl;
		this.uuid = uuid;
		this.fields = fields;
		this.cardCount = cardCount;
		this.originalCreditPrice = originalCreditPrice;
		this.discountPercentage = discountPercentage;
	}

	//the colour constructor
	public ProductOptionPayload(String title, String hex) {
		// Every field except title and hex stays null here, including fields and the three pricing
		// values.
		this.title = title;
		this.hex = hex;
	}

	/**
	 * Payloads built by empty() equal each other and share one hash, since their other fields are
	 * all null.
	 */
	public static ProductOptionPayload empty() {
		return new ProductOptionPayload("", "");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ProductOptionPayload that = (ProductOptionPayload) o;

		// Each check counts two nulls as a match and a null against a non-null as a mismatch.
		if (title != null ? !title.equals(that.title) : that.title != null) return false;
		if (hex != null ? !hex.equals(that.hex) : that.hex != null) return false;
		if (handle != null ? !handle.equals(that.handle) : that.handle != null) return false;
		if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) return false;
		if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
		// cardCount, originalCreditPrice and discountPercentage are left out, as in hashCode, so
		// payloads that differ only in pricing compare equal.
		return fields != null ? fields.equals(that.fields) : that.fields == null;

	}

	public Integer getCardCount() {
		return cardCount;
	}

	public Integer getDiscountPercentage() {
		return discountPercentage;
	}

	public List<MessageField> getFields() {
		return fields;
	}

	public String getHandle() {
		return handle;
	}

	public String getHex() {
		return hex;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public Integer getOriginalCreditPrice() {
		return originalCreditPrice;
	}

	public String getTitle() {
		return title;
	}

	public String getUuid() {
		return uuid;
	}

	@Override
	public int hashCode() {
		// Folds in the same six fields as equals, multiplying by 31 at each step and counting a
		// null field as 0, so equal payloads always hash alike.
		int result = title != null ? title.hashCode() : 0;
		result = 31 * result + (hex != null ? hex.hashCode() : 0);
		result = 31 * result + (handle != null ? handle.hashCode() : 0);
		result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
		result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
		result = 31 * result + (fields != null ? fields.hashCode() : 0);
		return result;
	}

	@Override
	public void translate(@NonNull Translator translator) {
		// Title feeds equals and hashCode, so translating an instance changes its hash; translate
		// before storing it as a key in a hash-based set or map.
		title = translator.translate(title);
	}
}
