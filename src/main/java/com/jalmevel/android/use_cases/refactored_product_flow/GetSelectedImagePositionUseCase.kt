/*
 * Works out which picker slot and tab to open for the current order. getAction loads the order and
 * uses getMissingImageCount to find its first landscape viewport without an image. It zips that
 * with the order's selected image. The selected image's position wins; next comes the requested
 * position, or the first empty slot when the request is -1.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetSelectedImagePositionUseCase @Inject constructor(
        private val orderRepositoryRefactored: OrderRepositoryRefactored,
        private val imageRepositoryRefactored: ImageRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<GetSelectedImagePositionUseCase.Params, Pair<Int, PickerTab?>> {

    // Returns the first viewport position without an image, or 0 when none is missing.
    private fun getMissingImageCount(template: TemplateV2Entity?, images: List<ImageEntity>): Int {
        // A null template or no landscape viewports gives 0 slots, so neither scan runs and the
        // result is 0.
        val sizeViewPorts = template?.viewports?.landscape?.size ?: 0

        if (images.isEmpty()) return 0

        // Keyed by position; if two images share a position, toMap keeps the later one's uri.
        val map = images.map { it.position to it.uri }.toMap()
        var missingCounter = 0

        for (i in 0 until sizeViewPorts) {
            val item = map[i]
            // A slot counts as missing when no image sits at that position or its uri renders as
            // empty text.
            if (item == null || item.toString().isEmpty()) {
                missingCounter++
            }
        }
        if (missingCounter > 0) {
            // This pass returns the first position with no image entry or an empty uri. Example:
            // three viewports with images at 0 and 2 returns 1.
            for (i in 0 until sizeViewPorts) {
                val item = map[i]
                if (item == null || item.toString().isEmpty()) {
                    return i
                }
            }
        }
        return 0
    }

    override fun getAction(params: Params): Single<Pair<Int, PickerTab?>> {
        val currentOrderUuid = orderRepositoryRefactored.currentOrderUuid
        return orderRepositoryRefactored.getOrderByUuid(currentOrderUuid)
            .toSingle()
            .map { order -> getMissingImageCount(order.templateForOrder, order.frontImagesForOrder) }
            .zipWith(
                imageRepositoryRefactored.getSelectedImageForOrder(currentOrderUuid),
                { orderFirstEmptySpace: Int, imageForOrder: OptionalResult<ImageEntity> ->
                    val pickerTab = if (params.position == -1) null
                    else imageForOrder.orNull()?.let {
                        // A non-empty illustrationUuid on the selected image picks Designs,
                        // otherwise Photos; with no selected image the tab stays null.
                        if (it.illustrationUuid.isNullOrEmpty()) PickerTab.Photos
                        else PickerTab.Designs
                    }
                    val selectedPosition = if (params.position == -1) orderFirstEmptySpace else params.position
                    // Example: position -1, no selected image, images at 0 and 2 of three
                    // viewports gives (1, null); position 4 with a selected image at 2 that has an
                    // illustrationUuid gives (2, Designs).
                    Pair(imageForOrder.orNull()?.position ?: selectedPosition, pickerTab)
                })
    }

    data class Params(val position: Int)
}
