/*
 * Assembles the upsell screen state on the IO dispatcher. It reads the membership flag, the bundle
 * list, the subscription status and the credit balance, in that order. The 2024-membership flag
 * chooses which heading colours are used, and the state comes back fully loaded.
 */
package com.jalmevel.android.use_cases.credits

import androidx.compose.ui.graphics.Color
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.credits.compose.CreditBundlesUiState
import com.jalmevel.android.ui.history.compose.theme.tnMidTeal
import com.jalmevel.android.ui.history.compose.theme.tnPurpleDark2
import com.jalmevel.android.ui.history.compose.theme.tnTealBG
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Upsell variant of the credit bundles screen with the same state shape, but bundles are requested
 * with fromFlow = true.
 */
class GetCreditBundlesUpsellScreenStateUseCase @Inject constructor(
    private val getCreditBundlesUseCase: GetCreditBundlesUseCase,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val accountRepositoryRefactored: AccountRepositoryRefactored
) : CoroutineUseCase.NoParamUseCase<CreditBundlesUiState> {

    override suspend fun getAction(): CreditBundlesUiState = withContext(Dispatchers.IO) {
        val is2024Member = subscriptionRepositoryRefactored.isMember2024Membership()

        val creditBundles =
            getCreditBundlesUseCase.getAction(GetCreditBundlesUseCase.Params(fromFlow = true))

        val isSubscribed = subscriptionRepositoryRefactored.hasActiveSubscription()
        // Here the third colour stays unspecified for 2024 members as well. So the two branches
        // differ only in the first two colours: dark purple and white, versus teal background and
        // mid teal.
        val headingColours = if (is2024Member) {
            CreditBundlesUiState.Colours(tnPurpleDark2, Color.White, Color.Unspecified, )
        } else {
            CreditBundlesUiState.Colours(
                tnTealBG, tnMidTeal, Color.Unspecified,
            )
        }

        val creditAvailable = accountRepositoryRefactored.getUserCredits()
        // The state is returned already loaded with no event, in the same shape as the regular
        // screen's state, field for field.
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
