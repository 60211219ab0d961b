/*
 * Builds the screen that offers a wallet purchase for an order, with a link to regular payment as
 * the other choice. newInstance stores product type, quantity and total in the arguments bundle,
 * and onCreate copies them into fields. onViewCreated then sets up the two text views and embeds a
 * SupportWalletFragment. For that fragment, the order cost is rebuilt through OrderCalculator,
 * split into a unit price and passed to WalletUtil to form the MaskedWalletRequest. Wallet results
 * reach onActivityResult, which forwards them to the embedded fragment, while the regular-payment
 * link reports to the listener.
 */
package com.jalmevel.android.ui.fragments.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.fragment.SupportWalletFragment;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;
import com.google.android.gms.wallet.fragment.WalletFragmentStyle;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.fragments.BaseListenerFragment;
import com.jalmevel.android.wallet.WalletUtil;

import java.util.Locale;

import org.holoeverywhere.LayoutInflater;

@AnalyticsTrackerInfo(screenName = "wallet_buy")
public class BuyWithGoogleFragment extends BaseListenerFragment<BuyWithGoogleFragment.OnBuyWithGoogleFragmentListener>
{

	private static final String ARG_PRODUCT_TYPE = "product_type";
	private static final String ARG_QUANTITY = "quantity";
	private static final String ARG_TOTAL_AMOUNT = "total_amount";

	/**
	 * These three fields are filled only in onCreate. onViewCreated and createAndAddWalletFragment
	 * read them, which works because the fragment lifecycle runs onCreate before the view is
	 * built.
	 */
	private String mProductType;
	private int mQuantity;
	private double mTotalAmount;

	/**
	 * The order data goes into the arguments bundle rather than the constructor, because the
	 * framework re-creates fragments through the no-arg constructor and restores their arguments.
	 * onCreate reads the data back under the same keys.
	 */
	public static BuyWithGoogleFragment newInstance(String productType, int quantity, double total)
	{
		BuyWithGoogleFragment fragment = new BuyWithGoogleFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PRODUCT_TYPE, productType);
		args.putInt(ARG_QUANTITY, quantity);
		args.putDouble(ARG_TOTAL_AMOUNT, total);
		fragment.setArguments(args);
		return fragment;
	}

	public BuyWithGoogleFragment()
	{
		super(OnBuyWithGoogleFragmentListener.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The arguments are kept across re-creation, so they are read in every case.
		Bundle args = getArgumentsOrThrow();
		this.mProductType = args.getString(ARG_PRODUCT_TYPE);
		this.mQuantity = args.getInt(ARG_QUANTITY);
		this.mTotalAmount = args.getDouble(ARG_TOTAL_AMOUNT);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_payment_buy_with_google, container, false);
	}

	@Override
	public void onViewCreated(View view)
	{
		super.onViewCreated(view);

		TextView tvDiscountInfo =
				(TextView) view.findViewById(R.id.Fragment_Payment_PayWithGoogle);
		// The test is exact double equality, so only a stored total of exactly 29.85 shows this
		// view. For it, the resource format is filled with 10.0, and Locale.ENGLISH keeps a dot as
		// the decimal separator. Any other total, such as 29.90, hides the view with GONE, so it
		// takes no space in the layout.
		if (this.mTotalAmount == 29.85)
		{
			tvDiscountInfo.setText(String.format(Locale.ENGLISH,
			                                     getString(R.string.Payment_Pay_With_Google),
			                                     10.0));
		}
		else
		{
			tvDiscountInfo.setVisibility(View.GONE);
		}

		TextView tvRegular = (TextView) view.findViewById(R.id.Fragment_Payment_Regular);
		// The text set by the layout is parsed again as HTML, so any markup in it is rendered
		// rather than shown literally.
		tvRegular.setText(Html.fromHtml(tvRegular.getText().toString()));
		tvRegular.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// onDetach clears mListener, so this check stops a click that arrives after detach
				// from failing.
				if (mListener != null) mListener.onRegularPayment();
			}
		});

		// This must run after the view exists, because the transaction targets a container inside
		// this fragment's layout.
		createAndAddWalletFragment();

	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Clearing the listener stops callbacks to an activity that no longer hosts this fragment.
		mListener = null;
	}

	private void createAndAddWalletFragment()
	{
		WalletFragmentStyle walletFragmentStyle = new WalletFragmentStyle().setBuyButtonText(1)
		                                                                   .setBuyButtonWidth(-1);

		WalletFragmentOptions walletFragmentOptions =
				WalletFragmentOptions.newBuilder()
				                     .setEnvironment(1)
				                     .setFragmentStyle(walletFragmentStyle)
				                     .setTheme(1)
				                     .setMode(1)
				                     .build();
		SupportWalletFragment walletFragment =
				SupportWalletFragment.newInstance(walletFragmentOptions);

		// The wallet request is priced from the calculator's figures for the stored quantity and
		// product type. mTotalAmount is used only by the text view above.
		OrderCalculator calculator = new OrderCalculator(getActivity());
		calculator.setNumCards(this.mQuantity, this.mProductType);
		calculator.setBundleOption(0, 6);

		// this avoids a divide by zero
		int cardsCostInCredits = calculator.getCardsCostInCredits();
		// A zero or negative credit count becomes 1, so the unit price then equals the whole
		// total. For example, a total of 20.0 with 0 credits gives a unit price of 20.0.
		if (cardsCostInCredits <= 0)
		{
			cardsCostInCredits = 1;
		}

		double totalAmount;
		// A positive TEST_AMOUNT replaces the calculator total. Zero or below keeps the calculated
		// amount.
		if (PaymentFragment.TEST_AMOUNT <= 0)
		{
			totalAmount = calculator.getTotalAmount();
		}
		else
		{
			 totalAmount = PaymentFragment.TEST_AMOUNT;
		}

		// For example, a total of 30.0 over 6 credits gives a unit price of 5.0.
		double unitPrice = totalAmount / cardsCostInCredits;

		// Setup the MaskedWalletRequest object that will be used to ask for the user's payment details.
		MaskedWalletRequest maskedWalletRequest =
				WalletUtil.createMaskedWalletRequest(calculator.getProductType(),
				                                     cardsCostInCredits,
				                                     unitPrice,
				                                     totalAmount);

		// Setup the parameters used to initialize the Wallet Fragment.
		WalletFragmentInitParams.Builder startParamsBuilder =
				WalletFragmentInitParams.newBuilder()
				                        .setMaskedWalletRequest(maskedWalletRequest)
				                        .setMaskedWalletRequestCode(2014);

		// Add the Wallet Fragment to the UI and initialize it.
		walletFragment.initialize(startParamsBuilder.build());

		// Using replace rather than add means a second run of onViewCreated swaps out the old
		// wallet fragment instead of stacking another one. commit is asynchronous, so the fragment
		// can be found by id only once the transaction has run.
		getChildFragmentManager().beginTransaction().replace(R.id.Fragment_Payment_PayWithGoogle_Button, walletFragment)
		  .commit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Retrieve the wallet fragment and call onActivityResult on it.
		SupportWalletFragment walletFragment = (SupportWalletFragment) getChildFragmentManager().findFragmentById(R.id.Fragment_Payment_PayWithGoogle_Button);
		// The result is null until the transaction above has executed, or if the view was never
		// created. In that case the result is dropped.
		if (walletFragment!=null)
			walletFragment.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * This interface must be implemented by activities that contain this fragment to allow an
	 * interaction in this fragment to be communicated to the activity and potentially other
	 * fragments contained in that activity.
	 */
	public interface OnBuyWithGoogleFragmentListener
	{
		void onRegularPayment();
	}

}
