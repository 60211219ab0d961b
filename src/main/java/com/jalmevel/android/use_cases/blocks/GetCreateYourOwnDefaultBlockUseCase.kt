/*
 * A deprecated use case whose getAction always returns null. Its injected BlocksRepository and
 * GetContentTagsUseCase are never used.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.ui.blocks.entities.BlockUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase
import javax.inject.Inject

@Deprecated("This use case is not used anymore")
class GetCreateYourOwnDefaultBlockUseCase @Inject constructor(
    private val blocksRepository: BlocksRepository,
    private val getContentTagsUseCase: GetContentTagsUseCase
): CoroutineUseCase.NoParamUseCase<BlockUi?> {
    override suspend fun getAction(): BlockUi? {
        // Callers get the same nullable BlockUi type that other block use cases return when they
        // have nothing to show.
        return null
    }

}
