package com.jalmevel.android.objecttypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A priced bundle of credits. totalCreditsQty is paid plus free credits, and price normally comes
 * from paid credits times TNCredits.costPerCredit.
 */
public class TNCreditBundle implements Serializable {

	private static final long serialVersionUID = 3132464028331130592L;

	/**
	 * Shared instance returned whenever fewer than one credit is requested, so callers must not
	 * change its fields.
	 */
	public static final TNCreditBundle bundleIndividual = new TNCreditBundle(CreditBundleSize.BUNDLE_INDIVIDUAL, 1, 1);

	public enum CreditBundleSize {
		BUNDLE_INDIVIDUAL,
		BUNDLE_SMALL,
		BUNDLE_MEDIUM,
		BUNDLE_LARGE,
		BUNDLE_XL,
		BUNDLE_XXL,
		BUNDLE_XXXL,
		BUNDLE_CUSTOM
	}

	public CreditBundleSize size;
	public int paidCreditsQty;
	public int totalCreditsQty;
	public int freeCreditsQty;
	public double price;
	public double priceEach;
	public int freePercent;

	private static double roundPrice(double price) {
		return roundPrice(price, 2);
	}

	/**
	 * Rounds half up to the given decimal places, e.g. 4.996 with 2 places gives 499.6, rounded to
	 * 500, then 5.0.
	 */
	private static double roundPrice(double price, int places) {
		int divisor = (int)Math.pow(10, places);
		return Math.round(price * divisor) / (double)divisor;
	}

	public TNCreditBundle(CreditBundleSize theSize, int thePaidCreditsQty, int theTotalCreditsQty) {
		size = theSize;
		paidCreditsQty = thePaidCreditsQty;
		totalCreditsQty = theTotalCreditsQty;
		freeCreditsQty = totalCreditsQty - paidCreditsQty;
		price = roundPrice(paidCreditsQty * TNCredits.costPerCredit);
		priceEach = price/(double)totalCreditsQty;
		// Percent by which the total credits at full cost exceed the price. The 0.001 keeps a
		// result such as 24.9999 from truncating to 24. E.g. 4 paid, 5 total, cost 1.0: (5 - 4 +
		// 0.001) * 100 / 4 = 25. Skipped at zero price, which leaves it 0.
		if (price > 0)
			freePercent = (int)((100 * ((double)totalCreditsQty * TNCredits.costPerCredit - price + 0.001)) / price);
	}

	/**
	 * Custom bundle with no free credits at a given price. Unlike the other constructor, priceEach
	 * is rounded too.
	 */
	public TNCreditBundle(int totalCredits, double totalPrice) {
		size = CreditBundleSize.BUNDLE_CUSTOM;
		paidCreditsQty = totalCredits;
		totalCreditsQty = totalCredits;
		freeCreditsQty = totalCreditsQty - paidCreditsQty;
		price = roundPrice(totalPrice);
		priceEach = roundPrice(price/(double)totalCreditsQty);
		if (price > 0)
			freePercent = (int)((100 * ((double)totalCreditsQty * TNCredits.costPerCredit - price + 0.001)) / price);
	}


	/**
	 * Shared package list. getBundleOptions reads its last entry, so the list must not be empty
	 * there.
	 */
	static ArrayList<TNCreditBundle> bundlePackages = new ArrayList<TNCreditBundle>();

	/**
	 * Returns a bundle covering at least theCreditsRequired by trying two ways of combining
	 * packages and keeping the cheaper.
	 */
	public static TNCreditBundle getBundle(int theCreditsRequired) {

		if (theCreditsRequired < 1) {

			return bundleIndividual;

		} else {

			int creditsRequired = theCreditsRequired; // update credits required everytime a bundle is deducted
			TNCreditBundle theBundle;

			// first deduct package by package as long as a whole package still fits
			int largeTotalPaid = 0;
			int largeTotalFree = 0;
			double largePrice = 0d;

			for(Iterator<TNCreditBundle> i = bundlePackages.iterator(); i.hasNext();) {

				TNCreditBundle availableBundle = i.next();

				// take this bundle as often as possible without over-buying
				while (creditsRequired >= availableBundle.totalCreditsQty) {

					creditsRequired -= availableBundle.totalCreditsQty;

					// A package matching exactly on the first take is returned as the shared list
					// instance itself.
					if (creditsRequired <= 0 && largeTotalPaid == 0) {
						return availableBundle; // we've found an exact match, no point trying any other strategies
					}

					largeTotalPaid += availableBundle.paidCreditsQty;
					largeTotalFree += availableBundle.freeCreditsQty;
					largePrice += availableBundle.price;
				}

				if (creditsRequired <= 0) {
					break;
				}
			}

			// Credits that no whole package fits are bought singly and counted as paid. E.g. with
			// one package of 10 total for 8 paid and 23 required, two packages leave 3, giving 19
			// paid and 4 free.
			if (creditsRequired > 0) {
				largeTotalPaid += creditsRequired;
			}


			// then try spending the same paid credits on bundles to see if that is cheaper
			int smallTotalPaid = 0;
			int smallTotalFree = 0;
			double smallPrice = 0d;

			// Second way: spend the same paid credits package by package on paid quantity, so each
			// adds its free credits on top. smallTotalFree sums total credits.
			int remainingCreditsQty = largeTotalPaid;


			for(Iterator<TNCreditBundle> i = bundlePackages.iterator(); i.hasNext();) {

				TNCreditBundle availableBundle = i.next();

				boolean bundleCanBeDeducted = true;

				while (bundleCanBeDeducted) {

					if (remainingCreditsQty >= availableBundle.paidCreditsQty && smallTotalFree < theCreditsRequired) {

						remainingCreditsQty -= availableBundle.paidCreditsQty;
						smallTotalPaid += availableBundle.paidCreditsQty;
						smallTotalFree += availableBundle.totalCreditsQty;
						smallPrice += availableBundle.price;

					} else {
						bundleCanBeDeducted = false;
					}
				}

			}


			if (smallTotalFree >= theCreditsRequired && smallPrice < largePrice) {
				// the second strategy covers the required credits for less

				theBundle = new TNCreditBundle(CreditBundleSize.BUNDLE_CUSTOM, smallTotalPaid, theCreditsRequired);
				// The summed package prices replace the price the constructor computed from paid
				// credits.
				theBundle.price = roundPrice(smallPrice);
				theBundle.priceEach = theBundle.price/(double)theBundle.totalCreditsQty;

			} else {

				// otherwise use the first strategy
				theBundle = new TNCreditBundle(CreditBundleSize.BUNDLE_CUSTOM, largeTotalPaid, largeTotalPaid + largeTotalFree);
			}

			return theBundle;

		}


	}

