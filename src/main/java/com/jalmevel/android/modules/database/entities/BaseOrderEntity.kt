package com.jalmevel.android.modules.database.entities

import androidx.room.Ignore
import com.google.gson.annotations.SerializedName

abstract class BaseOrderEntity {
    abstract val shipmentServerId: String
    abstract val legacyStatus: String
    abstract val lastUpdated: Long

    abstract var shipmentHistory: List<ShipmentHistoryItem>?
    abstract var attributes: Attributes?

    abstract var deliveryEstimate: DeliveryEstimate?

    @Ignore
    var template: TemplateV2Entity? = null

    @Ignore
    var images: List<ImageEntity> = ArrayList()

    @Ignore
    var address: AddressEntity? = null

    @Ignore
    var handwritingStyleEntity: HandwritingStyleEntity? = null

    @Ignore
    var stampImage: ImageEntity? = null

    data class Attributes(
        @SerializedName("hasHandwrittenMessage") val hasHandwrittenMessage: Boolean? = false
    )

    data class StickerLayerPayload(
        @SerializedName("render_sticker_full_image_path")
        var stickerFullImagePath: String? = "",
        @SerializedName("render_sticker_thumbnail_image_path")
        var stickerThumbnailImagePath: String? = ""
    )

    /**
     * Get an artificial last shipment history item.
     */
    fun getLastShipmentHistoryItem(): ShipmentHistoryItem {
        val defaultItem = ShipmentHistoryItem(
            legacyStatus,
            lastUpdated
        )

        /**
         * Items sharing the newest timestamp form one era. groupBy keeps their original list
         * order, so lastOrNull below picks the last listed item, not a later time.
         */
        val latestEra = shipmentHistory
            // Group the shipment history items by timestamp
            ?.groupBy { it.timestamp }
            // Pick the history items from the most recent timestamp
            ?.maxByOrNull { it.key }?.value

        // if our latest era dated shipment history items include a "Scheduled" item, pick that over the last item
        val scheduledItem = latestEra?.firstOrNull { it.status == "Scheduled" }

        /**
         * If history is null or empty, a synthetic item is built from legacyStatus and
         * lastUpdated.
         */
        return scheduledItem ?: latestEra?.lastOrNull() ?: defaultItem
    }
}
