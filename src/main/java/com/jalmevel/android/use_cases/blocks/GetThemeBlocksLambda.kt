/*
 * Fills Themes blocks with their theme data. When any block has type Themes, it loads the content
 * tags and fetches all themes named by the items' themeIds in one repository call, then maps them
 * to UI items. Each Themes block is copied with its items sorted by payload position and given
 * their matching theme. The block payload's searchContentTag is resolved from the loaded tags.
 * Blocks of other types are left out of the result.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.repositories.mapper.assets.ApiThemeToThemeUiMapper
import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.blocks.entities.BlockUi
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi

internal class GetThemeBlocksLambda(
    private val blocks: List<BlockUi>,
    private val useCase: GetHomeScreenBlocksUseCase
) {
    suspend operator fun invoke(): List<BlockUi> {
        val isThemesBlocksIncluded =
            blocks
                .any { it.type == BlockType.Themes }

        // Returning here skips both the tag load and the theme fetch when no Themes block exists.
        if (!isThemesBlocksIncluded) return emptyList()

        val contentTagUis: List<ContentTagUi> = useCase.getContentTagsUseCase.getAction()

        val themesBlocks: List<BlockUi> =
            blocks
                .filter { it.type == BlockType.Themes }

        // A missing dataResult or themes list gives an empty list, so every item's theme ends up
        // null.
        val themes =
            useCase
                .artworkRepository
                .getThemesByIds(
                    themesBlocks
                        .flatMap { it.blockItems }
                        .mapNotNull { it.payload?.themeId },
                ).dataResult
                ?.themes
                .orEmpty()
        val themeUis: List<ThemeItemUi> =
            ApiThemeToThemeUiMapper
                .mapList(themes)

        return themesBlocks
            .map { blockUi ->

                blockUi.copy(
                    blockItems =
                        blockUi
                            .blockItems
                            .sortedBy { it.payload?.position ?: 9999 }
                            .map { blockItem ->
                                val data: ThemeItemUi? =
                                    themeUis
                                        .firstOrNull {
                                            it.themeId == blockItem.payload?.themeId
                                        }

                                // Several items with the same themeId share one mapped theme
                                // object, so the last block processed sets this flag for all of
                                // them.
                                data?.payload?.isRecommenderTheme = blockUi.payload?.isRecommenderBlock ?: false

                                // The item is changed in place and reused, so the same items in
                                // the input blocks also carry the theme.
                                blockItem.content.theme = data

                                blockItem
                            },
                    payload =
                        blockUi.payload?.let { blockPayload ->
                            blockPayload.copy(
                                searchContentTag =
                                    contentTagUis
                                        .firstOrNull {
                                            it.id == blockPayload.searchContentTagId
                                        },
                            )
                        },
                )
            }
    }
}
