/*
 * Wraps StorIO SQLite reads and writes for Address records. Most methods return RxJava Singles or
 * Flowables that run their query on subscription, and a few variants block instead. Queries come
 * from AddressesTable. The Flowable reads re-emit whenever the addresses table changes. Sync
 * support takes one-shot snapshots of new, updated and deleted rows, then marks them synced,
 * stores a server uuid or flags them deleted through raw SQL updates. saveAddress reads the
 * existing row first so that the stored birthday reminded year survives the write.
 */
package com.jalmevel.android.database.managers;

import com.pushtorefresh.storio3.Optional;
import com.pushtorefresh.storio3.sqlite.Changes;
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResults;
import com.jalmevel.android.database.resolvers.SyncedAddressPutResolver;
import com.jalmevel.android.database.tables.AddressesTable;
import com.jalmevel.android.network.entities.server_objects.address.Address;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

public class AddressDb extends BaseDb
{
	/**
	 * Blocking lookup by server uuid with the same query as getAddressByServerUuid; returns the
	 * stored birthday reminded year, or 0 when no row matches.
	 */
	private int getReminderDateIfExistInDB(String serverUuid)
	{
		Address addressByServerUuid = database.get()
				.object(Address.class)
				.withQuery(AddressesTable.INSTANCE.getNonOrderAddressByServerUuid(serverUuid))
				.prepare()
				.executeAsBlocking();
		if(addressByServerUuid != null){
			return addressByServerUuid.getBirthdayRemindedYear();
		}
		return 0;
	}

	public Single<PutResult> saveAddress(Address address)
	{
		// This read blocks the calling thread when saveAddress is called, before the returned
		// Single is subscribed. If the stored row has reminded year Y, the incoming object is set
		// to Y whatever it carried; with no matching row it is set to 0.
		int reminderuuid = getReminderDateIfExistInDB(address.getServerUuid());
		address.setBirthdayRemindedYear(reminderuuid);

		return database.put().object(address).prepare().asRxSingle();
	}


	// DON'T USE THIS ON UI THREAD
	public PutResult saveAddressBlocking(Address address)
	{
		return database.put().object(address).prepare().executeAsBlocking();
	}

	/**
	 * The write goes through SyncedAddressPutResolver instead of the default resolver of the
	 * Address mapping, so that resolver decides what is written.
	 */
	public Single<PutResult> saveAddressOnlyIfSynced(Address address)
	{
		return database.put()
				.object(address)
				.withPutResolver(new SyncedAddressPutResolver())
				.prepare()
				.asRxSingle();
	}

	public Single<PutResults<Address>> saveAddresses(List<Address> addresses)
	{
		return database.put().objects(addresses).prepare().asRxSingle();
	}

	/**
	 * Matches on the local uuid. LATEST keeps only the newest result when the subscriber falls
	 * behind the table's change notifications.
	 */
	public Flowable<Optional<Address>> getAddressByUuid(String uuid)
	{
		return database.get()
				.object(Address.class)
				.withQuery(AddressesTable.INSTANCE.getAddressByUuid(uuid))
				.prepare()
				.asRxFlowable(BackpressureStrategy.LATEST);
	}

	/**
	 * Uses the same query as getReminderDateIfExistInDB, so both match rows by server uuid in the
	 * same way.
	 */
	public Flowable<Optional<Address>> getAddressByServerUuid(String uuid)
	{
		return database.get()
				.object(Address.class)
				.withQuery(AddressesTable.INSTANCE.getNonOrderAddressByServerUuid(uuid))
				.prepare()
				.asRxFlowable(BackpressureStrategy.LATEST);
	}

	public Flowable<Optional<Address>> getHomeAddressStream()
	{
		return database.get()
				.object(Address.class)
				.withQuery(AddressesTable.INSTANCE.getHomeAddressQuery())
				.prepare()
				.asRxFlowable(BackpressureStrategy.LATEST);
	}

	// BLOCKING METHOD - Use with caution
	public Address getAddressByShipmentUuidBlocking(String shipmentUuid)
	{
		// Returns null when no row matches, the same case the null check in
		// getReminderDateIfExistInDB handles.
		return database.get()
				.object(Address.class)
				.withQuery(AddressesTable.INSTANCE.getAddressByShipmentUuid(shipmentUuid))
				.prepare().executeAsBlocking();
	}

	public Single<List<Address>> getAddressesFromUuids(Collection<String> uuids)
	{
		return database.get().listOfObjects(Address.class)
				.withQuery(AddressesTable.INSTANCE.getAddressesByUuids(uuids))
				.prepare()
				.asRxSingle();
	}

