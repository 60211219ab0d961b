/*
 * Builds the design tag groups for one picker tab of the current product. It loads the current
 * product, the current order type and the content tags (requested with includeProducts = false).
 * It then picks the tab's tag handles, matches each handle to a loaded content tag, sets the tab's
 * tag type on each match and maps the matches to UI tags.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.picker

import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.mapper.productflow.picker.ContentTagToDesignTagMapper
import com.jalmevel.android.ui.blocks.entities.ContentTagUiType
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignTagUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase
import javax.inject.Inject

class GetDesignGroupsV2UseCase @Inject constructor(
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val orderRepository: OrderRepositoryRefactored,
    private val artworkRepository: ArtworkRepository,
    private val getContentTagsUseCase: GetContentTagsUseCase,
    private val blocksRepository: BlocksRepository
) : CoroutineUseCase.UseCase<GetDesignGroupsV2UseCase.Params, List<DesignTagUi>> {

    override suspend fun getAction(params: GetDesignGroupsV2UseCase.Params): List<DesignTagUi> {
        val product = productRepositoryRefactored.getCurrentProductSuspend()
        val currentOrderType = orderRepository.getCurrentOrderTypeSuspend()
        val blocksTags = getContentTagsUseCase.getAction(
            GetContentTagsUseCase.Params(
                includeProducts = false
            )
        )
        // All three loads above still run when there is no current product, and only then is the
        // empty list returned.
        if (product == null) return emptyList()
        // Stays null only for the Stamps tab, so tags found for Stamps would keep their own type.
        var orderContentTagType: ContentTagUiType.Tag? = null
        // Tag handles come from the order payload; when missing, they fall back to the artwork picker config
        val tags = when (params.tab) {
            Params.Mode.Illustrations -> {
                orderContentTagType = ContentTagUiType.Tag.Illustrations
                // orEmpty turns a missing payload into an empty list, so the config fallback runs.
                // For example, an empty payload list with config "tags" = ["a","b"] gives
                // ["a","b"]. If the config value is not a List, the cast yields null.
                currentOrderType?.payload?.illustrationsContentTags.orEmpty().ifEmpty {
                    artworkRepository
                        .getPickerDesignTagsWithConfig().second
                        ?.get("tags") as? List<String>
                }
            }

            Params.Mode.Layouts -> {
                orderContentTagType = ContentTagUiType.Tag.Layouts
                currentOrderType?.payload?.layoutsContentTags.orEmpty().ifEmpty {
                    artworkRepository
                        .getPickerDesignTagsWithConfig().second
                        ?.get("templateTags") as? List<String>
                }
            }

            Params.Mode.Borders -> {
                orderContentTagType = ContentTagUiType.Tag.Borders
                currentOrderType?.payload?.bordersContentTags.orEmpty().ifEmpty {
                    artworkRepository
                        .getPickerDesignTagsWithConfig().second
                        ?.get("borderTags") as? List<String>
                }
            }

            Params.Mode.Stickers -> {
                orderContentTagType = ContentTagUiType.Tag.Stickers
                currentOrderType?.payload?.stickersContentTags.orEmpty().ifEmpty {
                    artworkRepository
                        .getPickerDesignTagsWithConfig().second
                        ?.get("stickerTags") as? List<String>
                }
            }

            Params.Mode.Stamps -> {
                // Stamps has no handle source, so no content tags are matched.
                emptyList()
            }
        }
        return ContentTagToDesignTagMapper.mapList(
            tags?.mapNotNull {
                // The first content tag whose handle matches is used, and unmatched handles are
                // dropped by mapNotNull. A handle listed twice adds the same object twice. apply
                // changes that loaded tag object in place rather than a copy.
                blocksTags.find { blocksTag -> blocksTag.handle == it }?.apply {
                    orderContentTagType?.let {
                        tagType = it
                    }
                }
            }.orEmpty()
        ) ?: emptyList()
    }

    /**
     * Mode is sealed with five objects, so the when in getAction needs no else branch.
     */
    data class Params(
        val tab: Mode
    ) {
        sealed class Mode {
            object Illustrations : Mode()
            object Layouts : Mode()
            object Borders : Mode()
            object Stickers : Mode()
            object Stamps : Mode()
        }
    }
}
