/*
 * Connects the address screens to three stores: the address and relation tables through their
 * DAOs, the preferences, and the server through AddressHttp. Reads come back as RxJava 2 streams
 * or singles of database entities. These are turned into Address or AddressUi objects, and where a
 * relation handle is set, the matching relation is looked up and attached. Local writes run on the
 * shared IO scheduler. The server calls that change local data (address update, relationship
 * fetch, create and delete) write only after a successful response. The older add/select flow uses
 * RxJava 1 streams and keeps its selection, modes and step in static subjects that every instance
 * shares.
 */
package com.jalmevel.android.repositories.legacy;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao;
import com.jalmevel.android.modules.database.daos.RelationsDao;
import com.jalmevel.android.modules.database.entities.AddressEntity;
import com.jalmevel.android.modules.database.entities.RelationCategoryEntity;
import com.jalmevel.android.modules.database.entities.RelationEntity;
import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.network.entities.requests.relations.CreateRelationApiRequest;
import com.jalmevel.android.network.entities.responses.relations.ApiRelationshipCategory;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.TNDeliveryInfoManager;
import com.jalmevel.android.network.managers.AddressHttp;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData;
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData;
import com.jalmevel.android.prefs.AddressPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper;
import com.jalmevel.android.ui.address.state.AddAddressState;
import com.jalmevel.android.ui.address.state.AddAddressStateFactory;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.utils.TNColorUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV1Data;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * [LEGACY]: Repository for addresses, relationships and the
 * "send to self" count.
 */
public class AddressRepository {

    /**
     * Server side: relationship data, address updates, post code lookups, and creating and
     * deleting relationships.
     */
    @NonNull
    private final AddressHttp addressHttp;
    /**
     * Address table, read as streams and singles and written by uuid.
     */
    @NonNull
    private final AddressesDao addressesDao;
    /**
     * Stored values: send-to-self count and blank-inside flag, edit flag, product type, and
     * whether the relationship description was shown.
     */
    @NonNull
    private final AddressPrefs addressPrefs;
    /**
     * Relation category rows; each row lists the uuids of its relations, which relationsDao
     * resolves.
     */
    @NonNull
    private final RelationCategoriesDao relationCategoriesDao;
    /**
     * Relation rows, looked up by handle for addresses and by uuid for categories.
     */
    @NonNull
    private final RelationsDao relationsDao;

    /**
     * Only stores its collaborators and makes no calls. createCustomRelationship shows that app
     * state may not be ready when the graph builds this object.
     */
    @Inject
    public AddressRepository(@NonNull final AddressHttp addressHttp,
                             @NonNull final AddressesDao addressesDao,
                             @NonNull final AddressPrefs addressPrefs,
                             @NonNull final RelationCategoriesDao relationCategoriesDao,
                             @NonNull final RelationsDao relationsDao) {
        this.addressHttp = addressHttp;
        this.addressPrefs = addressPrefs;
        this.addressesDao = addressesDao;
        this.relationCategoriesDao = relationCategoriesDao;
        this.relationsDao = relationsDao;
    }

    /**
     * Emits the whole active list again each time the table stream emits. Each address is
     * converted first, then it gets its own relation lookup, and a null handle is looked up as the
     * empty string. toList gathers the results in the order the lookups finish, which
     * flatMapSingle does not tie to the table order.
     */
    public Flowable<List<Address>> getAllAddressesStream() {
        return addressesDao.getAllActiveAddressesStream()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(entities -> ObjectTypeAdapters.INSTANCE.<AddressEntity, Address>fromObjectTo(entities))
                .flatMapSingle(addressList -> Flowable.fromIterable(addressList)
                        .flatMapSingle(address -> relationsDao.getRelationByHandleSingle(address.getRelationshipHandle() != null ? address.getRelationshipHandle() : "")
                                .map(optional -> attachRelationship(address, optional)))
                        .toList());
    }

