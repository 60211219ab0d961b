/*
 * Saves a postcard message for the current order on the IO dispatcher. Any product group other
 * than "PC" returns false without saving. Otherwise the call returns whatever the repository's
 * save reports.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdatePostcardMessageUseCase @Inject constructor(private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
                                                       private val orderRepositoryRefactored: OrderRepositoryRefactored) : CoroutineUseCase.UseCase<UpdatePostcardMessageUseCase.Params, Boolean> {

    data class Params(val productGroup: String,
                      val message: String)

    override suspend fun getAction(params: Params): Boolean {
        return withContext(Dispatchers.IO) {
            // This is an exact, case-sensitive comparison, so "pc" also returns false.
            if (params.productGroup != "PC") {
                false
            } else {
                // currentOrderUuid is read on each call, inside the IO context.
                postcardRepositoryRefactored.saveMessageDataForOrder(
                        params.message, orderRepositoryRefactored.currentOrderUuid)
            }
        }
    }
}
