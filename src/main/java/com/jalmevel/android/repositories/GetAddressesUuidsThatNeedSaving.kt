/*
 * Emits the constructor's list minus every address UUID found on the given cards.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.GreetingCardEntity

import io.reactivex.Flowable
import io.reactivex.SingleSource

class GetAddressesUuidsThatNeedSaving(private val mutableList: ArrayList<String>) : (List<GreetingCardEntity>) -> SingleSource<out List<String>> {


    /**
     * An empty card list emits the list unchanged, and the same list instance is modified on every
     * call.
     */
    override fun invoke(orderProducts: List<GreetingCardEntity>): SingleSource<out List<String>> =
            Flowable.fromIterable(orderProducts)
                    .map(GreetingCardEntityToAddressUuid)
                    .reduce(mutableList, RemoveAddressFromList)

}
