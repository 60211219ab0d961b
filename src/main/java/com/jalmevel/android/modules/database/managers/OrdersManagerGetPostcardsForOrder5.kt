/*
 * For each postcard, loads its address by UUID through the addresses DAO, attaches it along with
 * any relation found by the address's relationship handle, and gathers the postcards back into one
 * list. The postcards are changed in place and emitted as the same objects.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class OrdersManagerGetPostcardsForOrder5(private val manager: OrdersManager) : Function1<List<PostcardEntity>, SingleSource<out List<PostcardEntity>>> {
    override fun invoke(postcards: List<PostcardEntity>): SingleSource<out List<PostcardEntity>> {
        // flatMapSingle merges the lookups, so list order follows when each address lookup
        // finishes; an empty input gives an empty list.
        return Flowable.fromIterable(postcards).flatMapSingle(Function<PostcardEntity, SingleSource<PostcardEntity>> { postcard ->

            val addressSingle = manager.addressesDao.getAddressByUuidSingle(postcard.addressUuid)

            // Attaches the postcard's address and, when it has a relationship handle, the matching relation
            val function = Function<OptionalResult<AddressEntity>, PostcardEntity> { addressEntityOptionalResult: OptionalResult<AddressEntity> ->
                postcard.address = addressEntityOptionalResult.orNull()
                if (postcard.address != null) {
                    val addressHandle = postcard.address!!.relationshipHandle
                    if (addressHandle != null) {
                        // This relation lookup runs synchronously inside the map, on whatever
                        // thread the address Single emits.
                        postcard.address?.relationEntity = manager.relationsDao.getRelationByHandle(addressHandle)
                    }
                }
                postcard
            }

            return@Function addressSingle.map(Function<OptionalResult<AddressEntity>, PostcardEntity> { function.apply(it) })
        }).toList()
    }
}
