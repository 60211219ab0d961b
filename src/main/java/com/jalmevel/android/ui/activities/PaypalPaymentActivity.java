/*
 * Runs a PayPal credit purchase inside a WebView. onCreate builds the start URL from the credit
 * count, the user's UUID and currency from TNAccountManager, and the billing country; onStart and
 * onResume then load it. PayPalWebViewClient checks every page start, shows a progress overlay
 * until the page finishes, and ends the activity once the URL shows the outcome. A success URL
 * adds the bought credits to the stored balance and returns RESULT_OK. Error URLs and load
 * failures return RESULT_CANCELED or RESULT_ERROR depending on mCancelledViaPayPalPage.
 */
package com.jalmevel.android.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.utils.TNLog;

public class PaypalPaymentActivity extends TNBaseActivity {

    /**
     * Format arguments in order are the credit count, the user token, the currency string and the
     * billing country id. With 5 credits and country 1, the path starts "/5/token/" and ends
     * "billing_country_code/1/use_price_scales/1", and it is appended to PAYMENT_URL.
     */
    private static final String CRM_URL_PATH = "/%d/token/%s/mode/paypal/bundle/" +
        "false/currency/%s/mobile/true/platform/jalmevel_for_android/billing_country_code/%s/use_price_scales/1";
    private static final String PAYMENT_URL = "https://api.paymentsite.example/account/paypal/index/credits";

    public static final String EXTRA_BILLING_COUNTRY_ID = "BillingCountryId";
    public static final String EXTRA_NUMBER_OF_CREDITS = "NumberOfCredits";

    /**
     * Custom result code for a failed payment, kept apart from RESULT_OK (-1) and RESULT_CANCELED
     * (0) so the caller can tell an error from a user cancel.
     */
    public static final int RESULT_ERROR = 345;

    public static final String PAYPAL_MESSAGE_SELLER_WEBSITE = "seller's website";
    public static final String PAYPAL_MESSAGE_SELLER_APP = "seller's app";

    private static final String TAG = "PayPalPaymentActivity";
    public static final String ARG_INITIAL_URL =
            PaypalPaymentActivity.class.getCanonicalName() + ".ARG_INITIAL_URL";

