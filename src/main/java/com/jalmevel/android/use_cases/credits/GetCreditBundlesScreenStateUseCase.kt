/*
 * Builds the complete credit bundles screen state on the IO dispatcher. It reads the
 * 2024-membership flag, the bundle list, the subscription status and the account's credit balance,
 * one after another. The 2024-membership flag chooses the heading colour set. The result is always
 * a loaded state with no pending event.
 */
package com.jalmevel.android.use_cases.credits

import androidx.compose.ui.graphics.Color
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.credits.compose.CreditBundlesUiState
import com.jalmevel.android.ui.history.compose.theme.tnMidTeal
import com.jalmevel.android.ui.history.compose.theme.tnPurpleDark2
import com.jalmevel.android.ui.history.compose.theme.tnTealPale2
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCreditBundlesScreenStateUseCase @Inject constructor(
    private val getCreditBundlesUseCase: GetCreditBundlesUseCase,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val accountRepositoryRefactored: AccountRepositoryRefactored
) : CoroutineUseCase.NoParamUseCase<CreditBundlesUiState> {

    override suspend fun getAction(): CreditBundlesUiState = withContext(Dispatchers.IO) {
        val is2024Member = subscriptionRepositoryRefactored.isMember2024Membership()
        // fromFlow = false is the only fetch difference from the upsell screen, which passes
        // true.
        val creditBundles =
            getCreditBundlesUseCase.getAction(GetCreditBundlesUseCase.Params(fromFlow = false))

        val isSubscribed = subscriptionRepositoryRefactored.hasActiveSubscription()
        // 2024 members get dark purple and white, with dark purple again as the third colour.
        // Everyone else gets pale teal and mid teal, with the third colour left unspecified.
        val headingColours = if (is2024Member) {
            CreditBundlesUiState.Colours(tnPurpleDark2, Color.White, tnPurpleDark2)
        } else {
            CreditBundlesUiState.Colours(tnTealPale2, tnMidTeal, Color.Unspecified)
        }

        val creditAvailable = accountRepositoryRefactored.getUserCredits()
        // isLoading is false and event is null because every value was already fetched above,
        // before this state is constructed.
        CreditBundlesUiState(
            isLoading = false,
            bundles = creditBundles,
            is2024Member = is2024Member,
            isMember = isSubscribed,
            uiColours = headingColours,
            accountCredits = creditAvailable,
            event = null
        )
    }
}
