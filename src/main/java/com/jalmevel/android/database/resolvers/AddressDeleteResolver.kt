/*
 * Deletes an address row, matching on server_uuid when the address has one and on the local uuid
 * otherwise.
 */
package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.network.entities.server_objects.address.Address

class AddressDeleteResolver : DefaultDeleteResolver<Address>() {
    /**
     * An address that has not been synced yet has no server uuid, so the locally generated uuid is
     * the only key available.
     */
    override fun mapToDeleteQuery(address: Address): DeleteQuery {
        return DeleteQuery.builder()
                .table("addresses")
                .where(if (!address.serverUuid.isNullOrEmpty()) "server_uuid = ?" else "uuid = ?")
                .whereArgs(if (!address.serverUuid.isNullOrEmpty()) address.serverUuid else address.uuid)
                .build()
    }
}
