/*
 * Assembles the order confirmation screen as one Single from the current order, which may be
 * absent. From that order it derives the id, a greeting title, an email subtitle, a button label
 * and one list entry per card. Each card entry is joined with delivery estimates from the payment
 * data, looked up by the server id of the card's address. With no order, the id and list come out
 * empty and the title uses the no-address greeting.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.R
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.ui.productflow.confirmation.view.FlowConfirmationUiData.OrderAddressUi
import com.jalmevel.android.ui.productflow.confirmation.view.FlowConfirmationUiData.OrderShippingUi
import com.jalmevel.android.ui.productflow.confirmation.view.FlowConfirmationUiData.OrderUi
import com.jalmevel.android.ui.productflow.confirmation.view.FlowConfirmationUiData.ProductFlowConfirmationUiData
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.translate
import io.reactivex.Single
import javax.inject.Inject

class GetProductConfirmationUseCase @Inject constructor(
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
    private val orderRepository: OrderRepositoryRefactored,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored
) : ReactiveUseCase.SingleNoParamUseCase<ProductFlowConfirmationUiData> {

    override fun getAction(): Single<ProductFlowConfirmationUiData> =
        orderRepository.getCurrentOrderOptional()
            .map { optionalOrder ->
                val order = optionalOrder.orNull()

                // Without an order the screen still gets data: the id falls back to an empty
                // string, and the title step sees no addresses and a count of zero.
                val id = order?.uuid ?: ""

                val addresses = order?.orderAddress ?: emptyList()
                val stsCount = order?.getStsOrderCountNew() ?: 0
                val title = getConfirmationTitle(addresses, stsCount)
                val subtitle = getConfirmationSubtitle()
                val btnText = getPrimaryButtonText()
                val orderList = getOrderUiList(order)

                ProductFlowConfirmationUiData(
                    orderId = id,
                    title = title,
                    subtitle = subtitle,
                    primaryButtonText = btnText,
                    orderUiList = orderList
                )
            }

    /**
     * Picks one of three greetings. No addresses gives title 1. Exactly one home address gives
     * title 3 when the count exceeds 1, otherwise title 1. Exactly one other address gives title 2
     * with its full name. Two or more addresses give title 3. For example, one home address with a
     * count of 2 yields title 3.
     */
    private fun getConfirmationTitle(addresses: List<AddressEntity>, stsOrderCount: Int): String {
        val firstName = accountRepositoryRefactored.getUserFirstName()
        return if (addresses.isEmpty())
            getStringResource(R.string.confirmation_greetings_title_1, firstName)
        else if (addresses.size == 1) {
            val address = addresses.first()
            // The count check must precede the plain home-address check, or title 1 would always
            // win for a home address.
            if (address.isHomeAddress() && stsOrderCount > 1)
                getStringResource(R.string.confirmation_greetings_title_3, firstName)
            else if (address.isHomeAddress())
                getStringResource(R.string.confirmation_greetings_title_1, firstName)
            else {
                getStringResource(
                    R.string.confirmation_greetings_title_2,
                    firstName,
                    address.fullName
                )
            }
        } else
            getStringResource(R.string.confirmation_greetings_title_3, firstName)
    }

    private fun getConfirmationSubtitle(): String {
        val email = accountRepositoryRefactored.getUserEmail()
        return getStringResource(R.string.email_confirmation, email)
    }

    private fun getPrimaryButtonText(): String =
        getStringResource(R.string.order_success_send_to_another_button)

    /**
     * Greeting-card orders are tested before postcard orders. Orders of neither kind, or with a
     * null card list, give an empty list. Estimates are keyed by the address's server id, while
     * each entry carries the address's local uuid.
     */
    private fun getOrderUiList(orderEntity: OrderEntity?): List<OrderUi> {
        val deliveryInfoData =
            paymentRepositoryRefactored.paymentData.checkoutV2Data
                ?.deliveryEstimatesByAddressId

        return if (orderEntity == null)
            emptyList()
        else if (orderEntity.isGreetingCardOrder()) {
            val greetingCards = orderEntity.greetingCards
            greetingCards?.map {
                // A card without an address or estimate gets null shipping text instead of
                // failing.
                val delivery = deliveryInfoData?.get(it.address?.serverUuid)
                OrderUi(
                    orderId = orderEntity.uuid,
                    cardId = it.uuid,
                    productId = it.serialUuid,
                    thumbnailImages = listOf(
                        it.frontImagePayload?.thumbnailImageUrl ?: "",
                        "order_confirmation_envelope_thumb".translate()
                    ),
                    cardQuantity = if (it.quantity > 0) it.quantity else 1,
                    orderName = "Greeting card",
                    deliveryAddress = OrderAddressUi(
                        addressId = it.address?.uuid,
                        recipientName = it.address?.fullName,
                        recipientAddress = getRecipientAddress(it.address)
                    ),
                    shippingMethod = OrderShippingUi(delivery?.getFormattedShippingMethod()),
                    upSellProductEntity = orderEntity.getGifts().firstOrNull()?.products?.firstOrNull()
                )
            } ?: emptyList()
        } else if (orderEntity.isPostcardOrder()) {

            orderEntity.postcards?.map {
                val delivery = deliveryInfoData?.get(it.address?.serverUuid)
                OrderUi(
                    orderId = orderEntity.uuid,
                    cardId = it.uuid,
                    productId = it.serialUuid,
                    thumbnailImages = listOf(
                        it.frontImagePayload?.thumbnailImageUrl ?: "",
                        "order_confirmation_pc_inside_thumb".translate()
                    ),
                    cardQuantity = 1,
                    orderName = "Postcard",
                    deliveryAddress = OrderAddressUi(
                        addressId = it.address?.uuid,
                        recipientName = it.address?.fullName,
                        recipientAddress = getRecipientAddress(it.address)
                    ),
                    shippingMethod = OrderShippingUi(delivery?.getFormattedShippingMethod()),
                    upSellProductEntity = orderEntity.getGifts().firstOrNull()?.products?.firstOrNull()
                )
            } ?: emptyList()
        } else emptyList()
    }

    /**
     * Joins the non-blank parts in line, town, state, postcode order with ", ". For example, line1
     * "A", a blank line2 and postcode "P" give "A, P". A null address gives an empty string.
     */
    private fun getRecipientAddress(addressEntity: AddressEntity?): String {
        return addressEntity?.let {
            val mutableList = mutableListOf<String?>()
            with(it) {
                mutableList.addAll(
                    listOf(
                        line1,
                        line2,
                        line3,
                        town,
                        state,
                        postcode
                    )
                )

                mutableList.filter { a -> !a.isNullOrBlank() }.joinToString(", ")
            }

        } ?: ""
    }
}
