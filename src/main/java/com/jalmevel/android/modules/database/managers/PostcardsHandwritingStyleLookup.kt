/*
 * Resolves one handwriting style for a batch of postcards and attaches it to every postcard. Only
 * the first postcard's style is read, and old font names are mapped to their current names before
 * the lookup.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.data.DefaultHandwritingStylesData
import com.jalmevel.android.modules.database.entities.PostcardEntity
import io.reactivex.SingleSource

internal class PostcardsHandwritingStyleLookup(
    private val ordersManager: OrdersManager
) : Function1<List<PostcardEntity>, SingleSource<out List<PostcardEntity>>> {
    /**
     * An empty list or a null or empty style takes the else branch, and a null from mapOldFonts is
     * caught by the elvis; either way Montserrat_Light_TTF is queried.
     */
    override fun invoke(postcards: List<PostcardEntity>) = ordersManager
        .handwritingStylesDao
        .getHandwritingStyleByUuidSingle(
            (
                    if (postcards.isNotEmpty() && !postcards[0].handwritingStyle.isNullOrEmpty())
                        if (DefaultHandwritingStylesData.isOldFont(postcards[0].handwritingStyle!!))
                            DefaultHandwritingStylesData.mapOldFonts(postcards[0].handwritingStyle)
                        else postcards[0].handwritingStyle
                    else {
                        // No style on the order, fall back to the default font
                        "Montserrat_Light_TTF"
                    }
                    ) ?: "Montserrat_Light_TTF"
        ).map {
            // An empty lookup result sets handwritingStyleEntity to null.
            postcards.forEach { p -> p.handwritingStyleEntity = it.orNull() }
            postcards
        }
}
