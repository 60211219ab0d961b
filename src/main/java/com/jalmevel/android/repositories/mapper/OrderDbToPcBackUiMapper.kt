/*
 * Builds the postcard back-screen UI state from an order entity. The public map calls one private
 * getter per field. Message, map, stamp and rendered-image fields come from the first postcard
 * only, while the address fields scan every postcard. Absent data falls back to empty strings,
 * null or fixed defaults, so an order without postcards still yields a complete object. Stamp
 * eligibility comes from the two isStampAllowed extensions, which feed both unsupported-stamp
 * sets.
 */
package com.jalmevel.android.repositories.mapper

import android.graphics.Color
import com.jalmevel.android.graphics.StampTemplate
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.PcBackScreenUiData
import com.jalmevel.android.utils.AddressFormatter
import com.jalmevel.android.utils.translate
import com.jalmevel.android.views.image_editor.ViewPortGroupUiData
import com.jalmevel.android.views.image_editor.ViewPortImageUiData

object OrderDbToPcBackUiMapper : DataMapper<OrderEntity, PcBackScreenUiData> {

    private fun getMessageRenderedPath(obj: OrderEntity): String? {
        val url = obj.postcards?.firstOrNull()?.insideImagePayload?.fullImagePath
        return if (url.isNullOrEmpty() || url.contains("file://")) {
            url
        } else {
            "file://${url}"
        }
    }

    private fun getMessageRenderedUrl(obj: OrderEntity): String? {
        return obj.postcards?.firstOrNull()?.insideImagePayload?.fullImageUrl
    }

    /**
     * Falls back to alignment 2 when the first postcard has no editor payload or no stored
     * alignment.
     */
    private fun getMessageAlignment(obj: OrderEntity): Int {
        return obj.postcards?.firstOrNull()?.editorPayload?.editorAlignment
                ?: 2
    }

    /**
     * The stored color string, or the default hex when absent, goes through Color.parseColor,
     * which throws IllegalArgumentException for a string it cannot parse.
     */
    private fun getMessageColor(obj: OrderEntity): Int {
        return Color.parseColor(obj.postcards?.firstOrNull()?.editorPayload?.textColor
                ?: "#0F3874")
    }

    private fun getFontName(obj: OrderEntity): String {
        return obj.postcards?.firstOrNull()?.handwritingStyleEntity?.fontName ?: ""
    }

    private fun getMessage(obj: OrderEntity): String {
        return obj.postcards?.firstOrNull()?.message?.translate() ?: ""
    }

    private fun getStampUrl(obj: OrderEntity): String {
        return obj.postcards?.firstOrNull()?.stampImagePayload?.fullImageUrl ?: ""
    }

    private fun getStampRenderedPath(obj: OrderEntity): String {
        return obj.postcards?.firstOrNull()?.stampImagePayload?.fullImagePath ?: ""
    }

    /**
     * Ignores the order: the template is always built from the same StampTemplate entity.
     */
    private fun getStampTemplate(): ViewPortGroupUiData {
        return ViewPortGroupsDbToUiMapper.map(StampTemplate.templateEntity)
    }

    /**
     * Null when there is no first postcard or it has no stamp image.
     */
    private fun getStampImage(obj: OrderEntity): ViewPortImageUiData? {
        return obj.postcards?.firstOrNull()?.stampImage?.let {
            ViewPortImageDbToUiMapper.map(it)
        }
    }

    /**
     * Counts only postcards with a non-empty addressUuid whose address is blocked for stamps. The
     * set collapses duplicates, so two postcards to the same blocked country give one id.
     */
    private fun getAddressesCountryIds(obj: OrderEntity): Set<Int> {
        return obj.postcards?.filter { !it.addressUuid.isNullOrEmpty() && !it.address.isStampAllowed() }
                ?.map { it.address?.countryId ?: -1 }?.toMutableSet() ?: mutableSetOf()
    }

    /**
     * Uses the same filter as getAddressesCountryIds, so both sets describe the same postcards,
     * here keyed by address uuid.
     */
    private fun getAddressesNotSupportingStamp(obj: OrderEntity): Set<String> {
        return obj.postcards?.filter { !it.addressUuid.isNullOrEmpty() && !it.address.isStampAllowed() }
                ?.map { it.address?.uuid ?: "" }?.toMutableSet() ?: mutableSetOf()
    }

    /**
     * Addresses are sorted with the formatter's comparator before insertion, and LinkedHashMap
     * keeps that order. A repeated uuid overwrites the text but keeps its first position.
     */
    private fun getFormattedAddressesMap(obj: OrderEntity): LinkedHashMap<String, String> {
        val f = AddressFormatter()
        val map = LinkedHashMap<String, String>()
        obj.postcards?.filter { !it.addressUuid.isNullOrEmpty() }?.map { it.address }
                ?.sortedWith(f.addressEntityComparator)
                ?.forEach {
                    // An entry without an address or uuid is skipped instead of being stored under
                    // a placeholder key.
                    val uuid = it?.uuid ?: return@forEach
                    map[uuid] = f.getFormattedAddressEntity(it)
                }
        return map
    }

    private fun getMapDescription(obj: OrderEntity): String {
        return obj.postcards?.firstOrNull()?.mapPayload?.mapText?.translate() ?: ""
    }

    private fun getMapPath(obj: OrderEntity): String {
        return obj.postcards?.firstOrNull()?.mapPayload?.mapPath ?: ""
    }

    private fun getMapUrl(obj: OrderEntity): String {
        return obj.postcards?.firstOrNull()?.mapPayload?.mapUrl ?: ""
    }

    // A missing address counts as country id -1, which allows stamps
    private fun AddressEntity?.isStampAllowed(): Boolean {
        return (this?.countryId ?: -1).isStampAllowed()
    }

    // Stamps are not supported for these country ids
    private fun Int.isStampAllowed(): Boolean {
        return this != 5 && this != 51 && this != 174
    }

    /**
     * Each getter reads obj independently, so the argument order here has no effect on the result.
     */
    override fun map(obj: OrderEntity): PcBackScreenUiData {
        return PcBackScreenUiData(
                uuid = obj.uuid,
                type = obj.type,
                mapDescription = getMapDescription(obj),
                mapPath = getMapPath(obj),
                mapUrl = getMapUrl(obj),
                selectedAddressMap = getFormattedAddressesMap(obj),
                unsupportedStampCountryIds = getAddressesCountryIds(obj),
                unsupportedStampAddressUuids = getAddressesNotSupportingStamp(obj),
                stampTemplate = getStampTemplate(),
                stampImage = getStampImage(obj),
                stampRenderedPath = getStampRenderedPath(obj),
                stampUrl = getStampUrl(obj),
                message = getMessage(obj),
                fontName = getFontName(obj),
                messageColor = getMessageColor(obj),
                messageAlignment = getMessageAlignment(obj),
                messageRenderedPath = getMessageRenderedPath(obj),
                messageRenderedUrl = getMessageRenderedUrl(obj)
        )
    }
}
