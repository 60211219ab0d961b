/*
 * Completes a product checkout as one Rx Single: it uploads the order's images, takes the first
 * payment-data snapshot, then either asks the caller to create a PayPal, Google Pay or card
 * payment method, or pays and sends the order. After sending, it refreshes credits and
 * subscriptions, plus product content when the send failed, before reporting success or failure.
 * Any error in the chain becomes OrderGenericFailed, so the Single never ends with an error.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.prefs.CheckoutPaymentData
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

class CompleteOrderUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
    private val sendPaymentUseCase: SendPaymentUseCase,
    private val sendOrderUseCase: SendOrderUseCase,
    private val uploadOrderImagesUseCase: UploadOrderImagesUseCase,
    private val subscriptionRepository: SubscriptionRepository,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val giftsAnalyticsInteractor: GiftingUpSellsAnalyticsInteractor,
    private val getProductContentUseCase: GetProductContentUseCase,
    private val getCurrentOrderWithProductsUseCase: GetCurrentOrderWithProductsUseCase
) : ReactiveUseCase.SingleUseCase<CompleteOrderUseCase.Params, CompleteOrderUseCase.Result> {

    /**
     * Branch order matters: a free order is sent before any payment-method check. PayPal and
     * Google Pay also need a new method for recurring payments unless skipPaymentMethodCreation is
     * set. For example, PayPal with a stored uuid, recurring and skip=true falls through to
     * payment.
     */
    private fun completeProductOrder(params: Params, data: CheckoutPaymentData): Single<Result> =
        when {
            data.noNeedToPay() -> sendOrder()

            // A payment method has to be created when none is stored or a recurring payment needs one
            data.isPayPal && (data.paymentMethodUuid.isEmpty() ||
                (data.requiresRecurringPayment() && !params.skipPaymentMethodCreation)) ->
                Single.just(Result.CreatePayPalMethod)

            data.isGPay && (data.paymentMethodUuid.isEmpty() ||
                (data.requiresRecurringPayment() && !params.skipPaymentMethodCreation)) ->
                Single.just(Result.CreateGPayMethod)

            data.isCard && data.paymentMethodUuid.isEmpty() ->
                Single.just(Result.CreateCardMethod)

            // Checked only after the payment-method branches, so this case still needs a stored
            // method. Otherwise the payment runs first, and the order is sent only if it
            // succeeded.
            data.noNeedToPayForProduct -> sendOrder()
            else -> sendPaymentUseCase.getAction()
                .flatMap { successful ->
                    if (successful) sendOrder() else Single.just<Result>(Result.OrderTransactionFailed)
                }
        }

    /**
     * Only the first gift of the order is reported.
     */
    private fun sendAnalyticsForSuccess(orderEntity: OrderEntity) {
        orderEntity.getGifts().firstOrNull()?.let { gift ->
            giftsAnalyticsInteractor.checkoutPurchasedGift(
                gift,
                orderEntity.product?.groupHandle
            )
        }

        // The promocode is read from the repository when this runs. The last argument is true only
        // when the count is above zero.
        analyticsInteractor.productSent(
            orderEntity.product?.handle.orEmpty(),
            orderEntity.product?.groupHandle.orEmpty(),
            orderEntity.payload?.selectedThemeId,
            paymentRepositoryRefactored.paymentData.promocode,
            orderEntity.getStsOrderCountNew() > 0
        )
    }

    /**
     * Sends the order using [SendOrderUseCase], refreshes user credits and subscriptions
     * and reports the outcome as a [Result].
     */
    private fun sendOrder(): Single<Result> = sendOrderUseCase.getAction()
        .flatMap { successfullyOrdered ->
            Singles.zip(
                accountRepositoryRefactored.fetchUserCredits().subscribeOn(Schedulers.io()),
                if (successfullyOrdered) Single.just(false) else
                    getProductContentUseCase.getAction(false).map { true },
                subscriptionRepository.jalmevelSubscriptions.toList().subscribeOn(Schedulers.io())
            )
                .map {
                    // Reached only when all three refreshes emit, whatever the send outcome. An
                    // error in any refresh skips this and is swallowed, keeping the send result.
                    FeatureFlagWrapperFactory.getWrapper().setAttribute("TotalOrders", 1, true)
                    successfullyOrdered
                }
                .onErrorResumeNext { Single.just(successfullyOrdered) }
        }
        .flatMap {
            // On success the current order is reloaded for analytics. An error here reaches the
            // outer handler and becomes OrderGenericFailed.
            if (it) getCurrentOrderWithProductsUseCase.getAction().map<Result> { order ->
                sendAnalyticsForSuccess(order)
                Result.OrderSendSuccessfully
            }
            else Single.just<Result>(Result.OrderSendFailed)
        }

    /**
     * rxSingle bridges the suspending image upload into the Rx chain. Later steps run only after
     * it completes.
     */
    override fun getAction(params: Params): Single<Result> =
        rxSingle { uploadOrderImagesUseCase.getAction() }
            .flatMap { uploadedSuccessfully ->
                if (uploadedSuccessfully) {
                    // Only the first emitted payment data is used. An empty stream fails
                    // firstOrError and ends as OrderGenericFailed.
                    Timber.d("Images uploaded successfully")
                    paymentRepositoryRefactored.getPaymentDataStream()
                        .firstOrError()
                } else {
                    // Throwing inside flatMap turns into an error signal, which the final
                    // onErrorResumeNext maps to OrderGenericFailed.
                    throw IllegalStateException("Image upload failed")
                }
            }
            .flatMap {
                // Only the "type_product" type is handled. Any other type ends as
                // OrderGenericFailed.
                when (it.type) {
                    "type_product" -> completeProductOrder(params, it)
                    else -> throw IllegalStateException("Type not supported yet")
                }
            }
            .onErrorResumeNext { Single.just<Result>(Result.OrderGenericFailed) }

    /**
     * With the default false, PayPal and Google Pay checkouts that need a recurring payment always
     * ask for a new method.
     */
    data class Params(
        val skipPaymentMethodCreation: Boolean = false
    )

    /**
     * The first three cases ask the caller to create a payment method and retry. The rest are
     * final outcomes.
     */
    sealed class Result {
        object CreatePayPalMethod : Result()
        object CreateGPayMethod : Result()
        object CreateCardMethod : Result()

        object OrderSendSuccessfully : Result()
        object OrderSendFailed : Result()
        object OrderTransactionFailed : Result()
        object OrderGenericFailed : Result()
    }
}