    /**
     * Changes the given Address in place and returns it. When no relation matches, the
     * relationship is left as the converter set it.
     */
    private static Address attachRelationship(Address address, OptionalResult optional) throws Exception {
        if (optional.isPresent()) {
            address.setRelationship(ObjectTypeAdapters.RelationshipAdapter.INSTANCE.relationshipEntityToUiData((RelationEntity) optional.get()));
        }

        return address;
    }

    /**
     * LATEST keeps only the newest count when the subscriber falls behind, since only the current
     * number matters.
     */
    public Flowable<Integer> getSendToSelfCountStream() {
        return addressPrefs.getSendToSelfCountStream().toFlowable(BackpressureStrategy.LATEST);
    }

    public void setSendToSelfCount(final int count) {
        addressPrefs.setSendToSelfCount(count);
    }

    /**
     * Each emitted home address entity is mapped to AddressUi and wrapped in an Optional.
     */
    public Flowable<Optional<AddressUi>> getHomeAddressStream() {
        return addressesDao.getHomeAddressStream()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(AddressEntityToAddressUiMapper.INSTANCE::map)
                .map(Optional::of);
    }

    /**
     * A single read of the home address, converted to the network Address type; no row gives an
     * empty Optional, not an error.
     */
    public Single<Optional<Address>> getHomeAddressSingle() {
        return addressesDao.getHomeAddressSingle()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(result -> result.isPresent()
                        ? Optional.of(ObjectTypeAdapters.AddressesAdapter.INSTANCE.entityToAddress(result.get()))
                        : Optional.<Address>empty());
    }

    /**
     * Reads the categories once and fills each one with its relations by uuid, then converts the
     * filled entities to UI data. As in getAllAddressesStream, flatMapSingle does not keep the
     * category order.
     */
    public Single<List<RelationshipCategoryUiData>> getRelationshipCategoriesData() {
        return relationCategoriesDao.getRelationCategories()
                .subscribeOn(Schedulers.io())
                .flatMap(categoryEntityList -> Flowable.fromIterable(categoryEntityList)
                        .flatMapSingle(category -> relationsDao.getRelationsByUuids(category.getRelationUuids())
                                .map(relations -> attachRelationships(category, relations)))
                        .toList())
                .map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
    }

    /**
     * Sets the relations on the entity in place and returns the same object, so the stream carries
     * the filled category on.
     */
    private static RelationCategoryEntity attachRelationships(RelationCategoryEntity relationCategoryEntity, List<RelationEntity> entities) throws Exception {
        relationCategoryEntity.setRelationships(entities);

        return relationCategoryEntity;
    }

