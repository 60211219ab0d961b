/*
 * Shows a promotional sale as a thin view driven by SalePresenter. onCreate builds the layout,
 * injects the presenter through a Hilt entry point, sets up the web view and progress dialog, then
 * binds the presenter and starts it with the sale handle from the intent. The presenter calls back
 * through the SaleView methods to pick and fill the single or triple offer screen, toggle
 * progress, show dialogs, slide the support web view in or out, and open checkout. Clicks, back
 * presses, dialog buttons, screen callbacks and checkout success all go back to the presenter.
 */
package com.jalmevel.android.ui.sale

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Sale
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.base.PaymentFlowActivity
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulActivity
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.ui.sale.sale_screens.SingleSaleScreen
import com.jalmevel.android.ui.sale.sale_screens.TripleCreditPackSaleView
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.views.Toolbar

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

/**
 * Presenter-driven sale screen that also acts as the shared click listener for the offer and info
 * views.
 */
class SaleActivityLegacy : PaymentFlowActivity(), SaleView, View.OnClickListener {

    @Inject
    lateinit var salePresenter: SalePresenter

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sale)
        // Injection must come before any use of salePresenter; the property is lateinit, so an
        // earlier access throws UninitializedPropertyAccessException.
        EntryPoints.get(ApplicationController.instance, Injector::class.java).inject(this)

        initWebView()
        initProgress()

        val saleHandle = intent.getStringExtra(EXTRA_SALE_HANDLE)
        // Without the handle extra the presenter is never bound or started and no click listeners
        // are set, yet the toolbar back button still routes to the presenter.
        if (saleHandle != null) {
            initPresenter(saleHandle)
            initClickListeners()
        }

        findViewById<Toolbar>(R.id.sale_toolbar).setBackListener {
            salePresenter.back()
        }
    }

    override fun onDestroy() {
        // Unbinding before super stops the presenter from calling view methods on a destroyed
        // activity; it runs even if bindView was never called.
        salePresenter.unbindView(this)
        super.onDestroy()
    }

    private fun initClickListeners() {
        // The CTA, image and info views all share this activity as listener, and onClick tells
        // them apart by comparing view identity.
        findViewById<SingleSaleScreen>(R.id.sale_single_layout).findViewById<TextView>(R.id.sale_single_cta).setOnClickListener(this)
        findViewById<SingleSaleScreen>(R.id.sale_single_layout).findViewById<ImageView>(R.id.sale_single_image).setOnClickListener(this)
        findViewById<TextView>(R.id.sale_info).setOnClickListener(this)
        findViewById<SingleSaleScreen>(R.id.sale_single_layout).findViewById<TextView>(R.id.sale_single_info).setOnClickListener(this)
    }

    private fun initPresenter(saleHandle: String) {
        salePresenter.bindView(this)
        salePresenter.init(saleHandle)
    }

    private fun initProgress() {
        // The dialog is created once here, and setProgressVisibility relies on it being non-null,
        // so this must run in onCreate before the presenter can ask for progress.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage(getString(R.string.promo_progress_message))
        progressDialog!!.setOnCancelListener {
            salePresenter.onProgressDialogCanceled()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // JavaScript is enabled, wide viewport and zoom are disabled, and single-column layout is
        // used, so the support text fits the view's width.
        findViewById<WebView>(R.id.sale_web_view).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.sale_web_view).settings.useWideViewPort = false
        findViewById<WebView>(R.id.sale_web_view).settings.setSupportZoom(false)
        findViewById<WebView>(R.id.sale_web_view).settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a cancelled sign-in result is handled; any other result for this request code, or
        // any other request code, is ignored here.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            if (resultCode == RESULT_CANCELED) {
                salePresenter.cancel()
            }
        }
    }

    override fun setTitle(title: String) {
        findViewById<Toolbar>(R.id.sale_toolbar).setTitle(title)
    }

    override fun setProgressVisibility(visible: Boolean) {
        if (visible) {
            progressDialog!!.show()
        } else {
            progressDialog!!.dismiss()
        }
    }

    override fun startNoNetworkDialog(handle: String) {
        AlertDialog.Builder(this)
                .setTitle(R.string.credit_sale_no_network_title)
                .setMessage(R.string.credit_sale_no_network_message)
                .setPositiveButton(R.string.credit_sale_no_network_positive) { dialog, which -> salePresenter.init(handle) }
                .setNegativeButton(R.string.credit_sale_no_network_negative) { dialog, which -> salePresenter.cancel() }
                .create()
                .show()
    }

    override fun showSaleSuccess() {
        // The success screen is started on top, and this activity is not finished here.
        startActivity(Intent(this, CreditPurchaseSuccessfulActivity::class.java))
    }

    override fun startSaleOverDialog() {
        // The dialog's callback finishes this activity.
        SaleFlowDialogs.StartSaleOverDialog(this) { finish() }.show()
    }

    override fun startSignInDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.credit_sale_sign_in_dialog_title)
                .setMessage(R.string.credit_sale_sign_in_dialog_message)
                .setPositiveButton(R.string.credit_sale_sign_in_dialog_positive) { dialog, which -> salePresenter.launchSignIn() }
                .setNegativeButton(R.string.credit_sale_sign_in_dialog_negative) { dialog, which -> salePresenter.cancel() }
                .create()
                .show()
    }

    // 0 shows the single offer screen, any other value the triple pack screen
    override fun setActiveScreen(active: Int) {
        when (active) {
            0 -> {
                // Both layouts are set on every call so that exactly one is visible; GONE also
                // removes the hidden one from layout.
                findViewById<SingleSaleScreen>(R.id.sale_single_layout).visibility = View.VISIBLE
                findViewById<TripleCreditPackSaleView>(R.id.sale_triple_layout).visibility = View.GONE
            }
            1 -> {
                findViewById<SingleSaleScreen>(R.id.sale_single_layout).visibility = View.GONE
                findViewById<TripleCreditPackSaleView>(R.id.sale_triple_layout).visibility = View.VISIBLE
            }
            else -> {
                findViewById<SingleSaleScreen>(R.id.sale_single_layout).visibility = View.GONE
                findViewById<TripleCreditPackSaleView>(R.id.sale_triple_layout).visibility = View.VISIBLE
            }
        }
    }

    override fun setSingleSaleScreen(sale: Sale, bundle: com.jalmevel.android.network.entities.server_objects.bundle.Bundle) {
        // The callback is installed before setData, so any selection or image-loaded report the
        // screen makes reaches the presenter.
        findViewById<SingleSaleScreen>(R.id.sale_single_layout).setCallback(object : ISale {
            // The id is ignored because the single screen offers one bundle.
            override fun onBundleSelected(id: Int?) {
                salePresenter.singleOfferSelected()
            }

            override fun onImagesLoaded() {
                salePresenter.imagesLoaded()
            }
        })
        findViewById<SingleSaleScreen>(R.id.sale_single_layout).setData(sale, bundle)
    }

    override fun setTripleSaleScreen(sale: Sale, bundles: List<com.jalmevel.android.network.entities.server_objects.bundle.Bundle>) {
        findViewById<TripleCreditPackSaleView>(R.id.sale_triple_layout).setCallback(object : ISale {
            override fun onBundleSelected(id: Int?) {
                // The triple screen must report a non-null bundle id; a null throws a
                // NullPointerException here.
                salePresenter.tripleOfferSelected(id!!)
            }

            override fun onImagesLoaded() {
                salePresenter.imagesLoaded()
            }
        })
        findViewById<TripleCreditPackSaleView>(R.id.sale_triple_layout).setData(sale, bundles)
    }

    override fun setSupportTextUrl(url: String) {
        findViewById<WebView>(R.id.sale_web_view).loadUrl(url)
    }

    override fun setInfoUrl(url: String) {
        // The toolbar info button stays hidden until a URL arrives, and each call replaces the
        // listener, so the last URL wins.
        findViewById<Toolbar>(R.id.sale_toolbar).setInfoVisible(true)
        findViewById<Toolbar>(R.id.sale_toolbar).setInfoListener {
            showInfo(url)
        }
    }

    override fun fadeIn() {
        // Animates alpha from its current value to fully opaque over 500 ms.
        findViewById<LinearLayout>(R.id.sale_container)
                .animate()
                .alpha(1f)
                .setDuration(500)
    }

    override fun setWebViewVisible(visible: Boolean) {
        if (visible) {
            // Slide-in starts one full height below the resting spot; with a height of 800 px it
            // moves from 800 to 0 over 500 ms. If the view has not been laid out yet, its height
            // is 0 and it appears without sliding.
            findViewById<WebView>(R.id.sale_web_view).translationY = findViewById<WebView>(R.id.sale_web_view).height.toFloat()
            findViewById<WebView>(R.id.sale_web_view).visibility = View.VISIBLE
            findViewById<WebView>(R.id.sale_web_view)
                    .animate()
                    .translationY(0f)
                    .setDuration(DURATION_INFO_SLIDE.toLong())
                    .setInterpolator(FastOutSlowInInterpolator())
                    .withEndAction(null)
        } else {
            // Slide-out moves the view down by its height, then resets translation to 0 and marks
            // it INVISIBLE, so it keeps its layout space and the next show starts from a known
            // state.
            findViewById<WebView>(R.id.sale_web_view)
                    .animate()
                    .translationY(findViewById<WebView>(R.id.sale_web_view).height.toFloat())
                    .setDuration(DURATION_INFO_SLIDE.toLong())
                    .setInterpolator(FastOutSlowInInterpolator())
                    .withEndAction {
                        findViewById<WebView>(R.id.sale_web_view).translationY = 0f
                        findViewById<WebView>(R.id.sale_web_view).visibility = View.INVISIBLE
                    }
        }
    }

    private fun showInfo(url: String) {
        val i = Intent(this@SaleActivityLegacy, WebViewActivity::class.java)
        i.putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(R.string.button_info))
        // The URL is sent under the HTML data key, with the info button text as the title.
        i.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url)
        startActivity(i)
    }

    override fun startSignInActivity() {}

    override fun finishActivity() {
        finish()
    }

    override fun onClick(view: View) {
        // findViewById searches the whole hierarchy and returns the first match, so these ids are
        // expected to be unique in the layout.
        if (view === findViewById<View>(R.id.sale_single_cta) || view === findViewById<View>(R.id.sale_single_image)) {
            salePresenter.singleOfferSelected()
        } else if (view === findViewById<View>(R.id.sale_info) || view === findViewById<View>(R.id.sale_single_info)) {
            salePresenter.showInfo()
        }
    }

    override fun onBackPressed() {
        // super is not called, so the system does not finish the activity on back; what happens
        // next is left to the presenter.
        salePresenter.back()
    }

    override fun startCheckoutScreen(params: DeterminePaymentParams) {
        val checkoutFragment = CheckoutFragment()

        val args = Bundle()
        // The params go into the fragment's arguments under this key, and putSerializable only
        // accepts a Serializable DeterminePaymentParams.
        args.putSerializable("determine_payment_params", params)

        // The success action is set before the dialog is shown, so a completed payment reports to
        // onPaymentDone.
        checkoutFragment.setPaymentSuccessAction {
            salePresenter.onPaymentDone()
        }
        checkoutFragment.arguments = args

        checkoutFragment.show(supportFragmentManager, "CheckoutFragment")
    }

    override fun onPaymentCompleted() {}

    /**
     * Hilt entry point on the singleton component, used by onCreate to inject the presenter by
     * hand.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(activity: SaleActivityLegacy)
    }

    /**
     * Callback contract shared by both sale screens; the id is nullable, so the single screen can
     * ignore it while the triple handler requires it.
     */
    interface ISale {
        fun onBundleSelected(id: Int?)
        fun onImagesLoaded()
    }

    companion object {

        /**
         * Request code whose cancelled result is forwarded to the presenter in onActivityResult.
         */
        private const val REQUEST_CODE_SIGN_IN = 5156
        /**
         * Duration in milliseconds for both the web view's slide-in and slide-out.
         */
        const val DURATION_INFO_SLIDE = 500
        private const val REQUEST_CODE_PAY_WITH_GOOGLE_PAY = 109
        private const val REQUEST_CODE_PAY_WITH_OTHER = 111

        const val EXTRA_SHOULD_SHOW_CREDIT_EXP_TEXT = "should_show_credit_expiry_text"
        /**
         * Intent key for the sale handle that onCreate reads to start the presenter.
         */
        const val EXTRA_SALE_HANDLE = "extra_sale_handle"
    }
}
