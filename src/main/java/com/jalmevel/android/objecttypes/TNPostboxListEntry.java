/*
 * Plain serializable value object for one row of a postbox list: order and dispatch-line ids,
 * status, dates, image URLs, message, custom text fields and social-share data. Each setter
 * returns the same instance, so an entry can be filled in one chained expression, and no setter
 * validates its input. isEqual compares only the identifying ids, the two image URLs and the
 * status. isFacebookSocialShareDone hands the stored share markers to FacebookUtil.
 */
package com.jalmevel.android.objecttypes;

import com.jalmevel.android.utils.FacebookUtil;

import java.io.Serializable;

public class TNPostboxListEntry implements Serializable {
	/**
	 * Fixed, so serialized instances stay readable as long as this value is unchanged.
	 */
	private static final long serialVersionUID = -1115673752483054950L;
	/**
	 * Stored for callers; nothing in this class reads it except its getter.
	 */
	private boolean header;
	private int id;
	private int indexInCard;
	private int status;
	private long date;
	/**
	 * Kept separate from date; each has its own setter and neither is derived from the other.
	 */
	private long dateLastModified;
	private String description;
	private int numberOfRecipients;
	private boolean createdByUs;
	private int serverOrderNumber;
	private String clientOrderNumber;
	private int dispatchLineID;
	private String postcardImageUrl;
	private String postcardThumbnailUrl;
	private int cardId;
	private String custom_1;
	private String custom_2;
	private String custom_3;
	private String productType;
	/**
	 * Passed unchanged to FacebookUtil.isSocalShareDone by isFacebookSocialShareDone.
	 */
	private String socialShareMarkers; 
	private String templateUUID;
	private boolean isFreeCard;
	private String socialShareState;
	private String postcardMessage;
	private String postcardSignatureUrl;
	private String postcardInsideImageUrl;
	
	/**
	 * Sets id, status, recipient count, server order number and dispatch line id to -1, so an
	 * unset number differs from a real zero. The three custom fields start as "", so they are not
	 * null on a fresh entry. Every other field keeps its Java default: null, 0 or false.
	 */
	public TNPostboxListEntry() {
		this.id = -1;
		this.status = -1;
		this.numberOfRecipients = -1;
		this.serverOrderNumber = -1;
		this.dispatchLineID = -1;
		this.custom_1 = "";
		this.custom_2 = "";
		this.custom_3 = "";
	}

	/**
	 * Only server order number, dispatch line id, the two image URLs and status are compared;
	 * description, dates, message and the remaining fields play no part. other must not be null.
	 */
	public boolean isEqual(final TNPostboxListEntry other) {
		if (this.serverOrderNumber != other.serverOrderNumber)
			return false;
		if (this.dispatchLineID != other.dispatchLineID)
			return false;
		// The reference check covers identical and both-null URLs. Two non-null URLs are compared
		// trimmed and case-insensitively, so "A.PNG " matches "a.png". When only one side is null,
		// the URLs count as equal.
		if (this.postcardImageUrl != other.postcardImageUrl) {
			if (this.postcardImageUrl != null && 
					other.postcardImageUrl != null &&
					!this.postcardImageUrl.trim().equalsIgnoreCase(other.postcardImageUrl.trim()))
				return false;
		}
		if (this.postcardThumbnailUrl != other.postcardThumbnailUrl) {
			if (this.postcardThumbnailUrl != null && 
					other.postcardThumbnailUrl != null &&
					!this.postcardThumbnailUrl.trim().equalsIgnoreCase(other.postcardThumbnailUrl.trim()))
				return false;
		}
		if (this.status != other.status)
			return false;
		return true;
	}

	/**
	 * Prints the main identifiers one per line, and null strings appear as "null". A fresh entry
	 * gives "ID: -1\nSTATUS: -1\nDESC: null\n" and so on.
	 */
	@Override
	public String toString() {
		return String.format(
				"ID: %d\nSTATUS: %d\nDESC: %s\nSERVER ORDER #: %d\nCLIENT ORDER #: %s\nDISPATCH LINE ID: %d\nURL: %s\nTHUMB: %s\n",
				this.id, 
				this.status, 
				this.description, 
				this.serverOrderNumber, 
				this.clientOrderNumber, 
				this.dispatchLineID, 
				this.postcardImageUrl, 
				this.postcardThumbnailUrl);
	}

	public boolean getHeader() {
		return this.header;
	}

	/**
	 * Returns this so setters chain, e.g. new TNPostboxListEntry().setID(7).setStatus(2).
	 */
	public TNPostboxListEntry setHeader(final boolean header) {
		this.header = header;
		return this;
	}

	public int getStatus() {
		return this.status;
	}

	public TNPostboxListEntry setStatus(final int status) {
		this.status = status;
		return this;
	}

	public int getID() {
		return this.id;
	}

	public TNPostboxListEntry setID(final int id) {
		this.id = id;
		return this;
	}

	public long getDate() {
		return this.date;
	}

