/*
 * Clears the profile picture of one address by saving it with an empty image URL. It then marks
 * the address unsynced and asks the application to sync addresses. It follows the same read, copy,
 * save, flag and sync steps as the add use case, but with no upload, so it returns Unit and has no
 * failure result of its own.
 */
package com.jalmevel.android.use_cases.profile_picture

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class RemoveProfilePictureUseCase @Inject constructor(
    val addressRepository: AddressRepository,
    val addressRepositoryRefactored: AddressRepositoryRefactored,
    val syncAddressesUseCase: SyncAddressesUseCase
) : CoroutineUseCase.UseCase<RemoveProfilePictureUseCase.Params, Unit> {

    data class Params(
        val addressUuid: String,
    )

    /**
     * Runs on the IO dispatcher. The address is read once and copied, so only imageUrl differs on
     * the saved copy.
     */
    private suspend fun updateProfilePictureForAddress(addressUuid: String, imageUrl: String) {
        withContext(Dispatchers.IO) {
            val addressUi = addressRepositoryRefactored.getAddressByUuidOnceSuspend(addressUuid)
            val updatedAddressUi = addressUi?.copy(imageUrl = imageUrl)
            addressRepositoryRefactored.saveAddressUiSuspend(updatedAddressUi)
            addressRepositoryRefactored.setAddressSyncedStateSuspend(addressUuid, false)
            ApplicationController.getInstance().syncAddresses()
        }
    }

    override suspend fun getAction(params: Params) {
        // An empty image URL clears the profile picture
        updateProfilePictureForAddress(params.addressUuid,"")
    }
}
