/*
 * Immutable pairing of a payment's price, credit count, currency code and a credits-only flag;
 * values are set once in the constructor and only read afterwards. No argument is checked, so
 * price or currency code may be null.
 */
package com.jalmevel.android.objecttypes.payments;

import java.math.BigDecimal;

public class PaymentCreditsAndPrices {

	private boolean isCreditsOnly;
	private BigDecimal price;
	private int credits;
	private String currencyCode;

	public PaymentCreditsAndPrices(boolean isCreditsOnly, BigDecimal price, int credits, String currencyCode){
		this.isCreditsOnly = isCreditsOnly;
		this.price = price;
		this.credits = credits;
		this.currencyCode = currencyCode;
	}

	public boolean isCreditsOnly() {
		return isCreditsOnly;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public int getCredits() {
		return credits;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}
}
