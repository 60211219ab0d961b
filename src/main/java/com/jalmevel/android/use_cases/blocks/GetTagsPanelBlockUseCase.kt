/*
 * Selects one tags-panel block for display. It loads all blocks, keeps Tags blocks with Panel
 * style, sorts each block's items by position and attaches each item's content tag. It then emits
 * the lowest-positioned block, all on the IO scheduler.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.blocks.entities.BlockUi
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.DisplayStyle
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class GetTagsPanelBlockUseCase @Inject constructor(
        private val blocksRepository: BlocksRepository,
        private val getContentTagsUseCase: GetContentTagsUseCase
) : ReactiveUseCase.SingleNoParamUseCase<OptionalResult<BlockUi>> {

    override fun getAction(): Single<OptionalResult<BlockUi>> {
        return blocksRepository.blocks.flatMap {
            // runBlocking holds the IO thread until the content-tag list returns, so tags are
            // fetched again on every blocks emission.
            Single.just(getContentTagsBlocks(it, runBlocking { getContentTagsUseCase.getAction() }))
        }.map {
            it.sortedBy { it.position }.toList()
        }.map {
            // With no qualifying block, firstOrNull yields null, which OptionalResult wraps as an
            // absent result.
            OptionalResult.of(it.firstOrNull())
        }.subscribeOn(Schedulers.io())
    }


    private fun getContentTagsBlocks(blocks: List<BlockUi> ,list: List<ContentTagUi>): List<BlockUi> {
        // Items without a position are sorted to the end
        return blocks.filter { it.type == BlockType.Tags }.filter { it.payload?.displayStyle == DisplayStyle.Panel }.map { ui ->
            ui.copy(blockItems = ui.blockItems.sortedBy { it.payload?.position ?: 9999 }.map {
                // Items are changed in place; a missing payload or unmatched tagId leaves
                // contentTag null.
                it.contentTag = list.firstOrNull { contentTagUi ->  contentTagUi.id == it.payload?.tagId }
                it
            })
        }
    }

}
