/*
 * Loads the current order and emits its recipient addresses paired with the order's
 * getStsOrderCount value. As a side effect, it sets feature-flag attributes from the first
 * recipient's address before emitting. The only state it uses is the repository's current order.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import android.annotation.SuppressLint

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.database.managers.CountryDataManager
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase

import io.reactivex.Single

import javax.inject.Inject

class CheckoutRecipientsUseCase @Inject constructor(
        private val orderRepositoryRefactored: OrderRepositoryRefactored
) : ReactiveUseCase.SingleNoParamUseCase<Pair<List<AddressEntity>, Int>> {

    /**
     * The first map pairs the recipient list with the order count. The second map returns that
     * same list unchanged, because apply returns its receiver, and keeps the count as the second
     * element.
     */
    override fun getAction(): Single<Pair<List<AddressEntity>, Int>> = orderRepositoryRefactored.currentOrder.toSingle()
            .map { orderEntity -> getRecipientsFromOrder(orderEntity) to orderEntity.getStsOrderCount() }
            .map { results -> results.first.apply {
                // Feature flag targeting uses the first recipient's country and postcode
                val deliveryAddress = firstOrNull()
                // When the order has no recipients, or the first recipient has no country id, -1
                // is passed as the id to look up.
                val country = CountryDataManager.getCountryCodeById(deliveryAddress?.countryId ?: -1)
                // An empty postcode is sent when there is no recipient or the recipient's postcode
                // is null.
                val postcode = deliveryAddress?.postcode ?: ""
                FeatureFlagWrapperFactory.getWrapper().setAttributes(
                        mapOf(
                                "DeliveryCountry" to country,
                                "DeliveryPostcode" to postcode
                        ),
                        true
                )
            } to results.second }

    /**
     * Returns the order's address list directly, with no filtering or copying in this method.
     */
    @SuppressLint("SimpleDateFormat")
    fun getRecipientsFromOrder(order: OrderEntity): List<AddressEntity> = order.orderAddress
}
