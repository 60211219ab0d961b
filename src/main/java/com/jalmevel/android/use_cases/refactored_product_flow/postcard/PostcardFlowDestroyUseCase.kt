/*
 * Resets postcard flow state when the flow ends. On the IO dispatcher it sets pcFlowTimesSeen to
 * 1, clears the preselected relationship and removes two feature-flag attributes, then returns
 * true.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostcardFlowDestroyUseCase @Inject constructor(
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored
) : CoroutineUseCase.NoParamUseCase<Boolean> {

    /**
     * withContext runs every step on the IO dispatcher and returns the value of its last
     * expression as the result.
     */
    override suspend fun getAction() = withContext(Dispatchers.IO) {
        postcardRepositoryRefactored.pcFlowTimesSeen = 1
        addressRepositoryRefactored.preSelectedRelationship = ""
        FeatureFlagWrapperFactory.getWrapper().deleteAttributes(listOf("CurrentProductInBasket", "GiftInBasket"))
        // The result is always true; an exception from any step above goes to the caller instead
        // of producing false.
        true
    }
}
