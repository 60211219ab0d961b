/*
 * Keeps the app's address book in step between local storage (addresses, relations and relation
 * categories DAOs), two HTTP clients, AddressPrefs and feature flags. Most suspend methods move
 * DAO work onto Dispatchers.IO, and most Rx methods subscribe on Schedulers.io. Reads usually
 * fetch an AddressEntity, map it to AddressUi with AddressEntityToAddressUiMapper and attach the
 * relationship found through the entity's relationshipHandle. Relationship data flows the other
 * way: the server list replaces both local relation tables. Shared state is the replayed checkout
 * address uuid flow plus a set of properties that read and write preferences directly.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.database.daos.AddressesDao
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao
import com.jalmevel.android.modules.database.daos.RelationsDao
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress
import com.jalmevel.android.modules.network.data.responses.address.AddressEventUpdateResponse
import com.jalmevel.android.modules.network.data.responses.address.AddressResponse
import com.jalmevel.android.modules.network.data.responses.address.AddressUpdateResponse
import com.jalmevel.android.modules.network.data.responses.address.AddressesResponse
import com.jalmevel.android.network.entities.requests.relations.CreateRelationApiRequest
import com.jalmevel.android.network.entities.responses.relations.ApiRelationShip
import com.jalmevel.android.network.entities.responses.relations.ApiRelationshipCategory
import com.jalmevel.android.network.managers.AddressHttp
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.prefs.AddressPrefs
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.use_cases.address_search.AddressRetrieveUseCase
import com.jalmevel.android.use_cases.address_search.AddressSearchUseCase
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await

/**
 * One injected instance is shared app-wide. The legacy AddressHttp returns Rx types that are
 * awaited and serves relationship calls. The module AddressHttp returns Data wrappers for address
 * create, update, delete and lookup.
 */
