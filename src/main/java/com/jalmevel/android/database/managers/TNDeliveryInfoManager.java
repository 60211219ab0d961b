/*
 * Picks the localized delivery-time text for an order from string resources, using the product
 * type, the destination country id and, for one destination, the postcode. The public entry points
 * funnel into the Context-and-String overload, which dispatches to a per-product switch. Each
 * switch handles a few country ids as their own cases and sends the rest through the EU id list or
 * a rest-of-world fallback. No state is kept besides the constant id list.
 */
package com.jalmevel.android.database.managers;

import android.content.Context;
import android.text.TextUtils;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.constants.TNObjectConstants;

public class TNDeliveryInfoManager {

	/**
	 * Country ids that the default branches match for the EU text. It holds 29 ids and does not
	 * contain 5, which each switch handles as its own case before the list is consulted.
	 */
	private static final int[] EUCountryIds = {13, 3, 28, 22, 89, 14, 17, 30, 12, 6, 35, 10, 20, 2, 31, 32, 33, 154, 4,
			15, 9, 27, 16, 21, 8, 18, 7, 124, 19};

	/**
	 * Convenience form for callers without a Context; it uses the application context.
	 */
	public static String getDeliveryDays(String productType, int destinationCountry, String postcode) {
		Context ctx = ApplicationController.getAppContext();
		return getDeliveryDays(ctx, productType, destinationCountry, postcode);
	}

	/** The same for an integer product code (TNObjectConstants.PRODUCT_TYPE_INT_*); only PC is not a greeting card. */
	public static String getDeliveryDays(Context ctx, int productType, int destinationCountry, String postcode) {
		return getDeliveryDays(ctx, productType == TNObjectConstants.PRODUCT_TYPE_INT_PC
				? TNObjectConstants.PRODUCT_TYPE_POSTCARD : TNObjectConstants.PRODUCT_TYPE_GREETING_CARD,
				destinationCountry, postcode);
	}

	public static String getDeliveryDays(Context ctx, String productType, int destinationCountry, String postcode) {

		String days;

		// Any productType other than PC or CV, including null, gets the greeting-card text.
		if ("PC".equals(productType)) {
			// Postcard
			days = getPCDeliveryDays(ctx, destinationCountry, postcode);
		} else if ("CV".equals(productType)) {
			// Canvas
			days = getCVDeliveryDays(ctx, destinationCountry, postcode);
		} else {
			// Greeting Card
			days = getGCDeliveryDays(ctx, destinationCountry, postcode);
		}

		return days;
	}

	private static String getPCDeliveryDays(Context ctx, int destinationCountry, String postcode) {

		String days;

		// Ids 1, 5, 37 and 51 pick the UK, DE, US and AU resources, and the AU text also depends
		// on the postcode. Every other id falls to the EU or rest-of-world text.
		switch (destinationCountry) {
			case 1:
				days = ctx.getString(R.string.pc_delivery_days_UK);
				break;

			case 5:
				days = ctx.getString(R.string.pc_delivery_days_DE);
				break;

			case 37:
				days = ctx.getString(R.string.pc_delivery_days_US);
				break;

			case 51:
				if (AUFastDelivery(postcode)) {
					days = ctx.getString(R.string.pc_delivery_days_AU_fast);
				} else {
					days = ctx.getString(R.string.pc_delivery_days_AU_slow);
				}

				break;

			default:
				if (isEUCountryExceptGermany(destinationCountry)) {
					days = ctx.getString(R.string.pc_delivery_days_EU);
				} else {
					days = ctx.getString(R.string.pc_delivery_days_ROW);
				}

				break;
		}

		return days;
	}

	private static String getGCDeliveryDays(Context ctx, int destinationCountry, String postcode) {

		String days;

		switch (destinationCountry) {
			case 1:
				days = ctx.getString(R.string.gc_delivery_days_UK);
				break;

			case 5:
				days = ctx.getString(R.string.gc_delivery_days_DE);
				break;

			case 37:
				days = ctx.getString(R.string.gc_delivery_days_US);
				break;

			case 51:
				if (AUFastDelivery(postcode)) {
					days = ctx.getString(R.string.gc_delivery_days_AU_fast);
				} else {
					days = ctx.getString(R.string.gc_delivery_days_AU_slow);
				}

				break;

			default:
				if (isEUCountryExceptGermany(destinationCountry)) {
					days = ctx.getString(R.string.gc_delivery_days_EU);
				} else {
					days = ctx.getString(R.string.gc_delivery_days_ROW);
				}

				break;
		}

		return days;
	}

	private static String getCVDeliveryDays(Context ctx, int destinationCountry, String postcode) {

		String days;

		switch (destinationCountry) {
			case 1:
				days = ctx.getString(R.string.cv_delivery_days_UK);
				break;

			// For canvas, id 5 shares the EU text instead of a DE-specific one. Ids 37 and 51 have
			// no case here and are not in the EU list, so they get the rest-of-world text.
			case 5:
				days = ctx.getString(R.string.cv_delivery_days_EU);
				break;

			default:
				if (isEUCountryExceptGermany(destinationCountry)) {
					days = ctx.getString(R.string.cv_delivery_days_EU);
				} else {
					days = ctx.getString(R.string.cv_delivery_days_ROW);
				}

				break;
		}

		return days;
	}

	/**
	 * True only for a non-empty postcode starting with 4 or 9. So 4000 and 9726 are fast, while
	 * 2000, an empty string and null are slow.
	 */
	public static boolean AUFastDelivery(String postcode) {
		return !TextUtils.isEmpty(postcode) && (postcode.startsWith("4") || postcode.startsWith("9"));
	}


	public static boolean isEUCountryExceptGermany(int destinationCountry) {
		boolean isEUCountry = false;

		// Linear scan of the id table that stops at the first match; an id not in the table
		// returns false.
		for (int EUCountryId : EUCountryIds) {
			if (destinationCountry == EUCountryId) {
				isEUCountry = true;
				break;
			}
		}

		return isEUCountry;
	}
}
