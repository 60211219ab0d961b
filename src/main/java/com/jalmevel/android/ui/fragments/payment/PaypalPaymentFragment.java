/*
 * Runs a credit purchase inside a non-cancelable dialog that hosts a WebView. onCreate builds the
 * start URL from the credit count, the server UUID and a billing country, and onStart loads it. As
 * each page starts, the WebViewClient records its URL, shows the loading UI and checks for a
 * success or error path. On success it credits the account locally and queues engine events. An
 * error or load failure is reported as a failure, or as a cancel if the user confirmed a page
 * prompt; each outcome, like the Cancel button, notifies the listener and dismisses the dialog.
 */
package com.jalmevel.android.ui.fragments.payment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.engine.TNNotificationService;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNCredits;
import com.jalmevel.android.objecttypes.TNSCreditResponse;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.ui.fragments.BaseDialogFragment;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.utils.TNLog;

import java.util.Locale;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.Dialog;
import org.holoeverywhere.widget.ProgressBar;

@AnalyticsTrackerInfo(screenName = "paypal")
public class PaypalPaymentFragment extends BaseDialogFragment {
	/**
	 * Page confirm prompts have the first phrase replaced by the second before display, e.g.
	 * "Return to the seller's website?" becomes "Return to the seller's app?".
	 */
	public static final String PAYPAL_MESSAGE_SELLER_WEBSITE = "seller's website";
	public static final String PAYPAL_MESSAGE_SELLER_APP = "seller's app";
	/**
	 * Bundle keys are prefixed with the canonical class name; ARG_INITIAL_URL is written only to
	 * saved state, never by newInstance.
	 */
	public static final String ARG_NUM_CREDITS = PaypalPaymentFragment.class.getCanonicalName() + ".ARG_NUM_CREDITS";
	public static final String ARG_INITIAL_URL = PaypalPaymentFragment.class.getCanonicalName()
			+ ".ARG_INITIAL_URL";
	/**
	 * Filled in order with the credit count, the server UUID and the billing country code; e.g.
	 * 100 credits and "DE" give a path starting /100/token/ and ending
	 * billing_country_code/DE/use_price_scales/1.
	 */
	private static final String CRM_URL_PATH = "/%d/token/%s/mode/paypal/bundle/false/mobile/android/drop/8/platform/jalmevel_for_android/billing_country_code/%s/use_price_scales/1";

	public interface PaypalPaymentListener {
		public void onPaypalPaymentSucceeded();

		public void onPaypalPaymentFailed();

		public void onPaypalPaymentCancelled();
	}

