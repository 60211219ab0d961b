/*
 * Drives a credit top-up screen: init wires a set of Rx streams that load the credit balance,
 * membership state and purchasable bundles and push them into the view. The bundle list is built
 * in one chain: optionally the current product, then a CreditsHelper, then the user currency, then
 * bundles paired with any SPECIALBUNDLE promotion, then narrowing to the plan's pack range in the
 * cancellation flow. Taps arrive through bundleClicked, either directly or after a confirmation
 * dialog that answers on the CreditBus, and end in the view's checkout or doPay. The fields
 * selectedBundle, creditsHelper, currentCurrency and campaignFlowPromotion carry state between the
 * streams, the click handlers and onPaymentSuccess. init has to run once the view is attached,
 * because every subscriber calls view() and is registered with disposeOnUnbindView.
 */
package com.jalmevel.android.ui.credits.new_credits_screen

import androidx.compose.runtime.internal.StabilityInferred
import com.instabug.library.Instabug
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.InitiatedCheckoutAnalyticsReport
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.ui.credits.CreditPacksInvokeSource
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.credits.CreditsHelper
import com.jalmevel.android.utils.rx.BaseRxSchedulers.mainThreadSchedulerv2
import com.jalmevel.android.utils.rx.BaseRxSchedulers.schedulerIoV2
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Stateful presenter: besides the injected repositories it keeps the selection, the loaded helper
 * and the active promotion, so one instance belongs to one screen session.
 */
