/*
 * Drives the controls of the postcard flow's confirmation screen: it tracks membership, the
 * refer-a-friend promotion and the user's referral code, pushes credit totals to the view, and
 * turns button presses into bus events. init must run first, because it sets the translator and
 * starts the membership, user code and promotion streams, which are all tied to the view binding.
 * Each promotion emission stores the promotion, derives a free credit amount from it and restarts
 * the credits subscription that feeds the view. The primary action then either posts a share built
 * from the stored promotion and code, or falls back to plain events.
 */
package com.jalmevel.android.ui.common.confirmation.presenters

import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.common.confirmation.formatters.FlowConfirmationData
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.order_proposition.POPEvent
import com.jalmevel.android.ui.postcard.PostcardBus
import com.jalmevel.android.ui.postcard.PostcardEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.share.RAFShare
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class PostcardFlowConfirmationControlsPresenter(

        private val accountRepository: AccountRepository,
        private val subscriptionRepository: SubscriptionRepository,
        private val promotionsRepository: PromotionsRepository,
        private val creditsRepository: CreditsRepository,
        private val bus: PostcardBus,
        private val popBus: POPBus,
        private val analyticsRepository: AnalyticsRepository

) : FlowConfirmationControlsPresenter() {
    /**
     * Set only in init; buildShareMessage reads it, so calling primaryAction before init throws
     * once a promotion is stored.
     */
    private lateinit var translationManager: Translator

    /**
     * Holds true only for a non-trial subscription that is not expired, and false when there is
     * none or the stream fails; other methods read its latest value synchronously.
     */
    private var isMember: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private var freeCreditAmount = MutableLiveData<Int>()

    private var promotion = MutableLiveData<Promotion?>()
    /**
     * Stays empty until the code stream emits, so a share built before then carries an empty code.
     */
    private var userCode = ""
    /**
     * Kept apart so each promotion emission can cancel the previous credits subscription instead
     * of stacking another one.
     */
    private var creditsDisposable: Disposable? = null

    @Suppress("MagicNumber")
    private fun buildShareMessage(promo: Promotion, code: String): RAFShare {

        val shareSubjectTemplate = translationManager.translate("RAF_V3_SHARE_MESSAGE_SUBJECT")
        val shareMessageTemplate = translationManager.translate("RAF_V3_SHARE_MESSAGE_CONTENT")
        val link = translationManager.translate("new_raf_evergreen_link")

        val message = replacePlaceHolders(shareMessageTemplate, promo, code)
        val subject = replacePlaceHolders(shareSubjectTemplate, promo, code)

        return RAFShare(subject, message, link, code)
    }

    private fun getReferFriendPromo(): Flowable<Promotion> {
        // combineLatest emits nothing until both the promotion stream and isMember have a value;
        // pairing them before dropping repeats makes a membership change re-emit the same
        // promotion, so the member or non-member rewards are recomputed downstream.
        return Flowables.combineLatest(promotionsRepository.getPromotionStream("REFER_A_FRIEND"), isMember.toFlowable(BackpressureStrategy.LATEST))
                .distinctUntilChanged().map { (promo, _) -> promo }.flatMap(
                        { promotionsRepository.translationManager },
                        { promo: Promotion, tm: Translator ->
                            promo.translate(tm)
                            // The result of translate is discarded, and the same promotion object
                            // is passed on once for every translator the translation stream emits.
                            promo
                        })
    }

    /**
     * Fills placeholders from the first invitee reward and, depending on membership, from the
     * member or non-member part of the first sharer reward; the invitee discount is the monetary
     * amount divided by 100, so 500 is inserted as 5.
     */
    private fun replacePlaceHolders(text: String, promo: Promotion, code:String = ""): String {
        val inviteeReward = promo.payload?.inviteeRewards?.firstOrNull()
        val sharerReward = promo.payload?.sharerRewards?.firstOrNull()

        val sharerData = if (isMember.value == true) sharerReward?.member else sharerReward?.nonMember
        var finalText =  text.replace("{code}", code)
                .replace("{currency}", accountRepository.userCurrencySymbol)
                .replace("{name}", "${accountRepository.userFirstName} ${accountRepository.userLastName}")

                .replace("{invitee.roundUpAmount}", inviteeReward?.payload?.roundUpAmount.toString())
                .replace("{invitee.creditAmount}", inviteeReward?.payload?.creditAmount.toString())
                .replace("{invitee.discount}", inviteeReward?.payload?.monetaryAmount?.div(100).toString())
                .replace("{invitee.discountPercentage}", inviteeReward?.payload?.percentage.toString())

                .replace("{sharer.roundUpAmount}", sharerData?.payload?.roundUpAmount.toString())
                .replace("{sharer.creditAmount}", sharerData?.payload?.creditAmount.toString())
                .replace("{sharer.discountPercentage}", sharerData?.payload?.percentage.toString())

        // A missing reward value leaves "null" in the text, so nothing is shown then
        if(finalText.contains("null")) {
            finalText = ""
        }
        return finalText
    }

    private fun subscribeToCurrentCredits() {
        creditsDisposable?.dispose()
        disposeOnUnbindView(creditsRepository.getUserCredits()
            .subscribe({ credits ->
                val currentCredits = credits
                // A promotion without a sharer credit amount shows as 0 free credits.
                val freeCredits = freeCreditAmount.value ?: 0
                val data = FlowConfirmationData.PostcardFlowConfirmationData(
                        credits = currentCredits,
                        freeCredits = freeCredits)
                view().setData(data)
                // The report is sent on every credits emission, so it repeats whenever credits or
                // the promotion change.
                analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("purchase", false, true, false))
            }, RxV2ErrorHandler()).also { creditsDisposable = it })
    }

    private fun subscribeToMembership() = disposeOnUnbindView(subscriptionRepository.lastSubscriptionStream
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ optionalSubscription ->
                val subscription = optionalSubscription.orNull()
                // No subscription at all counts the same as an expired one.
                val isNotExpired = subscription != null && subscription.isNotExpired()
                val isTrial = subscription?.activePlan?.payload?.isTrial == true
                // A trial plan never counts as membership, even while it is active.
                isMember.onNext(!isTrial && isNotExpired)
            }, RxV2ErrorHandler({ t: Throwable ->
                isMember.onNext(false)
                Timber.e(t)
            })))

    /**
     * retry with no argument resubscribes after every error, so the promotion chain keeps running
     * through failures.
     */
    private fun subscribeToPromotion() = disposeOnUnbindView(getReferFriendPromo()
            .retry()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ promo ->
                promotion.value = promo
                val sharerData = promo.payload?.sharerRewards?.firstOrNull()
                // isMember already has a value here, because combineLatest only emits after it
                // does.
                val data = if (isMember.value == true) sharerData?.member else sharerData?.nonMember
                freeCreditAmount.value = data?.payload?.creditAmount
                // Called after freeCreditAmount is set, so the first data the view receives
                // includes the new amount.
                subscribeToCurrentCredits()
            }, RxV2ErrorHandler()))

    private fun subscribeToUserCode() = disposeOnUnbindView(promotionsRepository.getUserCodeStream("REFER_A_FRIEND")
            .map { it.value }
            .retry()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ userCode = it }, RxV2ErrorHandler()))

    override fun init() {
        translationManager = ApplicationController.instance.translationManagerObject

        subscribeToMembership()
        subscribeToUserCode()
        subscribeToPromotion()
    }

    override fun primaryAction() {
        // A stored promotion means the refer-a-friend stream has emitted; then event 9 carries the
        // built share, otherwise code 7 goes to both buses.
        if(promotion.value != null) {
            popBus.post(POPEvent(9, buildShareMessage(promotion.value!!, userCode)))
        } else {
            bus.post(PostcardEvent(7))
            popBus.post(POPEvent(7))
        }

    }

    /**
     * Always posts code 8 to both buses, whatever the promotion state.
     */
    override fun secondaryAction() {
        bus.post(PostcardEvent(8))
        popBus.post(POPEvent(8))
    }
}
