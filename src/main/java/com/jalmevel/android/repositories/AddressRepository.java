/*
 * Connects address and relationship data across three stores: server calls through addressHttp,
 * the local database through the addresses, relation-category and relation DAOs, and flags and
 * counters in addressPrefs. Local reads and writes are mostly moved to the IO scheduler with
 * subscribeOn, and callers see the results as Rx types. For sync, new addresses are saved locally
 * and marked unsynced, while edits reach the local copy only after the server accepts them. The
 * sync process reads the pending new, updated and deleted lists, then records server uuids and
 * synced flags here. Relationship data from the server replaces the local categories and
 * relations, and address reads attach a relationship by looking up its handle.
 */
package com.jalmevel.android.repositories;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao;
import com.jalmevel.android.modules.database.daos.RelationsDao;
import com.jalmevel.android.modules.database.entities.AddressEntity;
import com.jalmevel.android.modules.database.entities.RelationCategoryEntity;
import com.jalmevel.android.network.entities.requests.relations.CreateRelationApiRequest;
import com.jalmevel.android.network.entities.responses.address.AddressUpdateEvent;
import com.jalmevel.android.network.entities.responses.relations.ApiRelationshipCategory;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.network.managers.AddressHttp;
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData;
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData;
import com.jalmevel.android.prefs.AddressPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.utils.TNColorUtils;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import dagger.hilt.EntryPoints;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public class AddressRepository {

    /**
     * Used only to supply the current user's uuid when a custom relationship is created.
     */
    private TNAccountManager accountManager = new TNAccountManager();

    private AddressesDao addressesDao;
    private RelationCategoriesDao relationCategoriesDao;
    private RelationsDao relationsDao;
    /**
     * Both collaborators come from the Hilt entry point on the application instance, so
     * ApplicationController must be set up before this class is constructed. Each field makes its
     * own EntryPoints.get call.
     */
    private AddressHttp addressHttp = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).addressHttp();
    private AddressPrefs addressPrefs = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).addressPrefs();

    /**
     * Field initializers run before this body, and all three DAOs come from the same database
     * singleton reached through appContext.
     */
    public AddressRepository() {
        addressesDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).addressesDao();
        relationCategoriesDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).relationCategoriesDao();
        relationsDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).relationsDao();
    }

    /**
     * This and the next few calls hand back the HTTP layer's Single unchanged and write nothing
     * locally, so callers must persist any result themselves.
     */
    public Single<Data<String, DataError>> sendAddress(Address address) {
        return addressHttp.createAddress(address);
    }

    public Single<Data<String, DataError>> sendHomeAddress(Address address) {
        return addressHttp.createHomeAddress(address);
    }

    public Single<Data<Address, DataError>> sendAddressUpdate(Address address) {
        return addressHttp.updateAddress(address);
    }

    public Single<Data<Address, DataError>> updateHomeAddress(Address address) {
        return addressHttp.updateHomeAddress(address);
    }

    public Single<Data<Address, DataError>> sendDeleteAddress(Address address) {
        return addressHttp.deleteAddress(address);
    }

    public Single<Data<List<Address>, DataError>> fetchAllAddress() {
        return addressHttp.getAddresses();
    }

    /**
     * A new address is stored locally as not synced; the address sync sends it to the server later.
     */
    public Single<?> addAddress(Address address) {
        // The insert has to finish before the flag update, because the update targets the row by
        // its local uuid. If that uuid is null, the flag step emits false and writes nothing.
        return saveAddress(address).flatMap(saved -> setAddressSyncedState(address, false).map(result -> (Object) result));
    }

    /**
     * The local copy changes only when the server accepts the update.
     */
    public Single<?> updateAddress(Address address) {
        // A refused update emits false and leaves the local row untouched. An error raised by the
        // HTTP Single itself reaches the subscriber instead.
        return sendAddressUpdate(address).flatMap(data -> data.isSuccessful ? saveAddress(address).map(result -> (Object) result) : Single.just((Object) false));
    }

    /**
     * Converts to an entity up front and emits whatever the DAO insert returns.
     */
    public Single<?> saveAddress(Address address) {
        AddressEntity addressEntity = ObjectTypeAdapters.AddressesAdapter.INSTANCE.addressToEntity(address);

        return addressesDao.insertSingle(addressEntity)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Blocks the calling thread until the insert finishes. subscribeOn only moves the database
     * work, so calling this on the main thread still stalls it.
     */
    public Long saveAddressBlocking(Address address) {
        AddressEntity addressEntity = ObjectTypeAdapters.AddressesAdapter.INSTANCE.addressToEntity(address);

        return addressesDao.insertSingle(addressEntity)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .blockingGet();
    }

    /**
     * Blocks the caller until the lookup emits, then converts the entity to an Address.
     */
    public Address getAddressByShipmentUuidBlocking(String addressUuid) {
        return addressesDao.getAddressByShipmentUuid(addressUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(AddressEntity -> ObjectTypeAdapters.AddressesAdapter.INSTANCE.entityToAddress(AddressEntity))
                .blockingGet();
    }

    /**
     * A null address or local uuid short-circuits to a Single of false with no database call.
     */
    public Single<?> setAddressSyncedState(Address address, boolean synced) {
        if ( address == null || address.getUuid() == null ) {
            return Single.just(false);
        }

        return addressesDao.updateIsSyncedForAddress(address.getUuid(), synced)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Only the address and its local uuid are checked; serverUuid is written as given.
     */
    public Single<?> saveServerUuidToAddress(Address address, String serverUuid) {
        if ( address == null || address.getUuid() == null ) {
            return Single.just(false);
        }

        return addressesDao.updateServerUuidForAddress(address.getUuid(), serverUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Bulk insert that converts the whole list with the generic adapter.
     */
    public Single<?> saveAddresses(List<Address> addressList) {
        return addressesDao.insertListAsSingle(ObjectTypeAdapters.INSTANCE.fromObjectTo(addressList))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }
    /**
     * The entity is logged before saving. This DAO call has no subscribeOn, so it runs on the
     * subscriber's thread, and the DAO method decides whether the row is written.
     */
    public Single<?> saveAddressOnlyIfSynced(Address address) {
        AddressEntity addressEntity = ObjectTypeAdapters.AddressesAdapter.INSTANCE.addressToEntity(address);
        TNLog.i("Address object is: ", addressEntity, true);
        return addressesDao.saveAddressOnlyIfSyncedSingle(addressEntity);
    }

    /**
     * Deduplicates by server uuid. If a local row already carries this server uuid, it emits true
     * without inserting, so handling the same created address twice leaves one row. The entity is
     * built before the lookup, even when it is never used.
     */
    public Single<?> syncCreatedAddress(Address address) {
        AddressEntity addressEntity = ObjectTypeAdapters.AddressesAdapter.INSTANCE.addressToEntity(address);
        return addressesDao.getAddressByServerUuidSingle(address.getServerUuid()).flatMap(optionalAddress -> {
            if (optionalAddress.isPresent()) {
                return Single.just(true);
            }
            return addressesDao.insertSingle(addressEntity)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
        });
    }

    public Observable<Long> getAddressSyncTimestampOnce() {
        return addressPrefs.getAddressSyncTimestampOnce();
    }

    public void setAddressSyncTimestamp(long timestamp) {
        addressPrefs.setAddressSyncTimestamp(timestamp);
    }

    /**
     * The server receives the timestamp as given, typically the value stored through
     * setAddressSyncTimestamp.
     */
    public Single<Data<List<AddressUpdateEvent>, DataError>> fetchAddressUpdates(long lastSyncTimestamp) {
        return addressHttp.getAddressUpdates(lastSyncTimestamp);
    }

    /**
     * Same null guard as setAddressSyncedState, then calls the DAO delete keyed by the local uuid.
     */
    public Single<?> setAddressDeletedByUuid(Address address) {
        if ( address == null || address.getUuid() == null ) {
            return Single.just(false);
        }
        return addressesDao.deleteAddressByUuid(address.getUuid()).subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Keyed by server uuid with no null check, which suits events that only know the server's id.
     */
    public Single<?> setAddressDeletedByServerUuid(String addressServerUuid) {
        return addressesDao.deleteAddressByServerUuid(addressServerUuid)
                    .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public void setIsEditAddress(boolean isEditAddress) {
        addressPrefs.setEditAddress(isEditAddress);
    }

    public void setProductType(String productType) {
        addressPrefs.setProductType(productType);
    }

    /**
     * Nothing is deleted unless the relationship HTTP call succeeds; a failed call ends the stream
     * with an IOException. After that the order is:
     * clear categories, insert the fetched categories, clear relations, then insert each
     * category's relationships. Clearing relations before the per-category inserts keeps only the
     * relationships from this response. Emits one insert result per category.
     */
    public Single<?> fetchAndSaveRelationshipData() {
        // map(integer -> response) carries the HTTP response past the database steps so the outer
        // flatMap can loop over its categories. flatMapSingle does not promise that the emitted
        // list follows category order.
        return addressHttp.getRelationshipsData(false).flatMap(response -> response.isSuccessful ?
                relationCategoriesDao.deleteRelationCategories()
                    .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                    .flatMap(integer -> relationCategoriesDao.insertListAsSingle(ObjectTypeAdapters.INSTANCE.fromObjectTo(response.result)))
                    .flatMap(longs -> relationsDao.deleteRelations())
                    .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                    .map(integer -> response) : Single.error(new IOException("Relationships fetch failed")))
                    .flatMap(response -> Observable.fromIterable(response.result)
                            .flatMapSingle(this::insertCategoryRelationships)
                            .toList());
    }

    /**
     * Emits again whenever the DAO stream does. Each emission converts the entities and runs a
     * relationship lookup for every address, and when the lookups finish asynchronously the list
     * order may differ from the DAO's.
     */
    public Flowable<List<Address>> getAllAddressesStream() {
        return addressesDao.getAllActiveAddressesStream()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(addressEntities -> ObjectTypeAdapters.INSTANCE.<AddressEntity, Address>fromObjectTo(addressEntities))
                .flatMapSingle(addresses -> Observable.fromIterable(addresses)
                        .flatMapSingle(this::relationByAddressSingle)
                        .toList());
    }

    public Single<List<Address>> getAllBdayAddressesStream() {
        // The year is read once, when this method is called, not when the Single is subscribed, so
        // a Single held past New Year still queries with the old year.
        Calendar calendar = Calendar.getInstance();
        int currYear = calendar.get(Calendar.YEAR);
        // No subscribeOn here, so the query runs on the subscriber's thread.
        return addressesDao.getAllBdayAddressesStream(currYear)
                .map(addressEntities -> ObjectTypeAdapters.INSTANCE.fromObjectTo(addressEntities));
    }

    public Single<List<Address>> getAddressesFromUuids(Collection<String> uuids) {
        // Copies into a List because that is what the DAO takes; an empty collection yields an
        // empty list.
        List<String> uuidList = new ArrayList<>(uuids);
        return addressesDao.getAddressesFromUuid(uuidList)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(addressEntities -> ObjectTypeAdapters.INSTANCE.fromObjectTo(addressEntities));
    }

    public Flowable<Optional<Address>> getHomeAddressStream() {
        // Each emitted entity is wrapped in a present Optional, and unlike getHomeAddressSingle
        // there is no empty branch.
        return addressesDao.getHomeAddressStream()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(ObjectTypeAdapters.AddressesAdapter.INSTANCE::entityToAddress)
                .map(Optional::of);
    }

    public Single<Optional<Address>> getHomeAddressSingle() {
        // A missing home address becomes Optional.empty() rather than an error.
        return addressesDao.getHomeAddressSingle()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(result -> result.isPresent()
                        ? Optional.of(ObjectTypeAdapters.AddressesAdapter.INSTANCE.entityToAddress(result.get()))
                        : Optional.<Address>empty());
    }

    public Flowable<List<Address>> getHomeAddressesStream() {
        return addressesDao.getHomeAddressesStream()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(addressEntities -> ObjectTypeAdapters.INSTANCE.fromObjectTo(addressEntities));
    }

    public boolean shouldFetchData() {
        return addressPrefs.getShouldFetchData();
    }

    public void setShouldFetchData(boolean value) {
        addressPrefs.setShouldFetchData(value);
    }

    /**
     * The first lookup has no subscribeOn. A found address gets its relationship attached in
     * place, and a missing handle is looked up as "". If no relation matches, the address comes
     * back with its relationship unset.
     */
    public Single<Optional<Address>> getAddressByUuidOnce(String uuid) {
        return addressesDao.getAddressByUuidSingle(uuid)
                .map(result -> result.isPresent()
                        ? Optional.of(ObjectTypeAdapters.AddressesAdapter.INSTANCE.entityToAddress(result.get()))
                        : Optional.<Address>empty())
                .flatMap(optionalAddress -> {
                    if (optionalAddress.isPresent()) {
                        return relationsDao.getRelationByHandleSingle(optionalAddress.get().getRelationshipHandle() != null ? optionalAddress.get().getRelationshipHandle() : "")
                                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                                .map(relationshipUiData -> {
                                    if (relationshipUiData.isPresent()) {
                                        optionalAddress.get().setRelationship(ObjectTypeAdapters.RelationshipAdapter.INSTANCE.relationshipEntityToUiData(relationshipUiData.get()));
                                    }
                                    return optionalAddress;
                                });
                    }
                    return Single.just(optionalAddress);
                });
    }

    /**
     * Which rows count as new, updated or deleted but unsynced is decided by the three DAO queries
     * used here and below.
     */
    public Single<List<Address>> getNewAddressesThatNeedSyncingOnce() {
        return addressesDao.getNewAddressesThatNeedSyncing()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(addressEntities -> ObjectTypeAdapters.INSTANCE.fromObjectTo(addressEntities));
    }

    public Single<List<Address>> getUpdatedAddressesThatNeedSyncingOnce() {
        return addressesDao.getUpdatedAddressesThatNeedSyncing()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(addressEntities -> ObjectTypeAdapters.INSTANCE.fromObjectTo(addressEntities));
    }

    public Single<List<Address>> getDeletedAddressesThatNeedSyncingOnce() {
        return addressesDao.getDeletedAddressesThatNeedSyncing()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(addressEntities -> ObjectTypeAdapters.INSTANCE.fromObjectTo(addressEntities));
    }

    /**
     * Loads every category, fills each one's relationships from its relation uuids, then converts
     * the filled entities to UI data. Result order can differ from the query order.
     */
    public Single<List<RelationshipCategoryUiData>> getRelationshipCategoriesData() {
        return relationCategoriesDao.getRelationCategories()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(relationCategoryEntities -> Observable.fromIterable(relationCategoryEntities)
                        .flatMapSingle(this::relationsForCategorySingle)
                        .toList())
                .map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
    }

    public boolean isRelationshipDescriptionShown() {
        return addressPrefs.isRelationshipDescriptionShown();
    }

    /**
     * Only ever sets the flag to true, and nothing in this class clears it.
     */
    public void setRelationshipDescriptionShown() {
        addressPrefs.setRelationshipDescriptionShown(true);
    }

    public Single<Data<List<Address>, DataError>> lookupPostCode(String postCode, int addressCount) {
        return addressHttp.lookupPostCode(postCode, addressCount);
    }

    public Single<Optional<RelationshipUiData>> getRelationshipByHandle(String handle) {
        return relationsDao.getRelationByHandleSingle(handle)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(relationshipUiData -> Optional.of(relationshipUiData.isPresent() ? ObjectTypeAdapters.RelationshipAdapter.INSTANCE.relationshipEntityToUiData(relationshipUiData.get()) : null));
    }

    /**
     * The server delete comes first. The local relation is removed only after success, and the
     * Single then emits true. A refused request emits false and leaves the local row.
     */
    public Single<Boolean> deleteRelationship(String relationshipHandle) {
        return addressHttp.deleteRelationship(relationshipHandle)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(response -> response.isSuccessful ? relationsDao.deleteRelationship(relationshipHandle)
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .map(integer -> response.isSuccessful) : Single.just(false));
    }

    /**
     * The request combines the current user's uuid, the relationship's handle and category, and a
     * payload whose background color is converted to a hex string.
     */
    public Single<Boolean> createCustomRelationship(RelationshipUiData relationshipUiData) {
        CreateRelationApiRequest createRelationApiRequest = new CreateRelationApiRequest(
                accountManager.getUserUUID(),
                relationshipUiData.getHandle(),
                relationshipUiData.getCategoryId(),
                new CreateRelationApiRequest.Payload(
                        relationshipUiData.getIconUrl(),
                        relationshipUiData.getTitle(),
                        TNColorUtils.getHexFromColor(relationshipUiData.getBgColor()),
                        relationshipUiData.isCustom()));

        // On success it stores the relationship returned by the server, not the UI object passed
        // in, and emits true. Otherwise it emits false without a database write.
        return addressHttp.saveCustomRelationship(createRelationApiRequest)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(apiResponse -> apiResponse.isSuccessful ? relationsDao.insertSingle(ObjectTypeAdapters.INSTANCE.fromObjectTo(apiResponse.result.getRelationship()))
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .map(aLong -> apiResponse.isSuccessful) : Single.just(false));
    }

    public void setSendToSelfCount(int count) {
        addressPrefs.setSendToSelfCount(count);
    }

    /**
     * Goes through the normal setter, so it writes the preference the same way as any other count.
     */
    public void resetSTSCount(){
        setSendToSelfCount(0);
    }

    public int getSendToSelfCount() {
        return addressPrefs.getSendToSelfCount();
    }

    public Flowable<Integer> getSendToSelfCountStream() {
        // LATEST keeps only the newest count when the subscriber falls behind, so intermediate
        // values can be skipped.
        return addressPrefs.getSendToSelfCountStream().toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Removes the row matching the converted entity outright, through the DAO's delete.
     */
    public Single<?> actuallyDeleteAddress(Address address) {
        AddressEntity addressEntity = ObjectTypeAdapters.AddressesAdapter.INSTANCE.addressToEntity(address);
        return addressesDao.delete(addressEntity)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * The null guard checks the local uuid.
     */
    public Single<?> saveAddressBirthday(Address address) {
        if (address == null || address.getUuid() == null ) {
            return Single.just(false);
        }

        AddressEntity addressEntity = ObjectTypeAdapters.AddressesAdapter.INSTANCE.addressToEntity(address);
        // The update is matched on the entity's server uuid and writes only its recipient events.
        return addressesDao.updateRecipientEventsForAddress(
                addressEntity.getServerUuid(),
                addressEntity.getRecipientEvents())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Flowable<Integer> getAddressBookCount() {
        // Unboxes each count emitted by the DAO stream.
        return addressesDao.getAddressBookCount()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(Integer::intValue);
    }

    /**
     * For example, a count of 0 maps to true and a count of 3 maps to false. Like the count
     * stream, it emits again when the DAO stream does.
     */
    public Flowable<Boolean> isAddressBookEmpty() {
        return addressesDao.getAddressBookCount()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(integer -> integer < 1);
    }

    /**
     * Helper for fetchAndSaveRelationshipData that inserts one category's relationships and emits
     * the DAO's insert result.
     */
    final SingleSource insertCategoryRelationships(
            ApiRelationshipCategory apiRelationshipCategory) {
        return relationsDao
                .insertListAsSingle(ObjectTypeAdapters.INSTANCE.fromObjectTo(apiRelationshipCategory.getRelationships()))
                    .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Mutates the category entity in place by setting its relationships, then emits that same
     * instance.
     */
    final SingleSource relationsForCategorySingle(
            RelationCategoryEntity relationCategoryEntity) {
        return relationsDao.getRelationsByUuids(relationCategoryEntity.getRelationUuids())
                .map(relationshipUiData -> {
                    relationCategoryEntity.setRelationships(relationshipUiData);
                    return relationCategoryEntity;
                });
    }

    /**
     * Same join as in getAddressByUuidOnce: a null handle is looked up as "", and the address is
     * returned whether or not a relation matched.
     */
    final SingleSource<Address> relationByAddressSingle(Address address) {
        return relationsDao.getRelationByHandleSingle(address.getRelationshipHandle() != null ? address.getRelationshipHandle() : "")
                .map(relationshipUiData -> {
                    if (relationshipUiData.isPresent()) {
                        address.setRelationship(ObjectTypeAdapters.RelationshipAdapter.INSTANCE.relationshipEntityToUiData(relationshipUiData.get()));
                    }
                    return address;
                });
    }

    public boolean isSendToSelfBlankInside() {
        return addressPrefs.isSendToSelfBlankInside();
    }

    public void setSendToSelfIsBlankInside(boolean blankInside) {
        addressPrefs.setSendToSelfBlankInside(blankInside);
    }

}
