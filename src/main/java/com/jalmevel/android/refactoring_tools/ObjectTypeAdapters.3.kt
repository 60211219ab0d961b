package com.jalmevel.android.refactoring_tools

import com.jalmevel.android.modules.database.entities.ContentTagEntity
import com.jalmevel.android.modules.database.entities.ExperimentEntity
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.GreetingCardEntity.GCText
import com.jalmevel.android.modules.database.entities.HandwritingStyleEntity
import com.jalmevel.android.modules.network.data.entities.experiment.ApiExperiment
import com.jalmevel.android.network.entities.responses.blocks.ApiContentTag
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.repositories.mapper.gifts.DbUpSellToGiftVariantUiMapper
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.utils.translate

@Deprecated("This class is slowly being migrated to individual mappers[com.jalmevel.android.repositories.mapper.DataMapper].please create a mapper for new mappings.")
object ObjectTypeAdapters {

    object ContentTagAdapter {

        /**
         * Adds a leading "#" to a bare colour, so "EFEEEF" becomes "#EFEEEF". A null or empty
         * colour yields an empty string, never null.
         */
        fun addHashTag(color: String?): String {
            return if (!color.isNullOrEmpty() && !color.contains("#")) {
                "#$color"
            } else {
                ""
            }
        }


        fun contentTagToEntity(tag: ApiContentTag): ContentTagEntity {
            // Layout ids are always stored empty, whatever the API tag holds. Both colours and
            // each text colour go through addHashTag.
            return ContentTagEntity(
                tag.id,
                tag.handle,
                tag.aliases,
                tag.relatedTagsIds,
                payload = tag.payload?.let { apiPayload ->
                    ContentTagEntity.Payload().apply {

                        // The tag image URL is set only from the Android platform image. If that
                        // image is absent, the Payload default stays.
                        apiPayload.platformTagImages?.let { platformImages ->
                            platformImages.android?.let {
                                tagImageUrl = it
                            }
                        }

                        apiPayload.textColors?.let {
                            textColors = it.map { addHashTag(it) }
                        }

                    }
                },
                backgroundColor = addHashTag(tag.backgroundColor),
                foregroundColor = addHashTag(tag.foregroundColor),
                layoutIds = emptyList(),
                priority = tag.priority,
                createdAt = tag.createdAt,
                modifiedAt = tag.modifiedAt,
                updatedAt = tag.updatedAt
            )
        }

        fun entityToContentTag(tagEntity: ContentTagEntity): ContentTagUi {
            // The lookup key embeds the raw handle, so handle "travel" is looked up as
            // "tag_custom_title_travel".
            var tagName = translate("tag_custom_title_{handle}".replace("{handle}", tagEntity.handle))

            // Fall back to the handle when no translation exists for the tag
            if (tagName.isEmpty() || tagName.contains("tag_custom_title"))
                tagName = tagEntity.handle

            // The name keeps the raw handle while alias carries the translated label. A null
            // background or foreground colour falls back to the fixed grey shades.
            return ContentTagUi(
                id = tagEntity.uuid,
                name = tagEntity.handle,
                alias = tagName,
                aliases = tagEntity.aliases,
                relatedTagsIds = tagEntity.relatedTagIds,
                themesIds = tagEntity.themeIds,
                primaryColor = tagEntity.backgroundColor ?: "#EFEEEF",
                secondaryColor = tagEntity.foregroundColor ?: "#838181",
                textColors = tagEntity.payload?.textColors,
                tagImageUrl = tagEntity.payload?.tagImageUrl,
                priority = tagEntity.priority
            )
        }

    }

    object ExperimentsAdapter {

        /**
         * Only the fields stored in ExperimentEntity round-trip. The collection name is always
         * empty, and the remaining positional arguments are fixed constants.
         */
        fun experimentEntityToExperiment(entity: ExperimentEntity): ApiExperiment {
            return ApiExperiment(
                entity.uuid,
                entity.handle,
                entity.name,
                entity.description,
                // todo: check is this collectionName really belongs to ExperimentEntity or should be there by default
                "",
                entity.assignmentHandle,
                null,
                0L,
                0L,
                entity.collectionHandle
            )
        }

        /**
         * Every null from the API becomes an empty string, so the stored entity never holds null
         * in these fields.
         */
        fun experimentToExperimentEntity(apiExperiment: ApiExperiment): ExperimentEntity {
            return ExperimentEntity(
                handle = apiExperiment.handle ?: "",
                collectionHandle = apiExperiment.collectionHandle ?: "",
                uuid = apiExperiment.id ?: "",
                name = apiExperiment.name ?: "",
                description = apiExperiment.description ?: "",
                assignmentHandle = apiExperiment.assignmentHandle ?: ""
            )
        }
    }

