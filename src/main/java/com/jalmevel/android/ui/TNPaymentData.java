/*
 * Holds a billing name and address plus card fields, a UUID, a client address id and a status
 * flag, and can be serialized. reset, which the constructor calls, sets every string to "" and
 * status to false, so no getter returns null unless a setter stores null.
 * setPaymentDataFromAddress copies a TNAddress into the name and address fields. isValid checks
 * which of those fields are blank, with rules chosen by country code.
 */
package com.jalmevel.android.ui;

import android.text.TextUtils;

import com.jalmevel.android.objecttypes.TNAddress;

import java.io.Serializable;

public class TNPaymentData implements Serializable{

	/**
	 * Fixed so that serialized copies stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = -7084858101680736750L;

	private String lastName;

	private String title;

	private String line1;
	private String line2;
	private String line3;
	private String postCode;
	private String clientAddressId;
	private String town;
	private String countyState;
	private String countryCode;

	private String cardNumber;
	private String cvvNumber;
	private String expiredDate;
	private String addressTypeId;
	private String uuid;
	private boolean status;

	private String firstName;

	public TNPaymentData(){
		reset();
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public boolean getStatus() {
		return status;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public String getCardNumber() {
		return cardNumber;
	}

	public void setCVVNumber(String cvvNumber) {
		this.cvvNumber = cvvNumber;
	}
	public String getCVVNumber() {
		return cvvNumber;
	}


	public void setExpiredDate(String expiredDate) {
		this.expiredDate = expiredDate;
	}
	public String getExpiredDate() {
		return expiredDate;
	}



	public void setUUID(String uuid) {
		this.uuid = uuid;
	}
	public String getUUID() {
		return uuid;
	}

	public void setClientAddressId(String clientAddressId) {
		this.clientAddressId = clientAddressId;
	}
	public String getClientAddressId() {
		return clientAddressId;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}
	public String getFirstName() {
		return firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getLastName() {
		return lastName;
	}



	public void setLine1(String line1) {
		this.line1 = line1;
	}
	public String getLine1() {
		return line1;
	}

	public void setLine2(String line2) {
		this.line2 = line2;
	}
	public String getLine2() {
		return line2;
	}

	public void setLine3(String line3) {
		this.line3 = line3;
	}
	public String getLine3() {
		return line3;
	}




	public void setTown(String town) {
		this.town = town;
	}
	public String getTown() {
		return town;
	}


	public void setCountyState(String countyState) {
		this.countyState = countyState;
	}
	public String getCountyState() {
		return countyState;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	public String getPostCode() {
		return postCode;
	}

	public void setAddressTypeId(String addressTypeId) {
		this.addressTypeId = addressTypeId;
	}
	public String getAddressTypeId() {
		return addressTypeId;
	}


	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getCountryCode() {
		return countryCode;
	}



	/**
	 * A null address leaves every field as it was, but the address type id is set to "2" either
	 * way.
	 */
	public void setPaymentDataFromAddress(TNAddress billingAddress) {
		if(billingAddress!=null){
		this.setTitle(billingAddress.getTitle());
		this.setFirstName(billingAddress.getFirstName());
		this.setLastName(billingAddress.getLastName());
		this.setLine1(billingAddress.getLine1());
		this.setLine2(billingAddress.getLine2());
		this.setLine3(billingAddress.getLine3());
		this.setTown(billingAddress.getTown());
		this.setCountyState(billingAddress.getState());
		this.setPostCode(billingAddress.getPostcode());
		// The address must have a country, or this throws NullPointerException.
		this.setCountryCode(billingAddress.getCountry().getCountryCode());
		}
		this.setAddressTypeId("2");

	}


	public void reset() {
		status = false;
		cardNumber = "";
		uuid = "";
		clientAddressId = "";
		title = "";
		firstName = "";
		lastName = "";
		line1 = "";
		line2 = "";
		line3 = "";
		town = "";
		countyState = "";
		postCode = "";
		countryCode = "";
		addressTypeId =  "";
		cvvNumber = "";
		expiredDate = "";
	}

	/**
	 * The local status shadows the field, so isValid neither reads nor changes getStatus. Every
	 * checked field must be non-null because each is trimmed. For example, country "IR" with an
	 * empty post code is valid. "US" also needs the county or state, and any other code needs the
	 * post code but not the state.
	 */
	public boolean isValid() {
		boolean status = true;

		// The match is case sensitive, so "us" falls to the default rule.
		if (getCountryCode().equals("US")) {
			if (TextUtils.isEmpty(getFirstName().trim()) ||
					TextUtils.isEmpty(getLastName().trim()) ||
					TextUtils.isEmpty(getLine1().trim()) ||
					TextUtils.isEmpty(getTown().trim()) ||
					TextUtils.isEmpty(getPostCode().trim()) ||
					TextUtils.isEmpty(getCountyState().trim()))
				status = false;
		} else if (getCountryCode().equals("IR")) {
			if (TextUtils.isEmpty(getFirstName().trim()) ||
					TextUtils.isEmpty(getLastName().trim()) ||
					TextUtils.isEmpty(getLine1().trim()) ||
					TextUtils.isEmpty(getTown().trim()))
				status = false;
		} else {
			if (TextUtils.isEmpty(getFirstName().trim()) ||
					TextUtils.isEmpty(getLastName().trim()) ||
					TextUtils.isEmpty(getLine1().trim()) ||
					TextUtils.isEmpty(getTown().trim()) ||
					TextUtils.isEmpty(getPostCode().trim()))
				status = false;
		}
		return status;
	}


}
