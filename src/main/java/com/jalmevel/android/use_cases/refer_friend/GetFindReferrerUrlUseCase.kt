/*
 * Supplies the entry point for finding a referrer. It returns a MentionMeEntryPoint built from two
 * empty strings and never calls the injected repositories.
 */
package com.jalmevel.android.use_cases.refer_friend

import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.ReferFriendRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class GetFindReferrerUrlUseCase @Inject constructor(
    private val rafRepository: ReferFriendRepository,
    private val accountRepository: AccountRepositoryRefactored
) :
    CoroutineUseCase.NoParamUseCase<MentionMeEntryPoint> {

    override suspend fun getAction(): MentionMeEntryPoint {
        // Always yields an empty entry point.
        return MentionMeEntryPoint("","")
    }
}
