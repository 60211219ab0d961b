/*
 * Holds the pricing figures of one credit bundle. They are set once through the constructor and
 * read back through getters, and since no setter exists each value stays as it was passed in.
 */
package com.jalmevel.android.objecttypes;

import java.math.BigDecimal;

public class BundleInfo {
	
	private int credits;
	private BigDecimal price;
	private BigDecimal originalPrice;
	private BigDecimal originalPriceTax;
	private BigDecimal tax;
	private BigDecimal netPrice;
	private BigDecimal each;
	private BigDecimal amountSaved;
	/**
	 * Free credits are kept as text rather than a count and are returned unchanged.
	 */
	private String freeCredits;
	private String bundleId;

	/**
	 * The parameter order differs from the field order: netPrice comes before tax. A caller
	 * passing BigDecimals by position must keep that order, or the two values are swapped with no
	 * error.
	 */
	public BundleInfo(int credits, BigDecimal price, BigDecimal originalPrice, BigDecimal originalPriceTax, BigDecimal netPrice, BigDecimal tax, BigDecimal each, BigDecimal amountSaved, String freeCredits, String bundleId) {
		this.credits = credits;
		this.price = price;
		this.originalPrice = originalPrice;
		this.originalPriceTax = originalPriceTax;
		this.tax = tax;
		this.netPrice = netPrice;
		this.each = each;
		this.amountSaved = amountSaved;
		this.freeCredits = freeCredits;
		this.bundleId = bundleId;
	}

	public BigDecimal getAmountSaved() {
		return amountSaved;
	}

	public String getBundleId() {
		return bundleId;
	}

	public int getCredits() {
		return credits;
	}

	public BigDecimal getEach() {
		return each;
	}

	public String getFreeCredits() {
		return freeCredits;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public BigDecimal getOriginalPrice() {
		return originalPrice;
	}

	public BigDecimal getOriginalPriceTax() {
		return originalPriceTax;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public BigDecimal getTax() {
		return tax;
	}
}