	// Create an array of a set count that should be filled
	public static TNCreditBundle[] getBundleOptions(int required, int count) {

		// Always returns count options, or just bundleIndividual when count is below 1. The order
		// is the flat price for required, then packages larger than required, then multiples of
		// the last package's total.
		TNCreditBundle[] options = null;

		if (count < 1) {

			options = new TNCreditBundle[1];
			options[0] = bundleIndividual;

		} else {

			options = new TNCreditBundle[count];
			int optionIndex = 0;

			// always start with an exact/flat match
			if (required > 0) {

				options[optionIndex] = getBundleFlat(required);
				optionIndex++;

			}


			// add the available bundles that are larger than the required amount
			for (int i = bundlePackages.size() - 1; i >= 0; --i) {

				TNCreditBundle theBundle = bundlePackages.get(i);

				if (optionIndex >= count)
					break;

				if (theBundle.totalCreditsQty > required) {
					options[optionIndex] = theBundle;
					optionIndex++;
				}
			}


			// fill in the rest with offers that have increasing sizes
			// after doing this we can be sure that we have a full set of options
			// instead of having for example only one option

			int multiple = 2;
			TNCreditBundle biggestBundle = bundlePackages.get(bundlePackages.size() - 1);

			for (int i = optionIndex; i < count; ++i) {
				// E.g. a last package of 50 credits gives flat bundles of 100, 150 and so on.
				options[optionIndex] = getBundleFlat(biggestBundle.totalCreditsQty * multiple);
				optionIndex++;
				multiple++;
			}

		}

		return options;
	}

	/**
	 * Refresh the bundles and recalculate the prices based on the current cost per credit
	 */
	public static void refreshBundles() {
		// Reprices the shared packages in place after costPerCredit changes, so anyone holding one
		// sees the new values.
		for (TNCreditBundle b : bundlePackages) {
			b.price = roundPrice(b.paidCreditsQty * TNCredits.costPerCredit);
			b.priceEach = b.price / (double) b.totalCreditsQty;
			if (b.price > 0)
				b.freePercent = (int) ((100 * ((double)b.totalCreditsQty *
						TNCredits.costPerCredit - b.price + 0.001)) / b.price);
		}
	}

	public static TNCreditBundle getBundleFlat(int theCreditsRequired) {

		if (theCreditsRequired < 1) {

			return bundleIndividual;

		} else {

			// Free credits come from the first package whose total fits within the request and are
			// added on top of paid credits. E.g. 2 free on a request of 23 gives 21 paid.
			boolean hasFree = false;
			int theFreeCreditQty = 0;
			for(Iterator<TNCreditBundle> i = bundlePackages.iterator(); i.hasNext();) {

				TNCreditBundle availableBundle = i.next();

				if (availableBundle.paidCreditsQty + availableBundle.freeCreditsQty <= theCreditsRequired) {

					theFreeCreditQty = availableBundle.freeCreditsQty;
					hasFree = true;
					break;
				}

			}

			int creditsQty = 0;
			int paidCreditsQty = 0;
			if (hasFree) {
				paidCreditsQty = theCreditsRequired - theFreeCreditQty;
				creditsQty = theCreditsRequired;
			} else {
				paidCreditsQty = theCreditsRequired;
				creditsQty = theCreditsRequired;
			}

			TNCreditBundle theBundle = new TNCreditBundle(CreditBundleSize.BUNDLE_CUSTOM,
					paidCreditsQty, creditsQty);
			return theBundle;

		}

	}

}
