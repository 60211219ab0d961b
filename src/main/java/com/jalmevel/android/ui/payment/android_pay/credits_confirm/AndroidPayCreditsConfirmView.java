/*
 * Callbacks the confirm presenter uses for the amount text and the progress state.
 */
package com.jalmevel.android.ui.payment.android_pay.credits_confirm;

import com.jalmevel.android.objecttypes.payments.PaymentDetails;

interface AndroidPayCreditsConfirmView {
	void setCreditsAndPrice(PaymentDetails info);
	void setProgressVisible(int message);
	void setProgressHidden();
}
