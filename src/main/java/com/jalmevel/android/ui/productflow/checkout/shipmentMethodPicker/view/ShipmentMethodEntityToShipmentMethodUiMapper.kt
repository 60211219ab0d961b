/*
 * Builds the picker's UI model from a stored shipment method entity. Every text comes from a
 * translation key in the type payload, and a missing payload or key gives an empty string. The
 * cost and the tax cost are converted through `PriceUtils`. The price copy gets the user's
 * currency symbol and the cost. The item is marked selected when its type UUID equals the string
 * passed to the constructor.
 */
package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view

import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.utils.translate
import java.util.Currency

class ShipmentMethodEntityToShipmentMethodUiMapper(
    private val selectedShipmentMethodType: String
) :
    DataMapper<ShipmentMethodEntity, ShipmentMethodUi> {
    override fun map(data: ShipmentMethodEntity): ShipmentMethodUi {
        val texts = data.shipmentMethodTypePayload?.texts
        val itemType = data.shipmentMethodTypePayload?.itemType
        val imageUrl = data.shipmentMethodTypePayload?.iconUrl ?: ""
        val currentCurrency = TNAccountManager().userCurrencyString
        // A currency string that is not a known ISO 4217 code makes `getInstance` throw, so the
        // mapping fails instead of falling back.
        val currency = Currency.getInstance(currentCurrency)
        val cost = PriceUtils.convertToMonetaryPrice(data.monetaryCost)
        val taxCost = PriceUtils.convertToMonetaryPrice(data.monetaryTaxCost)
        val priceTranslation = texts?.priceCopyKey?.translate() ?: ""
        return ShipmentMethodUi(
            typeUuid = data.shipmentMethodTypeUuid,
            typeHandle = data.shipmentMethodTypeHandle,
            icon = imageUrl,
            itemType = itemType,
            supportedCountries = data.countries,
            monetaryCost = cost,
            taxCost = taxCost,
            texts = ShipmentMethodUi.Texts(
                title = texts?.titleOfferKey?.translate() ?: "",
                subtitle = texts?.descOfferKey?.translate() ?: "",
                priceCopy = priceTranslation.replace(
                    "{price}", currency.symbol + cost.toPlainString()
                ),
                postageTitle = texts?.titlePostageKey?.translate() ?: "",
                aboutOrderTitle = texts?.titleAboutKey?.translate() ?: "",
                aboutOrderDesc = texts?.descAboutKey?.translate() ?: "",
                summaryTitle = texts?.titleSummaryKey?.translate() ?: "",
                summaryDesc = texts?.descSummaryKey?.translate() ?: "",
                postageDesc = texts?.descPostageKey?.translate() ?: ""
            ),
            additionalDeliveryDays = data.shipmentMethodTypePayload?.additionalDeliveryDays
                ?: 0,
            isSelected = data.shipmentMethodTypeUuid == selectedShipmentMethodType
        )
    }
}
