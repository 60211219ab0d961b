/*
 * Drives the confirmation controls at the end of the greeting card flow: it shows available and
 * free credits and lets the user share a refer-a-friend offer or post follow-up events. init()
 * must run first; it sets the translator and then starts four subscriptions whose results land in
 * fields on the main thread. Membership feeds both the promotion stream and the choice of reward.
 * Every promotion emission restarts the credits subscription, which pushes data to the view. The
 * two actions read those fields later: the primary one builds a share message from the promotion
 * and user code, and the secondary one posts bus events chosen by the current product.
 */
package com.jalmevel.android.ui.common.confirmation.presenters

import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.common.confirmation.formatters.FlowConfirmationData
import com.jalmevel.android.ui.greetingcard.GreetingCardBus
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.order_proposition.POPEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.share.RAFShare
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class GreetingCardFlowConfirmationControlsPresenter(
    private val accountRepository: AccountRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val promotionsRepository: PromotionsRepository,
    private val creditsRepository: CreditsRepository,
    private val bus: GreetingCardBus,
    private val popBus: POPBus,
    private val productRepository: ProductRepository,
    private val analyticsRepository: AnalyticsRepository
) : FlowConfirmationControlsPresenter() {

    /**
     * Set in init(); buildShareMessage throws UninitializedPropertyAccessException if it is
     * reached before init() runs.
     */
    lateinit private var translationManager: Translator
    private var currentProduct: Product? = null
    /**
     * Holds the latest membership flag; its value is null until the first emission or error, and
     * readers treat null as non-member.
     */
    private var isMember: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Sharer credit reward for the current membership; null when the promotion has no matching
     * reward, which the view receives as 0.
     */
    private var freeCreditAmount: MutableLiveData<Int> = MutableLiveData()
    private var promotion: MutableLiveData<Promotion> = MutableLiveData()
    /**
     * Empty until the user-code stream emits, so a share made earlier puts an empty code into the
     * text.
     */
    private var userCode = ""
    /**
     * Only the most recent credits subscription, kept so it can be disposed before a new one
     * replaces it.
     */
    private var creditsDisposable: Disposable? = null

    /**
     * Subject and content go through the same placeholder substitution and may each come back
     * empty; the translated link is used without substitution.
     */
    private fun buildShareMessage(promotion: Promotion, code: String): RAFShare {
        val shareMessage = translationManager.translate("RAF_V3_SHARE_MESSAGE_SUBJECT")
        val shareContent = translationManager.translate("RAF_V3_SHARE_MESSAGE_CONTENT")
        val shareLink = translationManager.translate("new_raf_evergreen_link")
        val shareMessageTranslated = replacePlaceHolders(shareContent, promotion, code)
        val shareMessageSubjectTranslated = replacePlaceHolders(shareMessage, promotion, code)
        return RAFShare(shareMessageSubjectTranslated, shareMessageTranslated, shareLink, code)
    }

    /**
     * Sets the translator used by buildShareMessage, then starts the subscriptions;
     * subscribeToPromotion depends on isMember, which subscribeToMembership feeds.
     */
    override fun init() {
        translationManager = ApplicationController.getInstance().translationManagerObject
        subscribeToCurrentProduct()
        subscribeToMembership()
        subscribeToUserCode()
        subscribeToPromotion()
    }

    private fun subscribeToMembership() {
        disposeOnUnbindView(subscriptionRepository.lastSubscriptionStream
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    optionalUserSubscription ->
                    val subscription: UserSubscription? = optionalUserSubscription.orNull()
                    // Example: an unexpired trial plan gives isNotExpired true and isTrial true,
                    // so false is emitted; a missing subscription also gives false.
                    val isNotExpired = subscription != null && subscription.isNotExpired()
                    val isTrial = subscription?.activePlan?.payload?.isTrial ?: false
                    // trial subscriptions don't count as membership
                    isMember.onNext(!isTrial && isNotExpired)
                }, RxV2ErrorHandler(RxErrorRunnable {
                    // A failed lookup counts as non-member, so the promotion stream still gets a
                    // membership value to combine with.
                    t ->
                    isMember.onNext(false)
                    Timber.e(t)
                        }))
        )
    }

    private fun subscribeToCurrentProduct() {
        // Loaded once; currentProduct stays null until it arrives, and secondaryAction reads it.
        disposeOnUnbindView(productRepository.getCurrentProductOnce()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ product ->
                    currentProduct = product
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToPromotion() {
        // retry() resubscribes without limit on any error, so failures restart the chain rather
        // than reaching the error handler.
        disposeOnUnbindView(getReferFriendPromo()
                .retry()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ promotion ->
                    this.promotion.value = promotion
                    val reward = promotion.payload?.sharerRewards?.firstOrNull()
                    // Reads the subject's current value; membership changes re-emit the promotion
                    // through combineLatest, so the amount follows the latest membership. A null
                    // membership value selects the non-member reward.
                    val rewardPayload = if (isMember.value == true) reward?.member?.payload else reward?.nonMember?.payload
                    freeCreditAmount.value = rewardPayload?.creditAmount
                    // Called on every promotion emission, so each emission replaces the previous
                    // credits subscription, which is also disposed on unbind.
                    subscribeToCurrentCredits()
                }, RxV2ErrorHandler())
        )
    }

    private fun subscribeToUserCode() {
        // Only the code's value is kept; retry() restarts the stream on any error.
        disposeOnUnbindView(promotionsRepository.getUserCodeStream("REFER_A_FRIEND")
                .map { userCode -> userCode.value }
                .retry()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ code ->
                    userCode = code
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToCurrentCredits() {
        // Disposes the previous credits subscription so only one pushes data to the view at a
        // time.
        creditsDisposable?.dispose()
        // No schedulers are set here, so the callback runs on whatever thread getUserCredits emits
        // on.
        val disposable = creditsRepository.getUserCredits()
                .subscribe({ available ->
                    val free = freeCreditAmount.value ?: 0
                    // Blocks the calling thread until the current product stream emits once; only
                    // its handle is passed on.
                    val product = productRepository.getCurrentProductStream()
                            .take(1)
                            .blockingFirst()
                    // Example: 12 available credits and a reward of 5 give data (12, 5, handle);
                    // with no reward, free is 0.
                    view().setData(FlowConfirmationData.GreetingCardFlowConfirmationData(available, free, product.handle))
                    // Reported on each credits emission, not once per screen.
                    analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("purchase",
                            false,
                            true,
                            false))
                }, RxV2ErrorHandler())
        // Also registered for unbind, so disposal happens on the next promotion emission or when
        // the view unbinds, whichever comes first.
        creditsDisposable = disposable
        disposeOnUnbindView(disposable)
    }

    private fun getReferFriendPromo(): Flowable<Promotion> {
        // combineLatest emits only once both the promotion stream and isMember have emitted, then
        // again whenever either changes; distinctUntilChanged drops repeated identical pairs.
        return Flowables.combineLatest(
                promotionsRepository.getPromotionStream("REFER_A_FRIEND"),
                isMember.toFlowable(BackpressureStrategy.LATEST)
        )
                .distinctUntilChanged()
                .map { (promotion) -> promotion }
                .flatMap({ promotionsRepository.translationManager }, BiFunction<Promotion, Translator, Promotion> { promotion, translationManager ->
                    promotion.translate(translationManager)
                    promotion
                })
    }

    /**
     * Does nothing until a promotion has arrived; the share text uses the current userCode, which
     * may still be empty.
     */
    override fun primaryAction() {
        promotion.value?.let { popBus.post(POPEvent(9, buildShareMessage(it, userCode))) }
    }

    override fun secondaryAction() {
        // Event 14 when the loaded product's handle matches the card-pack handle, otherwise 15;
        // before currentProduct loads, the comparison is made with a null handle.
        bus.post(GreetingCardEvent(if (currentProduct?.handle.equals(Consumable.CardPack.toHandle())) 14 else 15))
        // Posted after the greeting card event on every call.
        popBus.post(POPEvent(8))
    }

    /**
     * Each replace only changes text that contains its placeholder, so a null reward field blanks
     * the whole text only when that text uses the matching placeholder. The name is first and last
     * name joined by one space. The invitee monetary amount is divided by 100 before formatting,
     * so 500 becomes "5". Sharer values come from the member or non-member reward according to
     * isMember's current value.
     */
    private fun replacePlaceHolders(shareText: String, promotion: Promotion, code: String = "") =
            shareText
                    .replace(USER_CODE_PLACEHOLDER, code)
                    .replace(CURRENCY_PLACEHOLDER, accountRepository.userCurrencySymbol)
                    .replace(USER_NAME_PLACEHOLDER, accountRepository.userFirstName + " " + accountRepository.userLastName)
                    .replace(INVITEE_ROUND_UP_AMOUNT_PLACEHOLDER, promotion.payload?.inviteeRewards?.firstOrNull()?.payload?.roundUpAmount.toString())
                    .replace(INVITEE_CREDIT_AMOUNT_PLACEHOLDER, promotion.payload?.inviteeRewards?.firstOrNull()?.payload?.creditAmount.toString())
                    .replace(INVITEE_DISCOUNT_PLACEHOLDER, promotion.payload?.inviteeRewards?.firstOrNull()?.payload?.monetaryAmount?.div(100).toString())
                    .replace(INVITEE_DISCOUNT_PERCENTAGE_PLACEHOLDER, promotion.payload?.inviteeRewards?.firstOrNull()?.payload?.percentage.toString())
                    .replace(SHARER_ROUND_UP_AMOUNT_PLACEHOLDER, if (isMember.value == true)
                        promotion.payload?.sharerRewards?.firstOrNull()?.member?.payload?.roundUpAmount.toString()
                    else
                        promotion.payload?.sharerRewards?.firstOrNull()?.nonMember?.payload?.roundUpAmount.toString())
                    .replace(SHARER_CREDIT_AMOUNT_PLACEHOLDER, if (isMember.value == true)
                        promotion.payload?.sharerRewards?.firstOrNull()?.member?.payload?.creditAmount.toString()
                    else
                        promotion.payload?.sharerRewards?.firstOrNull()?.nonMember?.payload?.creditAmount.toString())
                    .replace(SHARER_DISCOUNT_PERCENTAGE_PLACEHOLDER, if (isMember.value == true)
                        promotion.payload?.sharerRewards?.firstOrNull()?.member?.payload?.percentage.toString()
                    else
                        promotion.payload?.sharerRewards?.firstOrNull()?.nonMember?.payload?.percentage.toString())
                    // any missing reward value leaves "null" in the text, so nothing is shown then
                    .let { if (it.contains("null")) "" else it }

    /**
     * Tokens that replacePlaceHolders replaces; translated share texts must contain them verbatim,
     * braces included, for substitution to happen.
     */
    companion object {
        private const val USER_CODE_PLACEHOLDER = "{code}"
        private const val USER_NAME_PLACEHOLDER = "{name}"
        private const val CURRENCY_PLACEHOLDER = "{currency}"
        private const val INVITEE_ROUND_UP_AMOUNT_PLACEHOLDER = "{invitee.roundUpAmount}"
        private const val INVITEE_CREDIT_AMOUNT_PLACEHOLDER = "{invitee.creditAmount}"
        private const val INVITEE_DISCOUNT_PLACEHOLDER = "{invitee.discount}"
        private const val INVITEE_DISCOUNT_PERCENTAGE_PLACEHOLDER = "{invitee.discountPercentage}"
        private const val SHARER_ROUND_UP_AMOUNT_PLACEHOLDER = "{sharer.roundUpAmount}"
        private const val SHARER_CREDIT_AMOUNT_PLACEHOLDER = "{sharer.creditAmount}"
        private const val SHARER_DISCOUNT_PERCENTAGE_PLACEHOLDER = "{sharer.discountPercentage}"
    }
}