	public Flowable<List<Address>> getAllAddressesStream()
	{
		return database.get()
				.listOfObjects(Address.class)
				.withQuery(AddressesTable.INSTANCE.getAllActiveAddressesQuery())
				.prepare()
				.asRxFlowable(BackpressureStrategy.LATEST);
	}

	/**
	 * Despite its name, this emits one snapshot and completes; it does not keep watching the
	 * table.
	 */
	public Single<List<Address>> getAllBdayAddressesStream()
	{
		return database.get()
				.listOfObjects(Address.class)
				.withQuery(AddressesTable.INSTANCE.getAllActiveBirthdayAddressesQuery())
				.prepare()
				.asRxSingle();
	}

	public Flowable<Changes> observeChangesInTable()
	{
		// The table name is a literal here, so it must stay in step with the table AddressesTable
		// queries.
		return database.observeChangesInTable("addresses",
				BackpressureStrategy.LATEST);
	}

	public Single<Integer> getCountOfAddresses()
	{
		// Counts with the same query as getAllAddressesStream, so the number equals that list's
		// size at the moment of the read.
		return database.get().numberOfResults()
				.withQuery(AddressesTable.INSTANCE.getAllActiveAddressesQuery())
				.prepare()
				.asRxSingle();
	}

	public Single<List<Address>> getNewAddressesThatNeedSyncingOnce()
	{
		// The three SyncingOnce reads return single snapshots rather than streams, so a sync pass
		// is not re-run by its own later writes to the table.
		return database.get().listOfObjects(Address.class)
				.withQuery(AddressesTable.INSTANCE.getNewAddressesThatNeedSyncingQuery())
				.prepare()
				.asRxSingle();
	}

	public Single<List<Address>> getUpdatedAddressesThatNeedSyncingOnce()
	{
		return database.get().listOfObjects(Address.class)
				.withQuery(AddressesTable.INSTANCE.getUpdatedAddressesThatNeedSyncingQuery())
				.prepare().
						asRxSingle();
	}

	public Single<List<Address>> getDeletedAddressesThatNeedSyncingOnce()
	{
		return database.get().listOfObjects(Address.class)
				.withQuery(AddressesTable.INSTANCE.getDeletedAddressesQuery())
				.prepare().asRxSingle();
	}

	public Single<Object> setAddressSyncedState(Address address, boolean isSynced)
	{
		// Raw SQL updates bypass the put resolvers, and the emitted Object carries no row count.
		return database.executeSQL()
				.withQuery(AddressesTable.INSTANCE.getUpdateSyncedStateQuery(address, isSynced))
				.prepare()
				.asRxSingle();
	}

	public Single<Object> saveServerUuidToAddress(Address address, String serverUuid)
	{
		return database.executeSQL()
				.withQuery(AddressesTable.INSTANCE.getUpdateAddressServerUuidQuery(address, serverUuid))
				.prepare()
				.asRxSingle();
	}

	public Single<Object> setAddressDeleted(Address address)
	{
		// Targets the row by local uuid and only sets a deleted flag; the row stays in the table,
		// unlike with actuallyDeleteAddress.
		return database.executeSQL()
				.withQuery(AddressesTable.INSTANCE.getSetDeletedQuery(address.getUuid()))
				.prepare()
				.asRxSingle();
	}

	// you have to be extra careful with this method. If the address was used in order don't use it here!

	public Single<Object> setAddressDeleted(String addressServerUuid)
	{
		// Targets rows by server uuid instead of the local uuid.
		return database.executeSQL()
				.withQuery(AddressesTable.INSTANCE.getSetDeletedByServerUuidQuery(addressServerUuid))
				.prepare()
				.asRxSingle();
	}

	public Single<DeleteResult> actuallyDeleteAddress(Address address)
	{
		// Removes the row itself through the delete resolver of the Address mapping.
		return database.delete().object(address).prepare().asRxSingle();
	}

	//BIRTHDAY
	public Single<Object> updateBirthdayAddress(Address address)
	{
		return database.executeSQL()
				.withQuery(AddressesTable.INSTANCE.getUpdateAddressBirthdayQuery(address))
				.prepare()
				.asRxSingle();
	}

	public Single<Object> updateBirthdayReminderDate(Address address)
	{
		return database.executeSQL()
				.withQuery(AddressesTable.INSTANCE.getUpdateBirthdayReminderDate(address))
				.prepare()
				.asRxSingle();
	}
}
