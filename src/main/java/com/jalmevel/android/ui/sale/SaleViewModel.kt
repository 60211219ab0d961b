/*
 * Loads a sale by its handle, then the sale's credit bundles, and publishes the results to the
 * screen through one-shot live events. The screen calls init, which checks the network and then
 * subscribes to a stream. That stream chains the sale lookup with the bundle fetch, and the fetch
 * stores the bundles in a field before the subscriber reads them. Once a sale is loaded, buyBundle
 * fills the payment repository and emits checkout parameters. reportPaymentEvent sends purchase
 * analytics and, for automated sales, clears the automated-sale state that loading stored.
 */
package com.jalmevel.android.ui.sale

import com.instabug.library.Instabug
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.promotions.Sale
import com.jalmevel.android.repositories.SaleRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.SystemUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

@HiltViewModel
class SaleViewModel @Inject constructor(private val saleRepository: SaleRepository,
                                        private val creditsRepository: CreditsRepository,
                                        private val paymentRepository: PaymentRepository,
                                        private val subscriptionRepository: SubscriptionRepository,
                                        private val analyticsRepository: AnalyticsRepository,
                                        private val analyticsInteractor: PurchaseAnalyticsInteractor,
                                        private val saleAnalyticsInteractor: SaleAnalyticsInteractor) :
    BaseViewModel() {
    /**
     * Holds the bundles from the latest fetch. fetchAndStoreBundles replaces it before emitting,
     * so the subscriber can publish it alongside the sale.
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
     * Emits Success with the given sale only when the fetched list is non-empty. An empty list
     * becomes an Error with code 2, but it is still stored in bundles first.
     */
    private fun fetchAndStoreBundles(sale: Sale): Single<Data<Sale>> {
        return creditsRepository
            .fetchSaleBundles(sale)
            .doOnSuccess {
                bundles = it as ArrayList<Bundle>
            }.map {
                // A sale without any bundles is reported as an error
                if (it.isNotEmpty()) Data.Success(sale) else Data.Error(
                    DataError(
                        2, "No bundles for handle"
                    ))
            }

    }

    /**
     * The stream starts with Loading, and only a Success from the sale lookup triggers the bundle
     * fetch. Loading or Error values from the lookup pass through unchanged, and the subscriber
     * ignores Loading.
     */
    private fun getSaleDetails(handle: String): Flowable<Data<Sale>> {
        return saleRepository.fetchSaleDetails(handle).flatMap { data ->
            if (data is Data.Success) {
                return@flatMap fetchAndStoreBundles(data.result).toFlowable()
            }
            Flowable.just(data)
        }.startWith(Data.Loading)
    }

    private fun subscribeToSaleDetails(handle: String) {
        // When offline, no request is made: the screen gets the network event and the loader is
        // hidden.
        if (!SystemUtils.isConnectedToNetwork()) {
            mNetworkUnavailable.call()
            mShowLoader.value = false
            return
        }
        mShowLoader.value = true
        // Work runs on the IO scheduler, and results are observed on the main-thread scheduler
        // where the .value assignments below run. The subscription is registered with
        // addDisposable.
        addDisposable(getSaleDetails(handle).subscribeOn(
            BaseRxSchedulers.schedulerIoV2
        )
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2).subscribe({ data ->

                if (data is Data.Success) {
                    // The sale is set before the bundles, so the check below and getSaleObject
                    // already see the new sale.
                    mSale.value = data.result
                    mBundle.value = bundles
                    // A sale counts as automated only when isAutomatedSale equals 1 and bundles is
                    // not empty.
                    if (mSale.value?.isAutomatedSale == 1 && bundles.size > 0) {
                        analyticsRepository
                            .reportAnalyticsEvent(
                                SimpleAnalyticsReport(
                                    "view automated credit sale screen",
                                    AnalyticsService.IN_HOUSE
                                )
                            )
                        subscriptionRepository.automatedSaleHandle = handle
                        // When the sale leaves the time frame fields null, the defaults are 7 for
                        // the start day and 14 for the end day.
                        subscriptionRepository.setAutomatedSaleStartDay(mSale.value?.autosaleTimeFrameMin ?: 7)
                        subscriptionRepository.setAutomatedSaleEndDay(mSale.value?.autosaleTimeFrameMax ?: 14)
                    }
                    saleAnalyticsInteractor.viewCreditSaleScreen(mSale.value?.handle)
                    Instabug.logUserEvent("credit_sale_viewed");
                }
                // An Error value, such as the code 2 error for an empty bundle list, raises the
                // same sale error event as a thrown exception does.
                if (data is Data.Error) {
                    mSaleError.call()
                }
            }, RxV2ErrorHandler { _: Throwable ->
                mSaleError.call()
            }))
    }

    /**
     * Fills every payment field before emitting the checkout event, so an observer that starts
     * checkout reads complete values.
     */
    fun buyBundle(selected: Bundle) {
        paymentRepository.setCreditsOnly(true)
        paymentRepository.setCredits(selected.getNumberOfCredits())
        paymentRepository.setConsumablePrice(selected.getBundlePrice())
        paymentRepository.setFreeCredits(selected.getNumberOfFreeCreditsString())
        paymentRepository.setConsumableTypeAndId("Topup", selected.getBundleId())
        // Rounds the price to two decimals, half up, and this value overwrites the unrounded price
        // set above. For example, a price of 4.995 becomes 5.00, while 4.99 stays 4.99.
        val price = BigDecimal.valueOf(selected.getBundlePrice().toDouble()).setScale(2, RoundingMode.HALF_UP)
        paymentRepository.setConsumablePrice(price)
        paymentRepository.setTaxPrice(selected.getBundleTax())
        mStartCheckOut.value = DeterminePaymentParams(screenType = CheckoutUIState.PayScreenType.BUYING_CREDITS_VIEW,
            creditSaleBundle = selected)
    }

    fun finishActivity(): SingleLiveEvent<Unit> {
        return mFinishActivity
    }

    /**
     * Returns null until a sale has loaded successfully.
     */
    fun getSaleObject(): Sale? {
        return mSale.value
    }

    fun handleBackPress() {
        mFinishActivity.call()
    }

    /**
     * Emits true when a load starts and false when the device is found offline.
     */
    fun handleLoaderStatus(): SingleLiveEvent<Boolean> {
        return mShowLoader
    }

    /**
     * Each call starts a new load and adds another subscription.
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
     * Does nothing when no sale has been loaded. With a null bundle, the price is passed as null
     * and the credits as the string "null", because toString on a null value returns "null".
     */
    fun reportPaymentEvent(bundle: Bundle?) {
        mSale.value?.let { sale ->
            saleAnalyticsInteractor.purchasedCreditSale(
                sale.handle, TNAccountManager().userCurrencyString,
                bundle?.bundlePrice?.toString(), bundle?.numberOfCredits.toString()
            )
            analyticsInteractor.purchaseCreditSale()
            Instabug.logUserEvent("credits_sale_purchased")
            analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("purchase_credits", false, true))
            // For automated sales, the purchased credit count is reported first. Then the purchase
            // is recorded and the handle stored during loading is reset.
            if (mSale.value?.isAutomatedSale == 1) {
                val report = SingleExtraAnalyticsReport(
                    "automated credit pack purchased",
                    AnalyticsConstants.KEY_CREDITS,
                    bundle?.numberOfCredits.toString()
                )
                analyticsRepository.reportAnalyticsEvent(report)
                subscriptionRepository.setAutomatedCreditsPurchased()
                subscriptionRepository.resetAutomatedSaleHandle()
            }
        }
    }

    fun updateUI(): SingleLiveEvent<Sale> {
        return mSale
    }
}
