/*
 * Sends a home address to the server and, only when the response carries a server uuid, saves a
 * local copy of the address with that uuid attached. The AddressUi is mapped to the API model for
 * the request, and the result is reduced to a Boolean that reports whether the save happened.
 * Everything runs on the IO dispatcher.
 */
package com.jalmevel.android.use_cases.address

import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.mapper.address.ApiAddressToAddressUiMapper
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeAddressAddUseCase @Inject constructor(
    val addressRepository: AddressRepository,
    val addressRepositoryRefactored: AddressRepositoryRefactored,
    val syncAddressesUseCase: SyncAddressesUseCase
) : CoroutineUseCase.UseCase<HomeAddressAddUseCase.Params, Boolean> {

    data class Params(val address: AddressUi)

    override suspend fun getAction(params: Params): Boolean {
        return withContext(Dispatchers.IO) {
            // The reverse mapping turns the UI model into the API form that sendHomeAddress takes.
            val address = ApiAddressToAddressUiMapper.mapReverse(params.address)
            val result = addressRepositoryRefactored.sendHomeAddress(address)
            val response = result.dataResult
            // A null dataResult, a null address, or a null uuid all leave serverUuid null and lead
            // to false.
            val serverUuid = response?.address?.serverUuid

            return@withContext if (serverUuid != null) {
                // Add the server uuid and save the address to local db
                val addressToSave = AddressUi.copyWithServerUuid(params.address, serverUuid)
                addressRepositoryRefactored.saveAddressUiSuspend(addressToSave)
                return@withContext true
            } else {
                // Nothing is written locally in this case, so the caller sees false and the local
                // database is unchanged.
                return@withContext false
            }
        }
    }
}
