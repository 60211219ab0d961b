/*
 * Builds the home-screen tag list from all blocks and all content tags. It keeps only Tags blocks
 * in position order and sorts each block's items by payload position. It then resolves each item's
 * tagId to a loaded tag and flattens the result into one list.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase
import javax.inject.Inject

class GetHomescreenTagsUseCase
    @Inject
    constructor(
        private val getContentTagsUseCase: GetContentTagsUseCase,
        private val blocksRepository: BlocksRepository,
    ) : CoroutineUseCase.NoParamUseCase<List<ContentTagUi>> {
        override suspend fun getAction(): List<ContentTagUi> {
            val blocks = blocksRepository.getBlocks()
            val tags = getContentTagsUseCase.getAction()

            return blocks
                .filter { it.type == BlockType.Tags }
                .sortedBy { it.position }
                .map { block ->
                    val blockItems =
                        block
                            .blockItems
                            .sortedBy {
                                // Items without a payload sort after any real position below 9999;
                                // for example, positions 2, null and 1 come out as 1, 2, null.
                                it.payload?.position ?: 9999
                            }.map { blockItem ->
                                tags.find { it.id == blockItem.payload?.tagId }
                            }
                    // An item whose tagId matches no loaded tag becomes null here and is dropped
                    // by filterNotNull after flattening.
                    blockItems
                }.flatten()
                .filterNotNull()
        }
    }
