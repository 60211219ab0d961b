/*
 * Maps a product list to a Single holding the constructor's address list, with each product's
 * address removed by reducing over a Flowable.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.PostcardEntity
import io.reactivex.Flowable
import io.reactivex.SingleSource

internal class GetAddressesUuidsThatNeedSavingLambda(
    private val mutableList: ArrayList<String>
) : (List<PostcardEntity>) -> SingleSource<out MutableList<String>> {
    // Drops every address already used by the order's products from the given list.
    override fun invoke(orderProducts: List<PostcardEntity>) =
        Flowable.fromIterable(orderProducts)
            .map { it.addressUuid }
            .reduce(mutableList) { reducedAddresses, address ->
                reducedAddresses.remove(address)
                // The same list object is changed in place and returned at each step; for example,
                // [a, b, c] with product addresses a, a and c ends as [b].
                reducedAddresses
            }
}