    private int mNumCredits;
    private int countryId;
    private WebView mWebView;
    private String mInitialUrl;
    private ProgressBar mProgressBar;
    private View mProgressLoading;
    /**
     * Decides how handleError ends the activity: true gives RESULT_CANCELED and false gives
     * RESULT_ERROR. It is set by the buttons of the JavaScript confirm dialog and by the payments
     * error page.
     */
    private boolean mCancelledViaPayPalPage = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);

        // A fresh launch reads the purchase from the Intent, with both values defaulting to 1. A
        // recreated activity reads them from the saved bundle, where a missing key yields 0.
        if (savedInstanceState == null) {
            mNumCredits = getIntent().getIntExtra(EXTRA_NUMBER_OF_CREDITS, 1);
            countryId = getIntent().getIntExtra(EXTRA_BILLING_COUNTRY_ID, 1);
        } else {
            mNumCredits = savedInstanceState.getInt(EXTRA_NUMBER_OF_CREDITS);
            countryId = savedInstanceState.getInt(EXTRA_BILLING_COUNTRY_ID);
        }

        TNAccountManager accountManager = new TNAccountManager(this);
        if (savedInstanceState == null) {
            mInitialUrl = PAYMENT_URL + String.format(CRM_URL_PATH, mNumCredits,
                    accountManager.getUserUUID(), accountManager.getUserCurrencyString(), countryId);
        } else {
            mInitialUrl = savedInstanceState.getString(ARG_INITIAL_URL);
        }

        // Falls back to a newly built URL when the saved bundle held no URL or an empty one, so
        // onStart has something to load.
        if (TextUtils.isEmpty(mInitialUrl)) {
            mInitialUrl = PAYMENT_URL + String.format(CRM_URL_PATH, mNumCredits,
                    accountManager.getUserUUID(), accountManager.getUserCurrencyString(), countryId);
        }

        this.mWebView = (WebView) findViewById(R.id.webView);
        this.mWebView.setWebViewClient(new PayPalWebViewClient());
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        // Progress updates drive the horizontal bar, and JavaScript confirm and alert calls appear
        // as native dialogs. Returning true from each handler tells the WebView that the app
        // answers the JsResult itself.
        this.mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                updateProgress(newProgress);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final JsResult result) {
                // present PayPal's confirmation text as referring to the app
                String sellerMessage = message.replace(PAYPAL_MESSAGE_SELLER_WEBSITE,
                        PAYPAL_MESSAGE_SELLER_APP);

                new AlertDialog.Builder(view.getContext())
                        .setMessage(sellerMessage)
                        .setPositiveButton(R.string.base_ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Pressing OK on the page's confirm dialog marks the flow
                                        // as a user cancel, so a later error ends with
                                        // RESULT_CANCELED rather than RESULT_ERROR.
                                        mCancelledViaPayPalPage = true;
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton(R.string.base_cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mCancelledViaPayPalPage = false;
                                        result.cancel();
                                    }
                                })
                        .show();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new AlertDialog.Builder(view.getContext())
                        .setMessage(message)
                        .setPositiveButton(R.string.base_ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                        .show();
                return true;
            }
        });

        // Asks for focus on each down and up touch so fields in the page can take keyboard input.
        // Returning false lets the WebView still handle the touch itself.
        this.mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        this.mProgressBar = (ProgressBar) findViewById(R.id.pbHorizontal);
        this.mProgressLoading = findViewById(R.id.rlLoading);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads the last URL recorded by handleUrl, or the built start URL if none was recorded,
        // each time the activity starts; onResume loads it again.
        this.mWebView.loadUrl(mInitialUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mWebView.loadUrl(mInitialUrl);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putInt(EXTRA_NUMBER_OF_CREDITS, mNumCredits);
        outState.putInt(EXTRA_BILLING_COUNTRY_ID, countryId);
        outState.putString(ARG_INITIAL_URL, mInitialUrl);
        super.onSaveInstanceState(outState);
    }

    private void showProgress() {
        this.mProgressBar.setVisibility(View.VISIBLE);
        this.mProgressLoading.setVisibility(View.VISIBLE);
        // The WebView is hidden while a page loads and shown again by dismissProgress when
        // onPageFinished fires.
        this.mWebView.setVisibility(View.GONE);
    }

    protected void updateProgress(int newProgress) {
        // WebView reports progress from 0 to 100, so the bar's maximum is fixed at 100, and
        // turning off indeterminate mode makes the value visible.
        mProgressBar.setMax(100);
        mProgressBar.setProgress(newProgress);
        mProgressBar.setIndeterminate(false);
    }

    private void dismissProgress() {
        this.mProgressBar.setVisibility(View.GONE);
        this.mProgressLoading.setVisibility(View.GONE);
        this.mWebView.setVisibility(View.VISIBLE);
    }

    private void updateUserCredits() {
        TNAccountManager tnAccountManager = new TNAccountManager(this);
        // Adds the purchased credits to the locally stored balance; for example, 10 stored plus 5
        // bought saves 15.
        int oldCredits = tnAccountManager.getUserCredits();
        int newCredits = oldCredits + mNumCredits;
        tnAccountManager.saveUserCreditsLeft(newCredits);
    }

    private class PayPalWebViewClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = false;
            // sms: links are handed to another app through ACTION_VIEW and reported as handled, so
            // the WebView does not try to load them. Every other URL loads in the WebView.
            if (url.startsWith("sms:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                handled = true;
            }
            return handled;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            handleError();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgress();
            TNLog.d(TAG, "PaymentBrowser::onPageStarted " + url);

            // Checks the outcome as soon as a page starts, before it renders, so a success or
            // error page ends the activity at once.
            handleUrl(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            dismissProgress();
        }

        private void handleUrl(String url) {
            // Remembers the latest URL so onStart, onResume and the saved state resume from it
            // rather than from the start URL.
            mInitialUrl = url;
            // Success is checked first: it updates the credit balance, returns RESULT_OK and
            // finishes. The payments error page also sets mCancelledViaPayPalPage, so it ends as
            // RESULT_CANCELED. The PayPal error page uses whatever the flag already holds.
            if (url.contains("/paypal/success")) {
                updateUserCredits();
                setResult(RESULT_OK);
                finish();
            } else if (url.contains("/paypal/error")) {
                handleError();
            } else if (url.contains("/payments/error")) {
                mCancelledViaPayPalPage = true;
                handleError();
            }
        }

        private void handleError() {
            if (mCancelledViaPayPalPage) {
                setResult(RESULT_CANCELED);
                finish();
            } else {
                setResult(RESULT_ERROR);
                finish();
            }
        }
    }

}
