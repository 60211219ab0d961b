/*
 * Contract the confirm presenter drives: info text from PaymentDetails, plus a progress overlay
 * that is either shown with a coded message or hidden.
 */
package com.jalmevel.android.ui.payment.android_pay.products_confirm;

import com.jalmevel.android.objecttypes.payments.PaymentDetails;

public interface AndroidPayProductsConfirmView
{
	void setInfoText(final PaymentDetails detailsResult);

	/**
	 * message is expected to be one of the presenter's MESSAGE_ constants.
	 */
	void setProgressVisible(final int message);

	void setProgressHidden();
}
