/*
 * Clears the image URL on a stored address by writing an empty string, using the same save,
 * mark-unsynced and sync steps as the upload use case. All of that work runs on the IO dispatcher
 * inside the private update.
 */
package com.jalmevel.android.use_cases.address

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class RemoveProfilePictureUseCase @Inject constructor(
        val addressRepository: AddressRepository,
        val addressRepositoryRefactored: AddressRepositoryRefactored,
        val syncAddressesUseCase: SyncAddressesUseCase) {
    private suspend fun updateAddress(addressUuid: String, imageUrl: String) {
        withContext(Dispatchers.IO) {
            val address = addressRepositoryRefactored.getAddressByUuidOnceSuspend(addressUuid)
                    ?.copy(imageUrl = imageUrl)
            addressRepositoryRefactored.saveAddressUiSuspend(address)
            addressRepositoryRefactored.setAddressSyncedStateSuspend(addressUuid, false)
            ApplicationController.getInstance().syncAddresses()
        }
    }

    suspend fun removeProfilePicture(addressUuid: String) {
        // No upload happens here; the empty string is the only value written, and the call
        // suspends until the save and the sync call return.
        return updateAddress(addressUuid, "")
    }
}
