/*
 * Shows a confirmation screen for a wallet purchase, driven by a masked wallet and order data
 * passed in through the arguments. It prints the total. For a total of exactly 29.85 it also
 * prints a deduction of 10.0 and the reduced total, and otherwise it hides those rows. It then
 * embeds a SupportWalletFragment initialized with the stored masked wallet rather than a new
 * request, in the same container id the buy screen uses. onActivityResult forwards results to the
 * embedded fragment and enables it again. updateMaskedWallet swaps in a new wallet on both the
 * field and the embedded fragment.
 */
package com.jalmevel.android.ui.fragments.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.fragment.SupportWalletFragment;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;
import com.google.android.gms.wallet.fragment.WalletFragmentStyle;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.fragments.BaseFragment;

import java.util.Locale;

import org.holoeverywhere.LayoutInflater;

@AnalyticsTrackerInfo(screenName = "wallet_confirmation")
public class ConfirmBuyWithGoogleFragment extends BaseFragment
{
	private static final String ARG_PRODUCT_WALLET = "wallet";
	private static final String ARG_PRODUCT_TYPE = "product_type";
	private static final String ARG_QUANTITY = "quantity";
	private static final String ARG_TOTAL_AMOUNT = "total_amount";

	private double mTotalAmount;
	private MaskedWallet mMaskedWallet;
	private String mProductType;
	private int mQuantity;

	protected boolean mHandleFullWalletWhenReady = false;

