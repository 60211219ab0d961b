/*
 * Decides whether the front of the current order is complete before moving on. getAction reads the
 * order and looks up whether its selected theme is a cut-out theme. It then passes the template,
 * front images and stickers to getMissingImageCount, which returns how many viewport slots lack an
 * image and the first such slot. Any shortfall becomes MissingCutOutImage for cut-out themes or
 * MissingImages otherwise, and no shortfall gives MoveToNext.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ThemesRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class OrderFrontNextUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val themesRepository: ThemesRepositoryRefactored,
) : ReactiveUseCase.SingleNoParamUseCase<OrderFrontNextUseCase.Result> {

    // Returns the total number missing, and the first position without an image
    private fun getMissingImageCount(
        template: TemplateV2Entity?,
        images: List<ImageEntity>,
        stickers: List<ImageEntity>,
        isCutOutTheme: Boolean,
    ): Pair<Int, Int> {
        // The landscape viewports set the number of slots; without a template this is 0, so
        // nothing can be missing.
        val numberOfViewports = template?.viewports?.landscape?.size ?: 0
        // With no images every slot is missing, so 4 viewports give (4, 0); the cut-out sticker
        // rule below is never reached on this path.
        if (images.isEmpty()) return Pair(numberOfViewports, 0)
        // The map is keyed by position, and if two images share a position the later one wins.
        val imagesMap = images.associate { it.position to it.uri }

        var missing = (0 until numberOfViewports)
            .count {
                // A slot counts as missing when no image sits at that position or its uri prints
                // as an empty string.
                return@count imagesMap[it] == null || imagesMap[it].toString().isEmpty()
            }

        Timber.d("Missing images for template: $missing")

        // A cut out theme without any sticker counts as one missing image
        if (missing == 0 && isCutOutTheme && stickers.isEmpty()) {
            missing = 1
        }

        // The search stops at the first absent position or empty uri. Example: 3
        // viewports with images at 0 and 2 gives (1, 1).
        var firstMissingImage = 0
        if (missing > 0) {
            firstMissingImage = (0 until numberOfViewports).firstOrNull { position ->
                imagesMap[position] == null || imagesMap[position].toString().isEmpty()
            } ?: 0
        }
        return Pair(missing, firstMissingImage)
    }

    override fun getAction(): Single<Result> {
        val hasTemplateAndImages = orderRepositoryRefactored
            .currentOrder
            .toSingle()
            .flatMap {
                val selectedThemeId = it.payload?.selectedThemeId
                if (!selectedThemeId.isNullOrEmpty()) {
                    // runBlocking blocks whichever thread runs this flatMap until the theme lookup
                    // returns.
                    val isCutOut = runBlocking {
                        themesRepository.getThemeItemByUuid(selectedThemeId)
                    }
                    // A missing theme item or payload counts as not cut-out.
                    Single.just(Pair(it, isCutOut?.payload?.isCutoutTheme == true))
                } else {
                    Single.just(Pair(it, false))
                }
            }


        return hasTemplateAndImages
            .map { (order, isCutOutTheme) ->
                val (missingImageCount, firstMissing) = getMissingImageCount(
                    template = order.templateForOrder,
                    images = order.frontImagesForOrder,
                    stickers = order.stickersForOrder,
                    isCutOutTheme = isCutOutTheme,
                )


                // For cut-out themes the count and the position are dropped, and the result only
                // says that an image is missing.
                val missingImageResult = if (missingImageCount > 0) {
                    if (isCutOutTheme) {
                        Result.MissingCutOutImage
                    } else {
                        Result.MissingImages(missingImageCount, firstMissing)
                    }
                } else {
                    null
                }
                return@map missingImageResult
                    ?: Result.MoveToNext
            }
    }

    sealed class Result {
        object MoveToNext : Result()
        data class MissingImages(val missing: Int, val firstMissing: Int) : Result()
        object MissingCutOutImage : Result()
    }
}
