/*
 * Runs a credit sale screen. It reads a sale handle from the launching intent and passes it to
 * SaleViewModel, then reacts to the view model's LiveData streams by toggling a loader, filling
 * the bundle list, applying one of two header designs, showing dialogs or opening a checkout
 * sheet. onCreate must create the view model before it attaches observers and click listeners,
 * because both read the lateinit viewModel. A tapped bundle goes to viewModel.buyBundle and comes
 * back through onCheckOutPayment as a CheckoutFragment, whose success action opens the success
 * screen and reports the payment.
 */
package com.jalmevel.android.ui.sale.sale_new

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.leanplum.Leanplum
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.objecttypes.promotions.Sale
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulActivity
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.TermsURLUtil
import com.jalmevel.android.utils.kotlin.ClickGuard

import kotlinx.android.synthetic.main.sprint_sale_two.*

import javax.inject.Inject

class SaleActivity : BaseActivity() {

    /**
     * Assigned in initializeViewModel. Every observer and click listener reads it, so using it
     * earlier throws an uninitialized-property error.
     */
    private lateinit var viewModel: SaleViewModel
    /**
     * Replaced with a new instance each time onBundlesReady emits, so any state held by an earlier
     * adapter is dropped.
     */
    lateinit var adapter: SaleBundlesAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The launching intent must put the handle under exactly this string, or no sale is
     * initialised.
     */
    private val EXTRA_SALE_HANDLE = "extra_sale_handle"

    /**
     * Super is not called, so the default finish never happens here. The toolbar back button and
     * close button also route here, leaving closing to the view model, for example through its
     * finishActivity stream.
     */
    override fun onBackPressed() {
        viewModel.handleBackPress()
    }

    private fun handleLoader(show: Boolean) {
        loader.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Each listener asks ClickGuard first, so a tap that it reports as blocked does nothing.
     */
    private fun initClickListeners() {

        termsAndConditions.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                onTermsLinkClicked()
            }
        }
        toolbar_info_button.setOnClickListener{
            if (!ClickGuard.isClickBlocked()) {
                // If no sale object is loaded yet, an empty string is passed as the info URL.
                showInfo(viewModel.getSaleObject()?.infoUrl ?: "")
            }
        }
        toolbar_back_button.setOnClickListener{
            if (!ClickGuard.isClickBlocked()) {
                onBackPressed()
            }
        }

