package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNPostcard;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestPostcardHide extends TNSRequest {

	private static final long serialVersionUID = 3271806505844431696L;
	
	public TNSRequestPostcardHide() {
		setType(TNXMLConstants.RequestType.TYPE_POSTCARD_HIDE);
	}
	
	/**
	 * Used to set the hidden flag on the server for a card in the order history
	 * @param user
	 * @param dlId
	 */
	public void setParams(TNUser user, String dlId) {
		
		// The user is attached unchanged.
		this.setUser(user);
		
		// The payload postcard carries only the dlId and the hidden flag.
		TNPostcard postcard = new TNPostcard();
		postcard.setDlId(dlId);
		postcard.setCardHiddenRequest(true);
		postcard.setContext(context);

		setPayload(postcard);
	}
	
}
