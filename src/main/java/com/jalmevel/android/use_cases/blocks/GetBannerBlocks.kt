/*
 * Keeps only the dashboard's Banner blocks. When any exist, it fills them with items built from
 * the first list of local banners that the reactive action emits. If the action emits nothing, the
 * blocks keep their original items.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.ui.blocks.entities.BlockItemUi
import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.blocks.entities.BlockUi
import kotlinx.coroutines.reactive.awaitFirstOrNull

internal suspend fun GetHomeScreenBlocksUseCase.getBannerBlocks(dashboardBlocks: List<BlockUi>) = dashboardBlocks
        .filter { it.type == BlockType.Banner }
        .toMutableList()
        .also { bannerBlocks ->
            if (bannerBlocks.isNotEmpty()) {
                // awaitFirstOrNull suspends until the first emission, and yields null if the
                // source completes empty.
                getBannersLocallyUseCase.getAction().awaitFirstOrNull()?.let { banners ->
                    val bannerBlockItems = banners.map { item ->
                        BlockItemUi(
                                uuid = item.title,
                                handle = item.title,
                                name = "banner ${item.title}",
                                active = true,
                                content = BlockItemUi.Content(
                                        banner = item
                                ),
                                payload = null
                        )
                    }

                    // This refills the list that also returns, in place, so every banner block
                    // gets the same item list.
                    bannerBlocks.clear()
                    bannerBlocks.addAll(dashboardBlocks.filter { it.type == BlockType.Banner }.map { it.copy(blockItems = bannerBlockItems) })
                }
            }
        }
