/*
 * Lets the user pick a credit bundle with a slider and shows what the current order costs in
 * credits and money. In onCreate, the start arguments or saved state feed an OrderCalculator, and
 * ordered threshold/text pairs are loaded for the hint under the slider. onViewCreated binds the
 * views and renders the restored step. Each slider move goes through onSliderChanged, which
 * selects a bundle on the calculator, refreshes the labels and tells the host whether it may
 * continue. The host reads the chosen bundle, credit count and title through the public getters,
 * and calls refresh to rebuild the bundles and redraw.
 */
package com.jalmevel.android.ui.fragments.payment;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNBundle;
import com.jalmevel.android.ui.fragments.BaseListenerFragment;
import com.jalmevel.android.ui.credits.CreditsSlider;
import com.jalmevel.android.utils.TNLog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.widget.TextView;

@AnalyticsTrackerInfo(screenName = "credits")
public class CreditsFragment extends BaseListenerFragment<CreditsFragment.CreditsListener> {

	public static final int BUNDLE_TYPE_GET_FREE = 0;
	public static final int BUNDLE_TYPE_SAVE = 1;
	public static final int BUNDLE_TYPE_EACH_JUST = 2;
	/**
	 * The same count is given to the slider as its steps and to the calculator as the size of the
	 * bundle list.
	 */
	private static final int NUM_CREDIT_BUNDLES = 6;

	static final String ARG_NUM_CARDS = String.valueOf(CreditsFragment.class) + "ARG_NUM_POSTCARDS";
	static final String ARG_PRODUCT_TYPE = String.valueOf(CreditsFragment.class) + "ARG_NUM_PRODUCT_TYPE";
	static final String ARG_SELECTED_BUNDLE = String.valueOf(CreditsFragment.class) + "ARG_SELECTED_BUNDLE";
	static final String ARG_ELIGIBLE_FOR_PROMO = String.valueOf(CreditsFragment.class) + "ARG_ELIGIBLE_FOR_PROMO";

	/**
	 * Only written to saved state and absent from the start arguments, so a fresh fragment reads 0
	 * for it.
	 */
	private static final String STATE_CURRENT_STEP = CreditsFragment.class.getSimpleName() + ".STATE_CURRENT_STEP";

	/**
	 * Maps each hint threshold to its hint text, in the order read from the resource array.
	 * updateSliderInfo stops at the first key above the saving, so the pairs must appear in
	 * ascending key order.
	 */
	private LinkedHashMap<Float, String> mSliderTextsMap = new LinkedHashMap<Float, String>();

	private TextView mCardsCount;
	private TextView mCreditsNeeded;
	private TextView mCreditsInAccount;
	private View mPriceBox;
	private View mCardsSliderSeparator;
	private TextView mOrderCredits;
	private TextView mOrderPrice;
	private TextView mPriceEach;
	private TextView mSliderInfo;

	private OrderCalculator mOrderCalculator;

	private CreditsSlider mSlider;
	/**
	 * Last slider step. For bundle-only products, step 0 means no bundle is chosen.
	 */
	private int mCurrentStep;
	private boolean mEligibleForPromo;

	static CreditsFragment newInstance(int numPostcards, String productType, boolean eligibleForPromo) {
		CreditsFragment fragment = new CreditsFragment();

		Bundle args = new Bundle();

		args.putInt(CreditsFragment.ARG_NUM_CARDS, numPostcards);
		args.putString(CreditsFragment.ARG_PRODUCT_TYPE, productType);
		// The bundle index starts at 0 and no step is stored, so the slider also starts at step 0.
		args.putInt(CreditsFragment.ARG_SELECTED_BUNDLE, 0);
		args.putBoolean(CreditsFragment.ARG_ELIGIBLE_FOR_PROMO, eligibleForPromo);

		fragment.setArguments(args);

		return fragment;
	}

