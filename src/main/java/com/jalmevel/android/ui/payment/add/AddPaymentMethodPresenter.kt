/*
 * Runs a screen where the user adds a card or PayPal and pays for a credit bundle, a product, a
 * membership, a gifted add-on or a change of payment method. init stores the flow flags, reads the
 * first pending PaymentDetails from the payment repository into fields, and starts streams that
 * fill in membership plans, billing address and gifting product. payWithCard and payWithPayPal
 * read those fields to decide between a credit upsell screen and paying. Paying either registers a
 * new card through registerPaymentCardWithBackend or uses a stored token, and completePayment then
 * routes the PaymentMethod to one completion path. Rx work runs on the IO scheduler and results
 * are handled on the main thread, and failures mostly end in onPaymentProcessingError, which
 * re-enables the card form, reports analytics and shows a dialog.
 */
package com.jalmevel.android.ui.payment.add

import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.payment.PaymentErrorType
import com.jalmevel.android.analytics.events.payment.PaymentFailureAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.RegisterPaymentCardAnalyticsReport
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.requests.membership.MembershipGiftingRequest
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.responses.add_on_products.GiftingRecipientData
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import com.jalmevel.android.repositories.AddOnProductsRepository
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.rx.BaseRxSchedulers.mainThreadSchedulerv2
import com.jalmevel.android.utils.rx.BaseRxSchedulers.schedulerIoV2
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.SocketTimeoutException

import javax.inject.Inject

import timber.log.Timber

/**
 * Presenter for AddPaymentMethodView, built by injection. subscriptionRepository,
 * promotionsRepository, membershipPlan, scheduledPlan, userMembership and disposables are
 * internal, so other code in the module can read or set them.
 */
