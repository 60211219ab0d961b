/*
 * Callbacks a presenter uses to show loading state, promo prices, free offers and a countdown.
 */
package com.jalmevel.android.ui.home.promo;

import java.util.List;

public interface PromoView {
	void setCreditDetails(List<Integer> credits, List<String> free);
	void setCountdown(long expiry);
	void setLoadingView();
}
