/*
 * Holds one shipment option for a product: its identifiers, type handle, credit and monetary
 * costs, allowed country codes and an optional display payload. A companion default and nested
 * Payload and Texts types complete it.
 */
package com.jalmevel.android.objecttypes.products

@Deprecated("Use either ShipmentMethodEntity or ShipmentMethodUi. or create a new one")
class ShipmentMethod(
    var uuid: String? = null,
    var shipmentUuid: String? = null,
    var productUuid: String? = null,
    var shipmentMethodTypeHandle: String? = null,
    var credits: Int = 0,
    val monetaryCost: Int = 0,
    val monetaryTaxCost: Int = 0,
    var countries: List<Int>? = emptyList(),
    val payload: Payload? = null
) {

    companion object {
        private const val DEFAULT_SHIPMENT_METHOD_UUID = "0c4eebb5-76e2-4215-8efe-70f5cf79ae08"

        /**
         * Only uuid and the handle are set, so all costs are zero; this is one shared instance
         * whose var fields are visible to every caller.
         */
        @JvmStatic
        val default: ShipmentMethod = ShipmentMethod(
            uuid = DEFAULT_SHIPMENT_METHOD_UUID,
            shipmentMethodTypeHandle = "DEFAULT"
        )
    }

    data class Payload(
        val texts: Texts? = null,
        val iconUrl: String? = null
    ) {
        /**
         * Every string is required, so a payload carries either the full set of texts or none.
         */
        data class Texts(
            val title: String,
            val subtitle: String,
            val priceCopy: String,
            val postageTitle: String,
            val postageDesc: String,
            val aboutOrderTitle: String,
            val aboutOrderDesc: String,
            val summaryTitle: String,
            val summaryDesc: String
        )
    }
}
