/*
 * Builds the list of credit bundle items for the UI, running on the IO dispatcher. It first waits
 * for the legacy credits repository to finish fetching bundles. It then gets a helper from the
 * refactored repository, gives it the user's currency code and reads the currency symbol from it.
 * When fromFlow is true, it returns the upsell options, each paired with the fetched bundle whose
 * id matches. Otherwise it maps every fetched bundle to a CreditBundleUi with text built from its
 * numbers, marks one item as highlighted and gives each item an icon by its position.
 */
package com.jalmevel.android.use_cases.credits

import com.jalmevel.android.R
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.CreditsRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.ui.credits.compose.CreditBundleUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class GetCreditBundlesUseCase @Inject constructor(
    private val getCreditUpsellBundlesUseCase: GetCreditUpsellBundlesUseCase,
    val productRepositoryRefactored: ProductRepositoryRefactored,
    private val creditsRepositoryRefactored: CreditsRepositoryRefactored,
    private val creditsRepository: CreditsRepository,
    val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    val accountRepositoryRefactored: AccountRepositoryRefactored,
) : CoroutineUseCase.UseCase<GetCreditBundlesUseCase.Params, List<CreditBundleUi>> {

    data class Params(val fromFlow: Boolean)

    // Both checks always run; either one is enough.
    private suspend fun isFreeFlowOrPremiumUser(): Boolean {
        val hasActiveSubscription = subscriptionRepositoryRefactored.hasActiveSubscription()
        val isIllustrationsEnabled = subscriptionRepositoryRefactored.isMembershipComponentEnabled("Illustrations")
        return hasActiveSubscription || isIllustrationsEnabled
    }

    override suspend fun getAction(params: Params) = withContext(Dispatchers.IO) {

        // Refresh the bundles before the helper reads them
        creditsRepository.fetchBundles().await()
        val helper = creditsRepositoryRefactored.getCreditsHelper(false, false)
        // Set before the symbol and bundles are read, so those reads happen after the user's
        // currency is in place.
        helper.currencyCode = accountRepositoryRefactored.getUserCurrencyCode()
        val currencySymbol = helper.getCurrencySymbol()

        if (params.fromFlow) {
            val bundles = helper.getBundlesSuspend()
            val upsellBundles = getCreditUpsellBundlesUseCase.getAction().await()

            return@withContext upsellBundles.map { upsellOption ->
                val bundle = bundles.firstOrNull { it.id == upsellOption.id }
                // Keeps the upsell list's order and length; an option with no fetched bundle of
                // the same id keeps its own addCreditVm.
                upsellOption.copy(addCreditVm = bundle ?: upsellOption.addCreditVm)
            }
        } else {
            // Chooses the wording, not the data: members see "card"/"cards", everyone else
            // "credit"/"credits".
            val isGc2024Membership = subscriptionRepositoryRefactored.isMember2024Membership()

            // Keys are list positions, so only the first five items get distinct icons.
            val bundleDrawableIndexes = mapOf(
                0 to R.drawable.ic_bundles_1,
                1 to R.drawable.ic_bundles_2,
                2 to R.drawable.ic_bundles_3,
                3 to R.drawable.ic_bundles_4,
                4 to R.drawable.ic_bundles_5,
            )

            // Strings join the symbol and raw numbers directly. For example, a 1-credit bundle for
            // a non-member gives "1 credit", and 5 credits for a member give "5 cards". A symbol
            // "$" with a totalPrice of 9.99 gives "$9.99". The drawable set here is a default that
            // the loop below replaces.
            val items = helper.getBundlesSuspend().map { creditBundle ->

                val creditStr = "${if (isGc2024Membership) "card" else "credit"}${if (creditBundle.numberOfCredits == 1) "" else "s"}"

                CreditBundleUi(
                    id = creditBundle.productId.orEmpty(),
                    title = "${creditBundle.numberOfCredits} $creditStr",
                    price = "$currencySymbol${creditBundle.totalPrice}",
                    discount = "<b>Save $currencySymbol${creditBundle.amountSaved}</b>",
                    pricePerCredit = "$currencySymbol${creditBundle.pricePerCredit} each",
                    addCreditVm = creditBundle,
                    drawableRes = R.drawable.ic_bundles_1,
                )
            }

            // Highlight the second bundle, or the first if there is only one
            items.getOrNull(1)?.let { recommendedItem -> recommendedItem.highlighted = true }
                ?: items.getOrNull(0)?.let { recommendedItem -> recommendedItem.highlighted = true }
            // Index 0 gets ic_bundles_1 and index 4 gets ic_bundles_5. With seven bundles, the
            // items at indexes 5 and 6 miss the map and fall back to ic_bundles_1.
            items.forEach { item ->
                item.drawableRes = bundleDrawableIndexes[items.indexOf(item)]
                    ?: R.drawable.ic_bundles_1
            }

            // An empty bundle list gives an empty result, and the highlight step above then marks
            // nothing.
            return@withContext items
        }
    }
}
