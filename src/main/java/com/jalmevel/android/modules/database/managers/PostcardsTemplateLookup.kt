/*
 * Loads the template named by the first postcard, or a fixed fallback uuid when there is no
 * postcard or no templateUuid, and assigns it to every postcard.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.PostcardEntity
import io.reactivex.Single
import io.reactivex.SingleSource

internal class PostcardsTemplateLookup(
    private val ordersManager: OrdersManager
) : Function1<List<PostcardEntity>, SingleSource<out List<PostcardEntity>>> {
    override fun invoke(postcards: List<PostcardEntity>): SingleSource<out List<PostcardEntity>> = ordersManager.templatesV2Dao
        .getTemplateByUuidSingle(
            postcards.firstOrNull()?.templateUuid ?: "f842e708-17ff-4b81-a5c6-184f65254170"
        ).flatMap {
            // A missing template triggers a second query for the fixed fallback uuid. If that is
            // also absent, every postcard's template becomes null.
            if (it.isPresent) Single.just(it) else ordersManager.templatesV2Dao
                .getTemplateByUuidSingle("f842e708-17ff-4b81-a5c6-184f65254170")
        }.map {
            postcards.forEach { p -> p.template = it.orNull() }
            postcards
        }
}
