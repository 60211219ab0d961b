/*
 * Builds the list of credit bundles to offer and turns it into view models. The constructor runs
 * calculate, which replaces any bundlesToDisplay passed in. When buying a product, the list starts
 * with an entry covering exactly the required credits, followed by the server bundles offering at
 * least that many. Otherwise it is the server list padded to five entries. getBundleInfo picks one
 * entry by step, and getBundles or getBundlesSuspend map the whole list, adding a premium upsell
 * entry when requested.
 */
package com.jalmevel.android.utils.credits

import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.objecttypes.BundleInfo
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreditsHelper(
        private val isPremiumUpsell: Boolean = false,
        private val isBuyingAProduct: Boolean = false,
        private val creditsPerProduct: Int = 0,
        private val userCredits: Int = 0,
        private val bundlesFromServer: List<Bundle>,
        private val numberOfProducts: Int = 0,
        private val totalPrice: BigDecimal? = null,
        private val numberOfCreditsToBuy: Int = 0,
        private var bundlesToDisplay: List<Bundle>? = null,
        private val productTax: BigDecimal? = null
) {

    /**
     * currencyCode is read each time a view model is built, so set it before asking for bundles.
     * While it is null, getCurrencySymbol returns an empty string.
     */
    var currencyCode: String? = null

    init {
        calculate()
    }

    private fun calculate() {
        bundlesToDisplay = if (isBuyingAProduct) {
            getBundlesWithRequiredAmount()
        } else {
            getDefaultBundles()
        }
    }

    /**
     * Rebuilds a bundle field by field through the builder. numberOfCredits becomes the offered
     * credits, and the free credits are converted to an Int.
     */
    private fun copyBundle(previousBundle: Bundle): Bundle {
        return Bundle.builder()
                .bundleId(previousBundle.bundleId)
                .pricePerCredit(previousBundle.pricePerCredit)
                .offeredCredits(previousBundle.numberOfCredits)
                .bundlePrice(previousBundle.bundlePrice)
                .bundleTax(previousBundle.bundleTax)
                .taxRate(previousBundle.taxRate)
                .freeCredits(previousBundle.numberOfFreeCredits.toInt())
                .monetarySaving(previousBundle.totalMonetarySaving)
                .discount(previousBundle.discount)
                .productId(previousBundle.productId)
                .build()
    }

    /**
     * A bundle with no payload gets an empty icon URL rather than a null one.
     */
    private fun generateAddCreditViewModel(bundle: Bundle): AddCreditViewModel {
        return AddCreditViewModel(
                numberOfCredits = bundle.numberOfCredits,
                totalPrice = bundle.bundlePrice,
                originalPrice = bundle.originalPrice,
                originalPriceTax = bundle.originalPriceTax,
                netPrice = bundle.bundlePriceWithoutTax,
                pricePerCredit = bundle.pricePerCredit,
                amountSaved = bundle.totalMonetarySaving,
                freeCredits = bundle.numberOfFreeCreditsString,
                tax = bundle.bundleTax,
                currencyCode = currencyCode,
                id = bundle.bundleId,
                bundleIconUrl = if (bundle.payload == null) "" else bundle.payload.bundleImageUrl,
                productId = bundle.productId
        )
    }

    /*
    First entry covers exactly the credits the order needs,
    followed by the server bundles offering at least that many
     */
    private fun getBundlesWithRequiredAmount(): List<Bundle> {
        val resultList = mutableListOf<Bundle>()

        val requiredCredits: Int = getRequiredCredits()

        // Only a result of exactly -1 falls back to the default list.
        if (requiredCredits == -1) {
            return getDefaultBundles()
        }

        // This entry has no id and prices the whole order. totalPrice is divided by the required
        // credits and rounded half-up to two decimals, so 10.00 over 3 credits gives 3.33 per
        // credit.
        val firstCart = Bundle.builder()
                .offeredCredits(requiredCredits)
                .bundlePrice(totalPrice)
                .pricePerCredit(
                        totalPrice!!.divide(BigDecimal(requiredCredits), 2, RoundingMode.HALF_UP)
                )
                .bundleTax(productTax)
                .build()

        resultList.add(firstCart)

        var isTheBestBundle = false
        var bundleToCopy = bundlesFromServer[bundlesFromServer.size - 1]

        // Each server bundle whose offered credits reach the requirement is copied into the result
        // in server order. With a requirement of 50 and bundles of 20, 50 and 100 credits, the 50
        // and 100 bundles follow the first entry.
        for (i in (0 until bundlesFromServer.size)) {
            if (i < bundlesFromServer.size) {
                if (bundlesFromServer[i].offeredCredits.toInt() >= requiredCredits) {
                    bundleToCopy = bundlesFromServer[i]
                    isTheBestBundle = true
                }
            } else {
                bundleToCopy = copyBundle(bundleToCopy)
                isTheBestBundle = true
            }

            if (isTheBestBundle) {
                Bundle.builder()
                        .bundleId(bundleToCopy.bundleId)
                        .pricePerCredit(bundleToCopy.pricePerCredit)
                        .offeredCredits(bundleToCopy.numberOfCredits)
                        .bundlePrice(bundleToCopy.bundlePrice)
                        .bundleTax(bundleToCopy.bundleTax)
                        .taxRate(bundleToCopy.taxRate)
                        .freeCredits(bundleToCopy.numberOfFreeCredits.toInt())
                        .monetarySaving(bundleToCopy.totalMonetarySaving)
                        .discount(bundleToCopy.discount)
                        .productId(bundleToCopy.productId)
                        .build()
                        .also {
                            resultList.add(it)
                            // Clearing the flag means the next bundle is added only if it
                            // qualifies on its own.
                            isTheBestBundle = false
                        }
            }
        }

        return resultList
    }

    /**
     * Server bundles, padded to five entries by repeating the last one
     */
    private fun getDefaultBundles(): List<Bundle> {
        // Padding keeps indices 0 to 4 filled for getBundleInfo. Server bundles A, B, C become A,
        // B, C, C, C, and an empty server list stays empty.
        return bundlesFromServer.toMutableList().let {
            if (it.isNotEmpty()) {
                while (it.size < 5) {
                    it.add(it[it.size - 1])
                }
            }
            it
        }
    }

    private fun getOrderCost(): Int {
        return numberOfProducts * creditsPerProduct
    }

    /**
     * An explicit numberOfCreditsToBuy takes precedence. Otherwise the order cost minus the user's
     * credits is used, so 3 products at 2 credits each with 1 credit held need 5.
     */
    private fun getRequiredCredits(): Int {
        return if (numberOfCreditsToBuy == 0) {
            getOrderCost() - userCredits
        } else {
            numberOfCreditsToBuy
        }
    }

    fun getBundleInfo(step: Int): BundleInfo {
        // Steps above 4 are clamped to the fifth entry, which matches the five-entry default list.
        val selectedStep = if (step > 4) 4 else step

        var bundle: Bundle = bundlesToDisplay!![selectedStep]

        // An entry with zero credits is passed over in favour of the entry after it.
        if (bundle.numberOfCredits == 0) {
            bundlesToDisplay!![selectedStep + 1].also {
                bundle = it
            }
        }

        return BundleInfo(
                bundle.numberOfCredits,
                bundle.bundlePrice,
                bundle.originalPrice,
                bundle.originalPriceTax,
                bundle.bundlePriceWithoutTax,
                bundle.bundleTax,
                bundle.pricePerCredit,
                bundle.totalMonetarySaving,
                bundle.numberOfFreeCreditsString,
                bundle.bundleId
        )
    }

    /**
     * Maps every bundle to a view model on the IO scheduler, delivers on the main thread
     * scheduler, and collects the results into one list before the upsell step.
     */
    fun getBundles(): Single<List<AddCreditViewModel>> {
        return bundlesToDisplay!!
                .let {
                    Flowable.fromIterable(it)
                }
                .map {
                    generateAddCreditViewModel(it)
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .toList()
                .map {
                    // The upsell entry goes last when buying a product whose order cost is at most
                    // 6 credits, and first in every other premium case.
                    if (isPremiumUpsell) {
                        if (isBuyingAProduct && getOrderCost() <= 6) {
                            it.add(AddCreditViewModel(isPremiumUpsell = true))
                        } else {
                            it.add(0, AddCreditViewModel(isPremiumUpsell = true))
                        }
                    }

                    it
                }
    }

    /**
     * Gives the same list as getBundles, built on the IO dispatcher. A null bundlesToDisplay
     * yields an empty list, or only the upsell entry.
     */
    suspend fun getBundlesSuspend(): List<AddCreditViewModel> = withContext(Dispatchers.IO) {
        val result = bundlesToDisplay?.map {
            generateAddCreditViewModel(it)
        }?.toMutableList() ?: mutableListOf()

        return@withContext result.let {
            if (isPremiumUpsell) {
                if (isBuyingAProduct && getOrderCost() <= 6) {
                    it.add(AddCreditViewModel(isPremiumUpsell = true))
                } else {
                    it.add(0, AddCreditViewModel(isPremiumUpsell = true))
                }
            }

            it
        }
    }

    fun getCurrencySymbol(): String {
        return currencyCode?.let {
            // Currency.getInstance throws for a code that is not a valid ISO 4217 currency code.
            Currency.getInstance(it)?.symbol
        } ?: ""
    }
}
