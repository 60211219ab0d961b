/*
 * Describes the JSON shape of a blocks content response for Gson: a list of blocks, each holding
 * its items and a payload of display settings, while each item carries a payload of tag, theme and
 * panel ids and a position.
 */
package com.jalmevel.android.network.entities.responses.blocks

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and keys missing from the JSON keep these defaults; a response without "blocks" yields an empty
 * list.
 */
data class ApiBlocksContentResponse(
    @SerializedName("blocks") val blocks: List<ApiBlock> = listOf()
) {
    data class ApiBlock(
        @SerializedName("blockId") val uuid: String = "",
        @SerializedName("handle") val handle: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("blockItems") val blockItems: List<ApiBlockItem> = listOf(),
        @SerializedName("payload") val payload: Payload? = Payload(),
        @SerializedName("active") val active: Boolean = false,
        @SerializedName("position") val position: Int = 0,
        @SerializedName("createdAt") val createdAt: Long = 0L
    ) {
        data class ApiBlockItem(
            @SerializedName("blockItemId") val uuid: String = "",
            @SerializedName("handle") val handle: String = "",
            @SerializedName("name") val name: String = "",
            @SerializedName("active") val active: Boolean = false,
            @SerializedName("payload") val payload: Payload? = Payload(),
            @SerializedName("createdAt") val createdAt: Long = 0L
        ) {
            /**
             * Inside ApiBlockItem this name hides ApiBlock.Payload, so the item's payload field
             * has this type while the block's uses the class below.
             */
            data class Payload(
                @SerializedName("tagId") val tagId: String = "",
                @SerializedName("themeId") val themeId: String = "",
                @SerializedName("panelId") val panelId: String = "",
                @SerializedName("position") val position: Int = 0
            )
        }

        /**
         * Its text fields default to null rather than empty strings.
         */
        data class Payload(
            @SerializedName("searchTagId") val searchTagId: String? = null,
            @SerializedName("showAllIfEmpty") val showAllIfEmpty: Boolean = false,
            @SerializedName("isShowAllControlHidden") val isShowAllControlHidden: Boolean = false,
            @SerializedName("titleKey") val titleKey: String? = null,
            @SerializedName("titleKeyV2") val titleKeyV2: String? = null,
            @SerializedName("subtitleKey") val subtitleKey: String? = null,
            @SerializedName("orientation") val orientation: String? = null,
            @SerializedName("displayStyle") val displayStyle: String? = null
        )
    }
}
