/*
 * Loads a sale by its handle, fetches the sale's credit bundles, and pushes the results to the
 * screen through one-shot SingleLiveEvent streams. It also prepares checkout data and reports
 * analytics. init starts the chain: the sale details are fetched, and a successful result triggers
 * the bundle fetch, which stores the list in the bundles field as a side effect. The subscriber
 * then publishes the sale and that list on the main thread. buyBundle and reportPaymentEvent read
 * the sale held in mSale, so they depend on an earlier successful load; automated sales also write
 * their handle and day range into the subscription repository, and reportPaymentEvent later clears
 * that handle.
 */
package com.jalmevel.android.ui.sale.sale_new

import com.instabug.library.Instabug
import com.leanplum.Leanplum
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SaleAnalyticsReportNew
import com.jalmevel.android.analytics.events.SaleBundleTappedAnalyticsReport
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.promotions.Sale
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.CreditsRepository
import com.jalmevel.android.repositories.SaleRepository
import com.jalmevel.android.repositories.SubscriptionRepository
import com.jalmevel.android.repositories.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.SystemUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.Flowable
import io.reactivex.Single

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

class SaleViewModel @Inject constructor(private val saleRepository: SaleRepository,
                                        private val creditsRepository: CreditsRepository,
                                        private val paymentRepository: PaymentRepository,
                                        private val subscriptionRepository: SubscriptionRepository,
                                        private val analyticsRepository: AnalyticsRepository) : BaseViewModel() {

    private val BUNDLE_PURCHASED_SUFFIX = "_Purchased"
    /**
     * Filled by fetchAndStoreBundles before its map runs, and read by the subscriber once a
     * Success arrives. Each fetch replaces the whole list.
     */
    private var bundles: ArrayList<Bundle> = ArrayList()

    private val mBundle = SingleLiveEvent<List<Bundle>>()
    private val mNetworkUnavailable = SingleLiveEvent<Boolean>()
    private val mShowLoader = SingleLiveEvent<Boolean>()
    private val mStartCheckOut = SingleLiveEvent<DeterminePaymentParams>()
    private val mError = SingleLiveEvent<Unit>()
    private val mSaleOver = SingleLiveEvent<Unit>()
    private val mSaleError = SingleLiveEvent<Unit>()
    private val mFinishActivity = SingleLiveEvent<Unit>()
    private val mSale = SingleLiveEvent<Sale>()

    /**
     * Turns a fetched sale into Success only if at least one bundle came back. An empty list
     * becomes Data.Error, so the screen gets a sale error instead of a sale with nothing to buy.
     * The list is saved before the mapping so the subscriber can read it later.
     */
    private fun fetchAndStoreBundles(sale: Sale): Single<Data<Sale>> {
        return creditsRepository.fetchSaleBundles(sale)
                .doOnSuccess { bundles = it as ArrayList<Bundle> }
                .map { bundles ->
                    if (bundles.isNotEmpty()) Data.Success(sale) else Data.Error(DataError(2, "No bundles for handle"))
                }
    }

    /**
     * Any result from the details fetch other than Success passes through unchanged and skips the
     * bundle request. startWith makes Loading the first emission; the subscriber matches neither
     * of its branches for Loading, so it has no visible effect.
     */
    private fun getSaleDetails(handle: String): Flowable<Data<Sale>> {

        return saleRepository.fetchSaleDetails(handle)
                .flatMap { when (it) {
                    is Data.Success -> fetchAndStoreBundles(it.result).toFlowable()
                    else -> Flowable.just(it)
                }
                }
                .startWith(Data.Loading)
    }

    private fun subscribeToSaleDetails(handle: String){
        // With no connection, no request is made: the network event fires and the loader is turned
        // off.
        if(!SystemUtils.isConnectedToNetwork()){
            mNetworkUnavailable.call()
            mShowLoader.value = false
        }else {
            mShowLoader.value = true
            val startRequest = getSaleDetails(handle)
            // The work runs on the IO scheduler and results arrive on the main thread, where the
            // event values are set. The disposable is handed to the base class through
            // addDisposable.
            addDisposable(startRequest.subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                    .subscribe({
                        when (it) {
                            is Data.Success -> {
                                // mSale has to be set before the automated-sale check below,
                                // because that check reads it back.
                                mSale.value = it.result
                                mBundle.value = bundles
                                // Automated sales store their handle and time frame on the subscription
                                if(mSale.value?.isAutomatedSale == 1 && bundles.size >0){
                                    analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("view automated credit sale screen",AnalyticsService.IN_HOUSE))
                                    analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("view member credit sale",AnalyticsService.LEANPLUM))
                                    subscriptionRepository.setAutomatedSaleHandle(handle)
                                    // When the sale has no time-frame values, 7 and 14 are stored
                                    // as the start and end days.
                                    subscriptionRepository.setAutomatedSaleStartDay(mSale.value?.autosaleTimeFrameMin ?: 7)
                                    subscriptionRepository.setAutomatedSaleEndDay(mSale.value?.autosaleTimeFrameMax?:14)
                                }
                                analyticsRepository.reportAnalyticsEvent(SingleExtraAnalyticsReport("viewCreditSaleScreen",
                                        AnalyticsConstants.KEY_HANDLE, mSale.value?.handle))
                                Instabug.logUserEvent("credit_sale_viewed")
                            }
                            else -> {}
                        }
                        // Both a Data.Error (including the empty-bundle case) and a stream error
                        // routed through RxV2ErrorHandler raise the same sale error event.
                        when (it) {
                            is Data.Error -> {
                                mSaleError.call()
                            }
                            else -> {}
                        }
                    }, RxV2ErrorHandler({ mSaleError.call() })))

        }
    }

    /**
     * Requires a loaded sale and a non-null bundle; otherwise the !! operators throw
     * NullPointerException before anything reaches the payment repository. The method fills the
     * repository with a credits-only purchase for the chosen bundle and then emits the checkout
     * params.
     */
    fun buyBundle(selected: Bundle?) {
        val bundleAnalytics = SaleBundleTappedAnalyticsReport(mSale.value!!.handle, selected!!)
        analyticsRepository.reportAnalyticsEvent(bundleAnalytics)
        paymentRepository.setCreditsOnly(true)
        paymentRepository.setCredits(selected.numberOfCredits)
        paymentRepository.setConsumablePrice(selected.bundlePrice)
        paymentRepository.setFreeCredits(selected.numberOfFreeCreditsString)
        paymentRepository.setConsumableTypeAndId("Topup", selected.bundleId)
        // The price is set again here as a BigDecimal rounded to two places with HALF_UP, so 4.996
        // becomes 5.00. This is the later of the two price calls.
        paymentRepository.setConsumablePrice(BigDecimal(selected.bundlePrice.toDouble())
                .setScale(2, RoundingMode.HALF_UP))
        paymentRepository.setTaxPrice(selected.bundleTax)
        mStartCheckOut.value = DeterminePaymentParams(CheckoutUIState.PayScreenType.PRODUCT_FLOW_VIEW, creditSaleBundle = selected)
    }

    /**
     * This getter and the others below return the event objects themselves, so the screen observes
     * the same instances this view model writes to.
     */
    fun finishActivity(): SingleLiveEvent<Unit> {
        return mFinishActivity
    }

    fun getSaleObject(): Sale? = mSale.value

    /**
     * The back-tap event is reported only once a sale has loaded, but the finish event fires in
     * every case.
     */
    fun handleBackPress(){
        if(mSale.value != null){
            analyticsRepository.reportAnalyticsEvent(SingleExtraAnalyticsReport("saleDetailsBackTapped",
                    AnalyticsConstants.KEY_HANDLE, mSale.value?.handle))
        }
        mFinishActivity.call()
    }

    fun handleLoaderStatus(): SingleLiveEvent<Boolean> {
        return mShowLoader
    }

    /**
     * Each call starts a new subscription, and the results of every call land in the same events.
     */
    fun init(handle: String) {
        subscribeToSaleDetails(handle)
    }

    fun onBundlesReady(): SingleLiveEvent<List<Bundle>> {
        return mBundle
    }

    fun onCheckOutPayment(): SingleLiveEvent<DeterminePaymentParams> {
        return mStartCheckOut
    }

    fun onErrorOccurred(): SingleLiveEvent<Unit> {
        return mError
    }

    fun onNetworkNotAvailable(): SingleLiveEvent<Boolean> {
        return mNetworkUnavailable
    }

    fun onSaleError(): SingleLiveEvent<Unit> {
        return mSaleError
    }

    fun onSaleOver(): SingleLiveEvent<Unit> {
        return mSaleOver
    }

    /**
     * Does nothing unless a sale has loaded. It reports the purchase to the analytics repository,
     * Leanplum and Instabug. For an automated sale it also records the automated purchase and
     * clears the handle that was stored during loading.
     */
    fun reportPaymentEvent(bundle: Bundle?) {
        if(mSale.value != null){
            analyticsRepository.reportAnalyticsEvent(SaleAnalyticsReportNew("purchasedCreditSale",
                    mSale.value?.handle, TNAccountManager().userCurrencyString, bundle?.bundlePrice?.toString(),
                    bundle?.numberOfCredits.toString()))
            Leanplum.track("Purchase credit sale")
            Instabug.logUserEvent("credits_sale_purchased")
            analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("purchase_credits", false, true))
            if(mSale.value?.isAutomatedSale == 1){
                analyticsRepository.reportAnalyticsEvent(SingleExtraAnalyticsReport("purchase member credit sale",
                        AnalyticsConstants.KEY_CREDITS, bundle?.numberOfCredits.toString(), false, false, true))
                analyticsRepository.reportAnalyticsEvent(SingleExtraAnalyticsReport("automated credit pack purchased",
                        AnalyticsConstants.KEY_CREDITS, bundle?.numberOfCredits.toString()))
                subscriptionRepository.setAutomatedCreditsPurchased()
                subscriptionRepository.resetAutomatedSaleHandle()
            }
        }

    }

    fun updateUI(): SingleLiveEvent<Sale> {
        return mSale
    }
}
