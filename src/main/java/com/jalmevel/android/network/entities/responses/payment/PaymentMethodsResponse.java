package com.jalmevel.android.network.entities.responses.payment;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod;

import java.util.ArrayList;

/**
 * The answer of the payment method calls: the user's methods, and the one just created, fetched or
 * re-authorised.
 */
public class PaymentMethodsResponse {

	@SerializedName("paymentMethods")
	private ArrayList<PaymentMethod> paymentMethods;

	@SerializedName("paymentMethod")
	private PaymentMethod paymentMethod;

	/**
	 * Empty, never null, when the answer lists no methods.
	 */
	public ArrayList<PaymentMethod> getPaymentMethods() {
		return paymentMethods == null ? new ArrayList<>() : paymentMethods;
	}

	public PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}
}
