/*
 * Looks up the stamp named by the first postcard's stamp payload and assigns it to every postcard
 * in the batch.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.PostcardEntity
import io.reactivex.SingleSource

internal class PostcardsStampLookup(private val ordersManager: OrdersManager) : Function1<List<PostcardEntity>, SingleSource<out List<PostcardEntity>>> {
    override fun invoke(postcards: List<PostcardEntity>): SingleSource<out List<PostcardEntity>> =
        ordersManager.imagesDao.getImageByUuidObservable(
            postcards.firstOrNull()?.stampPayload?.stampImage ?: ""
        ).map {
            // Only the first match is used; no match leaves stampImage null.
            postcards.forEach { p -> p.stampImage = it.firstOrNull() }
            postcards
        }
}
