/*
 * Assigns the same image list object to every card it was built with, in place, and returns that
 * same card list for the Rx map step.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.ImageEntity
import kotlin.jvm.functions.Function1

internal class SetImagesOnCards(private val greetingCards: List<GreetingCardEntity>) : Function1<List<ImageEntity>, List<GreetingCardEntity>> {

    override fun invoke(images: List<ImageEntity>): List<GreetingCardEntity> {
        for (card in greetingCards) {
            card.images = images
        }
        return greetingCards
    }
}