	public TNPostboxListEntry setDate(final long date) {
		this.date = date;
		return this;
	}

	public String getDescription() {
		return this.description;
	}

	public TNPostboxListEntry setDescription(final String desc) {
		this.description = desc;
		return this;
	}

	public int getNumberOfRecipients() {
		return this.numberOfRecipients;
	}

	public TNPostboxListEntry setNumberOfRecipients(final int number) {
		this.numberOfRecipients = number;
		return this;
	}

	public boolean getCreatedByUs() {
		return this.createdByUs;
	}

	public TNPostboxListEntry setCreatedByUs(final boolean createdByUs) {
		this.createdByUs = createdByUs;
		return this;
	}

	public int getServerOrderNumber() {
		return this.serverOrderNumber;
	}

	public TNPostboxListEntry setServerOrderNumber(final int number) {
		this.serverOrderNumber = number;
		return this;
	}

	public String getClientOrderNumber() {
		return this.clientOrderNumber;
	}

	public TNPostboxListEntry setClientOrderNumber(final String num) {
		this.clientOrderNumber = num;
		return this;
	}

	public int getDispatchLineId() {
		return this.dispatchLineID;
	}

	public TNPostboxListEntry setDispatchLineId(final int dlId) {
		dispatchLineID = dlId;
		return this;
	}

	public String getPostcardImageUrl() {
		return this.postcardImageUrl;
	}

	public TNPostboxListEntry setPostcardImageUrl(String url) {
		this.postcardImageUrl = url;
		return this;
	}

	public String getPostcardThumbnailUrl() {
		return this.postcardThumbnailUrl;
	}

	public TNPostboxListEntry setPostcardThumbnailUrl(String url) {
		this.postcardThumbnailUrl = url;
		return this;
	}

	public String getPostcardInsideImageUrl() {
		return postcardInsideImageUrl;
	}

	public TNPostboxListEntry setPostcardInsideImageUrl(String postcardInsideImageUrl) {
		this.postcardInsideImageUrl = postcardInsideImageUrl;
		return this;
	}

	public boolean isFreeCard() {
		return isFreeCard;
	}

	public TNPostboxListEntry setFreeCard(boolean isFreeCard) {
		this.isFreeCard = isFreeCard;
		return this;
	}

	public String getSocialShareMarkers() {
		return socialShareMarkers;
	}

	public TNPostboxListEntry setSocialShareMarkers(String socialShareMarkers) {
		this.socialShareMarkers = socialShareMarkers;
		return this;
	}
	
	/**
	 * Delegates with the marker string and the literal "facebook"; a null marker string is passed
	 * on as null.
	 */
	public boolean isFacebookSocialShareDone() {
		return FacebookUtil.isSocalShareDone(getSocialShareMarkers(), "facebook");
	}


	public String getProductType() {
		return productType;
	}
	

	public TNPostboxListEntry setProductType(String productType) {
		this.productType = productType;
		return this;
	}

	public int getIndexInCard() {
		return indexInCard;
	}

	public TNPostboxListEntry setIndexInCard(int indexInCard) {
		this.indexInCard = indexInCard;
		return this;
	}

	public long getDateLastModified() {
		return dateLastModified;
	}

	public TNPostboxListEntry setDateLastModified(long dateLastModified) {
		this.dateLastModified = dateLastModified;
		return this;
	}

	public String getPostcardSignatureUrl() {
		return postcardSignatureUrl;
	}

	public TNPostboxListEntry setPostcardSignatureUrl(String postcardSignatureUrl) {
		this.postcardSignatureUrl = postcardSignatureUrl;
		return this;
	}

	public String getTemplateUUID() {
		return templateUUID;
	}

	public TNPostboxListEntry setTemplateUUID(String templateUUID) {
		this.templateUUID = templateUUID;
		return this;
	}
	 
	public String getPostcardMessage() {
		return postcardMessage;
	}

	public TNPostboxListEntry setPostcardMessage(String message) {
		this.postcardMessage = message;
		return this;
	}

	/**
	 * Returns "" on a fresh entry, but the setter can store null.
	 */
	public String getCustom_1() {
		return custom_1;
	}

	public TNPostboxListEntry setCustom_1(String custom_1) {
		this.custom_1 = custom_1;
		return this;
	}

	public String getCustom_2() {
		return custom_2;
	}

	public TNPostboxListEntry setCustom_2(String custom_2) {
		this.custom_2 = custom_2;
		return this;
	}

	public String getCustom_3() {
		return custom_3;
	}

	public TNPostboxListEntry setCustom_3(String custom_3) {
		this.custom_3 = custom_3;
		return this;
	}

	public String getSocialShareState() {
		return socialShareState;
	}

	public TNPostboxListEntry setSocialShareState(String socialShareState) {
		this.socialShareState = socialShareState;
		return this;
	}

	public int getCardId() {
		return cardId;
	}

	public TNPostboxListEntry setCardId(int cardId) {
		this.cardId = cardId;
		return this;
	}
}
