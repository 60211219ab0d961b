package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

/**
 * Either half of the pair may be null, and the repository supplies both together.
 */
class GetSaleBannerUseCase
    @Inject
    constructor(val accountRepository: AccountRepository) : CoroutineUseCase.NoParamUseCase<Pair<SaleBannerUi?, ConfigModel?>> {
        override suspend fun getAction(): Pair<SaleBannerUi?, ConfigModel?> = accountRepository.getHomeSaleBannerWithConfig()
    }
