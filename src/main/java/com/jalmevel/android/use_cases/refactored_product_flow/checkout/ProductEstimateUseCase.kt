/*
 * Builds a checkout cost estimate for an order as an Rx Single. It may first store a promo code in
 * the saved payment data, taken from a deep link or from a feature flag config. It then uploads
 * the order images and reloads the order. Next it maps the order to an estimate request and calls
 * the checkout estimate endpoint. A successful response is logged to analytics for any promotion,
 * gets a Stripe setup token attached, and is wrapped as a result. Failures are reported to
 * analytics and then returned as an error result or thrown.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.mapper.order.OrderEntityToEstimateMapper
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

class ProductEstimateUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val paymentRepository: PaymentRepositoryRefactored,
    private val accountRepository: AccountRepository,
    private val orderEntityToEstimateMapper: OrderEntityToEstimateMapper,
    private val uploadOrderImagesUseCase: UploadOrderImagesUseCase,
    private val getStripeTokenUseCase: GetStripePaymentMethodSetupTokenUseCase,
    private val analyticsInteractor: CheckoutErrorAnalyticsInteractor,
    private val productFlowAnalyticsInteractor: ProductFlowAnalyticsInteractor,
) : CostCalculationUseCase() {

    /**
     * Becomes false after the first upload emits, so later estimates on the same instance skip the
     * upload. Nothing here sets it back to true.
     */
    private var needsImageUpload = true

    override fun getAction(params: Params): Single<CostCalculationResult> {
        return getEstimate(params.orderUuid)
    }

    /**
     * Runs synchronously when getEstimate is called, before the Single is subscribed, and blocks
     * the calling thread on both the deep link stream and the flag lookup.
     */
    private fun checkForAutoPromotions() {
        // We suppress auto promo codes if the user has removed.
        if (paymentRepository.paymentData.hasRemovedPromo) return
        // Waits for the first deep link value, and the !! throws if that value is null.
        val deepLink = accountRepository.getDeepLinkStream().blockingFirst()!!
        if (deepLink.contains("promocode", true)) {
            // Keeps the text after the last slash, so a link ending in "/promocode/SAVE10" gives
            // "SAVE10". This branch overwrites any code already saved.
            val promoCode = deepLink.split("/").last()
            paymentRepository.savePaymentData(
                data = paymentRepository.paymentData.copy(
                    promocode = promoCode
                )
            )
        } else {
            val (isDecider: Boolean, decider: Map<*, *>?) = runBlocking {
                FeatureFlagWrapperFactory.getWrapper().getBoolVariantWithConfig(
                    FeatureFlags.FreeCardWithGift.key,
                    FeatureFlags.FreeCardWithGift.default,
                    FeatureFlags.FreeCardWithGift.type,
                )
            }
            if (isDecider) {
                val deciderPromoCode = decider?.get("promocode")
                // A missing or non-string config value falls back to an empty code.
                val freeGreetingCardPromoCode = deciderPromoCode as? String ?: ""
                // Sets the flag's code only when no code is saved yet, so an existing code takes
                // priority.
                if (paymentRepository.paymentData.promocode.isNullOrEmpty()) {
                    Timber.d("Debugging - Promo code to be used in estimate: $freeGreetingCardPromoCode")
                    paymentRepository.savePaymentData(
                        data = paymentRepository.paymentData.copy(
                            promocode = freeGreetingCardPromoCode
                        )
                    )
                }
            }
        }
    }

    private fun getEstimate(
        orderUuid: String
    ): Single<CostCalculationResult> {
        checkForAutoPromotions()
        return getImageUploadObservable()
            .flatMap {
                // Set inside flatMap, so it flips only after the upload has emitted, not when the
                // chain is built.
                needsImageUpload = false
                orderRepositoryRefactored.getOrderByUuid(orderUuid).toSingle()
            }.flatMap { order ->
                val request = orderEntityToEstimateMapper.map(order)
                paymentRepository.checkoutEstimate(request)
                    .map {
                        val result = it.dataResult

                        if (result != null) {
                            if (result.isSuccessful) {

                                result.data.data.promotion?.let { promo ->
                                    Timber.d("Debugging promocode - promo code applied: ${promo.promoCode.orEmpty()}")
                                    productFlowAnalyticsInteractor.checkoutPromoCodeApplied(promo.promoCode.orEmpty())
                                }

                                // Blocks the Rx thread on the suspend call and writes the Stripe
                                // client secret into the response before wrapping it.
                                runBlocking { result.data.clientSecret = getStripeTokenUseCase.getAction() }
                                return@map CostCalculationResult.EstimateResultCheckoutV2(result)
                            }

                            // An unsuccessful result is reported here and then falls through to
                            // the error-extras check below, which can report the errors again.
                            analyticsInteractor.sendCheckoutEstimateAPIError(
                                result.errors.orEmpty()
                            )
                        }

                        val paymentTransactionErrorResponse = it.dataError?.extras?.paymentTransactionErrorResponse
                        if (paymentTransactionErrorResponse != null) {
                            analyticsInteractor.sendCheckoutEstimateAPIError(
                                paymentTransactionErrorResponse.errors.orEmpty()
                            )
                            CostCalculationResult.EstimateErrorCheckoutV2(
                                paymentTransactionErrorResponse.errors.orEmpty()
                            )
                        } else {
                            // Reached when there is no successful result and no transaction error
                            // extras. The exception thrown inside map becomes the Single's error.
                            throw IllegalStateException("Estimate API error")
                        }
                    }
            }
    }

    /**
     * The coroutine upload is bridged to a Single through rxSingle. Once the upload is done, the
     * method emits true immediately instead.
     */
    private fun getImageUploadObservable(): Single<Boolean> {
        return if (needsImageUpload) {
            rxSingle { uploadOrderImagesUseCase.getAction() }
        } else {
            Single.just(true)
        }
    }
}
