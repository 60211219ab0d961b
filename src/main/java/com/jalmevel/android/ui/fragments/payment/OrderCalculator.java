/*
 * Computes the credit cost of the pending order and the price figures of a chosen credit bundle.
 * The constructor snapshots the account credits, the cost of unsent orders and the unsent card
 * counts from the engine, and these are not reread later. setNumCards and setBundleOption then fix
 * the order and the bundle index, and updateBundles fetches the bundle options from the minimum
 * cost. Getters that dereference mBundle need setBundleOption to have run first.
 */
package com.jalmevel.android.ui.fragments.payment;

import android.content.Context;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.objecttypes.TNBundle;
import com.jalmevel.android.objecttypes.TNCredits;

import java.util.ArrayList;

public class OrderCalculator {
	// bundle types
	public static final int BUNDLE_TYPE_GET_FREE = 0;
	public static final int BUNDLE_TYPE_SAVE = 1;
	public static final int BUNDLE_TYPE_EACH_JUST = 2;

	// vars
	private final String mPriceString;
	private TNBundle mBundle;
	private int mBundleIdx;
	private int mNumBundles;
	private int mNumCards;
	private TNCredits mCreditsInfo;
	private int mCreditsAvailable;
	private int mUnsentCardsCost;
	private int mNumPostcards;
	private int mNumGreetingCards;
	private TNEngine mEngine;
	private String mProductType;
	private ArrayList<TNBundle> mBundles;

	public OrderCalculator(Context ctx) {

		mEngine = TNEngine.getInstance(ctx);
		mPriceString = ctx.getResources().getString(R.string.Payment_Text_Cost);
		mCreditsInfo = mEngine.getCreditInformation();
		// Missing credit info counts as zero credits.
		mCreditsAvailable = mCreditsInfo != null ? mCreditsInfo.getCreditQty() : 0;
		mUnsentCardsCost = mEngine.getAllUnsentOrdersCost();
		mNumPostcards = mEngine.getNumberOfUnsentPostcardsInPostbox();
		mNumGreetingCards = mEngine.getNumberOfUnsentGreetingCardsInPostbox();
		mProductType = "PC";

		updateBundles();
	}

	public void forceUpdateBundles() {
		// Unlike updateBundles, this rebuilds even when the list size already matches, so a
		// changed order cost is picked up.
		mBundles = TNBundle.getBundleOptions(getOrderCostMinimum(), mNumBundles, isOnlyBundles());
	}


	private void updateBundles() {
		// if we have no bundles or the progress bar's max has changed then update our bundles
		if (mBundles == null || mNumBundles != mBundles.size()) {
			// The cost is read only when a rebuild happens, so a change in card count alone does
			// not rebuild a list that already has the right size.
			mBundles = TNBundle.getBundleOptions(getOrderCostMinimum(), mNumBundles, isOnlyBundles());
		}
	}

	public void setNumCards(int numCards, String productType) {
		mNumCards = numCards;
		if (mNumCards < 0) {
			mNumCards = 0;
		}

		mProductType = productType;
		if (mProductType == null) {
			mProductType = "PC";
		}
		updateBundles();
	}

	/**
	 * idx must be a valid index into the fetched list, or ArrayList.get throws
	 * IndexOutOfBoundsException.
	 */
	public void setBundleOption(int idx, int numOptions) {
		mNumBundles = numOptions;
		mBundleIdx = idx;
		updateBundles();
		mBundle = mBundles.get(mBundleIdx);
	}

	public int getBundleOption() {
		return mBundleIdx;
	}

	public TNBundle getBundle() {
		return mBundle;
	}

	public int getBundleType() {
		return mBundle.bundleType;
	}

	public int getNumCards() {
		return mNumCards;
	}

	public String getProductType() {
		return mProductType;
	}

	public int getAvailableCredits() {
		return mCreditsAvailable;
	}

	public String getCurrencySymbol() {
		return mCreditsInfo != null ? mCreditsInfo.getCurrencySymbol() : "£";
	}

	// bundle specific utility methods
	public double getTotalAmount() {
		return mCreditsInfo != null && mBundle != null ? mBundle.totalPrice : 1.99;
	}


	public String getPriceString() {
		return mCreditsInfo != null && mBundle != null ? String.format(mPriceString, getCurrencySymbol(), mBundle.totalPrice) : "£1.99";
	}

