/*
 * Shows the refer-a-friend confirmation controls of a canvas flow by turning membership, the
 * user's referral code, the refer-a-friend promotion and current credits into view data and a
 * share payload. init must run first: it sets the translator and starts the membership, code and
 * promotion subscriptions, each handed to disposeOnUnbindView. Membership decides whether the
 * member or non-member sharer reward is read. Each promotion emission sets the free credit amount
 * and restarts the credits subscription, which pushes data to the view. primaryAction builds a
 * share message from the last promotion and code and posts it on the POP bus; secondaryAction
 * posts on both buses.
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
import com.jalmevel.android.ui.canvas.CanvasBus
import com.jalmevel.android.ui.canvas.CanvasEvent
import com.jalmevel.android.ui.common.confirmation.formatters.FlowConfirmationData
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.order_proposition.POPEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.share.RAFShare
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class CanvasFlowConfirmationControlsPresenter(
     private val accountRepository: AccountRepository,
     private val subscriptionRepository: SubscriptionRepository,
     private val promotionsRepository: PromotionsRepository,
     private val creditsRepository: CreditsRepository,
     private val bus: CanvasBus,
     private val popBus: POPBus,
     private val analyticsRepository: AnalyticsRepository) : FlowConfirmationControlsPresenter() {

    /**
     * Holds the latest membership flag so replacePlaceHolders and subscribeToPromotion can read it
     * synchronously. It has no value until the subscription stream first emits, and a missing
     * value counts as non-member in the == true checks.
     */
    private val isMember: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Null when the chosen sharer reward has no payload; subscribeToCurrentCredits reads null as
     * 0.
     */
    private val freeCreditAmount = MutableLiveData<Int>()
    /**
     * primaryAction dereferences this with !!, so a promotion must have arrived before the primary
     * action is used.
     */
    private val promotion = MutableLiveData<Promotion>()
    private lateinit var translationManager: Translator

    /**
     * Stays empty until the code stream emits, and then the share message carries an empty code.
     */
    private var userCode: String = ""
    /**
     * Kept apart from the unbind list so each restart can drop the previous credits subscription.
     */
    private var creditsDisposable: Disposable? = null

    /**
     * combineLatest emits nothing until both the promotion and membership have a value, then
     * re-emits when either changes, so a membership change re-delivers the promotion. Each
     * promotion is paired with every translator that translationManager emits.
     */
    private fun getReferFriendPromo(): Flowable<Promotion> {
        return Flowables.combineLatest(
                promotionsRepository.getPromotionStream("REFER_A_FRIEND"),
                isMember.toFlowable(BackpressureStrategy.LATEST)
        ).distinctUntilChanged()
         .map { it.first }
         .flatMap(
                 { promotionsRepository.translationManager },
                 BiFunction<Promotion, Translator, Promotion> { promo, tm ->
                     promo.translate(tm)
                     // translate changes the promotion itself, so the same instance is passed on.
                     promo
                 }
         )
    }

    private fun subscribeToMembership() {
        disposeOnUnbindView(
                subscriptionRepository.lastSubscriptionStream.subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                        Consumer {
                            // A missing subscription gives false. Example: an unexpired trial
                            // gives isMember true and isTrial true, so false is emitted.
                            val isMember = it.orNull()?.isNotExpired() ?: false
                            val isTrial = it.orNull()?.activePlan?.payload?.isTrial ?: false

                            this.isMember.onNext(!isTrial && isMember)
                        },
                        RxV2ErrorHandler(Consumer<Throwable> {
                            // Emitting false on error still lets combineLatest in
                            // getReferFriendPromo start.
                            isMember.onNext(false)
                            Timber.e(it)
                        })

                ))

    }

    private fun subscribeToPromotion() {
        // retry resubscribes after any error with no limit.
        disposeOnUnbindView(getReferFriendPromo()
                .retry()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                        Consumer {
                            promotion.value = it
                            val promoPayload
                                    = if (isMember.value == true) it.payload?.sharerRewards?.firstOrNull()?.member?.payload
                            else it.payload?.sharerRewards?.firstOrNull()?.nonMember?.payload

                            // A missing sharer reward payload leaves no free credit amount.
                            freeCreditAmount.value = promoPayload?.creditAmount
                            // Restarting here makes the next credits emission use the
                            // freeCreditAmount just set.
                            subscribeToCurrentCredits()
                        }, RxV2ErrorHandler())
        )
    }

    private fun subscribeToUserCode() {
        disposeOnUnbindView(promotionsRepository
                .getUserCodeStream("REFER_A_FRIEND")
                .map { it.value }
                .retry()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                        Consumer {
                            userCode = it
                        }, RxV2ErrorHandler())
        )
    }

    override fun init() {
        // Must be set before buildShareMessage runs, or the lateinit read throws.
        translationManager = ApplicationController.getInstance().translationManagerObject
        subscribeToMembership()
        subscribeToUserCode()
        subscribeToPromotion()
    }

    override fun primaryAction() {
        popBus.post(POPEvent(9,
                buildShareMessage(promotion.value!!, userCode)))
    }

    /**
     * Only the subject and content get placeholders filled; the link is passed as translated.
     */
    private fun buildShareMessage(promo: Promotion, code: String): RAFShare {

        val emailSubject = translationManager.translate("RAF_V3_SHARE_MESSAGE_SUBJECT")
        val emailContent = translationManager.translate("RAF_V3_SHARE_MESSAGE_CONTENT")
        val url = translationManager.translate("new_raf_evergreen_link")

        return RAFShare(
                replacePlaceHolders(emailSubject, promo, code),
                replacePlaceHolders(emailContent, promo, code),
                url,
                code)
    }

    private fun replacePlaceHolders(text: String,
                                    promo: Promotion,
                                    code: String = ""): String {

        // Only the first invitee reward is used; with no rewards, every invitee value becomes
        // "null".
        val inviteePayload = promo.payload?.inviteeRewards?.firstOrNull()?.payload

        // Uses the same member or non-member choice as subscribeToPromotion, so the text matches
        // the displayed credit amount.
        val sharerPayload
                = if (isMember.value == true) promo.payload?.sharerRewards?.firstOrNull()?.member?.payload
        else promo.payload?.sharerRewards?.firstOrNull()?.nonMember?.payload


        // Replacements run in order on literal tokens. Example: monetaryAmount 500 fills
        // {invitee.discount} with the amount divided by 100, i.e. 5.
        val messageWithReplacements =  text
                .replace("{code}", code)
                .replace("{currency}", accountRepository.userCurrencySymbol)
                .replace("{name}", accountRepository.userFirstName + " " + accountRepository.userLastName)
                .replace("{invitee.roundUpAmount}", inviteePayload?.roundUpAmount.toString())
                .replace("{invitee.creditAmount}", inviteePayload?.creditAmount.toString())
                .replace("{invitee.discount}", (inviteePayload?.monetaryAmount?.div(100)).toString())
                .replace("{invitee.discountPercentage}", inviteePayload?.percentage.toString())

                .replace("{sharer.roundUpAmount}", sharerPayload?.roundUpAmount.toString())
                .replace("{sharer.creditAmount}", sharerPayload?.creditAmount.toString())
                .replace("{sharer.discountPercentage}", sharerPayload?.percentage.toString())

        // A missing reward value ends up as "null" in the text; such a message is not shown
        if (messageWithReplacements.contains("null")) {
            // An empty string goes into RAFShare as the subject or content, while the URL and code
            // are still passed.
            return ""
        }

        return messageWithReplacements
    }

    override fun secondaryAction() {
        // Posts on both buses, the canvas event first.
        bus.post(CanvasEvent(10))
        popBus.post(POPEvent(8))
    }

    private fun subscribeToCurrentCredits() {
        // Disposing the old subscription prevents each promotion update from adding another live
        // credits subscription that would set the data twice.
        creditsDisposable?.dispose()
        disposeOnUnbindView(creditsRepository
                .getUserCredits()
                .subscribe(
                    {
                        // A missing free credit amount is shown as 0.
                        val txtData = FlowConfirmationData.CanvasFlowConfirmationData(it, freeCreditAmount.value
                                ?:0)
                        view().setData(txtData)
                        // Runs on every credits emission, so each update also reports this
                        // analytics event.
                        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("purchase", false, true, false))
                                      },
                    RxV2ErrorHandler()).also { creditsDisposable = it }
        )
    }

}
