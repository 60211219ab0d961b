/*
 * Attaches the images stored for one order to every postcard, then returns the same list. The
 * images are looked up by the orderUuid given at construction, not by any postcard field.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.PostcardEntity
import io.reactivex.SingleSource

internal class PostcardsImagesLookup(
    private val ordersManager: OrdersManager,
    private val orderUuid: String
) : Function1<List<PostcardEntity>, SingleSource<out List<PostcardEntity>>> {
    override fun invoke(postcards: List<PostcardEntity>): SingleSource<out List<PostcardEntity>> = ordersManager.imagesDao
        .getImagesForOrderObservable(orderUuid)
        .map {
            postcards.forEach { p -> p.images = it }
            postcards
        }
}