	/**
	 * Only the credit count is passed in; the URL is derived later in onCreate.
	 */
	public static PaypalPaymentFragment newInstance(int numCredits) {
		PaypalPaymentFragment f = new PaypalPaymentFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_NUM_CREDITS, numCredits);
		f.setArguments(args);
		return f;
	}

	/**
	 * Resolved in onAttach and checked for null before every callback.
	 */
	private PaypalPaymentListener mListener;

	private WebView mWebView;
	private ProgressBar mProgressBar;
	private View mProgressLoading;

	private int mNumCredits;
	private TNEngine mEngine;
	/**
	 * Holds the start URL on first creation, then each page URL that starts, via handleUrl; it is
	 * saved with instance state, so recreation and every onStart reload the most recent page
	 * rather than the first.
	 */
	private String mInitialUrl;
	/**
	 * Set true when the user taps OK on a page confirm prompt and false on Cancel; handleError
	 * reads it to choose between reporting a cancel and a failure.
	 */
	private boolean mCancelledViaPaypalPage = false;


	/**
	 * Not cancelable, so Back and touches outside do not close the dialog; only the Cancel button
	 * and page outcomes end it.
	 */
	public PaypalPaymentFragment() {
		setCancelable(false);
		setHasOptionsMenu(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mEngine = TNEngine.getInstance(activity);
		mListener = BaseFragment.getListener(PaypalPaymentListener.class, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = savedInstanceState;
		if (data == null) {
			data = getArgumentsOrThrow();
		}
		// On recreation the count comes from saved state, which onSaveInstanceState writes under
		// the same key.
		mNumCredits = data.getInt(ARG_NUM_CREDITS);

		// The country is the billing address code when an address exists (an empty code becomes
		// ""), otherwise the default locale's country, e.g. "US" for en_US; with neither, it stays
		// "" and the URL gets an empty segment.
		String country = "";
		TNAddressBookContact billingAddress = TNEngine.getInstance(TNEngine.getContext()).getBillingAddress();
		if (null != billingAddress) {
			country = billingAddress.getCountry().getCountryCode();
			if (TextUtils.isEmpty(country)) {
				country = "";
			}
		} else {
			Locale locale = Locale.getDefault();
			String countryCode = locale.getCountry();
			if (!TextUtils.isEmpty(countryCode)) {
				country = countryCode;
			}
		}
		// A fresh start builds the URL; a recreation takes the last page recorded in saved state.
		if (savedInstanceState == null) {

			String baseUrl = "https://crm.jalmevel.com/payments/index/credits";
			// The preinstall build uses a different base URL; the same path template is appended
			// either way.
			if (Jalmevel.isSEPreinstall())
				baseUrl = "https://seandroid.jalmevel.com/paymentsPrepay/mobile_topup_amount/";

			mInitialUrl = baseUrl + String.format(CRM_URL_PATH, Integer.valueOf(mNumCredits),
					UserPrefs.getServerUUID(), country);

		} else {
			mInitialUrl = savedInstanceState.getString(ARG_INITIAL_URL);
		}
		// Setup url
		if (TextUtils.isEmpty(mInitialUrl)) {
			// Reached when saved state held no URL; rebuilds the start URL the same way as a fresh
			// start.
			String baseUrl = "https://crm.jalmevel.com/payments/index/credits";
			if (Jalmevel.isSEPreinstall())
				baseUrl = "https://seandroid.jalmevel.com/paymentsPrepay/mobile_topup_amount/";

			mInitialUrl = baseUrl + String.format(CRM_URL_PATH, Integer.valueOf(mNumCredits),
					UserPrefs.getServerUUID(), country);
		}
	}

	@Override
	public void onDetach() {
		// Cleared so that handleUrl skips the local credit updates once the fragment is detached.
		mEngine = null;
		super.onDetach();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The dialog's only button reports a cancel to the listener and dismisses.
		builder.setNegativeButton(R.string.Generic_Cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				notifyCancelled();
			}
		});
		return builder.create();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_paypal);
		return v;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onViewCreated(View v) {
		super.onViewCreated(v);
		mWebView = (WebView) v.findViewById(R.id.Fragment_Paypal_WebView);
		// Page start, finish and error events drive the progress UI and outcome detection through
		// PaypalWebViewClient.
		mWebView.setWebViewClient(new PaypalWebViewClient());

		// enable javascript
		mWebView.getSettings().setJavaScriptEnabled(true);

		// set the chrome client
		mWebView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onCloseWindow(WebView window) {
				TNLog.i("Close window");
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// newProgress runs from 0 to 100, matching the max set in updateProgress.
				PaypalPaymentFragment.this.updateProgress(newProgress);
			}


			@Override
			public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
				// Returning true after showing a native dialog makes the page wait until confirm
				// or cancel is called on result; OK also marks the flow as cancelled from the
				// page.
				String msg = message.replace(PAYPAL_MESSAGE_SELLER_WEBSITE, PAYPAL_MESSAGE_SELLER_APP);
				new AlertDialog.Builder(view.getContext()).setMessage(msg)
						.setPositiveButton(R.string.Generic_Ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										mCancelledViaPaypalPage = true;
										result.confirm();
									}
								})
						.setNegativeButton(R.string.Generic_Cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								mCancelledViaPaypalPage = false;
								result.cancel();
							}
						}).show();

				return true;
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

				// The native alert has only an OK button, so the page resumes only through
				// confirm.
				new AlertDialog.Builder(view.getContext()).setMessage(message)
						.setPositiveButton(R.string.Generic_Ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										result.confirm();
									}
								}).show();

				return true;
			}

		});

		// Ask for focus on ACTION_DOWN and ACTION_UP
		mWebView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The listener requests focus so fields on the page can take input; returning
				// false still lets the WebView handle every touch itself.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_UP:
						if (!v.hasFocus()) {
							v.requestFocus();
						}
						break;
				}
				return false;
			}
		});

		mProgressBar = (ProgressBar) v.findViewById(R.id.Fragment_Paypal_Progress);
		mProgressLoading = v.findViewById(R.id.Fragment_Paypal_Loading);
	}

	@Override
	public void onStart() {
		// The URL is loaded on every start, so returning from the background reloads the last page
		// that started.
		super.onStart();
		// this will kick off the whole paypal process
		mWebView.loadUrl(mInitialUrl);

		// invalidate the menu items
		getSupportActivity().supportInvalidateOptionsMenu();
	}

	@Override
	public void onResume() {
		super.onResume();
		// allow focus to be given to Paypal
		if (getShowsDialog()) {
			Dialog dlg = getDialog();
			if (null != dlg) {
				Window window = dlg.getWindow();
				window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
			}
		}

		mWebView.requestFocus(View.FOCUS_DOWN);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The current page URL is saved, so recreation resumes there instead of rebuilding the
		// start URL.
		outState.putInt(ARG_NUM_CREDITS, mNumCredits);
		outState.putString(ARG_INITIAL_URL, mInitialUrl);
		super.onSaveInstanceState(outState);
	}

	protected void updateProgress(int progress) {
		// The max is reset to 100 on each call because the values are percentages.
		mProgressBar.setMax(100);
		mProgressBar.setProgress(progress);
		mProgressBar.setIndeterminate(false);
	}

	/**
	 * Called from onPageFinished: hides both loading views and shows the page.
	 */
	private void dismissProgress() {
		mProgressBar.setVisibility(View.GONE);
		mProgressLoading.setVisibility(View.GONE);
		mWebView.setVisibility(View.VISIBLE);
	}

	/**
	 * Called on every page start, so the page stays hidden while any navigation loads, redirects
	 * included.
	 */
	private void showProgress() {
		mProgressBar.setVisibility(View.VISIBLE);
		mProgressLoading.setVisibility(View.VISIBLE);
		mWebView.setVisibility(View.GONE);
	}

	/**
	 * The three notify methods follow one pattern: call the listener if one is attached, then
	 * dismiss.
	 */
	private void notifyCancelled() {
		if (null != mListener) {
			mListener.onPaypalPaymentCancelled();
		}

		dismiss();
	}

	private void notifyError() {
		if (null != mListener) {
			mListener.onPaypalPaymentFailed();
		}

		dismiss();
	}

	private void notifySuccess() {
		if (null != mListener) {
			mListener.onPaypalPaymentSucceeded();
		}

		dismiss();
	}

	@Override
	public void dismiss() {
		// IllegalStateException and NullPointerException from the parent dismiss are ignored, so
		// an outcome path that runs when the fragment state does not allow dismissal does not
		// crash.
		try {
			super.dismiss();
		} catch (IllegalStateException e) {
		} catch (NullPointerException e) {
		}
	}

	private class PaypalWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// log the host only, the url carries the user token
			TNLog.d("Jalmevel", "PaymentBrowser::shouldOverrideUrlLoading " + Uri.parse(url).getHost());
			boolean result = false;
			// sms: links open in an external activity and are consumed; every other URL returns
			// false, so the WebView loads it itself.
			if (url.startsWith("sms:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
				result = true;
			}
			return result;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// A page load error ends the flow through handleError, just like reaching the error
			// path.
			super.onReceivedError(view, errorCode, description, failingUrl);

			// notify listener of the error
			handleError();
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// show the progress ui
			showProgress();
			// log the host only, the url carries the user token
			TNLog.d("Jalmevel", "PaymentBrowser::onPageStarted " + Uri.parse(url).getHost());
			// Outcomes are detected at page start, so the success or error page is acted on before
			// it finishes loading.
			handleUrl(url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// hide progress ui
			dismissProgress();
		}

		private void handleUrl(String urlString) {
			// Recorded before any check, so saved state always holds the latest page.
			mInitialUrl = urlString;
			// Success needs the path fragment plus an https URL on one of the two payment hosts; a
			// URL with the same path over http or on another host is ignored. The error check
			// matches the path alone.
			if (urlString.contains("/payments/success") && isPaymentHost(urlString)) {
				// update the credits locally
				TNCredits credits = null;
				if (null != mEngine) {
					credits = mEngine.getCreditInformation();
				}

				if (null != credits) {
					// The purchased count is added as pending credit, persisted, then broadcast as
					// a credit response event.
					credits.addPendingCreditQty(mNumCredits);

					mEngine.persistCredit(credits);

					TNSCreditResponse response = new TNSCreditResponse();
					response.setCredits(credits);
					mEngine.queueEvent(new TNEvent(response, 1));
				}

				// Queued whenever the engine is attached, even if no credit record was found.
				if (null != mEngine) {
					mEngine.queueEvent(new TNEvent(Jalmevel.credits, 7));
				}

				// kick off a request to get the status of the card(s) so we get
				// the success popup
				TNNotificationService.sendAnyCardsAndNotifyResult(getActivity(), 5);

				// Runs after the local updates and the card status request are queued, so the
				// listener hears of success only after them.
				handleSuccess();
			} else if (urlString.contains("/payments/error")) {
				// notify listener of the error
				handleError();
			}
		}

		/**
		 * Scheme and host are compared ignoring case; a URL with no host yields false.
		 */
		private boolean isPaymentHost(String urlString) {
			Uri uri = Uri.parse(urlString);
			String host = uri.getHost();
			return "https".equalsIgnoreCase(uri.getScheme()) && null != host
					&& (host.equalsIgnoreCase("crm.jalmevel.com") || host.equalsIgnoreCase("seandroid.jalmevel.com"));
		}

		private void handleError() {
			// a cancel confirmed on the paypal page is reported as a cancel,
			// anything else as an error
			if (mCancelledViaPaypalPage) {
				notifyCancelled();
			} else {
				notifyError();
			}

		}

		private void handleSuccess() {
			// simply dismiss the paypal window
			notifySuccess();
		}
	}
}