@StabilityInferred(parameters = 0)
class AddCreditNewPresenter(
    private val creditsRepository: CreditsRepository,
    private val accountRepository: AccountRepository,
    private val paymentRepository: PaymentRepository,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val analyticsRepository: AnalyticsRepository,
    private val countryRepository: CountryRepository,
    private val accountManager: TNAccountManager,
    private val productRepository: ProductRepository,
    internal val subscriptionRepository: SubscriptionRepository,
    private val promotionsRepository: PromotionsRepository,
    private val bus: CreditBus,
    private val creditsInteractor: CreditsAnalyticsInteractor,
    private val membershipPaywallUseCase: MembershipPaywallUseCase,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
) : Presenter<AddCreditNewView>() {

    /**
     * Keeps the latest CreditsHelper so that cancelClicked can read it synchronously; a null value
     * means the bundle chain has not emitted yet.
     */
    private var creditsHelper: BehaviorSubject<CreditsHelper> = BehaviorSubject.create()
    /**
     * Stays "GBP" until the bundle chain receives the user's currency code; callers outside the
     * class can read it but only that chain writes it.
     */
    var currentCurrency: String = "GBP"
        private set
    /**
     * Filled at most once by subscribeToCurrentProduct and read only for the "no thanks" analytics
     * event, where it can still be null.
     */
    private val currentProduct = BehaviorSubject.create<Product?>()
    private var invokeSource: CreditPacksInvokeSource? = null
    /**
     * Set by bundleClicked and setSelectedBundle and cleared when the dialog is cancelled; while
     * it is non-null, cancelClicked resumes payment instead of closing, and the campaign success
     * path unwraps it with !!.
     */
    private var selectedBundle: AddCreditViewModel? = null

    //set if in a campaign flow
    private var campaignFlowPromotion: Optional<Promotion> = Optional.empty()
    /**
     * Written from the last-added card stream, which is only started for a plain top-up that is
     * neither a product purchase nor a cancellation flow.
     */
    private var creditCardPaymentMethod: PaymentMethod? = null
    /**
     * Keeps bundles whose credit count lies in the inclusive range set by the plan group, largest
     * first; with min 10 and max 50, bundles of 5, 20, 50 and 100 credits give [50, 20]; a missing
     * payload falls back to 0..10000.
     */
    fun getFilteredBundles(
        bundles: List<AddCreditViewModel>,
        planGroup: MembershipPlanGroup
    ): List<AddCreditViewModel> {
        val min = planGroup.payload?.cancellationMinCreditPackSize ?: 0
        val max = planGroup.payload?.cancellationMaxCreditPackSize ?: 10000

        return bundles.filter { bundle ->
            min <= bundle.numberOfCredits && bundle.numberOfCredits <= max
        }.sortedByDescending { it.numberOfCredits }
    }

    /**
     * Opens checkout in credits mode, carrying the bundle inside DeterminePaymentParams so the
     * checkout screen knows what is being bought.
     */
    private fun startPaymentFlow(bundle: AddCreditViewModel) {
        view().startCheckoutScreen(
            true,
            DeterminePaymentParams(
                screenType = CheckoutUIState.PayScreenType.BUYING_CREDITS_VIEW,
                creditViewModel = bundle
            )
        )
    }

    /**
     * Lets the view adapt when the member has cancelled but the subscription is still running.
     */
    private fun subscribeActiveSubscription() {
        disposeOnUnbindView(subscriptionRepository.isMemberCancelledAndStillActive()
            .subscribeOn(schedulerIoV2)
            .observeOn(mainThreadSchedulerv2)
            .subscribe({
                view().setUiForCancelledMember(it)
            }, RxV2ErrorHandler()))
    }

    /**
     * Called when the user cancels the confirmation dialog.
     */
    private fun subscribeToBuyCanceled() {
        // Event code 0 on the bus means the confirmation dialog was dismissed, so the pending
        // selection is dropped.
        disposeOnUnbindView(bus.events
            .filter { it.event == 0 }
            .observeOn(mainThreadSchedulerv2)
            .subscribe({
                selectedBundle = null
                view().confirmationCanceled()
            }, RxV2ErrorHandler()))
    }

    /**
     * Called when the user confirmed the buy action - continues with the confirmed bundle.
     */
    private fun subscribeToBuyConfirmed() {
        // Event code 1 means confirmed; passing fromFlow = true makes bundleClicked hand the
        // bundle straight to view().doPay and skip the repository setup.
        disposeOnUnbindView(bus.events
            .filter { it.event == 1 }
            .observeOn(mainThreadSchedulerv2)
            .subscribe({ bundleClicked(it.bundle, true) }, RxV2ErrorHandler()))
    }

    /**
     * Builds the bundle list; the emitted product is never read and only decides whether the
     * product lookup runs before the credits helper is fetched; isFreeFlowOrPremiumUser, called
     * inside the chain, blocks on subscription streams on whichever thread emits at that point.
     */
    private fun subscribeToCreditsHelperAndPromotions(
        isBuyingProducts: Boolean,
        isCancellationFlow: Boolean,
        userSubscription: UserSubscription?
    ) {
        val currProduct = if (!isBuyingProducts) {
            Flowable.just(Optional.of(null))
        } else {
            productRepository.currentProductOnce.map { Optional.of(it) }
        }
        disposeOnUnbindView(currProduct
            .flatMap { optionalProduct ->
                creditsRepository.getCreditsHelper(isBuyingProducts, !isFreeFlowOrPremiumUser())
            }
            .doOnNext {
                creditsHelper.onNext(it)
            }
            .flatMap {
                // Every new currency emission rebuilds the bundles, so a currency change reprices
                // the list shown to the user.
                accountRepository.userCurrencyCode.toFlowable(BackpressureStrategy.LATEST)
            }
            .flatMapSingle {
                currentCurrency = it
                // The currency has to be set on the helper before getBundles, otherwise bundles
                // would be priced in the helper's previous currency.
                creditsHelper.value?.currencyCode = it
                return@flatMapSingle creditsHelper.value?.getBundles()
            }
            .flatMap(
                {
                    // The result selector pairs each bundle list with the promotion lookup, so the
                    // subscriber receives both together.
                    promotionsRepository.getActivePromotionByType("SPECIALBUNDLE")
                },
                { bundles, promotion -> bundles to promotion })
            .flatMapSingle { (bundles, promotion) ->
                if (!isCancellationFlow) {
                    Single.just(bundles to promotion)
                } else {
                    // With no subscription the plan id becomes empty; if no plan group is found,
                    // the unfiltered bundles pass through.
                    subscriptionRepository.planGroupForPlan(userSubscription?.planId ?: "")
                        .map {
                            return@map if (it.isPresent) {
                                val filteredBundles = getFilteredBundles(bundles, it.get())
                                filteredBundles to promotion
                            } else {
                                bundles to promotion
                            }
                        }
                }

            }
            .subscribeOn(schedulerIoV2)
            .observeOn(mainThreadSchedulerv2)
            .subscribe({ (bundles, promotion) ->
                campaignFlowPromotion = promotion
                // The presence of a promotion tells the view to treat these bundles as a campaign,
                // and the same promotion is stored for the success message.
                view().setBundles(bundles, promotion.isPresent)
                view().checkCurrency(currentCurrency)
            }, RxV2ErrorHandler { Timber.e(it) }))
    }

    private fun subscribeToCurrentProduct() {
        // take(1) limits this to the first product, so the view-tracking and "creditSliderViewed"
        // events fire once per init.
        disposeOnUnbindView(productRepository.getCurrentProductStream().take(1)
            .subscribeOn(schedulerIoV2)
            .observeOn(mainThreadSchedulerv2)
            .subscribe({ product: Product ->
                currentProduct.onNext(product)
                creditsInteractor.creditPackUpSellViewed(this.invokeSource)
                analyticsRepository.reportAnalyticsEvent(
                    SimpleAnalyticsReport(
                        "creditSliderViewed",
                        product
                    )
                )
            }, RxV2ErrorHandler()))
    }

    private fun subscribeToCurrentUserCredits() {
        // switchMap restarts the subscription lookup for every new balance, so each emission pairs
        // the latest balance with the latest membership flag.
        disposeOnUnbindView(creditsRepository.getUserCredits()
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { credit ->
                subscriptionRepository.lastSubscriptionStream.map {
                    // Counts as a member only when a last subscription exists with status "active"
                    // or "cancelled".
                    return@map it.isPresent && (it.get().status == "active" || it.get().status == "cancelled")
                }.map {
                    credit to it
                }
            }
            .subscribeOn(schedulerIoV2)
            .observeOn(mainThreadSchedulerv2)
            .subscribe({
                val (currentCredits, isMemberUser) = it
                // The credits section is shown only for a positive balance; a balance of zero or
                // less skips setCurrentCreditsUi.
                view().setCreditsUi(currentCredits > 0)
                if (currentCredits > 0) {
                    view().setCurrentCreditsUi(currentCredits, isMemberUser)
                }
            }, RxV2ErrorHandler()))
    }

    private fun subscribeToLastCreditCardAdded() {
        disposeOnUnbindView(paymentRepository.getLastCreditCardAdded(true)
            .subscribeOn(schedulerIoV2)
            .observeOn(mainThreadSchedulerv2)
            .subscribe({ creditCard -> creditCardPaymentMethod = creditCard.orNull() }, RxV2ErrorHandler()))
    }

    private fun subscribeToMembership() {
        disposeOnUnbindView(subscriptionRepository.lastSubscriptionStream
            .subscribeOn(schedulerIoV2)
            .observeOn(mainThreadSchedulerv2)
            .subscribe({ maybe ->
                val userSubscription = maybe.orNull()
                // Membership here means an unexpired subscription; a trial plan is checked on its
                // own and hides the expiry notice as well.
                val isMember = userSubscription != null && userSubscription.isNotExpired()
                val isTrialMember = userSubscription?.activePlan?.payload?.isTrial == true
                if (isTrialMember || isMember) {
                    view().showCreditsExpiryInfo(false)
                } else {
                    view().showCreditsExpiryInfo(true)
                }
            }, RxV2ErrorHandler()))
    }

    fun subscribeToUserCountry() {
        // A new use case is created on every call from the injected repositories rather than kept
        // as a field.
        val countryRepo = GetUserCountryUseCase(countryRepository, accountRepository, accountManager)
        val observable = countryRepo.getCountryFromAccount()
            .filter { it.isPresent }
            .map { it.get() }
            .observeOn(mainThreadSchedulerv2)
        disposeOnUnbindView(observable.subscribe({ country: Country ->
            val currentCredits = creditsRepository.userCreditsNow
            val hasCredits = currentCredits > 0
            // The US flag is derived only from the country code "US".
            view().setUiForUSUser(hasCredits, country.countryCode == "US")
            view().checkCurrency(accountManager.userCurrencyString)
        }, RxV2ErrorHandler()))
    }

    private fun subscribeToPaymentEvents() {
        subscribeToLastCreditCardAdded()
    }

    fun bundleClicked(
        bundle: AddCreditViewModel,
        fromFlow: Boolean
    ) {
        if (bundle.isPremiumUpsell) {
            // A premium upsell bundle opens a paywall from a coroutine on the main dispatcher;
            // results other than the two paywall types do nothing, and the job is cancelled
            // through the disposable registered below.
            val job = GlobalScope.launch(Dispatchers.Main) {
                when (val action =
                    membershipPaywallUseCase.getAction(MembershipPaywallUseCase.Params.MainScreenFlow)) {
                    is MembershipPaywallUseCase.Result.DiscountedPaywall -> view().startDefaultPaywall(
                        action.options
                    )
                    is MembershipPaywallUseCase.Result.DefaultPaywall -> view().startDefaultPaywall(
                        action.options
                    )
                    else -> {

                    }
                }
            }
            disposeOnUnbindView(Disposables.fromAction { job.cancel() })
            return
        }

        // Bundles with a negative credit count are ignored and leave the current selection
        // unchanged.
        if (bundle.numberOfCredits < 0) return

        selectedBundle = bundle
        analyticsRepository.reportAnalyticsEvent(InitiatedCheckoutAnalyticsReport("Credits"))
        creditsInteractor.creditSliderBundleTapped()
        // A confirmed flow goes straight to the view; a direct tap first loads the payment
        // repository with a credits-only top-up and then opens checkout.
        if (fromFlow) {
            view().doPay(bundle)
        } else {
            paymentRepository.setCreditsOnly(true)
            paymentRepository.setFreeCredits(null)
            paymentRepository.setCredits(bundle.numberOfCredits)
            paymentRepository.setConsumablePrice(bundle.totalPrice)
            paymentRepository.setConsumableTypeAndId("Topup", bundle.id)
            // totalPrice must not be null here; the price is set again after rounding to 2
            // decimals HALF_UP, so 4.995 is stored as 5.00 and replaces the unrounded value set
            // above.
            val priceNew = bundle.totalPrice!!.toDouble()
            var bd = BigDecimal.valueOf(priceNew)
            bd = bd.setScale(2, RoundingMode.HALF_UP)
            paymentRepository.setConsumablePrice(bd)
            paymentRepository.setTaxPrice(bundle.tax)
            startPaymentFlow(bundle)
        }
    }

    fun cancelClicked() {
        // Resumes payment for a pending selection, closes with no info when bundles never loaded,
        // and otherwise reports the decline and returns the bundle info at index 0.
        when {
            selectedBundle != null -> {
                bundleClicked(selectedBundle!!, true)
            }
            creditsHelper.value == null -> {
                view().cancelActivity(null)
            }
            else -> {
                analyticsRepository.reportAnalyticsEvent(
                    SimpleAnalyticsReport(
                        "creditSliderNoThanksTapped",
                        currentProduct.value
                    )
                )
                val bundleInfo = creditsHelper.value!!.getBundleInfo(0)
                view().cancelActivity(bundleInfo)
            }
        }
    }

    /**
     * Get current credits value
     */
    fun getUserCredits() = creditsRepository.userCreditsNow
    private var isBuyingProducts = false
    private var sortBundlesAscOrder: Boolean? = null
    /**
     * Stores the flags and invoke source, then starts the subscriptions; the active-subscription
     * and payment streams are started only when neither a product purchase nor a cancellation flow
     * is under way.
     */
    fun init(
        isBuyingProducts: Boolean,
        isCancellationFlow: Boolean = false,
        userSubscription: UserSubscription?,
        sortBundlesAscOrder: Boolean? = null,
        invokeSource: CreditPacksInvokeSource?
    ) {
        this.isBuyingProducts = isBuyingProducts
        this.sortBundlesAscOrder = sortBundlesAscOrder
        this.invokeSource = invokeSource
        subscribeToMembership()
        subscribeToCurrentUserCredits()
        subscribeToCurrentProduct()
        subscribeToCreditsHelperAndPromotions(
            isBuyingProducts,
            isCancellationFlow,
            userSubscription
        )
        subscribeToBuyCanceled()
        subscribeToBuyConfirmed()
        if (!isBuyingProducts && !isCancellationFlow) {
            subscribeActiveSubscription()
            subscribeToPaymentEvents()
        }

        Instabug.logUserEvent("credit_tab_viewed")
    }

    /**
     * Blocks for the first Illustrations component value, defaulting to (false, false); only the
     * second element of the pair is used, together with active membership.
     */
    fun isFreeFlowOrPremiumUser(): Boolean {
        val isMember = isMember()
        val illustrationEnabled =
            subscriptionRepository.isComponentEnabled(SubscriptionComponent.Illustrations)
                .blockingFirst(Pair(false, false))
        return isMember || illustrationEnabled.second
    }

    fun isMember(): Boolean {
        // Blocks for the last value of hasActiveSubscription, returning false if the stream ends
        // without emitting.
        val subscription = subscriptionRepository.hasActiveSubscription().blockingLast(false)
        return subscription
    }

    /**
     * The credit event is sent only when params are given; the generic purchase event, the
     * interactor call and the Instabug log run on every call.
     */
    fun onPaymentSuccess(params: DeterminePaymentParams?) {
        params?.let { purchaseAnalyticsInteractor.sendAmplitudeCreditEvent(it) }
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                "purchase_credits",
                false,
                true
            )
        )
        creditsInteractor.creditBundlePurchased()

        Instabug.logUserEvent("credits_purchased")

        // The campaign path needs selectedBundle to still be set, because it is unwrapped with !!;
        // otherwise the current balance is recorded as a user attribute.
        if (campaignFlowPromotion.isPresent) {
            view().showCampaignFlowCreditPurchaseSuccess(
                campaignFlowPromotion.get(),
                selectedBundle!!,
                campaignFlowPromotion.get().payload?.confirmationDeepLink
            )
        } else {
            Instabug.setUserAttribute("Credit balance", getUserCredits().toString())
            view().showCreditPurchaseSuccess()
        }
    }

    /**
     * Passing the bus lets the dialog answer through events 0 and 1, which the subscribers above
     * handle; a null bundle throws at the !!.
     */
    fun setSelectedBundle(bundle: AddCreditViewModel?) {
        selectedBundle = bundle
        view().showConfirmation(bus, selectedBundle!!)
    }


}
