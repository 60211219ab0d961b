/*
 * Shows a sale's credit bundles and drives the purchase flow from the LiveData streams that
 * SaleViewModel exposes. onCreate inflates the binding, attaches the activity to the injected
 * checkout coordinator, hands the sale handle from the intent to the view model, then subscribes
 * to its streams and wires the buttons. When bundles arrive, a list is built for the sale's design
 * type. Tapping a bundle asks the view model to buy it, which leads to the checkout sheet. A
 * successful payment opens the success screen and reports the event. Design type "A" or "B" picks
 * which header views are shown.
 */
package com.jalmevel.android.ui.sale

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.CoordinatorHost
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.SprintSaleTwoBinding
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.objecttypes.promotions.Sale
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulActivity
import com.jalmevel.android.ui.payment.StripeCheckoutCoordinator
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.TermsURLUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class SaleActivity : Hilt_SaleActivity(), CoordinatorHost<StripeCheckoutCoordinator> {

    @Inject
    lateinit var stripeCheckoutCoordinator: StripeCheckoutCoordinator

    @Inject
    lateinit var termsURLUtil: TermsURLUtil

    /**
     * Exposes the injected coordinator to CoordinatorHost; since the backing field is lateinit,
     * reading this before injection throws.
     */
    override val coordinator: StripeCheckoutCoordinator
        get() = stripeCheckoutCoordinator

    private val viewModel: SaleViewModel by viewModels()
    /**
     * Replaced with a new instance each time the bundles stream emits.
     */
    lateinit var adapter: SaleBundlesAdapter
    /**
     * Built on first access with no locking, so it must only be touched on the main thread;
     * onCreate's setContentView is the first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SprintSaleTwoBinding.inflate(layoutInflater)
    }

    companion object {
        const val EXTRA_SALE_HANDLE = "extra_sale_handle"
    }

    private fun handleLoader(show: Boolean) {
        binding.loader.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun initClickListeners() {
        binding.termsAndConditions.setOnClickListener {
            // The click goes ahead only when ClickGuard does not report it as blocked. The toolbar
            // listeners below skip this check.
            if (!ClickGuard.isClickBlocked()) {
                onTermsLinkClicked()
            }
        }

        binding.saleToolbar.setInfoListener {
            // Passes an empty URL when there is no sale or it has no infoUrl.
            showInfo(viewModel.getSaleObject()?.infoUrl ?: "")
        }

        binding.saleToolbar.setBackListener {
            onBackPressed()
        }

        binding.infoBtn.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                showInfo(viewModel.getSaleObject()!!.infoUrl ?: "")
            }
        }

        binding.closeBtn.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                onBackPressed()
            }
        }
    }

    private fun initializeObservers() {
        // Dialogs given an empty callback leave the user on the screen, while the sale-over and
        // sale-error dialogs finish the activity from their callback.
        viewModel.onNetworkNotAvailable().observe(this) {
            SaleFlowDialogs.NoNetworkDialog(
                this
            ) { }.show()
        }
        viewModel.handleLoaderStatus().observe(this) { showLoader ->
            handleLoader(showLoader)
        }
        viewModel.onBundlesReady().observe(this) {
            // Hides the loader directly, so showing the list does not wait for a separate
            // loader-status update.
            handleLoader(false)
            initializeRecycler(it, viewModel.getSaleObject())
        }
        viewModel.onErrorOccurred().observe(this) {
            SaleFlowDialogs.GenericErrorDialog(
                this
            ) { }.show()
        }

        viewModel.onSaleOver().observe(this) {
            SaleFlowDialogs.StartSaleOverDialog(
                this
            ) {
                finish()
            }.show()
        }

        viewModel.onSaleError().observe(this) {
            SaleFlowDialogs.StartCreditSaleFailedDialog(
                this
            ) {
                finish()
            }.show()
        }
        viewModel.finishActivity().observe(this) {
            finish()
        }

        viewModel.onCheckOutPayment().observe(this) {
            startCheckoutScreen(it)
        }

        viewModel.updateUI().observe(this) {
            updateUi(it)
        }
    }

    private fun initializeRecycler(bundles: List<Bundle>, sale: Sale?) {
        adapter = SaleBundlesAdapter()
        adapter.setOnClickListener {
            viewModel.buyBundle(it)
        }
        // Only designType "A" gets SpanningLinearLayoutManager; "B", any other value or a null
        // sale gets a plain LinearLayoutManager.
        binding.recyclerViewCreditPacks.layoutManager =
            if (sale?.designType == "A") SpanningLinearLayoutManager(this) else LinearLayoutManager(this)
        binding.recyclerViewCreditPacks.adapter = adapter
        // Reads the image path from the view model's current sale rather than from the sale
        // parameter.
        adapter.baseUrl = viewModel.getSaleObject()?.imagesPath
        // With a null sale, the adapter gets design "A", tag index -1 and an empty tag text.
        adapter.setItems(
            bundles,
            sale?.designType ?: "A",
            sale?.specialTagIndex ?: -1,
            sale?.specialTag ?: ""
        )
    }

    private fun initializeViewModel() {
        // If the extra is missing, viewModel.init is never called.
        intent.getStringExtra(EXTRA_SALE_HANDLE)?.let {
            viewModel.init(it)
        }
    }

    private fun onTermsLinkClicked() {
        val termsAndConditionsIntent = Intent(this, WebViewActivity::class.java)
        termsAndConditionsIntent.putExtra(
            WebViewActivity.INTENT_KEY_TITLE,
            resources.getString(R.string.title_terms_and_conditions)
        )
        termsAndConditionsIntent.putExtra(
            WebViewActivity.INTENT_KEY_HTML_DATA,
            termsURLUtil.termsUrl
        )
        // Asks the web view to open at its price section, unlike showInfo, which sends only a
        // title and URL.
        termsAndConditionsIntent.putExtra(WebViewActivity.INTENT_KEY_GO_TO_PRICE_SECTION, true)
        startActivity(termsAndConditionsIntent)
    }

    private fun showInfo(url: String) {
        val termsAndConditionsIntent = Intent(this, WebViewActivity::class.java)
        termsAndConditionsIntent.putExtra(
            WebViewActivity.INTENT_KEY_TITLE,
            resources.getString(R.string.button_info)
        )
        termsAndConditionsIntent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url)
        startActivity(termsAndConditionsIntent)
    }

    private fun showSaleADesign(sale: Sale) {
        binding.termsAndConditions.visibility = View.VISIBLE
        binding.saleToolbar.visibility = View.VISIBLE
        binding.saleToolbar.setInfoVisible(true)
        binding.saleToolbar.setTitle(sale.title)
    }

    private fun showSaleBDesign(sale: Sale) {
        binding.topView.visibility = View.VISIBLE
        binding.termsAndConditions.visibility = View.VISIBLE
        binding.closeBtn.visibility = View.VISIBLE
        binding.infoBtn.visibility = View.VISIBLE
        binding.saleBHeaderImage.visibility = View.VISIBLE
        // Overrides the line above: an empty header image name makes the view INVISIBLE, so it
        // keeps its space in the layout but shows nothing.
        binding.saleBHeaderImage.visibility =
            if (sale.saleHeaderImage!!.isEmpty()) View.INVISIBLE else View.VISIBLE

        // The URL is the images path, a slash and the file name; path "p" and file "bg.png" give
        // "p/bg.png". fit().centerCrop() scales the image to the bounds of topView.
        Picasso.get().load(sale.imagesPath + "/" + sale.saleBackgroundImage).fit().centerCrop()
            .into(binding.topView)

        Picasso.get().load(sale.imagesPath + "/" + sale.saleHeaderImage)
            .into(binding.saleBHeaderImage)
    }

    private fun startCheckoutScreen(deterPaymentParams: DeterminePaymentParams) {
        // The lambda runs on successful payment: it opens the success screen first, then reports
        // the bundle that was paid for.
        CheckoutFragmentV2.startCheckout(supportFragmentManager, deterPaymentParams,
            {
                startSaleSuccessScreen()
                viewModel.reportPaymentEvent(deterPaymentParams.creditSaleBundle)
            })
    }

    private fun startSaleSuccessScreen() {
        val intent = Intent(this, CreditPurchaseSuccessfulActivity::class.java)
        startActivity(intent)
    }

    private fun updateUi(sale: Sale) {
        // Any design type other than "A" or "B" leaves the views in their layout defaults.
        when (sale.designType) {
            "A" -> {
                showSaleADesign(sale)
            }
            "B" -> {
                showSaleBDesign(sale)
            }
        }
    }

    /**
     * Always returns true, so the back event counts as handled here; whether the screen closes
     * depends on what the view model does.
     */
    override fun backPressed(): Boolean {
        viewModel.handleBackPress()
        return true
    }

    /**
     * Order matters: the content view is set before observers touch the binding, and the
     * coordinator is initialised before any checkout can start. Observers attached after
     * viewModel.init still get the latest LiveData value once the activity is active.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        coordinator.init(this)
        initializeViewModel()
        initializeObservers()
        initClickListeners()
    }

    override fun onDestroy() {
        // Releases the coordinator before the activity's own teardown.
        coordinator.onDestroy()
        super.onDestroy()
    }
}
