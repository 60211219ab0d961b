/*
 * Loads the images stored for the given order id, then SetImagesOnCards assigns that one list to
 * every card, so all cards share the order's images.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import io.reactivex.SingleSource
import kotlin.jvm.functions.Function1

internal class LoadImagesForCards(private val manager: OrdersManager, private val orderUuid: String) : Function1<List<GreetingCardEntity>, SingleSource<out List<GreetingCardEntity>>> {

    override fun invoke(greetingCards: List<GreetingCardEntity>): SingleSource<out List<GreetingCardEntity>> {
        return manager.imagesDao.getImagesForOrderObservable(orderUuid).map(SetImagesOnCards(greetingCards)::invoke)
    }
}
