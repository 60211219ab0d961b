/*
 * Uploads an image file and, when the upload succeeds, stores the returned URL on the address with
 * the given UUID. It then marks that address unsynced and asks the application to sync addresses.
 * getAction runs the upload first and touches the address only after a successful upload. A failed
 * upload therefore leaves the address unchanged and yields null. Both steps run on the IO
 * dispatcher.
 */
package com.jalmevel.android.use_cases.profile_picture

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AddProfilePictureUseCase @Inject constructor(
    val addressRepository: AddressRepository,
    val addressRepositoryRefactored: AddressRepositoryRefactored,
    val syncAddressesUseCase: SyncAddressesUseCase,
    val orderRepository: OrderRepositoryRefactored
) : CoroutineUseCase.UseCase<AddProfilePictureUseCase.Params, String?> {

    data class Params(
        val imageFilePath: String,
        val addressUuid: String
    )

    /**
     * Returns the uploaded image URL, or null when the upload reports failure. The rx upload is
     * awaited inside the coroutine, so the caller suspends until it completes.
     */
    private suspend fun uploadImageAndUpdateAddress(imageFilePath: String, addressUuid: String): String? {
        return withContext(Dispatchers.IO) {
            val imageUpload = orderRepository.uploadImage(imageFilePath).await()

            if (imageUpload.isSuccessful) {
                val imageUrl = imageUpload.result!!
                updateAddress(addressUuid, imageUrl)
                imageUrl
            } else {
                null
            }
        }
    }

    /**
     * Reads the address once and copies it with only imageUrl changed. It saves that copy, then
     * clears the address's synced flag, and only after both requests the sync.
     */
    private suspend fun updateAddress(addressUuid: String, imageUrl: String) {
        withContext(Dispatchers.IO) {
            val addressUi = addressRepositoryRefactored.getAddressByUuidOnceSuspend(addressUuid)
            val updatedAddressUi = addressUi?.copy(imageUrl = imageUrl)
            addressRepositoryRefactored.saveAddressUiSuspend(updatedAddressUi)
            addressRepositoryRefactored.setAddressSyncedStateSuspend(addressUuid, false)
            ApplicationController.getInstance().syncAddresses()
        }
    }

    override suspend fun getAction(params: Params): String? {
        return uploadImageAndUpdateAddress(params.imageFilePath, params.addressUuid)
    }
}