	/**
	 * The MaskedWallet is stored as a Parcelable, so it is restored with the other arguments when
	 * the fragment is re-created.
	 */
	public static ConfirmBuyWithGoogleFragment newInstance(MaskedWallet wallet,
	                                                       String productType,
	                                                       int quantity,
	                                                       double totalAmount)
	{
		ConfirmBuyWithGoogleFragment fragment = new ConfirmBuyWithGoogleFragment();
		Bundle args = new Bundle();
		args.putParcelable(ARG_PRODUCT_WALLET, wallet);
		args.putString(ARG_PRODUCT_TYPE, productType);
		args.putInt(ARG_QUANTITY, quantity);
		args.putDouble(ARG_TOTAL_AMOUNT, totalAmount);

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The framework needs a public no-arg constructor to re-create the fragment. All state comes
	 * from the arguments instead.
	 */
	public ConfirmBuyWithGoogleFragment()
	{

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// If there are no arguments, the fields keep their defaults: a null wallet and product
		// type, a quantity of 0 and a total of 0.0. The total then prints as 0.0, and a null
		// wallet is passed to the embedded fragment.
		if (getArguments() != null)
		{
			this.mMaskedWallet = getArguments().getParcelable(ARG_PRODUCT_WALLET);
			this.mProductType = getArguments().getString(ARG_PRODUCT_TYPE);
			this.mQuantity = getArguments().getInt(ARG_QUANTITY);
			this.mTotalAmount = getArguments().getDouble(ARG_TOTAL_AMOUNT);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_payment_confirm_buy_with_google, container, false);
	}

	@Override
	public void onViewCreated(View view)
	{
		super.onViewCreated(view);

		// The three values share one format string, and Locale.ENGLISH keeps a dot as the decimal
		// separator whatever the device language is.
		String fmt = getString(R.string.Payment_Wallet_ValueFormat);

		TextView tvValue = (TextView) view.findViewById(R.id.Fragment_Payment_Wallet_TotalAmount_Value);
		// The dollar sign is added in code, not taken from the format resource.
		tvValue.setText("$" + String.format(Locale.ENGLISH, fmt, this.mTotalAmount));

		TextView tvDiscountValue = (TextView) view.findViewById(R.id.Fragment_Payment_Wallet_SpecialDiscount_Value);
		// This uses exact equality. A total of 29.85 shows "-$" followed by 10.0 in the shared
		// format. Any other total hides both the value and its label with INVISIBLE, which, unlike
		// GONE, keeps their space in the layout.
		if (this.mTotalAmount == 29.85)
		{
			tvDiscountValue.setText("-$" + String.format(Locale.ENGLISH,
			                                             fmt,
			                                             10.0));
		}
		else
		{
			tvDiscountValue.setVisibility(View.INVISIBLE);
			((TextView) view.findViewById(R.id.Fragment_Payment_Wallet_SpecialDiscount_Label)).setVisibility(View.INVISIBLE);
		}

		TextView tvNewTotalValue = (TextView) view.findViewById(R.id.Fragment_Payment_Wallet_NewTotalAmount_Value);
		if (this.mTotalAmount == 29.85)
		{
			// The reduced total is mTotalAmount minus 10.0. For 29.85 that is about 19.85, printed
			// with the shared format and no prefix added in code.
			tvNewTotalValue.setText(String.format(Locale.ENGLISH,
			                                      fmt,
			                                      this.mTotalAmount
			                                      - 10.0));
		}
		else
		{
			tvNewTotalValue.setVisibility(View.INVISIBLE);
			((TextView) view.findViewById(R.id.Fragment_Payment_Wallet_NewTotalAmount_Label)).setVisibility(View.INVISIBLE);
		}

		// This must follow the view setup, because the transaction targets a container in this
		// fragment's layout.
		createAndAddWalletFragment();
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
	}

	private void createAndAddWalletFragment()
	{
		// The style covers only how the masked wallet details look. It reads colors through
		// getResources, so the fragment must already be attached when this runs.
		WalletFragmentStyle walletFragmentStyle = new WalletFragmentStyle().setMaskedWalletDetailsTextAppearance(R.style.TnWalletFragmentDetailsTextAppearance)
		                                                                   .setMaskedWalletDetailsHeaderTextAppearance(R.style.TnWalletFragmentDetailsHeaderTextAppearance)
		                                                                   .setMaskedWalletDetailsBackgroundColor(getResources().getColor(R.color.tn_wallet_background))
		                                                                   .setMaskedWalletDetailsLogoTextColor(getResources().getColor(R.color.wallet_dark_grey));

		WalletFragmentOptions walletFragmentOptions =
				WalletFragmentOptions.newBuilder()
				                     .setEnvironment(1)
				                     .setFragmentStyle(walletFragmentStyle)
				                     .setTheme(1)
				                     .setMode(2)
				                     .build();
		SupportWalletFragment walletFragment =
				SupportWalletFragment.newInstance(walletFragmentOptions);


		// Setup the parameters used to initialize the Wallet Fragment.
		WalletFragmentInitParams.Builder startParamsBuilder =
				WalletFragmentInitParams.newBuilder()
				                        .setMaskedWallet(this.mMaskedWallet)
				                        .setMaskedWalletRequestCode(2015);

		walletFragment.initialize(startParamsBuilder.build());

		// Using replace rather than add means that building the view again swaps out the previous
		// wallet fragment instead of adding a second one.
		getChildFragmentManager().beginTransaction().replace(R.id.Fragment_Payment_PayWithGoogle_Button, walletFragment)
		  .commit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Retrieve the wallet fragment and call onActivityResult on it.
		SupportWalletFragment walletFragment = (SupportWalletFragment)getChildFragmentManager().findFragmentById(R.id.Fragment_Payment_PayWithGoogle_Button);
		if (walletFragment!=null)
		{
			walletFragment.onActivityResult(requestCode, resultCode, data);
			// The embedded fragment is enabled again after every forwarded result, whatever the
			// result code.
			walletFragment.setEnabled(true);
		}
	}

	/**
	 * The field is updated even when no embedded fragment is found. createAndAddWalletFragment
	 * reads this field, so a later rebuild of the view uses the new wallet.
	 */
	public void updateMaskedWallet(MaskedWallet wallet)
	{
		this.mMaskedWallet = wallet;
		SupportWalletFragment walletFragment = (SupportWalletFragment) getChildFragmentManager().findFragmentById(R.id.Fragment_Payment_PayWithGoogle_Button);
		if (walletFragment!=null)
			walletFragment.updateMaskedWallet(wallet);
	}

	/**
	 * This interface must be implemented by activities that contain this fragment to allow an
	 * interaction in this fragment to be communicated to the activity and potentially other
	 * fragments contained in that activity.
	 */
	public interface OnConfirmGoogleWalletPaymentListener
	{
		public void onFragmentInteraction(Uri uri);
	}

}
