/*
 * Runs a credit-sale screen. Each time the account stream reports signed in, it fetches the sale
 * for a handle, then fetches and stores that sale's bundles, and renders a single-bundle or
 * triple-bundle layout through SaleView. Tapping a bundle copies its credits, price and tax into
 * the shared payment repository and opens checkout, and onPaymentDone reports the purchase and
 * closes the screen. The sale and bundles fields are filled by the details subscription, and the
 * tap, analytics and image callbacks read them afterwards. A signed-out emission from the same
 * account stream shows a sign-in dialog instead.
 */
package com.jalmevel.android.ui.sale

import com.leanplum.Leanplum
import com.jalmevel.android.analytics.events.SaleAnalyticsReport
import com.jalmevel.android.analytics.events.SaleBundleTappedAnalyticsReport
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.objecttypes.promotions.Sale
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.SaleRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.PaymentFlowPresenter
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import java.math.RoundingMode
import timber.log.Timber

class SalePresenter(
    private val saleRepository: SaleRepository,
    private val creditsRepository: CreditsRepository,
    paymentRepository: PaymentRepository,
    private val accountRepository: AccountRepository,
    private val analyticsRepository: AnalyticsRepository
) : PaymentFlowPresenter<SaleView>(paymentRepository) {

    /**
     * Written on the IO scheduler in fetchAndStoreBundles and read on the main thread. It stays
     * null until a bundle fetch succeeds, and while it is null the offer-selection methods return
     * without doing anything.
     */
    @Volatile private var bundles: List<Bundle>? = null
    /**
     * Lets back() close the info web view first, before a second back leaves the screen.
     */
    private var isInfoVisible = false
    private var selected: Bundle? = null
    private var sale: Sale? = null

    fun back() {
        if (isInfoVisible) {
            view().setWebViewVisible(false)
            isInfoVisible = false
        } else {
            // The back event is sent only when a sale has already been delivered.
            sale?.apply {
                analyticsRepository.reportAnalyticsEvent(SaleAnalyticsReport("saleDetailsBackTapped", sale!!.handle))
            }
            view().finishActivity()
        }
    }

    fun cancel() {
        view().finishActivity()
    }

    fun imagesLoaded() {
        // Reads the sale stored by the details subscription, so this expects a loaded sale whose
        // images have finished.
        analyticsRepository.reportAnalyticsEvent(SaleAnalyticsReport("saleDetailsViewed", sale!!.handle))
        view().setProgressVisibility(false)
        view().fadeIn()
    }

    fun init(handle: String) {
        // Without network nothing is subscribed, and the dialog is given the handle instead.
        if (!NetworkUtils.isNetworkAvailable()) {
            view().startNoNetworkDialog(handle)
            return
        }
        subscribeToSignedOut()
        subscribeToSaleDetails(handle)

        Leanplum.track("View credit sale screen")
    }

    fun launchSignIn() {
        view().startSignInActivity()
    }


    override fun onPaymentDone() {
        view().showSaleSuccess()
        if (sale != null) {
            // The event name is the handle plus the suffix, so a handle "spring" gives
            // "spring_Purchased".
            analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(sale!!.handle!! + BUNDLE_PURCHASED_SUFFIX))
            Leanplum.track("Purchase credit sale")
        }
        view().finishActivity()
    }

    fun onProgressDialogCanceled() {
        view().finishActivity()
    }

    fun showInfo() {
        analyticsRepository.reportAnalyticsEvent(SaleAnalyticsReport("saleDetailsMoreInfoTapped", sale!!.handle))
        view().setWebViewVisible(true)
        isInfoVisible = true
    }

    fun singleOfferSelected() {
        if (bundles == null) {
            return
        }

        Leanplum.track("Tap credit sale bundle")
        // The single layout always sells the first stored bundle.
        selected = bundles!![0]
        buyBundle(bundles!![0])
    }

    fun tripleOfferSelected(position: Int) {
        if (bundles == null) {
            return
        }

        Leanplum.track("Tap credit sale bundle")
        // The position indexes the stored list directly, so it has to fall within the list that
        // was given to the triple screen.
        selected = bundles!![position]
        buyBundle(bundles!![position])
    }

    private fun buyBundle(selected: Bundle) {
        val report = SaleBundleTappedAnalyticsReport(sale!!.handle, selected)

        analyticsRepository.reportAnalyticsEvent(report)

        paymentRepository.setCreditsOnly(true)
        paymentRepository.setCredits(selected.numberOfCredits)
        paymentRepository.setConsumablePrice(selected.bundlePrice)
        paymentRepository.setFreeCredits(selected.numberOfFreeCreditsString)
        paymentRepository.setConsumableTypeAndId("Topup", selected.bundleId)
        // Reparses the price from its string form and rounds it half-up to two decimals, so 4.995
        // becomes 5.00. This value replaces the raw price set a few lines above.
        val price = BigDecimal(selected.bundlePrice.toString()).setScale(2, RoundingMode.HALF_UP)
        paymentRepository.setConsumablePrice(price)
        paymentRepository.setTaxPrice(selected.bundleTax)
        view().startCheckoutScreen(DeterminePaymentParams(CheckoutUIState.PayScreenType.PRODUCT_FLOW_VIEW, creditSaleBundle = selected))
    }

    /**
     * Stores the fetched list even when it is empty, but maps an empty list to a Data.Error with
     * code 2, so the subscriber shows the sale-over dialog.
     */
    private fun fetchAndStoreBundles(sale: Sale): Single<Data<Sale>> =
        creditsRepository.fetchSaleBundles(sale)
            .doOnSuccess { bundles -> this@SalePresenter.bundles = bundles }
            .map<Data<Sale>> { bundles -> if (bundles.isNotEmpty()) Data.Success(sale) else Data.Error(DataError(2, "No bundles for handle")) }


    /**
     * Chains a successful sale into the bundle fetch, so Success is emitted only after the bundles
     * are stored. Error results pass through unchanged, and Data.Loading is emitted first.
     */
    private fun getSaleDetails(handle: String): Flowable<Data<Sale>> =
        saleRepository.fetchSaleDetails(handle).flatMap { dataSale ->
            if (dataSale is Data.Success) {
                fetchAndStoreBundles(dataSale.result)
                    .toFlowable()
            } else
                Flowable.just(dataSale)
        }.startWith(Data.Loading)

    private fun setViewFromSale(sale: Sale) {
        view().setTitle(sale.title ?: "")
        view().setInfoUrl(sale.infoUrl ?: "")
        view().setSupportTextUrl(sale.supportTextUrl ?: "")

        // The type string selects the layout. Any other value sets only the title and the URLs.
        if (sale.type == "TRIPLE") {
            view().setActiveScreen(TRIPLE_SALE)
            view().setTripleSaleScreen(sale, bundles ?: listOf<Bundle>())
        }

        if (sale.type == "SINGLE") {
            view().setActiveScreen(SINGLE_SALE)
            // Bundles were stored before this Success arrived, so the list is non-null here. An
            // empty list leaves the single screen without content.
            if (bundles!!.isEmpty()) return
            view().setSingleSaleScreen(sale, bundles!![0])
        }
    }

    private fun subscribeToSaleDetails(handle: String) {
        // Every true emission starts a new details fetch, and flatMap keeps any earlier fetch
        // running. The subscription is disposed when the view unbinds.
        disposeOnUnbindView(
            accountRepository.isSignedInStream()
                .filter({ it })
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .flatMap { getSaleDetails(handle) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    Consumer { dataSale ->
                        if (dataSale is Data.Loading) {
                            view().setProgressVisibility(true)
                        } else if (dataSale is Data.Success) {
                            // The sale is stored before rendering so that later taps and analytics
                            // can read its handle.
                            sale = dataSale.result
                            setViewFromSale(dataSale.result)
                        } else if (dataSale is Data.Error) {
                            view().setProgressVisibility(false)
                            view().startSaleOverDialog()
                        }
                    },
                    RxV2ErrorHandler(RxErrorRunnable { error ->
                        view().setProgressVisibility(false)
                        view().startSaleOverDialog()
                        Timber.e(error)
                    }))
        )

    }

    private fun subscribeToSignedOut() {
        // Only signed-out (false) emissions get through the filter. The default error handler is
        // used here.
        disposeOnUnbindView(accountRepository.isSignedInStream()
            .filter { b -> !b }
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(Consumer {
                view().startSignInDialog()
            }, RxV2ErrorHandler()))
    }

    companion object {
        /**
         * Screen indices that are passed to setActiveScreen.
         */
        const val SINGLE_SALE = 0
        const val TRIPLE_SALE = 1

        private const val BUNDLE_PURCHASED_SUFFIX = "_Purchased"
    }
}
