/*
 * Finishes checkout for the current order. It reads the stored payment data and either asks the
 * caller to create a missing PayPal, Google Pay or card payment method, or posts a completion body
 * for the stored estimate. The server reply becomes a Result: a 3DS challenge when the payment
 * method error carries a new intent, one of two failures, or success. On success it saves the
 * server order id, stores an address copy per shipment and updates each postcard or greeting card
 * by shipment index, then refreshes account credits and sends purchase analytics. Calling again
 * with threeDSApprovedPaymentIntent set recalculates the estimate first and sends that intent's
 * extId with the body.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.database.managers.CountryDataManager
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.requests.checkout.ApiCheckoutCompleteBody
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse.PaymentIntent
import com.jalmevel.android.modules.network.data.responses.checkout.ApiEstimate
import com.jalmevel.android.modules.network.data.responses.user.AccountInfoResponse
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.refer_friend.GetReferFriendOfferUrlUseCase
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingle

class CompleteOrderUseCaseV2 @Inject constructor(
    private val orderCostCalculationUseCase: OrderCostCalculationUseCase,
    private val paymentRepository: PaymentRepositoryRefactored,
    private val orderRepository: OrderRepositoryRefactored,
    private val addressRepository: AddressRepositoryRefactored,
    private val postcardRepository: PostcardRepositoryRefactored,
    private val greetingCardRepository: GreetingCardRepositoryRefactored,
    private val accountRepository: AccountRepositoryRefactored,
    private val analyticsInteractor: CheckoutErrorAnalyticsInteractor,
    private val productAnalyticsInteractor: ProductFlowAnalyticsInteractor,
    private val giftsAnalyticsInteractor: GiftingUpSellsAnalyticsInteractor,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    private val getReferFriendOfferUrlUseCase: GetReferFriendOfferUrlUseCase
) : CoroutineUseCase.UseCase<CompleteOrderUseCaseV2.Params, CompleteOrderUseCaseV2.Result> {

    /**
     * threeDSApprovedPaymentIntent is null on a first attempt and holds the approved intent when
     * retrying after AuthenticatePayment3DS.
     */
    data class Params(
        val threeDSApprovedPaymentIntent: PaymentIntent? = null
    )

    /**
     * The three Create results are returned before any server call and ask the caller to create a
     * payment method; the rest report how the completion call ended.
     */
    sealed class Result {
        object CreatePayPalMethod : Result()
        object CreateGPayMethod: Result()
        /**
         * stripeToken is copied from the payment data and may be null; userCountryCode comes from
         * the account's country id.
         */
        data class CreateCardMethod(
            val stripeToken: String?,
            val userCountryCode: String
        ) : Result()

        data class AuthenticatePayment3DS(val paymentIntent: PaymentIntent) : Result()
        object OrderSendFailed : Result()
        /**
         * Carries the server error when a payment method error came back without a new payment
         * intent.
         */
        class OrderSendFailedWithStripe(val dataError: DataError? = null) : Result()
        object OrderSendSuccessfully : Result()
    }

    override suspend fun getAction(params: Params): Result = withContext(Dispatchers.IO) {
        val paymentData = paymentRepository.paymentData
        val paymentMethodUuid = paymentData.paymentMethodUuid
        val isPaymentMethodNotSelected = paymentMethodUuid.isEmpty()
        val checkoutV2Data = paymentData.checkoutV2Data
        val noNeedToPay = paymentData.noNeedToPay()

        // Without checkout data there is no estimate uuid to complete, so this fails before any
        // payment method check.
        if (checkoutV2Data == null) return@withContext Result.OrderSendFailed

        val noPaymentApiNeeded = noNeedToPay
        // Each creation branch applies only when no payment method uuid is stored yet and
        // noNeedToPay() is false; PayPal is checked first, then Google Pay, then card.
        if (paymentData.isPayPal && isPaymentMethodNotSelected && !noPaymentApiNeeded)
            return@withContext Result.CreatePayPalMethod
        if (paymentData.isGPay && isPaymentMethodNotSelected && !noPaymentApiNeeded)
            return@withContext Result.CreateGPayMethod
        if (paymentData.isCard && paymentData.paymentMethodUuid.isEmpty() && !noPaymentApiNeeded) {
            val countryId = accountRepository.getUserCountryId()
            // The !! throws if the country id has no code, so the coroutine ends with an exception
            // instead of a Result.
            val userCountryCode = CountryDataManager.getCountryCodeById(countryId)!!
            return@withContext Result.CreateCardMethod(
                stripeToken = paymentData.stripeToken,
                userCountryCode = userCountryCode
            )
        }
        // A var because the 3DS retry may replace it with the recalculated estimate's uuid.
        var estimateUuid = checkoutV2Data.estimateUuid

        if (params.threeDSApprovedPaymentIntent != null) {
            // after 3DS approval the estimate is recalculated, so re-read estimateUuid
            orderCostCalculationUseCase.getAction().await()
            // Reads the repository again rather than the earlier local paymentData; if the
            // recalculated data has no estimate uuid, the earlier one is kept.
            paymentRepository.paymentData.checkoutV2Data?.estimateUuid?.let {
                estimateUuid = it
            }
        }

        // When nothing has to be paid, no payment method id is sent even if one is stored.
        val methodUuid = if (noNeedToPay) {
            null
        } else {
            paymentData.paymentMethodUuid
        }
        // Only the approved intent's extId is forwarded, wrapped in a new PaymentIntent.
        val paymentIntent = params.threeDSApprovedPaymentIntent.let {
            if (it != null) PaymentIntent(it.extId) else null
        }
        val body = ApiCheckoutCompleteBody(
            paymentMethodId = methodUuid, paymentIntent = paymentIntent
        )

        // Read before the server call so the local order's uuid and product lists are at hand for
        // the updates after success.
        val currentOrder = orderRepository.currentOrder.awaitSingle()

        // A null result has neither error nor data, so it ends as OrderSendFailed at the response
        // check below.
        val result = paymentRepository.checkoutComplete(estimateUuid, body)
        val dataError = result?.dataError
        if (dataError != null) {
            // A payment method error is handled before the general error list: both Stripe and
            // estimate analytics are sent, and the general list is not reported.
            val paymentMethodError = dataError.extras?.paymentTransactionErrorResponse?.paymentMethodError
            if (paymentMethodError != null) {
                analyticsInteractor.sendStripeCheckoutPaymentFailed(
                    errorCode = paymentMethodError.errorCode.orEmpty(),
                    declineCode = paymentMethodError.declineCode.orEmpty()
                )
                analyticsInteractor.sendCheckoutEstimateOrderAPIError(paymentMethodError)
                val newPaymentIntent = paymentMethodError.paymentIntent
                return@withContext if (newPaymentIntent != null) {
                    Result.AuthenticatePayment3DS(newPaymentIntent)
                } else {
                    Result.OrderSendFailedWithStripe(dataError)
                }
            }

            // Missing error details are reported as an empty list.
            val errors = dataError.extras?.paymentTransactionErrorResponse?.errors ?: emptyList()
            analyticsInteractor.sendCheckoutEstimateOrderAPIError(errors)
            return@withContext Result.OrderSendFailed
        }

        val response = result?.dataResult
        // A missing or unsuccessful response reports its errors; a successful response without
        // nested data also fails, but sends no analytics.
        val data = if (response != null && response.isSuccessful) {
            response.data?.data
        } else {
            analyticsInteractor.sendCheckoutEstimateOrderAPIError(response?.errors ?: emptyList())
            null
        } ?: return@withContext Result.OrderSendFailed


        val serverOrderId = data.orderId.orEmpty()
        val shipments = data.shipments

        // The order gets its server id and the status "Initiated" before any shipment is
        // processed.
        orderRepository.updateOrderServerUuidAndStatus(currentOrder.uuid, serverOrderId, "Initiated")

        // The shipment index picks the product at the same position in postcards or greetingCards,
        // so those lists must hold at least as many entries as there are shipments.
        shipments.forEachIndexed { serialId, shipment ->
            val shipmentId = shipment.shipmentId
            // A shipment without a serial id is stored with 0.
            val serialNumber = shipment.serialId ?: 0L

            val address: AddressEntity? = when {
                currentOrder.isPostcardOrder() -> currentOrder.postcards!![serialId].address
                currentOrder.isGreetingCardOrder() -> currentOrder.greetingCards!![serialId].address
                else -> null
            }

            // each shipment gets its own copy of the recipient address, keeping its server id: the
            // confirmation finds the shipment's delivery estimate by it
            val newAddress = address?.copy(
                uuid = UUID.randomUUID().toString(),
                shipmentUuid = shipmentId,
                updatedAt = 0L
            )
            // For an order that is neither postcard nor greeting card, newAddress is null and is
            // passed through as it is.
            addressRepository.saveAddressEntitySuspend(newAddress)

            // Status is "Scheduled" when the product has a postageDate above 0, otherwise
            // "Initiated"; the greeting card branch uses the same rule.
            if (currentOrder.isPostcardOrder()) {
                val order = currentOrder.postcards!![serialId]
                postcardRepository.updateProductAfterSuccessOrder(
                    serverUuid = shipmentId.orEmpty(),
                    serialUuid = serialNumber,
                    addressUuid = newAddress?.uuid.orEmpty(),
                    uuid = order.uuid,
                    status = if (order.postageDate > 0) "Scheduled" else "Initiated"
                )
            } else if (currentOrder.isGreetingCardOrder()) {
                val order = currentOrder.greetingCards!![serialId]
                greetingCardRepository.updateProductAfterSuccessOrder(
                    serverUuid = shipmentId.orEmpty(),
                    serialUuid = serialNumber,
                    addressUuid = newAddress?.uuid.orEmpty(),
                    uuid = order.uuid,
                    status = if (order.postageDate > 0) "Scheduled" else "Initiated"
                )
            }
        }

        FeatureFlagWrapperFactory.getWrapper().setAttribute("TotalOrders", 1, true)
        // The returned Data is not used; the call is awaited, so success analytics start only
        // after the credits fetch finishes.
        updateAccountAfterSuccess()
        sendAnalyticsForSuccess(currentOrder, data)
        return@withContext Result.OrderSendSuccessfully
    }

    /**
     * Sends purchase totals, a gift event for only the first gift, a product-sent event and the
     * purchase event, in that order.
     */
    private suspend fun sendAnalyticsForSuccess(orderEntity: OrderEntity, estimate: ApiEstimate) {
        sendPurchaseAnalytics(estimate, orderEntity.hasGift())
        orderEntity.getGifts().firstOrNull()
            ?.let { giftsAnalyticsInteractor.checkoutPurchasedGift(it, orderEntity.product?.groupHandle) }
        productAnalyticsInteractor.productSent(
            handle = orderEntity.product?.handle.orEmpty(),
            groupHandle = orderEntity.type,
            themeId = orderEntity.payload?.selectedThemeId,
            promocode = estimate.promotion?.promoCode,
            isSTS = orderEntity.getStsOrderCountNew() > 0,
            isHandwriting = orderEntity.isHandwritingOrder(),
            isRecommenderTheme = orderEntity.payload?.isRecommenderThemeId ?: false
        )
        purchaseAnalyticsInteractor.sendAmplitudePurchaseEvent(orderEntity, estimate)
    }

    private suspend fun sendPurchaseAnalytics(estimate: ApiEstimate, hasGift: Boolean) {
        // A missing account or missing hasLedgerActivity counts as not a first order; only an
        // explicit false makes it first.
        val isFirstOrder = !(estimate.account?.hasLedgerActivity ?: true)
        val price = estimate.paymentAmount
        val convertedPrice = PriceUtils.convertToMonetaryPrice(price)
        val requiredCredits = estimate.orderOptions?.creditsRequired ?: 0
        val purchasedCredits = estimate.orderOptions?.totalPurchasedCredit ?: 0
        // Credits earned add required and purchased credits, e.g. 2 required plus 3 purchased
        // gives 5.
        val totalCreditEarned = requiredCredits + purchasedCredits
        // Special offers price adds the required credit cost to every bundle price, e.g. 500 plus
        // bundles of 200 and 100 gives 800 before conversion by PriceUtils.
        val specialOffersPrice = (estimate.orderOptions?.requiredCreditCost ?: 0) +
                (estimate.bundles?.sumOf { it.bundlePrice } ?: 0)
        val convertedSpecialsOffersPrice = PriceUtils.convertToMonetaryPrice(specialOffersPrice)
        // Sums monetaryCost over all gifts of all shipments, counting a missing cost or gift list
        // as 0.
        val giftsPrice = estimate.shipments.sumOf { shipment ->
            shipment.orderedGifts?.sumOf { it.monetaryCost ?: 0 } ?: 0
        }
        val convertedGiftsPrice = PriceUtils.convertToMonetaryPrice(giftsPrice)
        // The estimate's currency wins; the account repository is asked only when it is absent.
        val userCurrencyCode = estimate.account?.currencyCode ?: accountRepository.getUserCurrencyCode()

        purchaseAnalyticsInteractor.purchaseDone(
            isFirstPurchase = isFirstOrder,
            cost = convertedPrice,
            creditsOnlyCost = convertedSpecialsOffersPrice,
            giftsOnlyCost = convertedGiftsPrice,
            credits = totalCreditEarned,
            currency = userCurrencyCode,
            hasGift = hasGift
        )

        val orderUuid = estimate.orderId.orEmpty()
        // Passes the order id and the converted price as a plain string; the returned value is not
        // used here.
        getReferFriendOfferUrlUseCase.getAction(
            GetReferFriendOfferUrlUseCase.Params(orderUuid, convertedPrice.toPlainString())
        )
    }

    /**
     * Switches to Dispatchers.IO and awaits the credits fetch, returning its Data to the caller.
     */
    private suspend fun updateAccountAfterSuccess(): Data<AccountInfoResponse> = withContext(Dispatchers.IO) {
        return@withContext accountRepository.fetchUserCredits().await()
    }
}
