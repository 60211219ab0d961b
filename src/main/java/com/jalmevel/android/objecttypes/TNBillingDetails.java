package com.jalmevel.android.objecttypes;

import com.google.gson.annotations.SerializedName;

/**
 * The user's stored payment details as the account and payment replies give them: whether a card
 * token is kept, the card's masked number and type, and the billing address. The JSON names are
 * the ones TNBillingDetailsParser reads.
 */
public class TNBillingDetails extends TNObject {
	private static final long serialVersionUID = 1L;

	@SerializedName("bt_token_exists")
	public boolean tokenExists;
	@SerializedName("bt_data")
	public String cardNumber;
	@SerializedName("card_type")
	public int cardType;
	@SerializedName("bt_token_type")
	public String btTokenType;
	@SerializedName("billing_address_exists")
	public boolean billingAddressExists;
	@SerializedName("billing_address")
	public TNAddress billingAddress;
}
