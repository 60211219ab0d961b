/*
 * Supplies credit bundle data and builds CreditsHelper objects for credit purchase flows. Bundle
 * lookups go straight to BundlesDao, returned either as RxJava Singles subscribed on the IO
 * scheduler or as suspend calls on Dispatchers.IO. getCreditsHelper picks one of two private
 * builders. One reads the current payment state from PaymentPrefs, the account credits from
 * AccountPrefs and all stored bundles. The other loads only upsell bundles.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.daos.BundlesDao
import com.jalmevel.android.modules.database.entities.BundleEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.http.BundlesHttp
import com.jalmevel.android.prefs.AccountPrefs
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.utils.credits.CreditsHelper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class CreditsRepositoryRefactored @Inject constructor(
    private val bundlesHttp: BundlesHttp,
    private val bundlesDao: BundlesDao,
    private val paymentPrefs: PaymentPrefs,
    private val accountPrefs: AccountPrefs,
) {
    /**
     * The insert runs on the IO scheduler once subscribed, and the Single emits the DAO's list of
     * Long results.
     */
    fun saveCreditBundles(bundles: List<BundleEntity>): Single<List<Long>> {
        return bundlesDao.insertListAsSingle(bundles)
            .subscribeOn(Schedulers.io())
    }

    fun getCreditBundleByUuid(uuid: String): Single<OptionalResult<BundleEntity>> {
        return bundlesDao.getBundleOptionByBundleIdSingle(uuid)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The result is nullable, so callers must handle a missing bundle for that credit count.
     */
    suspend fun getCreditBundleByCredits(credits: Int): BundleEntity? {
        return withContext(Dispatchers.IO) {
            bundlesDao.getBundleByCredits(credits)
        }
    }

    fun getCreditBundles(requiredCredits: Int): Single<List<BundleEntity>> {
        return bundlesDao.getUpsellBundles(requiredCredits).subscribeOn(Schedulers.io())
    }

    /**
     * isBuyingProducts chooses the builder, and isPremiumUpsell is passed unchanged to either one.
     */
    suspend fun getCreditsHelper(
        isBuyingProducts: Boolean,
        isPremiumUpsell: Boolean
    ): CreditsHelper {
        return if (isBuyingProducts) {
            getCreditsHelperForBuyingProductsNoGcOffer(isPremiumUpsell)
        } else {
            getCreditsHelperForCreditsOnly(isPremiumUpsell)
        }
    }

    /**
     * Takes the first value of each preference stream and of the full bundle list with
     * blockingFirst, then resumes once with the built helper. consumableType must be non-null or
     * the !! throws. Null user credits, product count and credits become 0, while tax and
     * totalPrice are passed as read.
     */
    private suspend fun getCreditsHelperForBuyingProductsNoGcOffer(isPremiumUpsell: Boolean): CreditsHelper =
        suspendCoroutine { continuation ->
            val consumableType = paymentPrefs.consumableType.blockingFirst()
            val tax = paymentPrefs.tax.blockingFirst()
            val totalPrice = paymentPrefs.totalPrice.blockingFirst()
            val numProducts = paymentPrefs.numberOfProductsStream.blockingFirst()
            val credits = paymentPrefs.credits.blockingFirst()
            val creditBundles = bundlesDao.getAllBundles().blockingFirst()
            val userCredits = accountPrefs.userCredits.blockingFirst()

            continuation.resume(
                CreditsHelper(
                    isPremiumUpsell = isPremiumUpsell,
                    isBuyingAProduct = true,
                    creditsPerProduct = getCreditsPerConsumableType(consumableType!!),
                    userCredits = userCredits ?: 0,
                    bundlesFromServer = ObjectTypeAdapters.fromObjectTo(creditBundles),
                    numberOfProducts = numProducts ?: 0,
                    totalPrice = totalPrice,
                    numberOfCreditsToBuy = credits ?: 0,
                    productTax = tax,
                )
            )
        }

    private suspend fun getCreditsHelperForCreditsOnly(isPremiumUpsell: Boolean): CreditsHelper =
        withContext(Dispatchers.IO) {
            // Passes 0 as the required credits, and the other CreditsHelper arguments keep their
            // defaults.
            val creditBundles = bundlesDao.getUpsellBundlesSuspend(0)
            CreditsHelper(
                isPremiumUpsell = isPremiumUpsell,
                isBuyingAProduct = false,
                bundlesFromServer = ObjectTypeAdapters.fromObjectTo(creditBundles),
            )
        }

    /**
     * "GC" gives 2 credits per product, while "PC" and any other string give 1, so an unknown type
     * counts like "PC".
     */
    private fun getCreditsPerConsumableType(consumableType: String): Int {
        return when (consumableType) {
            "PC" -> 1
            "GC" -> 2
            else -> 1
        }
    }
}
