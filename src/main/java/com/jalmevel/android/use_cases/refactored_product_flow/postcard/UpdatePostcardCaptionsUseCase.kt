/*
 * Saves the given captions against whichever order is current, running the repository call on the
 * IO dispatcher.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderCaptionsUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdatePostcardCaptionsUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored
) : CoroutineUseCase.UseCase<UpdateOrderCaptionsUseCase.Params, Boolean> {

    /**
     * Reuses the order captions Params type; the Boolean result is what savePostcardCaptions
     * returns, and the caller suspends until that save finishes.
     */
    override suspend fun getAction(params: UpdateOrderCaptionsUseCase.Params) = withContext(Dispatchers.IO) {
        // Read inside the IO context, so the captions go to the order that is current when the
        // save starts.
        val uuid = orderRepositoryRefactored.currentOrderUuid
        postcardRepositoryRefactored.savePostcardCaptions(params.captions, uuid)
    }
}
