package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

/**
 * The flag variant ("off" when off) and its config, which may be null; the repository supplies both together.
 */
class GetSaleBannerUseCase
    @Inject
    constructor(val accountRepository: AccountRepository) : CoroutineUseCase.NoParamUseCase<Pair<String, Map<*, *>?>> {
        override suspend fun getAction(): Pair<String, Map<*, *>?> = accountRepository.getHomeSaleBannerWithConfig()
    }
