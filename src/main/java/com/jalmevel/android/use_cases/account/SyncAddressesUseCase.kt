/*
 * Synchronises the signed-in user's addresses between the server and the local database. getAction
 * runs on the IO dispatcher and first pulls server data: a full list on the first sync, otherwise
 * update events since the stored sync timestamp. It then pushes locally created, updated and
 * deleted addresses, sending one request per address. When a request returns no result, that
 * address is skipped and its synced state is not changed here; only update failures are reported
 * to analytics.
 */
package com.jalmevel.android.use_cases.account

import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress
import com.jalmevel.android.modules.network.data.responses.address.AddressResponse
import com.jalmevel.android.modules.network.data.responses.address.AddressUpdateEvent
import com.jalmevel.android.modules.network.data.responses.address.AddressUpdateResponse
import com.jalmevel.android.modules.network.data.responses.address.AddressesResponse
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.mapper.address.ApiAddressToAddressEntityMapper
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.utils.Timestamp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncAddressesUseCase @Inject constructor(
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val accountRepository: AccountRepository,
    private val analyticsSender: AnalyticsSender
) : CoroutineUseCase.NoParamUseCase<Boolean> {

    /**
     * Returns false without any network call when no user is signed in. Otherwise it returns true
     * after all four steps have run, even if some requests returned no result, because those cases
     * are skipped rather than raised.
     */
    override suspend fun getAction(): Boolean = withContext(Dispatchers.IO) {
        if (!accountRepository.isUserSignedIn) {
            return@withContext false
        }

        // Calls the server to get the latest changes, and saves them in DB locally
        getAddressesFromServer()

        sendNewAddressesToServer()

        sendUpdatedAddressesToServer()

        sendDeletedAddressesToServer()

        return@withContext true
    }

    /**
     * Applies one server event to the database. "created" and "updated" need a mapped address that
     * carries a serverUuid. "removed" uses the event's own serverUuid, so it does not need an
     * address payload. Other event names, or events missing those uuids, are ignored.
     */
    private suspend fun dispatchAddressUpdate(event: AddressUpdateEvent) {
        val entity = event.address?.let { apiAddress ->
            ApiAddressToAddressEntityMapper.map(apiAddress)
        }

        if (event.event == "created" && entity?.serverUuid != null) {
            addressRepositoryRefactored.syncCreatedAddress(entity)
            return
        }

        if (event.event == "updated" && entity?.serverUuid != null) {
            addressRepositoryRefactored.saveAddressOnlyIfSynced(entity)
            return
        }

        if (event.event == "removed" && event.serverUuid != null) {
            addressRepositoryRefactored.setAddressDeletedByServerUuid(event.serverUuid)
            return
        }
    }

    /*
    Synchronisation:
     - Get list from server with all changes since last update timestamp
     - Iterate through each local record that is unsynchronised and send to server one by one
     */

    /**
     * Retrieve addresses from the server, and mark the data
     * as synced when they've been saved
     */
    private suspend fun getAddressesFromServer() {
        // Picks between a full fetch and an incremental fetch. Timestamp 0 always gives a full
        // fetch. With timestamp 5000 and shouldFetchData true, a full fetch happens only when the
        // local table is empty; if addresses exist, the update events since 5000 are fetched
        // instead.
        val noLocalAddresses = addressRepositoryRefactored.getAllAddresses().isEmpty()
        val shouldFetchData = addressRepositoryRefactored.shouldFetchData() && noLocalAddresses
        val lastTimestamp = addressRepositoryRefactored.addressSyncTimestamp
        if (lastTimestamp == 0L || shouldFetchData) {
            getAndSaveAddresses(lastTimestamp)
        } else {
            getAndSaveAddressUpdates(lastTimestamp)
        }
    }

    /**
     * When the response has no result, it returns 0 before the timestamp is advanced, so the next
     * run asks for changes since the same point. Otherwise it applies every event in order, stores
     * now as the new timestamp and returns the timestamp it was given.
     */
    private suspend fun getAndSaveAddressUpdates(lastUpdated: Long): Long {
        val response = addressRepositoryRefactored.fetchAddressUpdates(lastUpdated)
        val updateResponse = response.dataResult as AddressUpdateResponse? ?: return 0L
        val addressUpdates = updateResponse.events ?: emptyList()
        addressUpdates.forEach { event -> dispatchAddressUpdate(event) }
        addressRepositoryRefactored.addressSyncTimestamp = Timestamp.now()
        return lastUpdated
    }

    /**
     * Saves the whole server list, stamps the time and clears the fetch flag. After this, a run
     * with local data present takes the incremental path. A missing address list saves an empty
     * list.
     */
    private suspend fun getAndSaveAddresses(lastUpdated: Long): Long {
        val response = addressRepositoryRefactored.fetchAllAddress()
        val addressResponse = response.dataResult as AddressesResponse? ?: return 0L
        val addressList = addressResponse.addressList ?: listOf()
        val addressEntities = ApiAddressToAddressEntityMapper.mapList(addressList)
        addressRepositoryRefactored.saveAddresses(addressEntities)
        addressRepositoryRefactored.addressSyncTimestamp = Timestamp.now()
        addressRepositoryRefactored.setShouldFetchData(false)
        return lastUpdated
    }

    @Suppress("ComplexMethod")
    private fun reportUpdateAddressFailure(address: ApiAddress, result: DataError) {
        // Two events named A and B become "A - <startDate>,B - <startDate>". When recipientEvents
        // is null, the payload value is null.
        val recEvent = address.recipientEvents?.joinToString(separator = ",") { "${it.name} - ${it.startDate}" }
        val data = mapOf("error_code" to result.errorCode, "recipient_events" to recEvent)
        AnalyticsConstants.Events.AddressSyncing.AddressUpdateFailed.getEvents(
            payloadAmplitudeMap = data
        ).filterNotNull().forEach {
            analyticsSender.sendEvent(it)
        }
    }

    private suspend fun sendDeletedAddressesToServer() {
        // Each deleted entity is paired with its API form, so the original entity is still
        // available to remove from the database afterwards.
        val addressesThatNeedSyncing =
            addressRepositoryRefactored.getDeletedAddressesThatNeedSyncing()
                .associate { it to ApiAddressToAddressEntityMapper.mapReverse(it) }

        addressesThatNeedSyncing.forEach { (originalValue, convertedAddress) ->
            // if null, we die silently, the address
            // has been deleted locally and we can't tell
            // if it was synced successfully or not
            val response = addressRepositoryRefactored.sendDeleteAddress(convertedAddress)
            // With no result, the entity is not removed from the database here.
            response.dataResult as AddressResponse? ?: return@forEach

            /*
            Once the item is synced, it gets removed
            from the database completely
             */
            addressRepositoryRefactored.deleteAddressFromDb(originalValue)
        }
    }

    private suspend fun sendNewAddressesToServer() {
        // Entries are keyed by local uuid, so the server uuid from the response can be attached to
        // the right row. If two entities share a uuid, the later one wins.
        addressRepositoryRefactored.getNewAddressesThatNeedSyncing()
            .associate { it.uuid to ApiAddressToAddressEntityMapper.mapReverse(it) }
            .forEach { (uuid, convertedAddress) ->
                val response = addressRepositoryRefactored.sendAddress(convertedAddress)
                val addressResponse = response.dataResult as AddressResponse? ?: return@forEach
                // A null or empty server uuid skips the address, leaving it without a server uuid
                // and unmarked as synced.
                val returnedServerUuid = addressResponse.address?.serverUuid.nullIfEmpty() ?: return@forEach

                addressRepositoryRefactored.saveServerUuidToAddress(
                    uuid,
                    returnedServerUuid
                )
                addressRepositoryRefactored.setAddressSyncedState(
                    uuid,
                    true
                )
            }
    }

    private suspend fun sendUpdatedAddressesToServer() {
        addressRepositoryRefactored.getUpdatedAddressesThatNeedSyncing()
            .associate { it to ApiAddressToAddressEntityMapper.mapReverse(it) }
            .forEach { (originalValue, convertedAddress) ->
                val response = addressRepositoryRefactored.sendAddressUpdate(convertedAddress)
                // The error is reported before the result check. A response carrying an error
                // still goes on to that check.
                response.dataError?.let { reportUpdateAddressFailure(convertedAddress, it) }

                val addressResponse = response.dataResult as AddressResponse? ?: return@forEach
                val responseEntity = addressResponse.address?.let {
                    ApiAddressToAddressEntityMapper.map(it)
                } ?: return@forEach

                // Stores the recipient events from the server's copy of the address before the
                // local row is marked synced.
                addressRepositoryRefactored.saveAddressRecipientEvents(responseEntity)

                addressRepositoryRefactored.setAddressSyncedState(
                    originalValue.uuid,
                    true
                )

                // Uses the original local entity, not the server response, for this final update.
                addressRepositoryRefactored.updateRecipientEventsAndMarkAsSynced(originalValue)
            }
    }
}