    object GreetingCardAdapter {
        fun captionEntityToCaption(entity: GCText): GreetingCard.GCText {
            return GreetingCard.GCText(
                    entity.index,
                    entity.text,
                    entity.level)
        }

        /**
         * A null caption text is stored as an empty string. Index and level pass through
         * unchanged.
         */
        fun captionToEntityCaption(caption: GreetingCard.GCText): GCText {
            return GCText(caption.index,
                    caption.text ?: "",
                    caption.level)
        }

        /**
         * Deleted images are dropped. The other images split on isSticker between images and
         * stickers, so no image lands in both lists. Only the first up-sell becomes the gift
         * variant. The hidden flag, type and sender are always fixed values here. A missing serial
         * becomes 0, and missing image payload paths or URLs become empty strings.
         */
        fun entityToGreetingCard(entity: GreetingCardEntity): GreetingCard {
            return GreetingCard.newBuilder()
                .uuid(entity.uuid)
                .serialId(entity.serialUuid ?: 0L)
                .orderUuid(entity.orderUuid)
                .productUuid(entity.productUuid)
                .serverUuid(entity.serverUuid)
                .shipmentMethodUuid(entity.shipmentUuid)
                .trackingNumber(entity.trackingNumber)
                .created(entity.createdAt)
                .modified(entity.updatedAt)
                .status(entity.lastShipmentHistoryItem.status)
                .isHidden(false)
                .templateUuid(entity.templateUuid)
                .template(entity.template?.let {
                    TemplatesAdapter.entityV2ToTemplate(it)
                })
                .address(
                    entity.address?.let { addressUIEntity ->
                        AddressEntityToAddressUiMapper.map(addressUIEntity)

                    })
                .giftVariant(
                    entity.upSells?.firstOrNull()?.let {
                        DbUpSellToGiftVariantUiMapper().map(it)
                    }
                )
                .type(0)
                .images(fromObjectTo(entity.images.filter { !it.isSticker && !it.isDeleted }))
                .stickers(fromObjectTo(entity.images.filter { it.isSticker && !it.isDeleted }))
                .captions(fromObjectTo(entity.captions))
                .messages(fromObjectTo(entity.messages))
                .isLandscape(entity.isLandscape)
                .handwritingStyle(entity.handwritingStyleEntity?.let { HandwritingStylesAdapter.entityToHandwritingStyle(it) })
                .sender("")
                .insideColour(entity.insideColour?.let {
                    ProductAdapter.entityToProductOption(it)
                })
                .gcPackOption(entity.gcPackOption?.let {
                    ProductAdapter.entityToProductOption(it)
                })
                .messageTemplate(entity.messageTemplate?.let {
                    ProductAdapter.entityToProductOption(it)
                })
                .quantity(entity.quantity)
                .frontImageThumbPath(entity.frontImagePayload?.thumbnailImagePath ?: "")
                .frontImageThumbUrl(entity.frontImagePayload?.thumbnailImageUrl ?: "")
                .frontImageFullPath(entity.frontImagePayload?.fullImagePath ?: "")
                .frontImageFullUrl(entity.frontImagePayload?.fullImageUrl ?: "")
                .insideImageUrl(entity.insideImagePayload?.fullImageUrl ?: "")
                .postageDate(entity.postageDate)
                .fullStickerLayerPath(entity.stickerLayerPayload?.stickerFullImagePath ?: "")
                .thumbStickerLayerPath(entity.stickerLayerPayload?.stickerThumbnailImagePath ?: "")
                .build()

        }

    }

    object HandwritingStylesAdapter {


        /**
         * The entity's fontName feeds fontFile and its id feeds styleId. handwritingStyleToEntity
         * maps the same pairs back.
         */
        fun entityToHandwritingStyle(entity: HandwritingStyleEntity): HandwritingStyle {
            return HandwritingStyle.newBuilder()
                    .uuid(entity.uuid)
                    .name(entity.name)
                    .fontFile(entity.fontName)
                    .thumbnailName(entity.thumbnailName)
                    .editorThumbnailName(entity.editorThumbnailName)
                    .styleId(entity.id)
                    .sortOrder(entity.sortOrder)
                    .build()
        }

        /**
         * The arguments are positional, so their order must follow the HandwritingStyleEntity
         * constructor exactly. Two adjacent String fields swapped would still compile.
         */
        fun handwritingStyleToEntity(handwritingStyle: HandwritingStyle): HandwritingStyleEntity {
            return HandwritingStyleEntity(handwritingStyle.uuid, handwritingStyle.styleId, handwritingStyle.name, handwritingStyle.fontFile,
                    handwritingStyle.thumbnailName, handwritingStyle.editorThumbnailName, handwritingStyle.sortOrder)
        }
    }

}
