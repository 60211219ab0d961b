/*
 * Converts payment methods both ways between the network PaymentMethod and the stored
 * PaymentMethodEntity. map fills every missing server value with a default so each entity column
 * gets a value, and mapReverse copies the stored values straight back. A round trip therefore
 * turns absent strings into empty ones and leaves the payment type lowercased. Billing addresses
 * go through AddressEntityToAddressUiMapper in the matching direction.
 */
package com.jalmevel.android.repositories.mapper.payment

import com.jalmevel.android.modules.database.entities.PaymentMethodEntity
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.repositories.mapper.DataMapperV2
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import java.util.UUID

object ApiPaymentMethodToDbMapper : DataMapperV2<PaymentMethod, PaymentMethodEntity> {
    override fun map(obj: PaymentMethod): PaymentMethodEntity {
        return PaymentMethodEntity(
            uuid = obj.paymentMethodId ?: UUID.randomUUID().toString(),
            nonce = obj.nonce ?: "",
            type = obj.paymentType?.lowercase() ?: "",
            lastAuthorized = obj.lastAuthorized,
            provider = obj.paymentProvider ?: "",
            cardType = obj.cardType ?: "",
            cardEnding = obj.cardEnding ?: "",
            cardName = obj.cardholderName ?: "",
            billingAddress = obj.billingAddress?.let { AddressEntityToAddressUiMapper.mapReverse(it) },
            requiresReAuthorization = obj.requiredReauthorization,
            usableOnce = obj.useableOnce,
            isRecurring = obj.isAllowedForSubscription,
            createdAt = obj.createdAt.toLong(),
            updatedAt = obj.updatedAt.toLong()
        )
    }

    override fun mapReverse(obj: PaymentMethodEntity): PaymentMethod {
        return PaymentMethod(
            cardEnding = obj.cardEnding,
            paymentMethodId = obj.uuid,
            billingAddress = obj.billingAddress?.let { AddressEntityToAddressUiMapper.map(it) },
            lastAuthorized = obj.lastAuthorized,
            nonce = obj.nonce,
            paymentProvider = obj.provider,
            cardholderName = obj.cardName,
            useableOnce = obj.usableOnce,
            isAllowedForSubscription = obj.isRecurring,
            requiredReauthorization = obj.requiresReAuthorization,
            paymentType = obj.type,
            createdAt = obj.createdAt.toInt(),
            updatedAt = obj.updatedAt.toInt(),
            cardType = obj.cardType
        )
    }
}
