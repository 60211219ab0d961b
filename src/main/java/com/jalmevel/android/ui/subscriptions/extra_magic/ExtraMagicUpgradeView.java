/*
 * Callbacks the presenter uses to drive the upgrade screen: progress and error dialogs, navigation
 * to sign-in, payment or finishing, pager pages and the current page, plan prices, and which
 * buttons show.
 */
package com.jalmevel.android.ui.subscriptions.extra_magic;

import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.objecttypes.subscriptions.ExtraMagicSubscriptionDialogType;

import java.util.List;

public interface ExtraMagicUpgradeView {
	void setCheckingCreditsDialogVisible(boolean visible);

	void setCheckingYourAccountDialogVisible(boolean visible);

	void startSignInActivity();

	void showConnectionErrorDialog();

	void finishActivity(boolean force);

	void startPaymentFragment(PaymentDetails paymentDetails);

	void showDoneDialog();

	/**
	 * The presenter passes true whenever the screen is not in buy mode.
	 */
	void disableViewPager(boolean disabled);

	/**
	 * annual picks which plan's row to fill; price arrives as a plain decimal string.
	 */
	void setSubscriptionDetails(boolean annual, String discount, String price);

	void showMoreInfoDialog();

	void showBuyButtons(boolean show);

	void setCurrentPage(ExtraMagicSubscriptionDialogType subscriptionType);

	void showDismissButton(boolean show);

	void setComponentPages(List<ExtraMagicSubscriptionDialogType> components);

	void setDialogSubscriptionType(boolean buyMode, ExtraMagicSubscriptionDialogType subscriptionType);

	void showTerms();
}
