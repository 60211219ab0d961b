/*
 * Postcard is an immutable-by-default record of one product: its identifiers, timestamps, status
 * and message, and its related template, address, gift variant and handwriting style, each held as
 * a UUID string beside an optional object. It also stores front, back, stamp, sticker and map
 * media as local paths and URLs, plus the map coordinates and EditorValues. Omitted arguments
 * default to a fresh random uuid, empty strings, zeros, a default Template, and a stamp TNImage
 * built from an empty builder. uuid and orderUuid are the only var properties, so they can be
 * reassigned after construction. The companion factory derives new drafts through the data-class
 * copy, so each field it does not name keeps the base value.
 */
package com.jalmevel.android.objecttypes.products

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.gifting.data.GiftVariantUi
import com.jalmevel.android.utils.Timestamp
import java.util.UUID

/**
 * This holds all the data about a single product.
 */
data class Postcard(var uuid: String? = UUID.randomUUID().toString(),
                    val serverUuid: String = "",
                    var orderUuid: String,
                    val productUuid: String,
                    val shipmentMethodUuid: String = "",
                    val serialId: Long = 0,
                    val created: Long,
                    val modified: Long,
                    val postageDate: Long = 0,
                    val message: String = "",
                    val status: String,
                    val hidden: Boolean,
                    val trackingNumber: String? = "",
                    ///////////////////////// RELATIONS /////////////////////////
                    val templateUuid: String,
                    val template: Template? = Template(),
                    val addressUuid: String? = "",
                    val address: AddressUi? = null,
                    val giftVariant: GiftVariantUi? = null,
                    val type: Int = 0,
                    val caption: String = "",
                    val captions: MutableList<GreetingCard.GCText> = mutableListOf(),
                    val isLandscape: Boolean,
                    val handwritingStyleUuid: String? = "",
                    val handwritingStyle: HandwritingStyle? = null,
                    val fullStickerLayerPath: String = "",
                    val thumbStickerLayerPath: String = "",
                    val frontImageFullPath: String = "",
                    val frontImageFullUrl: String = "",
                    val frontImageSmallPath: String = "",
                    val frontImageSmallUrl: String = "",
                    val backImagePath: String = "",
                    val backImageUrl: String = "",
                    val images: List<TNImage> = listOf(),
                    val stickers: List<TNImage> = listOf(),
                    val textStickers: List<TNImage> = listOf(),
                    val stampImagePath: String = "",
                    val stampUrl: String = "",
                    val stampImageUuid: String? = "",
                    val stampImage: TNImage? = TNImage.newBuilder().build(),
                    val latitude: Float = 0f,
                    val longitude: Float = 0f,
                    val mapInfo: String = "",
                    val mapPath: String = "",
                    val mapUrl: String = "",
                    val dateTime: String = "",
                    val showMap: Boolean = false,
                    val editorValues: EditorValues = EditorValues.defaultValues
                    ) {

    // copyForNewDraft clears serverUuid, postageDate and address, and sets status to "Draft" and
    // both timestamps from Timestamp.now(). It reads only template.isPresent, never the wrapped
    // Template. When the Optional is empty, templateUuid becomes the fixed UUID literal, while the
    // base template object is still carried over unchanged. stamp.path must be non-null; a null
    // path throws NullPointerException before any copy is made. For example, copying a sent card
    // with an empty Optional yields a draft whose templateUuid is the literal but whose template
    // and captions are still the base card's.
    companion object {

        /**
         * Copies [base] as a new draft with fresh timestamps, the given images and stamp, and the
         * base template only when [template] is present.
         */
        @JvmStatic
        fun copyForNewDraft(base: Postcard, uuid: String, orderUuid: String, images: List<TNImage>, stamp: TNImage, template: Optional<Template>): Postcard
                = base.copy(uuid = uuid,
                            serverUuid = "",
                            orderUuid = orderUuid ,
                            templateUuid = if(template.isPresent) base.templateUuid else "5e901d98-568a-4464-8aab-ba611e15570b",
                            created = Timestamp.now(),
                            modified = Timestamp.now(),
                            postageDate = 0,
                            status = "Draft",
                            address = null,
                            caption = base.caption,
                            images = images,
                            stampImagePath = stamp.path!!,
                            stampImage = stamp)
    }
}
