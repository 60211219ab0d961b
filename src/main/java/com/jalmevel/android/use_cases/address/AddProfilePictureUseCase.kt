/*
 * Uploads a local image file through the order repository and, on success, writes the returned URL
 * onto a stored address. The work runs on the IO dispatcher, so callers may start it from the main
 * thread. The private update copies the address with the new URL, saves it, marks it unsynced,
 * then starts an app-wide address sync.
 */
package com.jalmevel.android.use_cases.address

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class AddProfilePictureUseCase @Inject constructor(
        val addressRepository: AddressRepository,
        val addressRepositoryRefactored: AddressRepositoryRefactored,
        val syncAddressesUseCase: SyncAddressesUseCase,
        val orderRepository: OrderRepositoryRefactored
) {
    private suspend fun updateAddress(addressUuid: String, imageUrl: String) {
        withContext(Dispatchers.IO) {
            val address = addressRepositoryRefactored.getAddressByUuidOnceSuspend(addressUuid)
                    ?.copy(imageUrl = imageUrl)
            addressRepositoryRefactored.saveAddressUiSuspend(address)
            addressRepositoryRefactored.setAddressSyncedStateSuspend(addressUuid, false)
            ApplicationController.getInstance().syncAddresses()
        }
    }

    suspend fun uploadImageAndUpdateAddress(imageFilePath: String, addressUuid: String): String? {
        return withContext(Dispatchers.IO) {
            // `await` suspends until the Rx source emits; an error from it is thrown here rather
            // than turned into null.
            val imageDetails = orderRepository.uploadImage(imageFilePath).await()
            if (imageDetails.isSuccessful) {
                val imageUrl = imageDetails.result
                updateAddress(addressUuid, imageUrl)
                imageUrl
            } else {
                // A failed upload leaves the address untouched and returns null, so callers can
                // tell failure apart from a URL.
                null
            }
        }
    }
}