        info_btn.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                showInfo(viewModel.getSaleObject()!!.infoUrl ?: "")
            }
        }

        close_btn.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                onBackPressed() }
        }
    }

    /**
     * The network and generic error dialogs get an empty callback and leave the screen open, while
     * the sale-over and credit-sale-failed dialogs get finish as theirs.
     */
    private fun initializeObservers() {
        viewModel.onNetworkNotAvailable().observe(this, Observer {
            SaleFlowDialogs.NoNetworkDialog(this, {}).show()
        })
        viewModel.handleLoaderStatus().observe(this, Observer {
            handleLoader(it)
        })
        viewModel.onBundlesReady().observe(this, Observer {
            // Hides the loader directly, whatever the loader stream last emitted.
            handleLoader(false)
            initializeRecycler(it, viewModel.getSaleObject())
        })
        viewModel.onErrorOccurred().observe(this, Observer {
            SaleFlowDialogs.GenericErrorDialog(this, {}).show()
        })
        viewModel.onSaleOver().observe(this, Observer {
            SaleFlowDialogs.StartSaleOverDialog(this, {finish() }).show()
        })
        viewModel.onSaleError().observe(this, Observer {
            SaleFlowDialogs.StartCreditSaleFailedDialog(this, {finish()}).show()
        })
        viewModel.finishActivity().observe(this, Observer {
            finish()
        })
        viewModel.onCheckOutPayment().observe(this, Observer {
            startCheckoutScreen(it)
        })
        viewModel.updateUI().observe(this, Observer {
            updateUi(it)
        })
    }

    /**
     * With designType "A" the list uses SpanningLinearLayoutManager and any other value uses
     * LinearLayoutManager. A null sale falls to LinearLayoutManager while the adapter still
     * receives saleType "A", specialTagIndex -1 and an empty specialTag.
     */
    private fun initializeRecycler(it: List<Bundle>, saleObject: Sale?) {
        adapter = SaleBundlesAdapter()
        adapter.setOnClickListener {
            viewModel.buyBundle(it)
        }
        // Design "A" spreads the packs across the row
        recyclerViewCreditPacks.layoutManager = when (saleObject?.designType == "A") {
            true -> SpanningLinearLayoutManager(this)
            false -> LinearLayoutManager(this)
        }
        recyclerViewCreditPacks.adapter = adapter
        adapter.baseUrl = viewModel.getSaleObject()?.imagesPath
        adapter.setItems(
            items = it,
            saleType = saleObject?.designType ?: "A",
            specialTagIndex = saleObject?.specialTagIndex ?: -1,
            specialTag = saleObject?.specialTag ?: "")
    }

    private fun initializeViewModel() {
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(SaleViewModel::class.java)
        // When the extra is missing, init is never called, so the view model receives no handle.
        val handle = intent.getStringExtra(EXTRA_SALE_HANDLE)
        handle?.let { viewModel.init(it) }
    }

    private fun onTermsLinkClicked() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(R.string.title_terms_and_conditions))
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, TermsURLUtil().getTermsUrl())
        intent.putExtra(WebViewActivity.INTENT_KEY_GO_TO_PRICE_SECTION, true)
        startActivity(intent)
    }

    private fun showInfo(infoUrl: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(R.string.button_info))
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, infoUrl)
        startActivity(intent)
    }

    private fun showSaleADesign(sale: Sale) {
        termsAndConditions.visibility = View.VISIBLE
        sale_toolbar.visibility = View.VISIBLE
        sale_toolbar.setInfoVisible(true)
        sale_toolbar.setTitle(sale.title)
    }

    private fun showSaleBDesign(sale: Sale) {
        topView.visibility = View.VISIBLE
        termsAndConditions.visibility = View.VISIBLE
        close_btn.visibility = View.VISIBLE
        info_btn.visibility = View.VISIBLE
        sale_b_header_image.visibility = View.VISIBLE

        // An empty header image name makes the view INVISIBLE rather than GONE, so it still takes
        // up its layout space.
        sale_b_header_image.visibility = if (sale.saleHeaderImage!!.isEmpty()) View.INVISIBLE else View.VISIBLE

        // Image URLs are built as imagesPath + "/" + file name, so imagesPath "path" and
        // background "bg.png" load "path/bg.png".
        Picasso.get().load(
            sale.imagesPath + "/" +
                    sale.saleBackgroundImage
        ).fit().centerCrop()
            .into(topView)

        Picasso.get().load(
            sale.imagesPath + "/" + sale.saleHeaderImage)
            .into(sale_b_header_image)
    }

    private fun startCheckoutScreen(params: DeterminePaymentParams){
        val fragment = CheckoutFragment()
        // The params travel as a Serializable in the fragment's arguments under the key
        // "determine_payment_params".
        val bundle = android.os.Bundle().apply {
            putSerializable("determine_payment_params", params)
        }
        // After a successful payment, the success screen is started first and the bought bundle is
        // then reported to the view model.
        fragment.setPaymentSuccessAction{
            startSaleSuccessScreen()
            viewModel.reportPaymentEvent(params.creditSaleBundle)
        }
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "CheckoutFragment")
    }

    private fun startSaleSuccessScreen(){
        startActivity(Intent(this, CreditPurchaseSuccessfulActivity::class.java))
    }

    /**
     * Design types other than "A" and "B" leave every design view in its layout default.
     */
    private fun updateUi(sale: Sale) {
        when (sale.designType) {
            "A" -> showSaleADesign(sale)
            "B" -> showSaleBDesign(sale)
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sprint_sale_two)

        initializeViewModel()
        initializeObservers()
        initClickListeners()

        // Runs on every onCreate, so the event is tracked again whenever the activity is
        // recreated.
        Leanplum.track("View credit sale screen")
    }
}
