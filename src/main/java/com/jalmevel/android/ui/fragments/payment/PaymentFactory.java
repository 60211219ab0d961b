/*
 * Static entry points that build the payment and credits fragments, passing their arguments
 * straight to each fragment's newInstance.
 */
package com.jalmevel.android.ui.fragments.payment;

import android.content.Context;

public class PaymentFactory {

	public static  PaymentFragment makePaymentFragment(Context context, int numPostcards, String productType) {
		return PaymentFragment.newInstance(context, numPostcards, productType);
	}

	public static CreditsFragment makeCreditsFragment(int numPostcards, String productType, boolean eligibleForPromo) {
		return CreditsFragment.newInstance(numPostcards, productType, eligibleForPromo);
	}

}