@Singleton
class AddressRepositoryRefactored @Inject constructor(
    internal val addressesDao: AddressesDao,
    private val addressPrefs: AddressPrefs,
    private val addressHttpLegacy: AddressHttp,
    private val addressHttp: com.jalmevel.android.modules.network.http.AddressHttp,
    private val accountManager: TNAccountManager,
    internal val relationsDao: RelationsDao,
    internal val relationCategoriesDao: RelationCategoriesDao,
    private val addressSearchUseCase: AddressSearchUseCase,
    private val addressRetrieveUseCase: AddressRetrieveUseCase,
) {

    /**
     * Replay 1 with no extra buffer and DROP_OLDEST means tryEmit never fails and the cache always
     * holds only the latest uuid.
     */
    val mSelectedProductFlowCheckoutAddressUuid =
        MutableSharedFlow<String>(1, 0, BufferOverflow.DROP_OLDEST)

    init {
        // Seeding with an empty string makes replayCache non-empty from construction, so
        // getSelectedProductFlowCheckoutAddressPosition always has a value to read and new
        // collectors start with "".
        mSelectedProductFlowCheckoutAddressUuid.tryEmit("")
    }

    /**
     * Emitting "a" then "a" again gives a collector here one value, while a collector of the
     * non-distinct SharedFlow below receives both emissions.
     */
    val selectedProductFlowCheckoutAddressUuid: Flow<String> = mSelectedProductFlowCheckoutAddressUuid.distinctUntilChanged()
    val selectedProductFlowCheckoutAddressUuidNonDistinct: SharedFlow<String> = mSelectedProductFlowCheckoutAddressUuid

    /**
     * Returns true only after a successful save has also refreshed both relation tables through
     * fetchAndSaveRelationshipData, whose returned ids are discarded. An unsuccessful response
     * returns false without touching storage. An error signalled by the awaited Single is thrown
     * to the caller.
     */
    suspend fun createCustomRelationshipSuspend(uiData: RelationshipUiData): Boolean {
        return withContext(Dispatchers.IO) {
            // The colour is sent as a hex string built by TNColorUtils, and the owner is the
            // current account's userUUID.
            val apiRequest = CreateRelationApiRequest(
                accountManager.userUUID, uiData.handle,
                uiData.categoryId,
                CreateRelationApiRequest.Payload(
                    uiData.iconUrl,
                    uiData.title,
                    TNColorUtils.getHexFromColor(uiData.bgColor),
                    uiData.isCustom
                ),
            )

            val result = addressHttpLegacy.saveCustomRelationship(apiRequest).await()

            if (result.isSuccessful) {
                fetchAndSaveRelationshipData()

                return@withContext true
            }

            return@withContext false
        }
    }

    suspend fun deleteAddressFromDb(addressEntity: AddressEntity) {
        // The spread turns the single entity into the vararg the DAO method takes. There is no
        // withContext here, so the call runs in the caller's context.
        addressesDao.deleteSuspend(*arrayOf(addressEntity))
    }

    suspend fun deleteRelationshipSuspend(uuid: String): Boolean {
        return withContext(Dispatchers.IO) {
            // The server delete runs first. The local row is removed only when the server reports
            // success, and the return value reflects only the server response.
            val deleteResult = addressHttpLegacy.deleteRelationship(uuid).await()
            if (deleteResult.isSuccessful) relationsDao.deleteRelationship(uuid).await()
            return@withContext deleteResult.isSuccessful
        }
    }

    /**
     * Returns the client's Data wrapper unchanged, so any error handling is left to the caller.
     */
    suspend fun fetchAddressUpdates(timestamp: Long): com.jalmevel.android.modules.network.data.Data<AddressUpdateResponse> {
        return addressHttp.getAddressesUpdates(timestamp)
    }

    suspend fun fetchAllAddress(): com.jalmevel.android.modules.network.data.Data<AddressesResponse> {
        return addressHttp.getAddresses()
    }

    /**
     * Both tables are cleared and refilled from a successful response. A null result empties them;
     * a failed response leaves them as they are and returns no ids. The ids returned come from the
     * relations insert.
     */
    suspend fun fetchAndSaveRelationshipData(): List<Long> {
        return withContext(Dispatchers.IO) {

            val result = addressHttpLegacy.getRelationshipsData(true).await()
            if (!result.isSuccessful) return@withContext emptyList()
            val categories: List<ApiRelationshipCategory> = result.result ?: emptyList()
            // Clearing before inserting ensures categories absent from the new response do not
            // survive in the table.
            relationCategoriesDao.deleteRelationCategoriesSuspend()
            relationCategoriesDao.insertListSuspend(ObjectTypeAdapters.fromObjectTo(categories))

            // Flattens every category's nested relationships into one list. A category whose
            // relationships are null contributes nothing. For example, categories holding 2, null
            // and 3 relationships yield 5 rows.
            val relationships = arrayListOf<ApiRelationShip>().also { list ->
                categories.forEach {
                    list.addAll(it.relationships ?: emptyList())
                }
            }

            // Relations are replaced after categories. Because this insert is the block's last
            // expression, its ids become the return value.
            relationsDao.deleteRelationsSuspend()
            relationsDao.insertListSuspend(ObjectTypeAdapters.fromObjectTo(relationships))

        }
    }

    suspend fun findAddress(queryText: String, containerId: String, country: String): List<AddressUi> {
        // Pure delegation: the query, container id and country are wrapped in the use case's Param
        // object.
        return addressSearchUseCase.getAction(AddressSearchUseCase.Param(queryText, containerId, country))
    }

    fun getAddressByServerUuidWithoutShipment(serverUuid: String): Single<AddressEntity> {
        // Only the emitted copy loses its shipment link. Nothing is written back, so the stored
        // row keeps its shipmentUuid.
        return addressesDao.getAddressByServerUuidSingle(serverUuid).flatMap { address ->
            // Detach the stored address from its shipment
            Single.just(address.get().copy(shipmentUuid = null))
        }
    }

    fun getAddressByShipmentUuid(shipmentUuid: String): Single<OptionalResult<AddressEntity>> {
        // Wraps the result in OptionalResult so a missing address can be signalled without an
        // error.
        return addressesDao.getAddressByShipmentUuidSingle(shipmentUuid).subscribeOn(Schedulers.io())
    }

    /**
     * Returns null when no address is linked to the shipment. A null relationshipHandle is looked
     * up as an empty string, and when no relation matches, the UI relationship stays null.
     */
    suspend fun getAddressByShipmentUuidOnceSuspend(shipmentUuid: String): AddressUi? {
        return withContext(Dispatchers.IO) {
            val address = addressesDao.getAddressByShipmentUuidSuspend(shipmentUuid) ?: return@withContext null
            val uiAddress = AddressEntityToAddressUiMapper.map(address)
            val relationEntity = relationsDao.getRelationByHandleSuspend(address.relationshipHandle ?: "")
            val relation = relationEntity?.let { ObjectTypeAdapters.RelationshipAdapter.relationshipEntityToUiData(it) }
            uiAddress.relationship = relation
            return@withContext uiAddress
        }
    }

    suspend fun getAddressByUuid(uuid: String): AddressEntity? {
        return withContext(Dispatchers.IO) {
            addressesDao.getAddressByUuidSuspend(uuid)
        }
    }

    /**
     * Same steps as the shipment lookup, but keyed by the local uuid.
     */
    suspend fun getAddressByUuidOnceSuspend(uuid: String): AddressUi? {
        return withContext(Dispatchers.IO) {
            val address = addressesDao.getAddressByUuidSuspend(uuid) ?: return@withContext null
            val uiAddress = AddressEntityToAddressUiMapper.map(address)
            val relationEntity = relationsDao.getRelationByHandleSuspend(address.relationshipHandle ?: "")
            val relation = relationEntity?.let { ObjectTypeAdapters.RelationshipAdapter.relationshipEntityToUiData(it) }
            uiAddress.relationship = relation
            return@withContext uiAddress
        }
    }

    fun getAddressByUuidStream(uuid: String): Flowable<AddressEntity> {
        return addressesDao.getAddressByUuidStream(uuid).subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the two methods above, this keeps the entity type and attaches the raw relation
     * entity through the Rx Single lookup. The Single's empty result becomes null through orNull.
     */
    suspend fun getAddressEntityByUuidOnceSuspend(uuid: String): AddressEntity? {
        return withContext(Dispatchers.IO) {
            val address = addressesDao.getAddressByUuidSuspend(uuid) ?: return@withContext null
            val relationEntity = relationsDao.getRelationByHandleSingle(address.relationshipHandle ?: "").await()
            address.relationEntity = relationEntity.orNull()

            return@withContext address
        }
    }

    fun getAddressesByUuids(uuids: List<String>): Single<List<AddressEntity>> {
        // An empty id list short-circuits to an empty result without querying the DAO.
        return if (uuids.isEmpty()) {
            Single.just<List<AddressEntity>>(ArrayList<AddressEntity>()).subscribeOn(Schedulers.io())
        } else addressesDao.getAddressesFromUuid(uuids).subscribeOn(Schedulers.io())
    }

    /**
     * The suspend variant has no such short-circuit and passes an empty list straight to the DAO.
     */
    suspend fun getAddressesByUuidsSuspend(uuids: List<String>): List<AddressEntity> {
        return withContext(Dispatchers.IO) {
            addressesDao.getAddressesFromUuidSuspend(uuids)
        }
    }

    suspend fun getAllAddresses(): List<AddressEntity> {
        return withContext(Dispatchers.IO) {
            // awaitFirst takes only the first list the active-address stream emits, giving a
            // one-time snapshot instead of ongoing updates.
            return@withContext addressesDao.getAllActiveAddressesStream().awaitFirst()
        }
    }

    fun getAllAddressesStream(): Flowable<List<AddressUi>> {
        // Each list the DAO emits becomes one mapped list. concatMapSingle resolves relations one
        // address at a time, so the output keeps the database order.
        return addressesDao.getAllActiveAddressesStream().subscribeOn(Schedulers.io()).flatMapSingle { addressesDB ->
            // Map each address to its UI form together with its relationship
            Flowable.fromIterable(addressesDB)
                .concatMapSingle { address ->
                    relationsDao.getRelationByHandleSingle(address.relationshipHandle ?: "").map { relationEntity ->
                        val uiAddress = AddressEntityToAddressUiMapper.map(address)
                        uiAddress.relationship = relationEntity.orNull()?.let {
                            ObjectTypeAdapters.RelationshipAdapter.relationshipEntityToUiData(it)
                        }
                        uiAddress
                    }
                }
                .toList()
        }
    }

    /**
     * Collects at most one Christmas event per active address: the first one for which isChristmas
     * holds. The pair is (events with isDone, all collected events). For example, addresses with
     * two Christmas events, none, and one done event yield a list of 2 and an enabled list of 1.
     */
    suspend fun getChristmasList(): Pair<List<Events.Event>, List<Events.Event>> {
        return withContext(Dispatchers.IO) {
            val list = ArrayList<Events.Event>()
            val addresses = addressesDao.getAllActiveAddressesStream().awaitFirst()

            addresses.forEach {
                list.addAll(
                    it.recipientEvents?.map { AddressEvent ->
                        Events.Event.fromRecipientEventDatabaseEntity(AddressEvent)
                    }?.filter { AddressEvent -> AddressEvent.isChristmas() }
                        ?.take(1)
                        ?: emptyList(),
                )
            }

            val enabledList = list.filter { it.isDone }
            return@withContext Pair(enabledList, list)
        }
    }

    /**
     * DAO pass-through with no dispatcher switch. The same applies to the other NeedSyncing
     * queries.
     */
    suspend fun getDeletedAddressesThatNeedSyncing(): List<AddressEntity> {
        return addressesDao.getDeletedAddressesThatNeedSyncingSuspend()
    }

    fun getHomeAddress(): Single<OptionalResult<AddressEntity>> {
        return addressesDao.getHomeAddressSingle().subscribeOn(Schedulers.io())
    }

    /**
     * Returns null when no home address exists. Unlike the uuid lookups, no relationship is
     * attached.
     */
    suspend fun getHomeAddressSuspend(): AddressUi? {
        return withContext(Dispatchers.IO) {
            return@withContext addressesDao.getHomeAddressSuspend()?.let { addressEntity -> AddressEntityToAddressUiMapper.map(addressEntity) }
        }
    }

    /**
     * Bridges the Rx stream to a Flow. Consecutive emissions that are equal under AddressUi
     * equality are dropped after mapping.
     */
    fun getHomeAddressesFlow(): Flow<List<AddressUi>> {
        return addressesDao.getHomeAddressesStream()
            .subscribeOn(Schedulers.io())
            .asFlow()
            .map {
                it.map { addressEntity ->
                    AddressEntityToAddressUiMapper.map(addressEntity)
                }
            }
            .distinctUntilChanged()
    }

    suspend fun getNewAddressesThatNeedSyncing(): List<AddressEntity> {
        return addressesDao.getNewAddressesThatNeedSyncingSuspend()
    }

    /**
     * Returns null when no relation row has this handle.
     */
    suspend fun getRelationshipByHandleSuspend(handle: String): RelationshipUiData? {
        return withContext(Dispatchers.IO) {
            return@withContext relationsDao.getRelationByHandleSuspend(handle)?.let {
                ObjectTypeAdapters.RelationshipAdapter.relationshipEntityToUiData(
                    it,
                )
            }
        }
    }

    suspend fun getRelationshipCategoriesData(): List<RelationshipCategoryUiData> {
        return withContext(Dispatchers.IO) {
            return@withContext relationCategoriesDao.getRelationCategories().await().map { category ->
                ObjectTypeAdapters.RelationshipAdapter.relationshipCategoryEntityToUiData(category)
            }
        }
    }

    /**
     * Reads the latest emitted uuid straight from the replay cache and returns its index. For
     * ["a","b","c"], "b" gives 1, while "", "x" or an empty list all give 0, since a miss falls
     * back to the first position.
     */
    fun getSelectedProductFlowCheckoutAddressPosition(addresses: List<String>): Int {
        val item = mSelectedProductFlowCheckoutAddressUuid.replayCache.getOrNull(0) ?: ""
        val pos = addresses.indexOf(item)
        return if (pos < 0) 0 else pos
    }

    suspend fun getUpdatedAddressesThatNeedSyncing(): List<AddressEntity> {
        return addressesDao.getUpdatedAddressesThatNeedSyncingSuspend()
    }

    /**
     * A null flag value falls back to the flag's default string, and any unrecognised string
     * resolves to Off in fromString.
     */
    suspend fun isChristmasListEnabled(): ChristmasListState {
        val christmasListFlag =
            FeatureFlagWrapperFactory.getWrapper().getStringVariant(
                FeatureFlags.ChristmasList.key,
                FeatureFlags.ChristmasList.default,
                FeatureFlags.ChristmasList.type,
            )

        return ChristmasListState.fromString(christmasListFlag ?: FeatureFlags.ChristmasList.default)
    }

    suspend fun isChristmasPanelAtBottomEnabled(): Boolean {
        return FeatureFlagWrapperFactory.getWrapper().getBoolVariant(
            FeatureFlags.ChristmasListPanelAtBottom.key,
            FeatureFlags.ChristmasListPanelAtBottom.default,
            FeatureFlags.ChristmasListPanelAtBottom.type,
        )
    }

    suspend fun isRafEnabled(): Boolean {
        return FeatureFlagWrapperFactory.getWrapper().getBoolVariant(
            FeatureFlags.AddressBookRafBanner.key,
            FeatureFlags.AddressBookRafBanner.default,
            FeatureFlags.AddressBookRafBanner.type,
        )
    }

    fun isRelationshipDescriptionShown(): Boolean {
        return addressPrefs.isRelationshipDescriptionShown
    }

    suspend fun isShipBigProductEUEnabled(): Boolean {
        return FeatureFlagWrapperFactory.getWrapper().getBoolVariant(
            FeatureFlags.ShipBigProductToEU.key,
            FeatureFlags.ShipBigProductToEU.default,
            FeatureFlags.ShipBigProductToEU.type,
        )
    }

    suspend fun lookupPostCode(postCode: String, countryId: Int): com.jalmevel.android.modules.network.data.Data<AddressesResponse> {
        return addressHttp.lookupPostcode(postCode, countryId)
    }

    /**
     * Writes 0 straight to preferences through the sendToSelfCount property.
     */
    fun resetSTSCount() {
        sendToSelfCount = 0
    }

    /**
     * Acts in two steps. If the new-order flag is set, only the flag is cleared. The next call,
     * with the flag false, zeroes the count and clears the blank-inside flag. So, starting from
     * true, two calls are needed to reset everything.
     */
    fun resetSendToSelfNewOrder() {
        if (sendToSelfNewOrder) {
            sendToSelfNewOrder = false
        } else {
            sendToSelfCount = 0
            sendToSelfBlank = false
        }
    }

    suspend fun retrieveAddress(addressId: String): AddressUi? {
        return addressRetrieveUseCase.getAction(AddressRetrieveUseCase.Param(addressId))
    }

    fun saveAddressEntity(entity: AddressEntity): Single<*> {
        // The DAO result type is kept as Single<*>, so callers only observe completion or error.
        return addressesDao.insertSingle(entity).subscribeOn(Schedulers.io())
    }

    suspend fun saveAddressEntitySuspend(address: AddressEntity?): Long {
        return withContext(Dispatchers.IO) {
            // A null address returns -1 without touching the DAO. Otherwise the insert result is
            // returned.
            return@withContext address?.let { addressesDao.insert(it) } ?: -1L
        }
    }

    suspend fun saveAddressOnlyIfSynced(addressEntity: AddressEntity) {
        addressesDao.saveAddressOnlyIfSyncedSuspend(addressEntity)
    }

    suspend fun saveAddressRecipientEvents(address: AddressEntity) {
        // Nothing is written when serverUuid or recipientEvents is null. Events are stored by
        // server uuid, not by the local uuid.
        val serverUuid = address.serverUuid ?: return
        address.recipientEvents?.let {
            addressesDao.updateRecipientEventsForAddressSuspend(serverUuid, it)
        }
    }

    suspend fun saveAddressUiSuspend(address: AddressUi?): Long {
        return withContext(Dispatchers.IO) {
            return@withContext address?.let {
                // The UI model is converted back to an entity before insertion. A null address
                // gives -1, matching saveAddressEntitySuspend.
                addressesDao.insert(AddressEntityToAddressUiMapper.mapReverse(it))
            } ?: -1L
        }
    }

    suspend fun saveAddresses(entities: List<AddressEntity>): List<Long> {
        return withContext(Dispatchers.IO) {
            // The DAO takes a mutable list, so the input is copied.
            addressesDao.insertListSuspend(entities.toMutableList())
        }
    }

    suspend fun saveServerUuidToAddress(addressUuid: String, addressServerUuid: String) {
        addressesDao.updateServerUuidForAddressSuspend(addressUuid, addressServerUuid)
    }

    suspend fun sendAddress(address: ApiAddress) : com.jalmevel.android.modules.network.data.Data<AddressResponse> {
        return addressHttp.createAddress(address)
    }

    suspend fun sendAddressEventUpdate(address: String, event: String, status: String) : com.jalmevel.android.modules.network.data.Data<AddressEventUpdateResponse> {
        return addressHttp.updateAddressEvent(address, event, status)
    }

    suspend fun sendAddressUpdate(address: ApiAddress) : com.jalmevel.android.modules.network.data.Data<AddressResponse> {
        return addressHttp.updateAddress(address)
    }

    suspend fun sendDeleteAddress(address: ApiAddress) : com.jalmevel.android.modules.network.data.Data<AddressResponse> {
        return addressHttp.deleteAddress(address)
    }

    suspend fun sendHomeAddress(address: ApiAddress) : com.jalmevel.android.modules.network.data.Data<AddressResponse> {
        return addressHttp.createHomeAddress(address)
    }

    suspend fun setAddressDeletedByServerUuid(serverUuid: String): Int {
        return addressesDao.deleteAddressByServerUuidSuspend(serverUuid)
    }

    suspend fun setAddressSyncedState(addressUuid: String, isSynced: Boolean): Int {
        return addressesDao.updateIsSyncedForAddressSuspend(addressUuid, isSynced)
    }

    suspend fun setAddressSyncedStateSuspend(address: AddressUi?, isSynced: Boolean): Int {
        return withContext(Dispatchers.IO) {
            // Returns 0 when either the address or its uuid is null, with no DAO call.
            return@withContext address?.uuid?.let { addressesDao.updateIsSyncedForAddressSuspend(it, isSynced) } ?: 0
        }
    }

    fun setIsEditAddress(isEditAddress: Boolean) {
        addressPrefs.isEditAddress = isEditAddress
    }

    fun setRelationshipDescriptionShown() {
        addressPrefs.isRelationshipDescriptionShown = true
    }

    fun setShouldFetchData(shouldFetchData: Boolean) {
        addressPrefs.shouldFetchData = shouldFetchData
    }

    fun shouldFetchData(): Boolean {
        return addressPrefs.shouldFetchData
    }

    /**
     * Return codes: -1 when the entity has no server uuid or an empty one, 0 when a row with that
     * server uuid already exists (so duplicates are not inserted), otherwise the insert result.
     */
    suspend fun syncCreatedAddress(addressEntity: AddressEntity): Long {
        val addressServerUuid = addressEntity.serverUuid
        if (addressServerUuid == null || addressServerUuid.isEmpty()) {
            return -1
        }

        val existingAddress = addressesDao.getAddressByServerUuidSuspend(addressServerUuid)
        if (existingAddress == null) {
            return addressesDao.insert(addressEntity)
        }
        return 0
    }

    /**
     * Removing by shipmentUuid before inserting leaves one row for the shipment, the newly
     * inserted one, in place of any earlier row.
     */
    suspend fun updateAddress(address: AddressEntity): Long {
        return withContext(Dispatchers.IO) {
            addressesDao.deleteAddressByShipmentUuid(address.shipmentUuid)
            addressesDao.insert(address)
        }
    }

    suspend fun updateAddressType(serverUuid: String?, type: String?) : com.jalmevel.android.modules.network.data.Data<AddressResponse> {
        return addressHttp.updateAddressType(serverUuid, type)
    }

    suspend fun updateHomeAddress(address: ApiAddress) : com.jalmevel.android.modules.network.data.Data<AddressResponse> {
        return addressHttp.updateHomeAddress(address)
    }

    /**
     * Returns null only for a null address; every other path returns Unit, whether or not anything
     * was written.
     */
    fun updateRecipientEventsAndMarkAsSynced(address: AddressEntity?): Unit? {
        if (address == null) {
            return null
        }

        // The target defaults to the address's own uuid. A synced address without a shipment is
        // redirected to the pending update row for its server uuid.
        var uuid: String? = address.uuid
        if (address.serverUuid?.isNotEmpty() == true) {
            if (address.shipmentUuid.isNullOrEmpty()) {
                // without a shipment, use the uuid of the pending update for this server uuid
                uuid = addressesDao.getUuidForNotSyncedUpdatedAddressesByServerUuid(address.serverUuid!!)
            }
        }
        // No usable uuid means there is no row to mark, so the method exits without writing.
        if (uuid == null || uuid.isEmpty()) {
            return Unit
        }

        // runBlocking blocks the calling thread until both suspend writes finish, so this must not
        // be called where blocking is not allowed.
        runBlocking {
            // The copy carries the chosen uuid, but the events are saved by serverUuid, so the
            // uuid only decides which row is marked synced.
            address.copy(uuid = uuid).let {
                saveAddressRecipientEvents(it)
                setAddressSyncedState(uuid, true)
            }
        }
        return Unit
    }

    /**
     * List overload: each UI model is reverse-mapped and inserted in one call. A null list returns
     * an empty id list.
     */
    suspend fun saveAddressUiSuspend(address: List<AddressUi>?): List<Long> {
        return withContext(Dispatchers.IO) {
            return@withContext address?.let { list ->
                addressesDao.insertListSuspend(list.map { AddressEntityToAddressUiMapper.mapReverse(it) }.toMutableList())
            } ?: emptyList()
        }
    }

    /**
     * String overload of the UI-model variant above, with the same 0 result for a null uuid.
     */
    suspend fun setAddressSyncedStateSuspend(addressUuid: String?, isSynced: Boolean): Int {
        return withContext(Dispatchers.IO) {
            return@withContext addressUuid?.let { addressesDao.updateIsSyncedForAddressSuspend(it, isSynced) } ?: 0
        }
    }


    /**
     * Each of these properties reads and writes AddressPrefs on every access. The repository keeps
     * no copy of its own.
     */
    var sendToSelfBlank: Boolean
        get() = addressPrefs.isSendToSelfBlankInside
        set(value) {
            addressPrefs.isSendToSelfBlankInside = value
        }

    var sendToSelfCount: Int
        get() = addressPrefs.sendToSelfCount
        set(value) {
            addressPrefs.sendToSelfCount = value
        }

    var sendToSelfNewOrder: Boolean
        get() = addressPrefs.isSendToSelfNewOrder
        set(value) {
            addressPrefs.isSendToSelfNewOrder = value
        }

    var addressSyncTimestamp: Long
        get() = addressPrefs.addressSyncTimestamp
        set(value) {
            addressPrefs.addressSyncTimestamp = value
        }

    var preSelectedRelationship: String
        get() = addressPrefs.preSelectedRelationship
        set(value) {
            addressPrefs.preSelectedRelationship = value
        }

    /**
     * Rx variant: a missing uuid yields a Single of false, with no DAO update.
     */
    private fun setAddressSyncedState(address: AddressUi?, isSynced: Boolean): Single<*> {
        return if (address?.uuid == null) {
            Single.just(false)
        } else addressesDao.updateIsSyncedForAddress(address.uuid, isSynced)
            .subscribeOn(BaseRxSchedulers.io)
    }

    private fun saveAddressRecipientEvents(address: AddressUi): Single<*> {
        return if (address.uuid == null) {
            Single.just(false)
        } else {
            val addressEntity = AddressEntityToAddressUiMapper.mapReverse(address)
            // The non-null assertions throw NullPointerException if the reverse-mapped entity has
            // no serverUuid or no recipientEvents.
            addressesDao.updateRecipientEventsForAddress(addressEntity.serverUuid!!, addressEntity.recipientEvents!!)
                .subscribeOn(BaseRxSchedulers.io)
        }
    }

    /**
     * The three states match the flag's string values.
     */
    sealed class ChristmasListState {
        object On : ChristmasListState()
        object HideWhenEmpty : ChristmasListState()
        object Off : ChristmasListState()

        companion object {
            /**
             * Matching is exact and case-sensitive. "on" gives On, but "On" or an empty string
             * fall through to Off, as do "off" and any unknown value.
             */
            fun fromString(featureFlagValue: String): ChristmasListState {
                return when (featureFlagValue) {
                    "on" -> On
                    "hideWhenEmpty" -> HideWhenEmpty
                    "off" -> Off
                    else -> Off
                }
            }
        }
    }
}
