/*
 * Sends an edited home address to the server and, only if the server returns a result, also saves
 * the same address locally. The one AddressUi is mapped twice: to the API form for the request and
 * to the entity form for the local save. All of this runs on the IO dispatcher.
 */
package com.jalmevel.android.use_cases.address

import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.repositories.mapper.address.ApiAddressToAddressUiMapper
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeAddressUpdateUseCase @Inject constructor(
    val addressRepository: AddressRepository,
    val addressRepositoryRefactored: AddressRepositoryRefactored
) : CoroutineUseCase.UseCase<HomeAddressUpdateUseCase.Params, Boolean> {

    override suspend fun getAction(params: Params): Boolean = withContext(Dispatchers.IO) {
        val addressMapped = ApiAddressToAddressUiMapper.mapReverse(params.address)

        val addressResponse = addressRepositoryRefactored.updateHomeAddress(addressMapped)
        // A null dataResult returns false before the local save, so the local copy is written only
        // after the remote update has produced data.
        addressResponse.dataResult ?: return@withContext false

        // The saved entity comes from the caller's address, not from the server response.
        val addressEntity = AddressEntityToAddressUiMapper.mapReverse(params.address)
        addressRepositoryRefactored.saveAddressEntitySuspend(addressEntity)

        return@withContext true
    }
    data class Params(val address: AddressUi)
}
