/*
 * Contract the choose presenter uses to push payment details into its screen.
 */
package com.jalmevel.android.ui.payment.android_pay.products_choose;

import com.jalmevel.android.objecttypes.payments.PaymentDetails;

public interface AndroidPayProductsChooseView
{
	void setInfoText(final PaymentDetails detailsResult);
}
