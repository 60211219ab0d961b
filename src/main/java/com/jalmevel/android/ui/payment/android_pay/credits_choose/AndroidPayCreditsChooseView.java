/*
 * The one callback the choose presenter uses to push payment details to its screen.
 */
package com.jalmevel.android.ui.payment.android_pay.credits_choose;

import com.jalmevel.android.objecttypes.payments.PaymentDetails;

interface AndroidPayCreditsChooseView {
	void setInfoText(PaymentDetails info);
}
