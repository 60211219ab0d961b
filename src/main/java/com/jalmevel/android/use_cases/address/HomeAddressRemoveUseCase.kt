/*
 * Demotes the current home address to a recipient: the type change is sent by server uuid on the
 * IO dispatcher, and the local copy is saved only if that call returns a result.
 */
package com.jalmevel.android.use_cases.address

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class HomeAddressRemoveUseCase @Inject constructor(val addressRepositoryRefactored: AddressRepositoryRefactored) :
    CoroutineUseCase.UseCase<HomeAddressRemoveUseCase.Params, Boolean> {


    data class Params(
        val currentHomeAddress: AddressUi
    )

    override suspend fun getAction(params: Params) = withContext(Dispatchers.IO) {
        val newRecipientAddress = params.currentHomeAddress.copy(
            type = "recipient"
        )
        /**
         * The local save waits on this call, so a failed update leaves stored data unchanged.
         */
        val data = addressRepositoryRefactored.updateAddressType(newRecipientAddress.serverUuid, newRecipientAddress.type)
        return@withContext when {
            // Any response without dataResult, even one without an error, returns false.
            data.dataResult != null -> {
                addressRepositoryRefactored.saveAddressUiSuspend(newRecipientAddress)
                true
            }
            else -> false
        }
    }
}
