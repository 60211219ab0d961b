/*
 * Converts one network block item into its database entity, copying each field across one to one.
 */
package com.jalmevel.android.repositories.mapper.content_blocks

import com.jalmevel.android.modules.database.entities.BlockItemEntity
import com.jalmevel.android.network.entities.responses.blocks.ApiBlocksContentResponse
import com.jalmevel.android.repositories.mapper.DataMapper

class ApiBlockItemToDbMapper : DataMapper<ApiBlocksContentResponse.ApiBlock.ApiBlockItem, BlockItemEntity> {

    override fun map(blockItem: ApiBlocksContentResponse.ApiBlock.ApiBlockItem): BlockItemEntity = BlockItemEntity(
        uuid = blockItem.uuid,
        handle = blockItem.handle,
        name = blockItem.name,
        active = blockItem.active,
        payload = blockItem.payload?.run {
            // Arguments are passed by position, so their order must match the
            // BlockItemEntity.Payload constructor. A null API payload stays null.
            BlockItemEntity.Payload(
                tagId,
                themeId,
                panelId,
                position
            )
        },
        createdAt = blockItem.createdAt
    )
}