class AddPaymentMethodPresenter @Inject constructor(private val paymentRepository: PaymentRepository,
                                                    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
                                                    internal val subscriptionRepository: SubscriptionRepository,
                                                    private val productRepository: ProductRepository,
                                                    internal val promotionsRepository: PromotionsRepository,
                                                    private val analyticsRepository: AnalyticsRepository,
                                                    private val accountRepository: AccountRepository,
                                                    private val addressRepository: AddressRepository,
                                                    private val addOnProductsRepository: AddOnProductsRepository,
                                                    private val expiredPaymentAnalyticsInteractor: ExpiredPaymentAnalyticsInteractor,
                                                    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
                                                    private val membershipAnalyticsInteractor: MembershipAnalyticsInteractor,
                                                    private val completePaymentUseCase: CompletePaymentUseCase) : Presenter<AddPaymentMethodView>() {
    /**
     * Copied from paymentDetails by setTotalAndCredits. completePayment sends zero when it is
     * still null.
     */
    private var totalPrice: BigDecimal? = null
    private var currentProduct: Product? = null
    private var currencyCode: String? = null
    private var isBuyingSubscription: Boolean = false
    private var isUpgrade: Boolean = false
    private var isCreditsOnly: Boolean = false
    private var isPayingPostage: Boolean = false
    private var isUpdatingExpiredPayment: Boolean = false
    private var isPaymentMethodChange: Boolean = false
    private var isGiftingMembershipChangePayment: Boolean = false
    /**
     * Credits bought in this purchase. It goes into CompletePaymentUseCase.Params and is passed to
     * setPaymentComplete after a bundle or product payment.
     */
    private var numberOfCredits: Int = 0
    /**
     * Set false by payWithCard and true by payWithPayPal. doPayment reads it to choose the PayPal
     * or card branch.
     */
    private var isPayPalPayment: Boolean = false
    /**
     * Stored only on payWithCard's product path, so doPayment's card branch (cardDetails!!) needs
     * that path to have run first.
     */
    private var cardDetails: PaymentCardDetails? = null
    private var paymentDetails: PaymentDetails? = null
    /**
     * Read by doCardPayment when the entered card reports an existing token. If it is null there,
     * the method returns with the card form still disabled.
     */
    private var tokenisedCard: PaymentMethod? = null
    /**
     * Cleared by onDestroy and by registerCard.
     */
    internal var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Replays the first PaymentDetails read by initViewData to subscribeToMembershipData, which
     * may subscribe after the value arrives.
     */
    private var paymentDetailsStream = BehaviorRelay.create<PaymentDetails>()
    /**
     * Key for getGatewayForPaymentType when a failure is reported. registerCard sets it to "Card".
     */
    private var currentPaymentMethod = "Card"
    /**
     * True when PSD compliance or forced address capture is on. It makes getCorrectBillingAddress
     * send the full relay address instead of a postcode only, and makes continueButtonClicked
     * require an address.
     */
    private var billingAddressNeeded = false
    /**
     * Mirrors cardPsdCompliance as read in subscribeToInitialBillingAddress.
     */
    private var threeDSecureNeeded = false
    /**
     * Handle of the promotion redeemed in completeGiftingChangePayment. Null is looked up as "".
     */
    private var promotionHandle: String? = ""
    private var subscriptionId: String? = null
    private var showCreditExpiryText: Boolean = false
    internal var membershipPlan: MembershipPlan? = null
    internal var scheduledPlan: MembershipPlan? = null
    /**
     * A non-empty id loads giftingProduct and sends payWithCard straight to card payment.
     */
    private var giftingProductId: String? = ""
    private var giftingRecipientData: GiftingRecipientData? = null
    /**
     * Once loaded, completePayment routes to completeGiftingPayment unless the gifting-change flag
     * is set.
     */
    private var giftingProduct: AddOnProduct? = null
    /**
     * Starts at false, so value!! has a value. It becomes true after a credit screen is shown with
     * slider options, so later taps skip that upsell.
     */
    private val isCreditSliderShown: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Has no initial value. A null value means no billing address yet. Only addresses with a
     * non-empty line1 are accepted.
     */
    private var billingAddress = BehaviorRelay.create<AddressUi>()
    /**
     * Set from the active subscription when one is present. Non-null marks the user as a member in
     * payWithCard and supplies the subscription id for upgrades.
     */
    internal var userMembership: UserSubscription? = null
    /**
     * When true, payWithCard shows the member upsell on every tap with options (false, true). When
     * false it shows the slider variant only once.
     */
    private var showCreditUpsellForMembersExperiment: Boolean = true
    /**
     * When false, a newly registered card is handed to the view through setDoneAddingPaymentMethod
     * instead of being charged.
     */
    private var shouldPayAfterAddingCard: Boolean = true

    /**
     * Must run before the pay methods. The flags are assigned first because
     * subscribeToGiftingProduct reads giftingProductId, and the later stream callbacks read the
     * change and expired flags.
     */
    fun init(promotionHandle: String?,
             isGiftingMembershipChangePayment: Boolean,
             giftingProductId: String?,
             giftingRecipientData: GiftingRecipientData?,
             isPaymentMethodChange: Boolean,
             isUpdatingExpiredPayment: Boolean,
             subscriptionId: String,
             showCreditsExpiryText: Boolean,
             payAfterAddingCard: Boolean) {
        this.isPaymentMethodChange = isPaymentMethodChange
        this.isUpdatingExpiredPayment = isUpdatingExpiredPayment
        this.subscriptionId = subscriptionId
        this.showCreditExpiryText = showCreditsExpiryText
        this.giftingProductId = giftingProductId
        this.giftingRecipientData = giftingRecipientData
        this.promotionHandle = promotionHandle
        this.isGiftingMembershipChangePayment = isGiftingMembershipChangePayment
        this.shouldPayAfterAddingCard = payAfterAddingCard

        // Starts the asynchronous read of payment details. Fields such as paymentDetails stay null
        // until it emits, so pay actions before that point reach a null paymentDetails.
        initViewData()
        paymentRepository.refreshPaymentMethodTypes()
        subscribeCreditCardFieldContent()
        subscribeToMembershipData()
        subscribeToInitialBillingAddress()
        subscribeToBillingAddress()
        subscribeToGiftingProduct()
        hideGooglePayIfUnavailable()
        view().autofillCreditCard(true)
        analyticsInteractor.checkoutAddCardViewed()
    }

    /**
     * Loads the add-on product to gift and keeps it in giftingProduct for completeGiftingPayment.
     */
    private fun subscribeToGiftingProduct() {
        // With no id nothing is loaded, giftingProduct stays null, and completePayment never takes
        // the gifting-payment path.
        if (giftingProductId.isNullOrEmpty()) return

        disposeOnUnbindView(addOnProductsRepository.getAddOnProductByUuid(giftingProductId!!)
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({
                    giftingProduct = it
                    // The loaded product has no recipient, so the recipient data passed to init is
                    // copied in. completeGiftingPayment reads email, name and message from it.
                    giftingProduct = giftingProduct?.copy(recipientData = giftingRecipientData)
                }, RxV2ErrorHandler()))
    }

    private fun hideGooglePayIfUnavailable() {
        if (!paymentRepository.isGooglePayAvailable) {
            view().hideGooglePayButton(true)
        }
    }

    /**
     * Takes only the first PaymentDetails, stores it and pushes it into the local relay, then
     * updates fields and view text on the main thread. publish().refCount() shares that one
     * upstream among three filtered branches, so the repository stream is read once. The product
     * branch handles details that are neither credits-only nor a subscription, while credits-only
     * and subscription details pass straight through. Every branch then fetches the available
     * payment methods, whose list is dropped, and finishes with setViewFromPaymentMethodsResult.
     */
    private fun initViewData() {
        val consumableObservable = paymentRepository.paymentDetailsStream
                .take(1)
                .doOnNext {
                    this.paymentDetails = it
                    paymentDetailsStream.accept(it)
                }
                .observeOn(mainThreadSchedulerv2)
                .doOnNext {
                    setTotalAndCredits()
                }
                .observeOn(schedulerIoV2)
                .publish()
                .refCount()

        // product purchases also look up the product and whether postage is paid
        val productPath = consumableObservable
                .filter { !it.isCreditsOnly && !it.isSubscription }
                .flatMap { productRepository.getCurrentProductStream() }
                .doOnNext {
                    currentProduct = it
                    reportAnalyticsEventWithProduct(AnalyticsConstants.EVENT_PAYMENT_VIEWED, currentProduct)
                    reportAnalyticsEventWithProduct(AnalyticsConstants.EVENT_PAYMENT_CREDIT_CARD_VIEWED, currentProduct)
                }
                .flatMap { product -> productRepository.getShipmentMethodByHandleForProductOnce("DEFAULT", product.uuid) }
                .doOnNext { shipmentMethod -> isPayingPostage = shipmentMethod.credits > 0 }
        val bundlePath = consumableObservable.filter { it.isCreditsOnly }
        val subscriptionPath = consumableObservable.filter { it.isSubscription }

        disposeOnUnbindView(Flowable.merge(productPath, bundlePath, subscriptionPath)
                .observeOn(schedulerIoV2)
                .flatMapSingle { getAvailablePaymentMethods() }
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({ setViewFromPaymentMethodsResult() }, RxV2ErrorHandler()))
    }

    /**
     * Makes no payment request. It only hides progress and re-enables the card form.
     */
    private fun doPayPalPayment() {
        view().hideProgress()
        view().setCardEnabled(true)
    }

    /**
     * Prefers the linked plan. A plan A linked to B yields B, an unlinked A yields A, and null
     * yields null.
     */
    private fun getCorrectPlan(plan: MembershipPlan?): MembershipPlan? {
        return if (plan?.linkedPlan != null) plan.linkedPlan else plan
    }

    private fun setViewToSubscriptionMode() {
        view().hideButtonSection(true)
        view().hidePayPalButton(true)
        view().setSubscriptionInfoText(paymentDetails!!, billingAddress != null)
    }

    /**
     * Requires paymentDetails to be set. It copies the purchase values into the fields that
     * payWithCard and completePayment read, and switches the view to subscription layout or plain
     * info text.
     */
    private fun setTotalAndCredits() {
        numberOfCredits = paymentDetails!!.credits
        isCreditsOnly = paymentDetails!!.isCreditsOnly
        totalPrice = paymentDetails!!.totalPrice
        currencyCode = paymentDetails!!.currencyCode
        isBuyingSubscription = paymentDetails!!.isSubscription
        isUpgrade = paymentDetails!!.isSubscriptionUpgrade

        if (isBuyingSubscription) {
            setViewToSubscriptionMode()
        } else {
            view().setInfoText(paymentDetails!!)
        }
    }

    /**
     * Runs after payment methods are fetched. It only re-applies the subscription layout, and does
     * nothing for other purchases.
     */
    private fun setViewFromPaymentMethodsResult() {
        if (paymentDetails != null && paymentDetails!!.isSubscription) {
            view().hideButtonSection(true)
            view().setSubscriptionInfoText(paymentDetails!!, billingAddress != null)
        }
    }

    /**
     * Disables the card form and sets payment type "cc" and the billing address on the repository
     * before paying. A tokenised card is charged at once, and a new card is first registered,
     * which leads on to completePayment.
     */
    private fun doCardPayment(cardDetails: PaymentCardDetails) {
        view().setCardEnabled(false)
        paymentRepository.setPaymentType("cc")
        paymentRepository.setBillingAddress(getCorrectBillingAddress(cardDetails))
        if (cardDetails.tokenExists()) {
            completePayment(tokenisedCard ?: return)
        } else {
            view().showProgress(MESSAGE_PROCESSING)
            registerCard()
        }
    }

    /**
     * When an address is needed, the relay must hold one (value!!), and continueButtonClicked
     * opens the address form first when it does not. Otherwise only the card form's postcode is
     * sent.
     */
    private fun getCorrectBillingAddress(cardDetails: PaymentCardDetails): AddressUi {
        return if (billingAddressNeeded) {
            billingAddress.value!!
        } else {
            AddressUi(postCode = cardDetails.postCode)
        }
    }

    /**
     * Shows the completing message and runs the join or upgrade. A thrown error only restores the
     * card form, without a dialog or failure report, while an unsuccessful result goes to
     * onMembershipPaymentProcessingDone.
     */
    private fun completeMembership(paymentMethod: PaymentMethod, isUpgrade: Boolean, isFreeTrial: Boolean = false) {
        view().showProgress(MESSAGE_COMPLETING)
        disposeOnUnbindView(getMembershipJoinObservable(paymentMethod, isUpgrade, isFreeTrial)
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({ data -> onMembershipPaymentProcessingDone(data.isSuccessful, data.error) },
                        {
                            it.printStackTrace()
                            view().hideProgress()
                            view().setCardEnabled(true)
                        }))
    }

    /**
     * The first matching case wins, so isFreeTrial=true joins with the scheduled plan id even when
     * isUpgrade is true. Both join cases wait for the first jalmevelSubscriptions value and then
     * return the original join data. An upgrade uses the current membership's subscriptionId,
     * which is null when no membership was loaded.
     */
    private fun getMembershipJoinObservable(paymentMethod: PaymentMethod, isUpgrade: Boolean, isFreeTrial: Boolean): Single<Data<UserSubscriptionsResponse, DataError>> {
        return when {
            isFreeTrial -> subscriptionRepository.joinMembership(paymentMethod,
                    paymentDetails!!.productId,
                    paymentDetails!!.totalPrice,
                    paymentDetails!!.isRecurring,
                    paymentDetails!!.shceduledPlanId)
                    .flatMap { data -> subscriptionRepository.jalmevelSubscriptions.firstOrError().map { data } }
            !isUpgrade -> subscriptionRepository.joinMembership(paymentMethod,
                    paymentDetails!!.productId,
                    paymentDetails!!.totalPrice,
                    paymentDetails!!.isRecurring)
                    .flatMap { data -> subscriptionRepository.jalmevelSubscriptions.firstOrError().map { data } }
            else -> subscriptionRepository.upgradeMembership(userMembership?.subscriptionId,
                    paymentDetails!!.productId,
                    paymentDetails!!.totalPrice,
                    paymentMethod.paymentMethodId,
                    paymentDetails!!.isRecurring)
        }
    }

    /**
     * Changes the payment method on subscriptionId, then runs the client-side preparation and
     * passes the change result on. Success reports an expired-payment update when relevant and
     * completes with 0 credits. A failed result only restores the form, with no dialog.
     */
    private fun completeChange(paymentMethodId: String?) {
        disposeOnUnbindView(subscriptionRepository.changePaymentMethodForSubscription(subscriptionId, paymentMethodId)
                .flatMap { data ->
                    paymentRepository.preparePaymentMethodForChangeOnClient()
                            .toSingleDefault(data)
                }
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({ data: Data<UserSubscriptionsResponse, DataError> ->
                    if (data.isSuccessful) {
                        if (isUpdatingExpiredPayment) {
                            expiredPaymentAnalyticsInteractor.paymentMethodUpdated()
                        }
                        view().setPaymentComplete(0)
                    } else {
                        view().hideProgress()
                        view().setCardEnabled(true)
                    }
                }, RxV2ErrorHandler()))
    }

    /**
     * Pays for the add-on with a gifting request built from giftingProduct. Missing recipient
     * fields and method id are sent as "", and a missing cost as 0. Both failure kinds go through
     * onPaymentProcessingError with type Payment.
     */
    private fun completeGiftingPayment(paymentMethod: PaymentMethod) {

        disposeOnUnbindView(addOnProductsRepository.payForAddOnProduct(giftingProduct?.addonProductId
                ?: "", MembershipGiftingRequest(giftingProduct?.recipientData?.email
                ?: "", giftingProduct?.recipientData?.name
                ?: "", giftingProduct?.recipientData?.message
                ?: "", giftingProduct?.monetaryCost ?: 0, paymentMethod.paymentMethodId
                ?: ""))
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({
                    if (!it.isSuccessful) {
                        onPaymentProcessingError(it.error?.toNewDataError(), null, PaymentErrorType.Payment)
                        view().hideProgress()
                        view().setCardEnabled(true)
                    } else {
                        view().setPaymentComplete(0)
                        view().setCardEnabled(true)
                    }
                }, RxV2ErrorHandler {
                    onPaymentProcessingError(null, it, PaymentErrorType.Payment)
                    view().hideProgress()
                    view().setCardEnabled(true)
                }))
    }

    /**
     * Looks up the promotion by handle, attaches the current gifting promo code, and redeems it
     * with the new payment method. The client-side preparation runs only after the redeem returns,
     * and the redeem result decides between the error path and completion with 0 credits.
     */
    private fun completeGiftingChangePayment(paymentMethod: PaymentMethod) {

        disposeOnUnbindView(promotionsRepository.getPromotionByHandle(promotionHandle ?: "")
                .map { it.get() }
                .flatMap {
                    // The promo code is set on the promotion object just before
                    // redeemAddOnProduct, so the redeem carries the code the repository currently
                    // holds.
                    it.promoCode = promotionsRepository.getCurrentGiftingPromoCode()
                    promotionsRepository.redeemAddOnProduct(it, paymentMethod)
                }
                .toFlowable()
                .flatMap { data ->
                    paymentRepository.preparePaymentMethodForChangeOnClient()
                            .toSingleDefault(data)
                            .toFlowable()
                }
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({ data ->
                    if (!data.isSuccessful) {
                        onPaymentProcessingError(data.error?.toNewDataError(), null, PaymentErrorType.Payment)
                        view().hideProgress()
                        view().setCardEnabled(true)
                        return@subscribe
                    }

                    view().setPaymentComplete(0)
                    view().setCardEnabled(true)

                }, RxV2ErrorHandler {
                    onPaymentProcessingError(null, it, PaymentErrorType.Payment)
                    view().hideProgress()
                    view().setCardEnabled(true)
                }))
    }

    /**
     * On failure, the error is reported as SubscriptionPayment. On success, each
     * jalmevelSubscriptions emission triggers a credit check, and then membership-start analytics
     * when a plan is known, followed by completion. The payment-complete event is reported at
     * once, without waiting for that chain.
     */
    private fun onMembershipPaymentProcessingDone(isSuccessful: Boolean, error: DataError?) {
        if (!isSuccessful) {
            onPaymentProcessingError(error?.toNewDataError(), null, PaymentErrorType.SubscriptionPayment)
            return
        }
        disposeOnUnbindView(subscriptionRepository.jalmevelSubscriptions
                .flatMapSingle {
                    return@flatMapSingle accountRepository.checkAccountCredits()
                }
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({
                    if (membershipPlan != null) {
                        membershipAnalyticsInteractor.onMembershipStart(membershipPlan!!,
                                scheduledPlan,
                                SubscriptionInvokeSource.FreeTrialFlow.source,
                                currentProduct)
                    }
                    view().setPaymentComplete(0)
                    view().setCardEnabled(true)
                }, RxV2ErrorHandler()))
        reportAnalyticsEventWithProduct(AnalyticsConstants.EVENT_PAYMENT_COMPLETE, currentProduct)
    }

    /**
     * Handles the bundle or product result. Any error goes to the error path, and success passes
     * numberOfCredits to the view.
     */
    private fun onPaymentProcessingDone(payForBundleResult: PayForBundleUseCase.Result) {
        val error = payForBundleResult.error
        if (error != null) {
            onPaymentProcessingError(error, null, PaymentErrorType.Payment)
            return
        }

        view().setPaymentComplete(numberOfCredits)
        view().setCardEnabled(true)
        reportAnalyticsEventWithProduct(AnalyticsConstants.EVENT_PAYMENT_COMPLETE, currentProduct)
    }

    private fun reportAnalyticsEventWithProduct(eventKey: String, currentProduct: Product?) {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(eventKey, currentProduct))
    }

    /**
     * Watches card-number changes on PaymentBus and maps them to whether the field is non-empty.
     * distinctUntilChanged makes the form toggle only on transitions. Typing "4" then "42" calls
     * the view once with false, and clearing the field calls it with true.
     */
    private fun subscribeCreditCardFieldContent() {
        disposeOnUnbindView(PaymentBus.get()
                .events
                .filter { o -> o.event == PaymentBus.CREDIT_CARD_NUMBER_FIELD_CHANGE }
                .map { o -> o.creditCardNumber.isNotEmpty() }
                .distinctUntilChanged()
                .observeOn(mainThreadSchedulerv2)
                .subscribe({ contentEntered -> if (contentEntered) view().expandCreditCardForm(false, paymentDetails?.isSubscription ?: false) else view().expandCreditCardForm(true, paymentDetails?.isSubscription ?: false) },
                        { throwable -> throwable.printStackTrace() }))
    }

    fun onDestroy() {
        disposables.clear()
    }

    /**
     * -1 for credits or price, or an empty bundleId, marks no valid pack, and nothing changes.
     * Otherwise a Topup consumable is stored and the details are re-read.
     */
    fun creditPackChosen(credits: Int, price: Double, bundleId: String?) {
        if (credits != -1 && price != -1.0 && !StringUtils.isEmpty(bundleId)) {
            paymentRepository.setConsumableTypeAndId("Topup", bundleId)
            paymentRepository.setCredits(credits)
            // The double's shortest decimal form is rounded half-up to 2 places, so 2.675 becomes
            // 2.68.
            paymentRepository.setConsumablePrice(BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP))
            updatePaymentDataChange()
        }
    }

    /**
     * Subscribes to the whole details stream, not just its first value, so every later update
     * refreshes the totals and view. Each call adds another such subscription.
     */
    private fun updatePaymentDataChange() {
        disposeOnUnbindView(paymentRepository.paymentDetailsStream
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({ details ->
                    paymentDetails = details
                    setTotalAndCredits()
                }, RxV2ErrorHandler()))
    }

    /**
     * The network check comes first. Bundle, subscription and gifting purchases pay directly.
     * Product purchases may first show a credit upsell.
     */
    fun payWithCard(cardDetails: PaymentCardDetails) {
        view().hideKeyboard()
        if (!NetworkUtils.isNetworkAvailable()) {
            view().showNoNetworkDialog()
            return
        }

        reportAnalyticsEventWithProduct(AnalyticsConstants.EVENT_PAYMENT_BUY_NOW_TAPPED, currentProduct)
        reportAnalyticsEventWithProduct(AnalyticsConstants.EVENT_PAYMENT_CREDIT_CARD_PAY_TAPPED, currentProduct)
        view().hideButtonSection(true)

        // Elvis binds tighter than the comparison, so a null id gives 0 > 0, which is false.
        if (isCreditsOnly || isBuyingSubscription || giftingProductId?.length ?: 0 > 0) {
            doCardPayment(cardDetails)
            return
        }

        this.cardDetails = cardDetails
        isPayPalPayment = false

        // offer a credit pack before paying, if one applies
        val isMember = userMembership != null
        val isFreeTrial = membershipPlan?.payload?.isTrial == true
        val userCredits = paymentDetails?.credits ?: 0
        val currentPlan: MembershipPlan? = getCorrectPlan(membershipPlan)
        val showCreditUpsell: Boolean = currentPlan?.payload?.showCreditPackUpsell != false

        val showNonMemberCreditUpsell = showCreditUpsell && isMember && !isFreeTrial
        val showMemberCreditUpsell = !isCreditSliderShown.value!! && !isMember

        // Pays at once when neither upsell applies or the payment details show no credits. For
        // example, a member with credits 0 goes straight to doPayment.
        if ((!showNonMemberCreditUpsell && !showMemberCreditUpsell) || userCredits <= 0) {
            doPayment()
            return
        }

        // Account credits and the purchase's credit count both feed the upsell text. On the upsell
        // branches no payment starts in this method.
        val pts = accountRepository.getUserCredits()
        if (showNonMemberCreditUpsell) {
            if (showCreditUpsellForMembersExperiment) {
                showCreditScreen(AddCreditNewFragmentOptions(null, null,
                        MembershipFormatter().getMemberCreditUpsell(pts, userCredits, 1),
                        false, true))
            } else {
                if (!isCreditSliderShown.value!!) {
                    showCreditScreen(AddCreditNewFragmentOptions(null, null,
                            MembershipFormatter().getMemberCreditUpsell(pts, userCredits, 1),
                            true, false))
                    // Marks the slider as shown, so the next tap in this variant pays instead.
                    isCreditSliderShown.onNext(true)
                }
            }
        } else if (showMemberCreditUpsell) {
            showCreditScreen(AddCreditNewFragmentOptions(null, null,
                    MembershipFormatter().getMemberCreditUpsell(pts, userCredits, 1),
                    true, false))
            // After this the non-member check fails, and the next tap goes to doPayment.
            isCreditSliderShown.onNext(true)
        }


    }

    private fun showCreditScreen(options: AddCreditNewFragmentOptions? = null) {
        view().startNewCreditsSliderActivity(options)
    }

    /**
     * Credits-only purchases only restore the form. Otherwise PayPal is chosen, and the first tap
     * shows the credit screen with default options without marking it shown, while later taps
     * (once the flag is true) go through doPayment to doPayPalPayment.
     */
    fun payWithPayPal() {
        reportAnalyticsEventWithProduct(AnalyticsConstants.EVENT_PAYMENT_CREDIT_CARD_USE_PAYPAL_TAPPED, currentProduct)

        if (isCreditsOnly) {
            doPayPalPayment()
            return
        }

        isPayPalPayment = true

        if (!isCreditSliderShown.value!!) {
            showCreditScreen()
        } else {
            doPayment()
        }
    }

    /**
     * Sets the method key for failure reporting, clears disposables, and then registers with the
     * isPaymentMethodChange value from init.
     */
    fun registerCard() {
        Timber.i("registerCard")
        currentPaymentMethod = "Card"
        analyticsRepository.reportAnalyticsEvent(RegisterPaymentCardAnalyticsReport())
        disposables.clear()
        registerPaymentCardWithBackend(isPaymentMethodChange)
    }

    /**
     * The card branch needs cardDetails, which only payWithCard's product path stores.
     */
    fun doPayment() {
        if (isPayPalPayment) {
            doPayPalPayment()
        } else {
            doCardPayment(cardDetails!!)
        }
    }

    /**
     * Restores the form and reports the failure before any dialog. A SocketTimeoutException shows
     * the no-network dialog, and anything else shows the generic failure dialog while subscription
     * purchases keep their button section hidden.
     */
    fun onPaymentProcessingError(dataError: com.jalmevel.android.modules.network.data.DataError?,
                                 throwable: Throwable?,
                                 errorType: PaymentErrorType) {
        view().hideProgress()
        view().setCardEnabled(true)
        reportPaymentFailed(dataError, throwable, errorType)
        if (throwable != null && throwable is SocketTimeoutException) {
            view().showNoNetworkDialog()
        } else {
            view().startGenericPaymentFailedDialog()
            if (paymentDetails != null && paymentDetails!!.isSubscription) {
                view().hideButtonSection(true)
            }
        }
    }

    /**
     * Looks up the gateway from currentPaymentMethod ("Card" unless changed) and reports it with
     * the error type, throwable and data error.
     */
    private fun reportPaymentFailed(dataError: com.jalmevel.android.modules.network.data.DataError?,
                                    throwable: Throwable?,
                                    type: PaymentErrorType) {
        val gateway = paymentRepository.getGatewayForPaymentType(currentPaymentMethod)
        analyticsRepository.reportAnalyticsEvent(PaymentFailureAnalyticsReport(
                PaymentFailureAnalyticsReport.Data(
                        type,
                        gateway.getName()
                ),
                throwable,
                dataError))
    }

    /**
     * Creates a card method on the backend and handles the result in order, so the first matching
     * case wins. A card that is not allowed for subscriptions is rejected only while buying a
     * subscription, and that check runs even in the change flow. Then a payment-method change
     * completes the change, and no-pay-after-add hands the method to the view. Otherwise
     * completePayment charges it.
     */
    fun registerPaymentCardWithBackend(isPaymentMethodChange: Boolean) {
        view().showProgress(MESSAGE_PROCESSING)
        disposeOnUnbindView(paymentRepository
                .createPaymentMethod("Card")
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({ data ->
                    when {
                        !data.isSuccessful -> {
                            view().hideProgress()
                            view().setCardEnabled(true)
                            onPaymentProcessingError(data.error.toNewDataError(), null, PaymentErrorType.CreatePaymentMethod)
                        }
                        !data.result.paymentMethod.isAllowedForSubscription && isBuyingSubscription -> {
                            view().hideProgress()
                            view().showPrepaidCardErrorDialog()

                            expiredPaymentAnalyticsInteractor.paymentMethodRejected()
                            // Records the rejection on the subscription repository as well as in
                            // analytics.
                            subscriptionRepository.setPaymentMethodRejectedPrior()
                        }
                        isPaymentMethodChange -> completeChange(data.result.paymentMethod.paymentMethodId)
                        !shouldPayAfterAddingCard -> {
                            view().setDoneAddingPaymentMethod(data.result.paymentMethod)
                        }
                        else -> {
                            completePayment(data.result.paymentMethod)
                        }
                    }
                },
                        {
                            it.printStackTrace()
                            onPaymentProcessingError(null, it, PaymentErrorType.CreatePaymentMethod)
                        }))
    }

    /**
     * Routes by precedence: gifting change, gifting product, trial membership (subscription with a
     * non-empty scheduled plan id), other membership, then a plain payment. For example, a
     * subscription with scheduled plan id "p1" joins as a free trial. Every route but gifting
     * needs paymentDetails to be set.
     */
    fun completePayment(paymentMethod: PaymentMethod) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view().showNoNetworkDialog()
            return
        }
        if (isGiftingMembershipChangePayment) {
            completeGiftingChangePayment(paymentMethod)
            return
        } else if (giftingProduct != null) {
            completeGiftingPayment(paymentMethod)
            return
        } else if (paymentDetails!!.isSubscription && !paymentDetails!!.shceduledPlanId.isNullOrEmpty()) {
            completeMembership(paymentMethod, isUpgrade, true)
            return
        } else if (paymentDetails!!.isSubscription) {
            completeMembership(paymentMethod, isUpgrade)
            return
        }

        view().showProgress(MESSAGE_COMPLETING)
        // A missing total is sent as zero and a missing currency as "".
        val totalPrice = totalPrice ?: BigDecimal.ZERO
        disposeOnUnbindView(completePaymentUseCase.getAction(CompletePaymentUseCase.Params(paymentMethod, totalPrice, numberOfCredits, currencyCode ?: ""))
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({
                    onPaymentProcessingDone(it)
                }, {
                    it.printStackTrace()
                    onPaymentProcessingError(null, it, PaymentErrorType.Payment)
                }))
    }

    /**
     * Decides once whether a full billing address is needed and updates the form. Only when it is
     * needed does it take the billing address of the last stored payment method. If that address
     * is missing or has an empty line1, it falls back to the first home address.
     */
    private fun subscribeToInitialBillingAddress() {

        val currentBillingAddressFlowable: Flowable<Optional<AddressUi>> = addressRepository.homeAddressStream
            .take(1)

        val paymentMethods: Single<List<PaymentMethod>> = paymentRepositoryRefactored.getPaymentMethods(false)

        // The repository flags are read when this line runs, not when the stream is subscribed.
        val billingAddressTypeFlowable: Flowable<Boolean> = Flowable.just(paymentRepository.cardPsdCompliance || paymentRepository.cardForceAddressCapture)
            .doOnNext { billingAddressNeeded -> this@AddPaymentMethodPresenter.billingAddressNeeded = billingAddressNeeded
                view().updateUiForPSD(this@AddPaymentMethodPresenter.billingAddressNeeded)
            }

        threeDSecureNeeded = paymentRepository.cardPsdCompliance

        disposeOnUnbindView(billingAddressTypeFlowable
                .filter { needed -> needed }
                .flatMapSingle { paymentMethods }
                .map { methods -> Optional.of(methods.lastOrNull()?.billingAddress) }
                .flatMap { address ->
                    when (address.isPresent && !address.get().line1.isNullOrEmpty()) {
                        false -> currentBillingAddressFlowable
                        true -> Flowable.just(address)
                    }
                }
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({
                    // An absent address leaves the relay unchanged, and setBillingAddressData also
                    // drops addresses with an empty line1.
                    if (it.isPresent) {
                        it.get().let{
                            setBillingAddressData(it)
                        }
                    }
                }, RxV2ErrorHandler { it.localizedMessage }))
    }


    /**
     * Forwards every accepted billing address to the view. The relay replays the latest one, and
     * LATEST keeps only the newest value if the view falls behind.
     */
    private fun subscribeToBillingAddress() {
        disposeOnUnbindView(billingAddress.hide().toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(mainThreadSchedulerv2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({ address -> view().setBillingAddress(address) }, RxV2ErrorHandler()))
    }

    /**
     * Called by the initial lookup and, being public, from outside. A rejected address keeps the
     * previous relay value.
     */
    fun setBillingAddressData(address: AddressUi) {
        if (!address.line1.isNullOrEmpty()) { // poor check to see if the address has been set
            billingAddress.accept(address)
        }
    }

    /**
     * Calls getPaymentMethods with true, while the billing-address lookup uses false.
     */
    fun getAvailablePaymentMethods(): Single<List<PaymentMethod>> {
        return paymentRepositoryRefactored.getPaymentMethods(true)
            .subscribeOn(schedulerIoV2)
    }

    /**
     * For subscription purchases, loads the active subscription, then the candidate plans, then
     * sets membershipPlan and scheduledPlan. The emitted value is ignored, so these fields are the
     * only effect. Non-trialler or non-member users get all active plans, and a trialler gets only
     * its own plan by planId (null becomes "").
     */
    private fun subscribeToMembershipData() {
        disposeOnUnbindView(paymentDetailsStream.hide().toFlowable(BackpressureStrategy.LATEST)
                .filter { it.isSubscription }
                .flatMapSingle { data ->
                    return@flatMapSingle subscriptionRepository.activeSubscription
                            .doOnSuccess {
                                // No active subscription leaves any earlier userMembership in
                                // place.
                                if (it.isPresent) {
                                    userMembership = it.get()
                                }
                            }
                }
                .flatMapSingle { data ->
                    if (data.orNull()?.isTrialer != true)
                        return@flatMapSingle subscriptionRepository.getActivePlans()
                    return@flatMapSingle subscriptionRepository.getPlansByUuidOnce(listOf(data.get().planId ?: ""))
                }
                .flatMapSingle { data ->
                    val plans = data
                    val currentPlanUuid = userMembership?.planId

                    // The plan being bought is matched by plan id against the product id in the
                    // payment details; no match leaves it null.
                    membershipPlan = plans.find { it.subscriptionId == paymentDetails?.productId }

                    if (userMembership != null && !currentPlanUuid.isNullOrEmpty()) {
                        // For a trialler, the first plan returned (its own plan) is taken as
                        // the scheduled plan. Otherwise the plan whose id equals the current
                        // membership's planId is used.
                        scheduledPlan = if (userMembership?.isTrialer == true) {
                            plans.firstOrNull()
                        } else {
                            plans.find { it.subscriptionId == currentPlanUuid }
                        }
                    }

                    // paymentDetails!! holds here because this stream only starts from a value
                    // that initViewData has already stored.
                    return@flatMapSingle Single.just(paymentDetails!!)
                }
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({}, RxV2ErrorHandler()))
    }

    /**
     * With no billing address, a new billing-address form opens. Otherwise the stored address
     * opens for editing, identified by its uuid or "".
     */
    fun onBillingAddressClicked() {
        if (billingAddress.value == null) {
            view().startAddressFormActivity(AddressFormViewModel.newBillingAddress)
        } else {
            val options = AddressFormViewModel.AddressFormOptions(
                    formType = AddressFormViewModel.FormType.STS_FULL,
                    addressToEdit = billingAddress.value?.uuid ?: "",
                    isBillingAddress = true)
            view().startAddressFormActivity(options, billingAddress.value)
        }
    }

    /**
     * When an address is required but missing, the address form opens instead of paying, which
     * keeps getCorrectBillingAddress's value!! from meeting an empty relay.
     */
    fun continueButtonClicked(cardDetails: PaymentCardDetails) {
        if (billingAddress.value == null && billingAddressNeeded) {
            view().startAddressFormActivity(AddressFormViewModel.newBillingAddress)
        } else {
            payWithCard(cardDetails)
        }
    }

    /**
     * Progress message ids for showProgress. PROCESSING is used while a card is registered, and
     * COMPLETING while a payment or membership completes.
     */
    companion object {
        const val MESSAGE_PROCESSING = 0
        const val MESSAGE_COMPLETING = 1
    }
}
