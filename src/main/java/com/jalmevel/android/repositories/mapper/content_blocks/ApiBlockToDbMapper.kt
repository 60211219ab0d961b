/*
 * Converts a network block into its database entity. The nested block items are not stored in the
 * block itself; only their uuids go into itemsIds, in the order the API listed them.
 */
package com.jalmevel.android.repositories.mapper.content_blocks

import com.jalmevel.android.modules.database.entities.BlockEntity
import com.jalmevel.android.network.entities.responses.blocks.ApiBlocksContentResponse
import com.jalmevel.android.repositories.mapper.DataMapper

class ApiBlockToDbMapper : DataMapper<ApiBlocksContentResponse.ApiBlock, BlockEntity> {

    override fun map(block: ApiBlocksContentResponse.ApiBlock): BlockEntity = BlockEntity(
        uuid = block.uuid,
        handle = block.handle,
        name = block.name,
        type = block.type,
        itemsIds = block.blockItems.map { it.uuid },
        payload = block.payload?.run {
            // A null API payload gives a null entity payload. The fallback to titleKey checks only
            // for null, so an empty titleKeyV2 still wins over a filled titleKey.
            BlockEntity.Payload(
                searchTagId = searchTagId,
                showAllIfEmpty = showAllIfEmpty,
                isShowAllControlHidden = isShowAllControlHidden,
                // Prefer the newer title key when the API provides it
                titleKey = titleKeyV2 ?: titleKey,
                subtitleKey = subtitleKey,
                orientation = orientation,
                displayStyle = displayStyle
            )
        },
        active = block.active,
        position = block.position,
        createdAt = block.createdAt
    )
}
