package com.jalmevel.android.use_cases.address

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces the old [Params.currentHomeAddress] with the new [Params.address] as the home address.
 */
@StabilityInferred(parameters = 0)
class HomeAddressReplaceUseCase @Inject constructor(val addressRepositoryRefactored: AddressRepositoryRefactored) :
    CoroutineUseCase.UseCase<HomeAddressReplaceUseCase.Params, Boolean> {


    data class Params(
        val address: AddressUi,
        val currentHomeAddress: AddressUi? = null
    )

    override suspend fun getAction(params: Params) = withContext(Dispatchers.IO) {
        var oldHomeAddress: AddressUi? = null
        /**
         * serverUuid is not swapped, so each server update still targets the record it was copied
         * from. Only the local uuid changes hands.
         */
        val newUserAddress = if (params.currentHomeAddress == null) {
            // no current home address to change
            params.address.copy(
                type = "home"
            )
        } else {
            // Swap the uuids of the current home address and the new address
            params.currentHomeAddress.copy(
                uuid = params.address.uuid,
                type = "recipient"
            ).run {
                // Kept so it can be saved locally along with the new home address once the second
                // server update succeeds.
                oldHomeAddress = this
                // stop if turning the current home address into a recipient failed
                if (addressRepositoryRefactored.updateAddressType(
                        this.serverUuid, this.type
                    ).dataError != null
                ) {
                    // Returning here leaves the new address untouched: it gets no server update
                    // and no local save.
                    return@withContext false
                }
                params.address.copy(
                    uuid = params.currentHomeAddress.uuid,
                    type = "home"
                )
            }
        }
        /**
         * This runs only after the old home address, if there is one, has become a recipient on
         * the server.
         */
        val data = addressRepositoryRefactored.updateAddressType(
            newUserAddress.serverUuid, newUserAddress.type
        )

        return@withContext when {
            data.dataResult != null -> {
                // the old home address is only present when it was swapped
                addressRepositoryRefactored.saveAddressUiSuspend(
                    listOfNotNull(
                        newUserAddress,
                        oldHomeAddress)
                )
                true
            }
            else -> false
        }
    }
}