	/**
	 * Expresses the saving in credits. It takes the list price of the bundle's credits minus the
	 * bundle price, clamps it at zero and divides by the per-credit cost. For example, 10 credits
	 * at 1.00 each sold for 8.00 gives 2.0.
	 */
	public double getCreditsSaved() {
		double fullPrice = mBundle.numberOfCredits*TNCredits.getCostPerCard();
		return (fullPrice - mBundle.totalPrice < 0) ? 0d : ((fullPrice - mBundle.totalPrice) / TNCredits.getCostPerCard());
	}

	public double getAmountSaved() {
		double fullPrice = mBundle.numberOfCredits*TNCredits.getCostPerCard();
		// The same saving in money, for example 2.00 for the bundle above.
		return (fullPrice - mBundle.totalPrice < 0) ? 0d : (fullPrice - mBundle.totalPrice);
	}

	public String getAmountSavedString() {
		return String.format(mPriceString, getCurrencySymbol(), getAmountSaved());
	}

	public String getPriceEachString() {
		double costEach = mBundle.totalPrice / mBundle.numberOfCredits;
		return String.format(mPriceString, getCurrencySymbol(), costEach);
	}

	/**
	 * Credits in the selected bundle
	 */
	public int getOrderCredits() {
		return getOrderCreditsAfterBundles();
	}

	/**
	 * Credits needed to buy placed order, with minimum credit rule applied
	 */
	public int getOrderCostMinimum() {
		// Bundle-only products use the credits of the first listed bundle. Otherwise the result is
		// cost minus available credits, floored at 0: for example, 3 cards at 2 credits plus 1
		// unsent gives 7, and with 4 available the result is 3.
		return isOnlyBundles()? mBundles.get(0).numberOfCredits : Math.max(getCardsCostInCredits() - getAvailableCredits(), 0);
	}

	public boolean needsPayment() {
		// Bundle-only products always need payment.
		return isOnlyBundles() || getOrderCostMinimum() > 0;
	}

	/**
	 * Credits in the selected bundle
	 */
	private int getOrderCreditsAfterBundles() {
		return mBundle.numberOfCredits;
	}

	/**
	 * How many credits one product costs
	 */
	private int getUnitCost() {
		// Bundle-only products, or missing credit info, cost 1 credit per item; otherwise the cost
		// per product type comes from the credit info.
		return isOnlyBundles() || mCreditsInfo == null ? 1 : mCreditsInfo.getProductTypeCreditsCost(mProductType);
	}

	public boolean isOnlyBundles() {
		return "BUNDLE".equals(mProductType);
	}

	/**
	 * Cost of the order without bundles
	 */
	public int getCardsCostInCredits() {
		// Includes the cost of unsent orders, so it can exceed the cost of the new cards alone.
		return getUnitCost() * mNumCards + mUnsentCardsCost;
	}

	public int getAccountCurrentCreditCount() {
		return mCreditsAvailable;
	}

	public int getAccountCreditCountAfterOrder() {
		// Negative when the order costs more than the account holds.
		return getAccountCurrentCreditCount() - getCardsCostInCredits();
	}

	public int getNumPostcards() {
		return mNumPostcards;
	}

	public int getNumGreetingCards() {
		return mNumGreetingCards;
	}

	public double getCreditPrice() {
		return TNCredits.getCostPerCard();
	}

	// describes the offer of the selected bundle
	public String getBundleInfoString() {
		String s;
		// Unknown bundle types fall through to the each-just text, which shows the price per
		// credit; for example, 8.00 for 10 credits gives 0.80.
		switch (mBundle.bundleType) {
			case BUNDLE_TYPE_GET_FREE:
				s = TNEngine.getContext().getString(R.string.Payment_Text_BundleInclude, getCreditsSaved());
				break;
			case BUNDLE_TYPE_SAVE:
				s = TNEngine.getContext().getString(R.string.Payment_Text_BundleSave, getCurrencySymbol(), getAmountSaved());
				break;
			case BUNDLE_TYPE_EACH_JUST:
			default:
				double costEach = mBundle.totalPrice / mBundle.numberOfCredits;
				String costEachStr = String.format(mPriceString, getCurrencySymbol(), costEach);
				s = TNEngine.getContext().getString(R.string.Payment_Text_BundleEachJust, costEachStr);
				break;
		}
		return s;
	}
}
