package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import io.reactivex.Single

/**
 * Helper function `(OptionalResult<AddressEntity>) -> Single<AddressEntity>` used inside
 * [AddressRepositoryRefactored.getAddressByServerUuidWithoutShipment]. Pulls the [AddressEntity]
 * out of the optional lookup result.
 */
private object UnwrapOptionalAddress : (OptionalResult<AddressEntity>) -> Single<AddressEntity> {

    /**
     * Single.just evaluates get() when invoke runs, not on subscription, so anything get() throws
     * escapes here instead of reaching the stream as an error.
     */
    override fun invoke(insertionResult: OptionalResult<AddressEntity>) = Single.just(insertionResult.get())
}