	public CreditsFragment() {
		super(CreditsFragment.CreditsListener.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle state = null;
		if (savedInstanceState != null) {
			state = savedInstanceState;
		} else {
			// Saved state and arguments share their keys, so the reads below work on either
			// bundle.
			state = getArgumentsOrThrow();
		}

		int orderCards = state.getInt(ARG_NUM_CARDS);
		String productType = state.getString(ARG_PRODUCT_TYPE);
		if (TextUtils.isEmpty(productType)) {
			// An empty or missing product type falls back to PC.
			productType = "PC";
		}
		int selectedBundle = state.getInt(ARG_SELECTED_BUNDLE);
		mCurrentStep = state.getInt(STATE_CURRENT_STEP);
		mEligibleForPromo = state.getBoolean(ARG_ELIGIBLE_FOR_PROMO);

		// setNumCards must come before setBundleOption, because the latter fetches the bundle list
		// from the cost that the card count and product type determine.
		mOrderCalculator = new OrderCalculator(getActivity());
		mOrderCalculator.setNumCards(orderCards, productType);
		mOrderCalculator.setBundleOption(selectedBundle, NUM_CREDIT_BUNDLES);

		TypedArray sliderTextArray = getResources().obtainTypedArray(R.array.Fragment_Payment_Credits_SliderInfo_Text);
		// The array holds alternating float thresholds and strings. With fewer than two items
		// there is no pair, and the hint map stays empty.
		if (sliderTextArray != null && sliderTextArray.length() > 1) {
			float price = sliderTextArray.getFloat(0, 0.0f);
			String text;

			// For bundle-only products the first pair's text comes from the array; other products
			// use a separate string instead.
			if (productType.equalsIgnoreCase("BUNDLE")) {
				text = sliderTextArray.getString(1);
			} else {
				text = getString(R.string.Payment_Credits_Slider_Text1_Flow);
			}

			mSliderTextsMap.put(price, text);
			// Walks the remaining pairs at indexes 2i and 2i+1. For example, 8 items give i =
			// 1..3, which reads indexes 2-3, 4-5 and 6-7. An odd trailing item is ignored.
			for (int i = 1; i < sliderTextArray.length() / 2; i++) {
				price = sliderTextArray.getFloat(i*2, 0.0f);
				text = sliderTextArray.getString(i*2+1);
				// The pair keyed exactly 5 gets an extra promo string appended when the user is
				// eligible.
				if (price == 5d && mEligibleForPromo) {
					text += getString(R.string.Payment_Credits_Slider_GoogleWallet);
				}
				mSliderTextsMap.put(price, text);
			}
			sliderTextArray.recycle();
		}


	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saved under the same keys as the start arguments, so onCreate reads either one the same
		// way. Count, type and bundle come from the calculator, which may have normalised them,
		// for example turning a null type into PC or a negative count into 0.
		outState.putInt(ARG_NUM_CARDS, mOrderCalculator.getNumCards());
		outState.putString(ARG_PRODUCT_TYPE, mOrderCalculator.getProductType());
		outState.putInt(ARG_SELECTED_BUNDLE, mOrderCalculator.getBundleOption());
		outState.putInt(STATE_CURRENT_STEP, mCurrentStep);
		outState.putBoolean(ARG_ELIGIBLE_FOR_PROMO, mEligibleForPromo);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_payment_credits, container, false);
	}

	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);

		mSlider = (CreditsSlider) view.findViewById(R.id.Fragment_Payment_Credits_Slider);
		// Slider moves go through the same handler that performs the first render below.
		mSlider.setSteps(NUM_CREDIT_BUNDLES);
		mSlider.setOnSliderChangedListener(new CreditsSlider.OnSliderChangedListener() {

			@Override
			public void onChange(int step, int max) {
				onSliderChanged(step, max);
			}
		});
		mCardsSliderSeparator = view.findViewById(R.id.Fragment_Payment_Credits_Slider_SeparatorTop);
		mCardsCount = (TextView) view.findViewById(R.id.Fragment_Payment_Credits_CardsCount);
		mCreditsNeeded = (TextView) view.findViewById(R.id.Fragment_Payment_Credits_CreditsNeeded);
		mCreditsInAccount = (TextView) view.findViewById(R.id.Fragment_Payment_Credits_CreditsInAccount);
		mPriceBox = view.findViewById(R.id.Fragment_Payment_Credits_PriceBox);
		mOrderCredits = (TextView) view.findViewById(R.id.Fragment_Payment_Credits_PaymentCount);
		mOrderPrice = (TextView) view.findViewById(R.id.Fragment_Payment_Credits_Price);
		mPriceEach = (TextView) view.findViewById(R.id.Fragment_Payment_Credits_CostPerCard);
		mSliderInfo = (TextView) view.findViewById(R.id.Fragment_Payment_Credits_SliderInfo);

		if (mOrderCalculator.getProductType().equalsIgnoreCase("BUNDLE")) {
			mSliderInfo.setMinLines(3);
		}

		// Must run after all views are bound, since the handler writes to them. It renders the
		// step restored in onCreate.
		onSliderChanged(mCurrentStep, NUM_CREDIT_BUNDLES);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reapplies the bundle-only hiding each time the fragment resumes.
		if (mOrderCalculator.isOnlyBundles()) {
			mCardsCount.setVisibility(View.GONE);
			mCreditsNeeded.setVisibility(View.GONE);
			mCardsSliderSeparator.setVisibility(View.GONE);

			hideCtrl(R.id.Fragment_Payment_Credits_Basket_RelativeLayout);
			hideCtrl(R.id.Fragment_Payment_Credits_CreditsNeeded_RelativeLayout);
		}

	}

	private void onSliderChanged(int step, int maxSteps) {
		// Keeping the step here lets saved state and getSelectedBundle see the latest position.
		mCurrentStep = step;

		if (mOrderCalculator.isOnlyBundles()) {
			mCardsCount.setVisibility(View.GONE);
			mCreditsNeeded.setVisibility(View.GONE);
			mCardsSliderSeparator.setVisibility(View.GONE);

			hideCtrl(R.id.Fragment_Payment_Credits_Basket_RelativeLayout);
			hideCtrl(R.id.Fragment_Payment_Credits_CreditsNeeded_RelativeLayout);

			// For bundle-only products, step 0 is an empty slot: no bundle is selected, the hint
			// resets and the labels show placeholders. Step n selects bundle n-1, and the host may
			// continue only past step 0.
			if (step == 0) {
				updateSliderInfo(true);
				showEmptyBundleTextFields();
			} else {
				setSelectedBundle(step - 1);
				updateSliderInfo();
			}

			if (mListener != null) {
				mListener.onSliderChanged(step != 0);
			}
		} else {

			// Other products map the step straight to a bundle index and always allow continuing.
			// At step 0 the hint resets to its first entry.
			setSelectedBundle(step);
			updateSliderInfo(step == 0);

			if (mListener != null) {
				mListener.onSliderChanged(true);
			}
		}
	}

	/**
	 * Builds the order-credits label from a plural string whose middle line holds the number.
	 * Everything between the first and last newline is enlarged 2.5 times and coloured. For
	 * example, the lines "You get", "10" and "credits" style only "10".
	 */
	Spannable getStyledCreditsText(int credits) {

		String textString = getResources().getQuantityString(
				R.plurals.Payment_CreditsInOrder, credits, credits
		);

		SpannableStringBuilder builder = new SpannableStringBuilder(textString);
		RelativeSizeSpan largeSizeSpan = new RelativeSizeSpan(2.5f);
		ForegroundColorSpan foregroundColor = new ForegroundColorSpan(getResources().getColor(R.color.tn_blue_text));

		final int start = textString.indexOf('\n') + 1;
		final int end = textString.lastIndexOf('\n');

		builder.setSpan(largeSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(foregroundColor, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return builder;
	}

	private void setSelectedBundle(int bundleId) {
		mOrderCalculator.setBundleOption(bundleId, NUM_CREDIT_BUNDLES);
		updateTextFields();
	}

	private void updateSliderInfo() {
		updateSliderInfo(false);
	}

	/**
	 * Takes the hint text of the last map entry whose key is at most the credits saved by the
	 * current bundle. It formats the money saved into that text and renders the result as HTML.
	 * For example, keys 0, 2 and 5 with 3.0 credits saved pick the text for 2. With reset set, the
	 * first entry is taken if its key does not exceed the saving; otherwise the hint is empty.
	 */
	private void updateSliderInfo(boolean reset) {
		String amountSavedStr = mOrderCalculator.getAmountSavedString();
		double amountSaved = mOrderCalculator.getCreditsSaved();
		String foundStr = "";
		String text;
		for (Map.Entry<Float, String> entry : mSliderTextsMap.entrySet()) {
			text = entry.getValue();
			if (entry.getKey() > amountSaved) {
				break;
			} else if (reset) {
				foundStr = text;
				break;
			}
			foundStr = text;
			TNLog.wtf("SLIDER["+entry.getKey()+"] ="+text);

		}
		text = String.format(foundStr, amountSavedStr);
		mSliderInfo.setText(Html.fromHtml(text));

		TNLog.wtf("[0] ROBIN: "+mSliderInfo.getText());
	}

	/**
	 * Refreshes the order labels from the calculator. When the account covers the order, the
	 * no-payment layout replaces the slider; otherwise it shows the price, the bundle offer and
	 * the credits needed.
	 */
	private void updateTextFields() {

		int numCards = mOrderCalculator.getNumCards();
		final int cardCostInCredits = mOrderCalculator.getCardsCostInCredits();
		int creditsNeeded = mOrderCalculator.getOrderCostMinimum();
		boolean needsPayment = mOrderCalculator.needsPayment();
		int currentAccountCredits = mOrderCalculator.getAccountCurrentCreditCount();
		int futureAccountCredits = mOrderCalculator.getAccountCreditCountAfterOrder();
		String productType = mOrderCalculator.getProductType();
		Resources res = getResources();

		// The product type picks the plural wording for the card count: postcards for PC, greeting
		// cards for FCE, GC and PACK, and a generic wording for anything else.
		if (productType.equalsIgnoreCase("PC")) {
			mCardsCount.setText(res.getQuantityString(R.plurals.Payment_Postcards_In_Order, numCards, numCards));
		} else if (productType.equalsIgnoreCase("FCE") || 
		    productType.equalsIgnoreCase("GC") || 
			productType.equalsIgnoreCase("PACK")) {
			mCardsCount.setText(res.getQuantityString(R.plurals.Payment_GreetingCards_In_Order, numCards, numCards));
		} else {
			mCardsCount.setText(res.getQuantityString(R.plurals.Payment_Cards_In_Order, numCards, numCards));
		}
		if (!needsPayment) {
			showNoPaymentNeeded(cardCostInCredits, currentAccountCredits, futureAccountCredits);
		} else {
			mCreditsInAccount.setVisibility(View.GONE);
			if (!mOrderCalculator.isOnlyBundles()) {
				mCreditsNeeded.setText(res.getQuantityString(R.plurals.Payment_User_CreditsNeeded, creditsNeeded, creditsNeeded));
			} else {
				mCardsCount.setVisibility(View.GONE);
				mCreditsNeeded.setVisibility(View.GONE);
				mCardsSliderSeparator.setVisibility(View.GONE);

				hideCtrl(R.id.Fragment_Payment_Credits_Basket_RelativeLayout);
				hideCtrl(R.id.Fragment_Payment_Credits_CreditsNeeded_RelativeLayout);
			}
			mOrderPrice.setText(res.getString(R.string.Payment_TotalPrice, mOrderCalculator.getPriceString()));
			mPriceEach.setText(mOrderCalculator.getBundleInfoString());

			// When the account already holds credits, the label adds the shortfall, which is card
			// cost minus current credits. For example, a cost of 5 with 2 credits in the account
			// shows 3 extra.
			if (mOrderCalculator.getAccountCurrentCreditCount() <= 0) {
				mCreditsNeeded.setText(
					res.getQuantityString(R.plurals.Payment_User_CardCost, cardCostInCredits, cardCostInCredits)
				);
			} else {
				mCreditsNeeded.setText(
					res.getQuantityString(R.plurals.Payment_User_CardCost, numCards, cardCostInCredits) + 
					res.getQuantityString(R.plurals.Payment_User_Extra_CreditsNeeded, cardCostInCredits - currentAccountCredits, cardCostInCredits - currentAccountCredits)
				);
			}
		}

		// The large figure shows the selected bundle's credits when buying, and otherwise the
		// order's own cost in credits.
		if (needsPayment) {
			int orderCredits = mOrderCalculator.getOrderCredits();
			mOrderCredits.setText(getStyledCreditsText(orderCredits));
		} else {
			int cardsCost = mOrderCalculator.getCardsCostInCredits();
			mOrderCredits.setText(getStyledCreditsText(cardsCost));
		}
	}

	/**
	 * No payment needed. Hides the slider and price and shows the order cost and the credits left afterwards.
	 */
	private void showNoPaymentNeeded(int cardCostInCredits, int currentAccountCredits, int futureAccountCredits) {
		Resources res = getResources();
		mSlider.setVisibility(View.GONE);
		mSliderInfo.setVisibility(View.GONE);
		mPriceBox.setVisibility(View.GONE);
		mCardsSliderSeparator.setVisibility(View.GONE);

		// The remainder is current credits minus the order cost. For example, 10 credits in the
		// account and an order costing 4 leaves 6.
		mCreditsNeeded.setText(
				res.getQuantityString(R.plurals.Payment_User_CardCost, mOrderCalculator.getNumCards(),
						cardCostInCredits) +

						res.getQuantityString(R.plurals.Payment_User_Credits_Remainder,
								futureAccountCredits, futureAccountCredits)
		);
		mCreditsNeeded.setTextColor(0xFF000000);
		String creditsInAccountStr = res.getQuantityString(R.plurals.Payment_N_Credits2, currentAccountCredits, currentAccountCredits);
		String futureCreditsInAccountStr = res.getQuantityString(R.plurals.Payment_N_Credits2, futureAccountCredits, futureAccountCredits);
		mCreditsInAccount.setText(res.getString(R.string.Payment_User_CreditsInAccount,
				creditsInAccountStr, futureCreditsInAccountStr)
		);
	}

	private void showEmptyBundleTextFields() {
		// Placeholder state for bundle-only step 0: zero credits and empty price texts, with the
		// basket and needed-credits rows hidden.
		hideCtrl(R.id.Fragment_Payment_Credits_Basket_RelativeLayout);
		hideCtrl(R.id.Fragment_Payment_Credits_CreditsNeeded_RelativeLayout);
		mCardsSliderSeparator.setVisibility(View.GONE);

		mOrderCredits.setText(getStyledCreditsText(0));
		mPriceEach.setText(R.string.Payment_Text_CostPerCard_Empty);
		mOrderPrice.setText(R.string.Payment_TotalPrice_Empty);
	}

	/**
	 * Hides a child of the fragment's root view by id. It does nothing before the view exists or
	 * when the id is not in the layout.
	 */
	private void hideCtrl(int viewId) {
		View v = getView();
		if (v != null) {
			View ctrl = v.findViewById(viewId);
			if (ctrl != null) {
				ctrl.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Interface for containing Activity
	 */
	public interface CreditsListener {
		/**
		 * canContinue is false only at the empty step 0 of bundle-only products.
		 */
		void onSliderChanged(boolean canContinue);
	}

	/**
	 * Returns the credits in the selected bundle, so a bundle must already be selected.
	 */
	public int getCreditCount() {
		return mOrderCalculator.getOrderCredits();
	}

	public boolean needsPayment() {
		return mOrderCalculator.needsPayment();
	}

	public TNBundle getSelectedBundle() {
		// Returns null at step 0, even when the calculator holds a bundle, and also before
		// onCreate has built the calculator.
		if (mOrderCalculator != null && mCurrentStep > 0) {
			return mOrderCalculator.getBundle();
		}
		return null;
	}

	public String getDialogTitle() {
		// When the account covers the order the title reads complete; otherwise it names the
		// minimum credits still needed.
		return !needsPayment() ? getString(R.string.Payment_Button_Complete) : getResources().getQuantityString(
				R.plurals.Payment_User_CreditsNeeded_Title, mOrderCalculator.getOrderCostMinimum(), mOrderCalculator.getOrderCostMinimum()
		);
	}

	/**
	 * Rebuilds the bundle list unconditionally, then reruns the slider handler at the current step
	 * so the selection and labels use the new list.
	 */
	public void refresh() {
		mOrderCalculator.forceUpdateBundles();
		onSliderChanged(mCurrentStep, NUM_CREDIT_BUNDLES);
	}

}
