/*
 * Carries one postal code, set through its setter and serialized under the JSON key "postCode".
 */
package com.jalmevel.android.network.entities.server_objects.payment;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.objecttypes.TNObject;

public class PaymentMethodBillingAddress extends TNObject {

	@SerializedName("postCode")
	String postCode;

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
}
