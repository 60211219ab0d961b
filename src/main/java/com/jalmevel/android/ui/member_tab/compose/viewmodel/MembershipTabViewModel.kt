/*
 * Drives the membership tab by turning repository data into one UI state and turning taps into
 * side effects for the screen to run. Construction starts a load that waits for the subscriptions
 * stream, reads the active membership, its plan and its payment method on the IO dispatcher, then
 * copies the result into the current state on the main thread. Taps arrive through getAction,
 * which either emits a side effect right away or starts a coroutine that decides which one to
 * emit. Returning from the cancellation flow repeats the full load, so the summary reflects any
 * change made there.
 */
package com.jalmevel.android.ui.member_tab.compose.viewmodel

import com.jalmevel.android.R
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.toAnnotatedString
import com.jalmevel.android.core.base.viewmodel.ComposeBaseViewModel
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.MembershipCancellationFlowType
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor
import com.jalmevel.android.ui.member_tab.compose.viewstate.MembershipTabSideEffect
import com.jalmevel.android.ui.member_tab.compose.viewstate.MembershipTabUiAction
import com.jalmevel.android.ui.member_tab.compose.viewstate.MembershipTabUiState
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.paywall.membership.PayWallV3StringFormatter
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

@HiltViewModel
class MembershipTabViewModel @Inject constructor(
    private val accountRepository: AccountRepositoryRefactored,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val paymentRepository: PaymentRepository,
    private val formatter: PayWallV3StringFormatter,
    private val getThemeProductsUseCase: GetThemeProductsUseCase,
    private val analytics: FreeTrialPayWallV3AnalyticsInteractor,
    private val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor,
) : ComposeBaseViewModel<MembershipTabUiState, MembershipTabUiAction, MembershipTabSideEffect>() {

    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, and loadScreenData reads initialState.perks as the base list for the perks.
     */
    private val initialState = MembershipTabUiState.initial()

    /**
     * Runs once per ViewModel instance, so the screen-viewed event and the first data load happen
     * on creation rather than on each recomposition.
     */
    init {
        loadScreenData()
        mainScreenAnalyticsInteractor.onMembershipScreenViewed()
    }

    /**
     * Chooses between the in-app cancellation flow and the web cancel dialog, and is shared by the
     * manage-membership and resume-plan taps.
     */
    private fun handleManageMyMembership() {
        vmLaunch {
            val cancellationFlow = withContext(Dispatchers.IO) {
                    // The flow type is only fetched when in-app cancellation is enabled, so a
                    // disabled flag yields false without a second repository call.
                    subscriptionRepositoryRefactored.isInAppCancellationEnabled().let {
                        if (!it) return@let false
                        // True only for the ChurnKey flow type, so any other type also falls back
                        // to the web dialog.
                        subscriptionRepository.getMembershipCancellationFlow() == MembershipCancellationFlowType.ChurnKey
                    }
                }

            // takeIf on the ViewModel yields StartCancellationFlow when cancellationFlow is true
            // and null otherwise, which the elvis turns into ShowWebCancelDialog.
            updateSideEffect(
                takeIf { cancellationFlow }?.let { MembershipTabSideEffect.StartCancellationFlow }
                    ?: MembershipTabSideEffect.ShowWebCancelDialog
            )
        }
    }

    private fun handleOnSendCard() {
        // The analytics call and the theme product fetch run on IO, and only the side effect is
        // posted from Main.
        vmLaunch(Dispatchers.IO) {
            analytics.sendACardTapped()
            // firstOrNull takes the first emission and stops collecting, or gives null if the flow
            // completes empty, so themeProducts may be null.
            val productThemes = getThemeProductsUseCase.getAction(
                GetThemeProductsUseCase.Params()
            ).firstOrNull()
            withContext(Dispatchers.Main) {
                // The theme is built from fixed values rather than from the fetched list, and the
                // "PC" passed with it matches its productType.
                val selectedTheme = ThemeInfoOptionsUi(
                    theme = ThemeItemUi(
                        themeId = "1956dec6-5062-4c9b-882e-b62ea9bc0935",
                        templateHandle = "GC_BUNDLED_NO_BORDER",
                        productType = "PC",
                        thumbnailFullUrl = "https://cdn.cardmaker.example/shared/productThemes/2023_newCYO_oneviewport_01-small.jpg",
                        isLandscape = false,
                        payload = ThemeItemUi.Payload()
                    ), themeProducts = productThemes
                )
                updateSideEffect(
                    MembershipTabSideEffect.StartProductFlow(selectedTheme, "PC")
                )
            }
        }
    }

    private fun loadScreenData() {
        vmLaunch(Dispatchers.IO) {
            // Suspends until jalmevelSubscriptions emits once, so the active membership is only
            // read after that. awaitFirst throws if the stream completes without emitting, which
            // ends this load.
            subscriptionRepository.jalmevelSubscriptions.awaitFirst()
            val activeSubscriptionEntity = subscriptionRepositoryRefactored.getActiveMembership()
            // With no active membership the plan lookup receives an empty id, so planEntity must
            // be treated as possibly null below.
            val planEntity = subscriptionRepositoryRefactored.getMembershipPlanByUuidSuspend(activeSubscriptionEntity?.planUuid.orEmpty())

            // The payment id and gateway come from the next payment; the Rx result is awaited so
            // the state is only built once the payment details are known.
            val paymentMethodDetails = paymentRepository.getPaymentMethodDetails(
                activeSubscriptionEntity?.nextPayment?.paymentMethodId.orEmpty(),
                activeSubscriptionEntity?.nextPayment?.paymentGateway.orEmpty()
            ).await()

            // Starts from the perks in the initial state and puts the cards perk in front of them at
            // index 0.
            val perksList = initialState.perks.toMutableList()

            // Example: a plan with validMonths 12 gives "24 cards a year", while any other value
            // or a null plan gives "2 cards a month", with the bold part parsed by
            // toAnnotatedString.
            perksList.add(
                0,
                MembershipTabUiState.MembershipPerkUiData(
                    icon = R.drawable.ic_member_perk_cards,
                    text = planEntity?.takeIf { it.validMonths == 12 }
                        ?.let { "<b>24 cards</b> a year".toAnnotatedString() }
                        ?: "<b>2 cards</b> a month".toAnnotatedString()
                )
            )

            // The state is changed on Main, and copy on the current value keeps every field this
            // load does not set.
            withContext(Dispatchers.Main) {
                uiState.value.run {
                    updateViewState(
                        copy(
                            topSummaryData = MembershipTabUiState.MembershipTopSummaryUiData(
                                title = "Hey, ${accountRepository.getUserFirstName()}!",
                                subtitle = "${accountRepository.getUserCredits()} cards ready to use"
                            ),
                            housekeepingData = MembershipTabUiState.MembershipHousekeepingUiData(
                                planName = planEntity?.let(formatter::getMembershipTabPlanTitle)
                                    .orEmpty(),
                                startDate = activeSubscriptionEntity?.let(formatter::getMembershipTabStartDate)
                                    .orEmpty(),
                                renewalDate = activeSubscriptionEntity?.let(formatter::getMembershipTabRenewalDate)
                                    .nullIfEmpty(),
                                resumeDate = activeSubscriptionEntity?.let(formatter::getMembershipResumeDate)
                                    .nullIfEmpty(),
                                planPrice = activeSubscriptionEntity?.let {
                                    // The plan price is requested whenever a subscription exists,
                                    // even if planEntity is null, whereas the renewal price below
                                    // needs both.
                                    formatter.getMembershipPrice(it, planEntity)
                                }.nullIfEmpty(),
                                renewalPrice = activeSubscriptionEntity?.let {
                                    // Renewal price is null when the subscription or the plan is
                                    // missing, then goes through nullIfEmpty like the other
                                    // optional dates and prices.
                                    planEntity?.let { plan -> formatter.getMembershipTabRenewalPrice(it, plan) }
                                }.nullIfEmpty(),
                                paymentMethod = paymentMethodDetails.orNull()?.let(formatter::getMembershipTabPaymentMethod).orEmpty()
                            ),
                            perks = perksList
                        )
                    )
                }
            }
        }
    }

    fun onPaymentMethodClicked() {
        vmLaunch(Dispatchers.IO) {
            subscriptionRepositoryRefactored.getActiveMembership()?.let { entity ->
                when (entity.status) {
                    "active" -> Unit
                    "past_due" -> Unit
                    else -> Unit
                }
            }

        }
    }

    /**
     * Returns the same instance whose perks seed every load, so each reload starts from the
     * initial perks and does not stack cards perks.
     */
    override fun getInitialState(): MembershipTabUiState = initialState

    override fun getAction(
        action: MembershipTabUiAction,
        previousState: MembershipTabUiState
    ) {
        // Top-up logs its analytics event before emitting the credits side effect, and the
        // cancellation return triggers a full reload rather than a partial update.
        when (action) {
            is MembershipTabUiAction.OnSendCardTapped -> handleOnSendCard()
            is MembershipTabUiAction.OnTopUpTapped -> {
                analytics.topUpTapped()
                updateSideEffect(MembershipTabSideEffect.StartCreditsScreen)
            }
            is MembershipTabUiAction.OnFaqTapped -> updateSideEffect(MembershipTabSideEffect.StartFaqScreen)
            is MembershipTabUiAction.OnTcsTapped -> updateSideEffect(MembershipTabSideEffect.StartTcsScreen)
            is MembershipTabUiAction.OnManageMembershipTapped -> handleManageMyMembership()
            is MembershipTabUiAction.OnPaymentMethodTapped -> onPaymentMethodClicked()
            is MembershipTabUiAction.OnBackFromCancellationFlow -> loadScreenData()
            is MembershipTabUiAction.OnResumePlanTapped -> handleManageMyMembership()
        }
    }

}
