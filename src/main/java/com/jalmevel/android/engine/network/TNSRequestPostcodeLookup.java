/*
 * Builds a postcode lookup request whose payload is a TNPostcode holding the postcode and a
 * country id. setParams edits the country object the new postcode already returns from getCountry,
 * then sets it back so the payload carries the id.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNCountry;
import com.jalmevel.android.objecttypes.TNPostcode;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestPostcodeLookup extends TNSRequest {

	private static final long serialVersionUID = 7002715011081144833L;

	/**
	 * Sending a request for postcode details.
	 */
	public TNSRequestPostcodeLookup() {
		setType(TNXMLConstants.RequestType.TYPE_POSTCODE_LOOKUP);
	}

	public void setParams(String postcode, int countryId) {

		TNPostcode pc = new TNPostcode();
		
		pc.setPostcode(postcode);
		TNCountry country = pc.getCountry();
		country.setId(countryId);
		pc.setCountry(country);

		this.setPayload(pc);
	}
}
