/*
 * Runs checkout payment as one RxJava Single on the io scheduler. It reads the current promotion
 * and takes the first payment action from its promotion hook. Then it either activates a promo
 * code from the FreeCardWithGift flag config or calls pay with the promotion uuid. After that
 * call, it fetches the user's credits, removes the first credit upsell from the payment data and
 * saves it with the new balance. The emitted Boolean is the success of the pay or activate call,
 * not of the save, and analytics are sent only after a successful pay.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.network.entities.server_objects.payment.PaymentTransaction
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import com.jalmevel.android.prefs.CheckoutPaymentData
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.PromotionRepositoryRefactored
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.promotions.PromotionHookFactory
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.use_cases.ReactiveUseCase

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import timber.log.Timber

class SendPaymentUseCase @Inject constructor(
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
    private val promotionRepositoryRefactored: PromotionRepositoryRefactored,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor
) : ReactiveUseCase.SingleNoParamUseCase<Boolean> {
    override fun getAction(): Single<Boolean> {
        // The hook is built from the adapted current promotion, or from null when none is present.
        // firstOrError fails the Single if the hook's action stream ends without emitting.
        return promotionRepositoryRefactored.getCurrentPromotion()
            .flatMap { currentPromotion ->
                if (currentPromotion.isPresent) {
                    val promotion =
                        ObjectTypeAdapters.PromotionsAdapter.entityToPromotion(currentPromotion.get())
                    PromotionHookFactory.getPromotionHook(promotion).getPaymentAction()
                        .firstOrError()
                } else {
                    PromotionHookFactory.getPromotionHook(null).getPaymentAction()
                        .firstOrError()
                }
            }
            .flatMap { result ->
                val promoUuid: String =
                    if (result is PromotionHookResult.PromotionAction) result.promotion.uuid else ""
                // runBlocking holds the io thread while the flag is read. first is used as the
                // on/off switch and second as an optional config map.
                val useNewFreeCardsWithGiftFeature =
                    runBlocking {
                        FeatureFlagWrapperFactory.getWrapper().getBoolVariantWithConfig(
                            FeatureFlags.FreeCardWithGift.key,
                            FeatureFlags.FreeCardWithGift.default,
                            FeatureFlags.FreeCardWithGift.type
                        )
                    }
                if (useNewFreeCardsWithGiftFeature.first) {
                    // The code comes from the "promocode" config entry; a missing or non-string
                    // entry becomes an empty string, which is still passed to activatePromotion.
                    var promoCode: String? =
                        useNewFreeCardsWithGiftFeature.second?.get("promocode") as? String
                    promoCode = promoCode ?: ""
                    Timber.d("Debugging - Promocode to be used: $promoCode")
                    promotionRepositoryRefactored.activatePromotion(promoCode).map {
                        it.isSuccessful
                    }
                } else {
                    // In this branch promoUuid is only filled when the hook returned a
                    // PromotionAction. Analytics are sent before the success flag is returned.
                    paymentRepositoryRefactored.pay(promoUuid).map { response ->
                        if (response.isSuccessful) {
                            sendPurchaseAnalytics(response)
                        }
                        response.isSuccessful
                    }
                }
            }
            .flatMap { result -> // after the payment, get the user's account data including credits etc
                accountRepositoryRefactored.fetchUserCredits().map {
                    // A missing result, account or balance counts as 0 credits.
                    val creditBalance = it.dataResult?.userAccount?.creditBalance ?: 0
                    val paymentData = removeCreditUpSellIfExists()
                    // The save's return value is dropped and the earlier payment Boolean is
                    // emitted again.
                    paymentRepositoryRefactored.savePaymentData(paymentData.copy(userCredits = creditBalance))
                }.map { result }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Removes only the first Credits upsell from the upSells list of the payment data it reads,
     * and returns that same object. For example, [Gift, Credits, Credits] becomes [Gift, Credits].
     */
    private fun removeCreditUpSellIfExists(): CheckoutPaymentData {
        val paymentData = paymentRepositoryRefactored.paymentData
        var upSellToRemove = -1
        for ((index, upsell) in paymentData.upSells.withIndex()) {
            if (upsell.type is UpSellType.Credits) {
                upSellToRemove = index; break
            }
        }
        if (upSellToRemove > -1) {
            paymentData.upSells.removeAt(upSellToRemove)
        }
        return paymentData
    }

    private fun sendPurchaseAnalytics(
        response: Data<PaymentTransaction, DataError>
    ) {
        // This runs inside the pay step, before removeCreditUpSellIfExists, so any credit upsell
        // is still in the list here.
        val paymentData = paymentRepositoryRefactored.paymentData

        val upSells =
            paymentData.upSells
        var purchasedCredits: UpSellData? = null
        // iterate and find if any upsell is a credit upsell, in case of payment without credits ain't likely to be found
        for (upsell in upSells) {
            if (upsell.type is UpSellType.Credits) {
                purchasedCredits = upsell
                break
            }
        }

        // purchase credit pack
        purchasedCredits?.let {
            // Only the first Credits upsell is reported, with its requiredCredits.
            purchaseAnalyticsInteractor.creditPackBought(it.requiredCredits)
        }

        // purchase done
        val isFirstPurchase = response.result.isFirstTransaction

        // The first-purchase flag comes from the transaction response, while the cost, credits and
        // currency come from the stored payment data.
        purchaseAnalyticsInteractor.purchaseDoneLegacy(
            firstPurchase = isFirstPurchase,
            total = paymentData.getTotalCost(),
            creditsUsed = paymentData.costInCredits,
            currency = paymentData.userCurrencyCode
        )
    }
}
