package com.jalmevel.android.refactoring_tools

import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.EditorValues
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.repositories.mapper.gifts.DbUpSellToGiftVariantUiMapper
import com.jalmevel.android.utils.DateFormatter

/**
 * Suppressed for the literal defaults and the seconds-to-milliseconds factor used in the mappings
 * below.
 */
@Suppress("MagicNumber")
@Deprecated("This class is slowly being migrated to individual mappers[com.jalmevel.android.repositories.mapper.DataMapper].please create a mapper for new mappings.")
object ObjectTypeAdapters {

    /**
     * A collection of Adapter methods to translate between our db entity types `com.jalmevel.android.modules.database.entities`
     * and our internal datatypes [com.jalmevel.android.objecttypes]
     *
     * Not all properties of the source entities are copied as some of them are not relevant
     * to the existing object types
     */

    object ProductAdapter {

    }

    object PostcardAdapter {
        /**
         * Nulls never reach the Postcard. Missing strings become "", serialId becomes 0 and price
         * is always 0. showMap defaults to true when there is no map payload, and editor values
         * fall back to fixed alignment, colour and font defaults.
         */
        fun entityToPostcard(entity: PostcardEntity) = Postcard(
            uuid = entity.uuid,
            serverUuid = entity.serverUuid ?: "",
            orderUuid = entity.orderUuid,
            productUuid = entity.productUuid,
            shipmentUuid = entity.shipmentUuid,
            serialId = entity.serialUuid ?: 0L,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            postageDate = entity.postageDate,
            message = entity.message ?: "",
            shipmentStatus = entity.lastShipmentHistoryItem.status,
            hidden = entity.isHidden,
            trackingNumber = entity.trackingNumber,
            templateId = entity.templateUuid,
            template = entity.template?.let { TemplatesAdapter.entityV2ToTemplate(it) },
            addressUi = entity.address?.let { AddressEntityToAddressUiMapper.map(it) },
            giftVariantUi = entity.upSells
                ?.firstOrNull()
                ?.let { DbUpSellToGiftVariantUiMapper().map(it) },
            price = 0,
            caption = entity.caption ?: "",
            captions = fromObjectTo(entity.captions ?: arrayListOf()),
            isLandscape = entity.isLandscape,
            handwritingStyle = HandwritingStyle.newBuilder()
                .uuid(entity.handwritingStyleEntity?.uuid ?: "")
                .name(entity.handwritingStyleEntity?.name ?: "")
                .fontFile(entity.handwritingStyleEntity?.fontName ?: "")
                .thumbnailName(entity.handwritingStyleEntity?.thumbnailName ?: "")
                .editorThumbnailName(entity.handwritingStyleEntity?.editorThumbnailName ?: "")
                .styleId(entity.handwritingStyleEntity?.id ?: "")
                .sortOrder(entity.handwritingStyleEntity?.sortOrder ?: 0)
                .build(),
            stickerFullImagePath = entity.stickerLayerPayload?.stickerFullImagePath ?: "",
            stickerThumbnailImagePath = entity.stickerLayerPayload?.stickerThumbnailImagePath
                ?: "",
            frontCardImageFullImagePath = entity.frontImagePayload?.fullImagePath ?: "",
            frontCardImageFullImageUrl = entity.frontImagePayload?.fullImageUrl ?: "",
            frontImageCardThumbnailPath = entity.frontImagePayload?.thumbnailImagePath ?: "",
            frontCardImageThumbnailImageUrl = entity.frontImagePayload?.thumbnailImageUrl ?: "",
            insideImageCardFullImagePath = entity.insideImagePayload?.fullImagePath ?: "",
            insideImageCardFullImageUrl = entity.insideImagePayload?.fullImageUrl ?: "",
            imagePayloads = fromObjectTo(entity.images.filter { !it.isSticker && !it.isDeleted }),
            textStickerImagePayloads = fromObjectTo(entity.images.filter { it.isSticker && !it.isDeleted }),
            textStickers = fromObjectTo(entity.images.filter { it.isSticker && it.textStickerData != null && !it.isDeleted }),
            stampImageFullImagePath = entity.stampImagePayload?.fullImagePath ?: "",
            stampImageFullImageUrl = entity.stampImagePayload?.fullImageUrl ?: "",
            stampId = entity.stampPayload?.stampImage ?: "",
            stampImage = ImagesAdapter.entityToImage(entity.stampImage),
            mapLatitude = entity.mapPayload?.mapLatitude ?: 0.0f,
            mapLongitude = entity.mapPayload?.mapLongitude ?: 0.0f,
            mapText = entity.mapPayload?.mapText ?: "",
            mapPath = entity.mapPayload?.mapPath ?: "",
            mapUrl = entity.mapPayload?.mapUrl ?: "",
            // map date is stored in seconds
            mapDateTime = if ((entity.mapPayload?.mapDatetime ?: 0L) > 0L) {
                // mapDatetime is stored in seconds and is multiplied by 1000 because
                // formatTimeInMillis takes milliseconds. For example, 1500 s becomes 1,500,000 ms.
                // A missing, zero or negative value gives an empty string instead of a formatted
                // date.
                DateFormatter().formatTimeInMillis(
                    (entity.mapPayload?.mapDatetime
                        ?: 0L) * 1000,
                    "yyyy:MM:dd hh:mm:ss"
                )
            } else {
                ""
            },
            showMap = entity.mapPayload?.showMap ?: true,
            editorValues = EditorValues(
                editorAlignment = entity.editorPayload?.editorAlignment ?: 0,
                textColor = entity.editorPayload?.textColor ?: "#0F3874",
                textFont = entity.editorPayload?.textFont ?: "Montserrat_Light_TTF"
            )
        )
    }

}
