package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.ui.address_book.AddressUi
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Projection `(List<AddressEntity>) -> Single<List<AddressUi>>` used inside
 * [AddressRepositoryRefactored.getAllAddressesStream]. Maps each entity to its UI companion, looks up
 * the relation matching its relationship handle (if any) and resolves it to UI data via
 * [ObjectTypeAdapters.RelationshipAdapter], then flattens the per-address work back into a list.
 */
private class AddressesWithRelationships(
    private val repository: AddressRepositoryRefactored
) : (List<AddressEntity>) -> Single<List<AddressUi>> {

    override fun invoke(addresses: List<AddressEntity>): Single<List<AddressUi>> {
        val mapped = Flowable.fromIterable(AddressEntityToAddressUiMapper.mapList(addresses))
        // flatMapSingle does not keep input order, so the list can come back ordered differently
        // from the entities. A null relationshipHandle is looked up as an empty string. An empty
        // input gives an empty list.
        return mapped.flatMapSingle { address ->
            repository.relationsDao.getRelationByHandleSingle(address.relationshipHandle ?: "")
                .map { relationOptional ->
                    relationOptional.orNull()?.also {
                        // The mapped UI object is changed in place. Without a matching relation,
                        // relationship keeps whatever the mapper set.
                        address.relationship = ObjectTypeAdapters.RelationshipAdapter.relationshipEntityToUiData(it)
                    }
                     // Every address is emitted, whether or not a relation was found.
                     address
                }
        }.toList()
    }
}
