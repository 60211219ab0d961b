/*
 * Submits the current checkout order to the server and, on success, records the server's
 * identifiers locally. getAction pairs the latest payment data with the current order.
 * sendOrderForPayment works out the charge and credits and sends the order. handleOrderResponse
 * then reports spent credits, saves the order with its server handle, and matches each postcard or
 * greeting card to the shipment at the same position. The Single emits true once every local write
 * finishes, and false when the server response is not a success.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.roundUp
import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.order.ApiOrderProduct
import com.jalmevel.android.modules.network.data.responses.order.ApiOrderResponse
import com.jalmevel.android.prefs.CheckoutPaymentData
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.kotlin.isZero
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SendOrderUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor
) : ReactiveUseCase.SingleNoParamUseCase<Boolean> {

    private fun sendOrderForPayment(pair: Pair<CheckoutPaymentData, OrderEntity>): Single<Boolean> = pair.run {
        val (paymentData, order) = this

        // Only a non-zero rounded total is converted to server price units. A zero total sends
        // null for both the amount and the payment method.
        val totalPaymentCost = paymentData.getUpSellsCost(true).roundUp()
        val costInminorCurrencyUnit =
            if (totalPaymentCost.isZero()) null else PriceUtils.convertToServerPrice(totalPaymentCost)
        // A payment method is sent only when there is an amount to charge, so an order paid fully
        // in credits carries no method.
        val paymentUuid = if (costInminorCurrencyUnit != null) paymentData.paymentMethodUuid else null
        val credits = paymentData.costInCredits

        return@run orderRepositoryRefactored
            .sendOrder(order, credits, costInminorCurrencyUnit, paymentUuid)
            .flatMap { handleOrderResponse(order, it) }
    }

    private fun handleOrderResponse(entity: OrderEntity, response: Data<*>) = response.let {
        // Any non-Success response maps to false and leaves local storage untouched. A success
        // result is cast to ApiOrderResponse.
        if (it is Data.Success<*>) {
            val paymentType = entity.type
            // A missing credit cost is reported to analytics as 0.
            val usedCredits = (it.result as ApiOrderResponse).order.creditCost ?: 0
            sendAnalytics(paymentType, usedCredits)

            // A missing server order id is stored as an empty string.
            val handle = (it.result as ApiOrderResponse).order.orderId.orEmpty()
            val products = (it.result as ApiOrderResponse).order.orderedProducts

            val newEntity = entity.copy(
                serverUuid = handle,
                status = "Initiated"
            )

            // Both writes must succeed for the result to be true. An error from either one fails
            // the whole Single.
            return@let Singles.zip(
                orderRepositoryRefactored.saveOrderLocally(newEntity),
                updateOrderProducts(entity, products)
            ).map { true }
        } else {
            Single.just(false)
        }
    }

    private fun sendAnalytics(handle: String, credits: Int) {
        purchaseAnalyticsInteractor.creditsSpend(handle, credits)
    }

    /**
     * Postcard orders are checked first. Any other order type throws inside flatMap, so
     * getAction's Single ends with that error instead of emitting.
     */
    private fun updateOrderProducts(
        order: OrderEntity,
        orderedProducts: List<ApiOrderProduct>
    ): Single<Boolean> = when {
        order.isPostcardOrder() -> updateOrderedPostcards(order, orderedProducts)
        order.isGreetingCardOrder() -> updateOrderedGreetingCards(order, orderedProducts)

        else -> throw IllegalStateException("Product not yet supported")
    }

    private fun updateOrderedGreetingCards(
        order: OrderEntity,
        orderedProducts: List<ApiOrderProduct>
    ): Single<Boolean> {
        val cards = order.greetingCards
        // Only the first ordered product's shipments are used. With no products the list is empty.
        val shipments = orderedProducts.firstOrNull()?.shipments ?: arrayListOf()

        if (cards.isNullOrEmpty()) {
            // With no cards there is nothing to update, so true is emitted on the io scheduler.
            return Single.just(true).subscribeOn(Schedulers.io())
        }

        // Each card is paired with its position and saved through flatMapSingle. toList waits for
        // every save before mapping to true.
        return Flowable.fromIterable(cards)
            .map { Indexed(cards.indexOf(it), it) }
            .flatMapSingle { saveGreetingCardShipment(shipments, it) }
            .toList()
            .map { true }
    }

    private fun saveGreetingCardShipment(
        shipments: List<ApiOrderProduct.ApiOrderShipment>,
        indexed: Indexed
    ): SingleSource<out Pair<*, *>> {
        val postcard = indexed.element as GreetingCardEntity
        // The shipment list must hold at least as many entries as there are cards. A shorter list
        // throws here and fails the order's local update.
        val shipment = shipments[indexed.index]

        // Both the card address and the shipment uuid must be non-null, or this throws.
        val newAddress = AddressEntity.copyWithShipmentUuid(postcard.address!!, shipment.uuid!!)

        // The status is "Scheduled" when postageDate is positive, so 0 gives "Initiated". A
        // missing serialId is stored as 0.
        return Singles.zip(
            addressRepositoryRefactored.saveAddressEntity(newAddress),
            greetingCardRepositoryRefactored.updateGreetingCardAfterSuccessOrder(
                serverUuid = shipment.uuid.orEmpty(),
                serialUuid = shipment.serialId ?: 0L,
                addressUuid = newAddress.uuid,
                uuid = postcard.uuid,
                status = if (postcard.postageDate > 0) "Scheduled" else "Initiated"
            )
        )
    }

    /**
     * Follows the greeting card path, with postcards in place of greeting cards.
     */
    private fun updateOrderedPostcards(
        order: OrderEntity,
        orderedProducts: List<ApiOrderProduct>
    ): Single<Boolean> {
        val cards = order.postcards
        val shipments = orderedProducts.firstOrNull()?.shipments ?: arrayListOf()

        if (cards.isNullOrEmpty()) {
            return Single.just(true).subscribeOn(Schedulers.io())
        }

        return Flowable.fromIterable(cards)
            .map { Indexed(cards.indexOf(it), it) }
            .flatMapSingle { savePostcardShipment(shipments, it) }
            .toList()
            .map { true }
    }

    private fun savePostcardShipment(
        shipments: List<ApiOrderProduct.ApiOrderShipment>,
        indexed: Indexed
    ): SingleSource<out Pair<*, *>> {
        val postcard = indexed.element as PostcardEntity
        val shipment = shipments[indexed.index]

        val newAddress = AddressEntity.copyWithShipmentUuid(postcard.address!!, shipment.uuid!!)

        return Singles.zip(
            addressRepositoryRefactored.saveAddressEntity(newAddress),
            postcardRepositoryRefactored.updatePostcardAfterSuccessOrder(
                serverUuid = shipment.uuid.orEmpty(),
                serialUuid = shipment.serialId ?: 0L,
                addressUuid = newAddress.uuid,
                uuid = postcard.uuid,
                status = if (postcard.postageDate > 0) "Scheduled" else "Initiated"
            )
        )
    }

    // A product together with its position in the order, matched to the shipment at the same position.
    class Indexed(var index: Int, var element: Any)

    /**
     * Takes only the first payment data emission, which errors if the stream completes empty. The
     * order is sent only after both the payment data and the order are available.
     */
    override fun getAction(): Single<Boolean> {
        return Singles.zip(
            paymentRepositoryRefactored.getPaymentDataStream().firstOrError(),
            orderRepositoryRefactored.currentOrder.toSingle()
        )
            .flatMap { sendOrderForPayment(it) }
    }
}