    /**
     * Replaces the stored relation categories and relations with the ones fetched from the server.
     */
    public Single<?> fetchAndSaveRelationshipData() {
        // Steps run strictly in sequence: delete old categories, insert the fetched ones, delete
        // old relations, then insert each category's relations. A failed fetch deletes nothing and
        // ends the chain with an IOException; a later failure ends the chain at that step, and
        // steps already done are not undone here.
        return addressHttp.getRelationshipsData(false)
                .flatMap(relationshipsResponse -> relationshipsResponse.isSuccessful ? relationCategoriesDao.deleteRelationCategories()
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .flatMap(amount -> insertRelationCategories(relationshipsResponse, amount))
                        .flatMap(aVoid -> relationsDao.deleteRelations())
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .map(integer -> keepData(relationshipsResponse, integer)) : Single.error(new IOException("Relationships fetch failed")))
                .flatMap(response -> Flowable.fromIterable((List<ApiRelationshipCategory>) response.result)
                        .flatMapSingle(category -> relationsDao.insertListAsSingle(ObjectTypeAdapters.INSTANCE
                                .fromObjectTo(category.getRelationships()))
                                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2()))
                        .toList());
    }

    /**
     * The delete's row count only makes this insert wait for the delete. The response result is
     * cast to a category list, so a successful response must carry one.
     */
    private SingleSource<List<Long>> insertRelationCategories(Data relationshipsResponse, Integer amount) throws Exception {
        return relationCategoriesDao.insertListAsSingle(ObjectTypeAdapters.INSTANCE.fromObjectTo((List<ApiRelationshipCategory>) relationshipsResponse.result));
    }

    // Passes the fetched data on once the old relations have been deleted
    private static Data keepData(Data data, Integer amount) throws Exception {
        return data;
    }

    /**
     * mapReverse runs when this method is called, on the calling thread; only the insert moves to
     * the IO scheduler.
     */
    public Single<?> saveAddress(AddressUi address) {
        AddressEntity addressEntity = AddressEntityToAddressUiMapper.INSTANCE.mapReverse(address);

        return addressesDao.insertSingle(addressEntity)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Blocks the caller; null when no stored address has this shipment uuid.
     */
    public AddressUi getAddressByShipmentUuidBlocking(String shipmentUuid) {
        // subscribeOn moves the query off this thread, but blockingGet still holds the calling
        // thread until the query ends. A call from the main thread therefore waits on the
        // database.
        return addressesDao.getAddressByShipmentUuid(shipmentUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(entity -> AddressEntityToAddressUiMapper.INSTANCE.map(entity))
                .blockingGet();
    }

    /**
     * Waits for the insert to finish, and blockingGet rethrows an insert error to the caller.
     */
    public void saveAddressBlocking(AddressUi address) {
        saveAddress(address).blockingGet();
    }

    public Flowable<Boolean> isAddressBookEmpty() {
        return addressesDao.getAddressBookCount()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(amount -> !hasAddresses(amount));
    }

    /**
     * A count of 0 gives false and 3 gives true; isAddressBookEmpty emits the opposite, true when
     * the address book has no entries.
     */
    private static Boolean hasAddresses(Integer amount) throws Exception {
        return amount > 0;
    }

    /**
     * Server call only; nothing is written locally here.
     */
    public Single<Data<Address, DataError>> sendAddressUpdate(Address address) {
        return addressHttp.updateAddress(address);
    }

    /**
     * A new address is stored locally as not synced; the address sync sends it to the server later.
     */
    public Single<?> addAddress(Address address) {
        // The insert must finish before the synced flag is cleared, because the update finds the
        // row by uuid. An address with no uuid skips the update and emits false.
        return saveAddress(address).flatMap(saved -> setAddressSyncedState(address, false).map(result -> (Object) result));
    }

    /**
     * The local copy changes only when the server accepts the update.
     */
    public Single<?> updateAddress(Address address) {
        // An unsuccessful response emits false rather than an error, so callers must check the
        // emitted value to know whether anything was saved.
        return sendAddressUpdate(address).flatMap(data -> data.isSuccessful ? saveAddress(address).map(result -> (Object) result) : Single.just((Object) false));
    }

    /**
     * The Address-to-entity conversion runs at call time; only the insert runs on the IO
     * scheduler.
     */
    public Single<?> saveAddress(Address address) {
        AddressEntity addressEntity = ObjectTypeAdapters.AddressesAdapter.INSTANCE.addressToEntity(address);

        return addressesDao.insertSingle(addressEntity)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * A null address or uuid emits false without touching the database. Otherwise it emits
     * whatever the DAO update emits.
     */
    public Single<?> setAddressSyncedState(Address address, boolean synced) {
        if ( address == null || address.getUuid() == null ) {
            return Single.just(false);
        }

        return addressesDao.updateIsSyncedForAddress(address.getUuid(), synced)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * The preference is written before the subject emits, so a subscriber that reads isEditAddress
     * on the new value sees the same flag.
     */
    public void setIsEditAddress(boolean isEditAddress) {
        addressPrefs.setEditAddress(isEditAddress);
        FlowState.editAddressChanges.onNext(isEditAddress);
    }

    /*
     * The older address screens (ui/address/**, RxJava 1) share one add/select flow. Each of its
     * screens asks the graph for its own repository, so the flow's selection, modes, edited
     * address and add-address step are kept once for the app, here.
     */
    private static final class FlowState {
        /**
         * Starts with an empty set, so the getValue copies in toggleAddressSelected and
         * unselectAddress always have a set. Every writer emits a new HashSet instead of changing
         * the current one.
         */
        static final rx.subjects.BehaviorSubject<Set<String>> selectedUuids =
                rx.subjects.BehaviorSubject.create((Set<String>) new HashSet<String>());
        /**
         * Has no first value: getStateStream emits nothing until setAddAddressState is first
         * called, then replays the latest step to each new subscriber.
         */
        static final rx.subjects.BehaviorSubject<AddAddressState> addAddressState = rx.subjects.BehaviorSubject.create();
        /**
         * Carries changes only. isEditAddressStream puts the stored flag in front, so a late
         * subscriber still gets a first value.
         */
        static final rx.subjects.PublishSubject<Boolean> editAddressChanges = rx.subjects.PublishSubject.create();
        /**
         * Read only when an address is added in toggleAddressSelected, so turning it on does not
         * shrink a selection already made.
         */
        static volatile boolean singleSelectionMode;
        /**
         * Kept only in memory, unlike the edit flag, which is also written to preferences.
         */
        static volatile boolean viewOnlyMode;
        /**
         * Read by getAddressToEdit when it is subscribed to; null there means there is no address
         * to edit.
         */
        static volatile String editAddressUuid;
    }

    public boolean isEditAddress() {
        return addressPrefs.isEditAddress();
    }

    /** The edit flag now and each time it is set. */
    public rx.Observable<Boolean> isEditAddressStream() {
        // defer reads the preference at each subscription, so a late subscriber starts with the
        // current flag, not the one from when the stream was made.
        return rx.Observable.defer(() -> FlowState.editAddressChanges.startWith(isEditAddress()));
    }

    public void setEditAddressUuid(String uuid) {
        FlowState.editAddressUuid = uuid;
    }

    /** The address being edited, once, when the edit flag is set and it is stored; else nothing. */
    public rx.Observable<Address> getAddressToEdit() {
        // defer makes the flag and uuid checks run at subscription, not when the observable is
        // built. Example: flag true and uuid "a1" with no stored row gives an empty Optional,
        // which the filter drops, so the stream completes without an item.
        return rx.Observable.defer(() -> {
            String uuid = FlowState.editAddressUuid;
            if (!isEditAddress() || uuid == null) {
                return rx.Observable.<Address>empty();
            }
            return RxV1Data.of(getAddressByUuidOnce(uuid))
                    .filter(Optional::isPresent)
                    .map(Optional::get);
        });
    }

    /** Moves the add-address flow to a step (AddAddressState.STATE_*). */
    public void setAddAddressState(int state) {
        FlowState.addAddressState.onNext(AddAddressStateFactory.get(state));
    }

    public rx.Observable<AddAddressState> getStateStream() {
        return FlowState.addAddressState.asObservable();
    }

    /**
     * Replays the current selection to each new subscriber, then emits every later set.
     */
    public rx.Observable<Set<String>> getSelectedAddressUuids() {
        return FlowState.selectedUuids.asObservable();
    }

    public void clearSelectedAddressUuids() {
        FlowState.selectedUuids.onNext(new HashSet<>());
    }

    public void setSelectedAddressUuids(Set<String> uuids) {
        // Copies the caller's set, so later changes to it do not reach subscribers; null clears
        // the selection.
        FlowState.selectedUuids.onNext(uuids != null ? new HashSet<>(uuids) : new HashSet<>());
    }

    /** Selects the address, or deselects it if selected; in single selection it replaces the choice. */
    public void toggleAddressSelected(String uuid) {
        // Copies first so that the set already sent to subscribers is not changed.
        Set<String> uuids = new HashSet<>(FlowState.selectedUuids.getValue());
        if (uuids.contains(uuid)) {
            uuids.remove(uuid);
        } else {
            // Example: with {A} selected and single selection on, toggling B gives {B}. Toggling A
            // while A is selected gives {} in either mode.
            if (FlowState.singleSelectionMode) {
                uuids.clear();
            }
            uuids.add(uuid);
        }
        FlowState.selectedUuids.onNext(uuids);
    }

    public void unselectAddress(String uuid) {
        Set<String> uuids = new HashSet<>(FlowState.selectedUuids.getValue());
        // Emits only when the uuid was in the set, so unselecting a uuid that is not selected
        // causes no new emission.
        if (uuids.remove(uuid)) {
            FlowState.selectedUuids.onNext(uuids);
        }
    }

    public void setIsSingleSelectionMode(boolean singleSelectionMode) {
        FlowState.singleSelectionMode = singleSelectionMode;
    }

    public void setIsViewOnlyMode(boolean viewOnlyMode) {
        FlowState.viewOnlyMode = viewOnlyMode;
    }

    public boolean isViewOnlyMode() {
        return FlowState.viewOnlyMode;
    }

    /** The product the address flow was opened for ("PC", "GC", ...), which sets the delivery times. */
    public void setProductType(String productType) {
        // null is replaced before storing, so the stored product type is never null.
        addressPrefs.setProductType(productType != null ? productType : "");
    }

    /** The delivery time text of the flow's product to this address. */
    public String getDeliveryInfo(Address address) {
        // Combines the stored product type with this address's country and post code, so
        // setProductType must run first for the right product.
        return TNDeliveryInfoManager.getDeliveryDays(addressPrefs.getProductType(), address.getCountryId(), address.getPostCode());
    }

    /** Starts the app's address sync (ApplicationController.syncAddresses) and emits once. */
    public rx.Observable<Boolean> syncAddresses() {
        // fromCallable runs the sync call on each subscription, on the subscribing thread, and
        // emits true once the call returns. true means only that the call returned, not that the
        // sync succeeded.
        return rx.Observable.fromCallable(() -> {
            ApplicationController.getInstance().syncAddresses();
            return true;
        });
    }

    /** Marks the address deleted; the next address sync deletes it on the server. Emits the rows changed. */
    public rx.Observable<Integer> deleteAddress(Address address) {
        return RxV1Data.of(addressesDao.deleteAddressByUuid(address.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2()));
    }

    /** Sets whether the address is synced with the server. Emits the rows changed. */
    public rx.Observable<Integer> setAddressSyncState(Address address, boolean synced) {
        return RxV1Data.of(addressesDao.updateIsSyncedForAddress(address.getUuid(), synced)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2()));
    }

    /** The addresses the server finds for a post code in a country. */
    public Single<Data<List<Address>, DataError>> lookupPostCode(String postCode, int countryId) {
        return addressHttp.lookupPostCode(postCode, countryId);
    }

    /**
     * Unlike getAllAddressesStream, no relation is attached to these addresses.
     */
    public Flowable<List<Address>> getHomeAddressesStream() {
        return addressesDao.getHomeAddressesStream()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(addressEntities -> ObjectTypeAdapters.INSTANCE.fromObjectTo(addressEntities));
    }

    /**
     * The addresses the server finds for a UK post code, as the older address forms read them: an
     * RxJava 1 stream of one list of TNAddress (lines, town, county, postcode and country). A failed
     * lookup is an error. The request runs on the subscribing thread.
     */
    public rx.Observable<List<TNAddress>> lookupPostCode(final String postCode) {
        return rx.Observable.fromCallable(() -> {
            // blockingGet waits here for the HTTP single. An error from it is rethrown inside the
            // callable and reaches the subscriber as onError.
            Data<List<Address>, DataError> data = addressHttp.lookupPostCode(postCode, CountryRepository.UK).blockingGet();
            if (!data.isSuccessful) {
                // Uses the server's message when there is one, else a fixed text.
                throw new IOException(data.error != null ? data.error.errorMessage : "Post code lookup failed");
            }
            List<TNAddress> addresses = new ArrayList<>();
            // A successful response with no list gives an empty list, not an error.
            if (data.result != null) {
                for (Address address : data.result) {
                    TNAddress tnAddress = new TNAddress();
                    tnAddress.setLine1(address.getLine1());
                    tnAddress.setLine2(address.getLine2());
                    tnAddress.setLine3(address.getLine3());
                    tnAddress.setTown(address.getTown());
                    tnAddress.setState(address.getCountyState());
                    tnAddress.setPostcode(address.getPostCode());
                    // A country id of 0 counts as unset and becomes the UK id, since this lookup
                    // only asks about UK post codes.
                    tnAddress.setCountryId(address.getCountryId() != 0 ? address.getCountryId() : CountryRepository.UK);
                    addresses.add(tnAddress);
                }
            }
            return addresses;
        });
    }

    /**
     * This method sets no scheduler on the address read; only the relation lookup gets
     * subscribeOn. A missing address skips the lookup. A found address is changed in place to
     * carry its relation.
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

    public boolean isRelationshipDescriptionShown() {
        return addressPrefs.isRelationshipDescriptionShown();
    }

    public void setRelationshipDescriptionShown() {
        addressPrefs.setRelationshipDescriptionShown(true);
    }

    /**
     * Unlike getAllAddressesStream, the handle is passed on as given, with no replacement for
     * null.
     */
    public Single<Optional<RelationshipUiData>> getRelationshipByHandle(String handle) {
        return relationsDao.getRelationByHandleSingle(handle)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(relationshipUiData -> Optional.of(relationshipUiData.isPresent() ? ObjectTypeAdapters.RelationshipAdapter.INSTANCE.relationshipEntityToUiData(relationshipUiData.get()) : null));
    }

    /**
     * The local row is deleted only after the server accepts the delete, and then true is emitted.
     * An unsuccessful response emits false and changes nothing locally.
     */
    public Single<Boolean> deleteRelationship(String relationshipHandle) {
        return addressHttp.deleteRelationship(relationshipHandle)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(response -> response.isSuccessful ? relationsDao.deleteRelationship(relationshipHandle)
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .map(integer -> response.isSuccessful) : Single.just(false));
    }

    public Single<Boolean> createCustomRelationship(RelationshipUiData relationshipUiData) {
        // The account manager is made here, not with the repository: Hilt builds this repository
        // before ApplicationController.appContext is set.
        CreateRelationApiRequest createRelationApiRequest = new CreateRelationApiRequest(
                new TNAccountManager().getUserUUID(),
                relationshipUiData.getHandle(),
                relationshipUiData.getCategoryId(),
                new CreateRelationApiRequest.Payload(
                        relationshipUiData.getIconUrl(),
                        relationshipUiData.getTitle(),
                        TNColorUtils.getHexFromColor(relationshipUiData.getBgColor()),
                        relationshipUiData.isCustom()));

        // On success it stores the relationship the server returns, not the request data, so the
        // local row matches the server. Failure emits false and stores nothing.
        return addressHttp.saveCustomRelationship(createRelationApiRequest)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(apiResponse -> apiResponse.isSuccessful ? relationsDao.insertSingle(ObjectTypeAdapters.INSTANCE.fromObjectTo(apiResponse.result.getRelationship()))
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .map(aLong -> apiResponse.isSuccessful) : Single.just(false));
    }

    public void resetSTSCount(){
        setSendToSelfCount(0);
    }

    public int getSendToSelfCount() {
        return addressPrefs.getSendToSelfCount();
    }

    public boolean isSendToSelfBlankInside() {
        return addressPrefs.isSendToSelfBlankInside();
    }

    public void setSendToSelfIsBlankInside(boolean blankInside) {
        addressPrefs.setSendToSelfBlankInside(blankInside);
    }

    /**
     * Converts the whole address so the converter supplies the server uuid and recipient events,
     * then updates only the events column. A null address or uuid emits false.
     */
    public Single<?> saveAddressBirthday(Address address) {
        if (address == null || address.getUuid() == null ) {
            return Single.just(false);
        }

        AddressEntity addressEntity = ObjectTypeAdapters.AddressesAdapter.INSTANCE.addressToEntity(address);
        return addressesDao.updateRecipientEventsForAddress(
                addressEntity.getServerUuid(),
                addressEntity.getRecipientEvents())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * The list copy is made at call time, so a null collection fails here, before anything
     * subscribes. No relations are attached to the results.
     */
    public Single<List<Address>> getAddressesFromUuids(Collection<String> uuids) {
        List<String> uuidList = new ArrayList<>(uuids);
        return addressesDao.getAddressesFromUuid(uuidList)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(addressEntities -> ObjectTypeAdapters.INSTANCE.fromObjectTo(addressEntities));
    }

}
