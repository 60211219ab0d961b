/*
 * Drives a confirmation screen that shows the user's credit balance alongside the free credits
 * offered by the "REFER_A_FRIEND" promotion, and builds that promotion's share message. init
 * starts three streams: membership status, the user's referral code and the promotion. Membership
 * is combined into the promotion stream. Each promotion emission stores the promotion and its
 * sharer credit amount, then restarts the credits subscription, which pushes fresh data to the
 * view. primaryAction needs a promotion to have arrived. Both actions only post events to the
 * buses.
 */
package com.jalmevel.android.ui.common.confirmation.presenters

import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.data_types.FirebaseAnalyticData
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
import com.jalmevel.android.ui.photoframe.PhotoFrameBus
import com.jalmevel.android.ui.photoframe.PhotoFrameEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.share.RAFShare
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class PhotoFrameFlowConfirmationControlsPresenter(
    private val accountRepository: AccountRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val promotionsRepository: PromotionsRepository,
    private val creditsRepository: CreditsRepository,
    private val bus: PhotoFrameBus,
    private val popBus: POPBus,
    private val analyticsRepository: AnalyticsRepository
) : FlowConfirmationControlsPresenter() {

    /**
     * A BehaviorSubject so its latest value can be read synchronously; before the first emission
     * its value is null, which every `== true` check treats as non-member.
     */
    private val isMember: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val freeCreditAmount: MutableLiveData<Int> = MutableLiveData()
    private val promotion: MutableLiveData<Promotion> = MutableLiveData()
    /**
     * Stays empty until the code stream emits, so an early share message carries an empty code.
     */
    private var userCode = ""
    /**
     * Kept so that each new promotion replaces the previous credits subscription instead of adding
     * another.
     */
    private var creditsDisposable: Disposable? = null
    /**
     * Assigned in init; calling buildShareMessage before init throws.
     */
    private lateinit var translationManager: Translator

    /**
     * The subject and content templates get placeholder substitution, but the link is passed
     * through as translated.
     */
    private fun buildShareMessage(promo: Promotion, code: String): RAFShare {
        val subjectTemplate = translationManager.translate("RAF_V3_SHARE_MESSAGE_SUBJECT")
        val contentTemplate = translationManager.translate("RAF_V3_SHARE_MESSAGE_CONTENT")
        val link = translationManager.translate("new_raf_evergreen_link")
        val content = replacePlaceHolders(contentTemplate, promo, code)
        val subject = replacePlaceHolders(subjectTemplate, promo, code)

        return RAFShare(subject, content, link, code)
    }

    private fun getReferFriendPromo(): Flowable<Promotion> {
        // combineLatest re-emits the promotion whenever membership changes, so
        // subscribeToPromotion recomputes the sharer payload for the new status.
        // distinctUntilChanged compares promotion and membership pairs before membership is
        // dropped.
        return Flowables.combineLatest(
            promotionsRepository.getPromotionStream("REFER_A_FRIEND"),
            isMember.toFlowable(BackpressureStrategy.LATEST)
        )
            .distinctUntilChanged()
            .map { (promo, _) -> promo }
            .flatMap({ promotionsRepository.translationManager }, { promo, tm ->
                promo.translate(tm)
                promo
            })
    }

    // Returns an empty string if any placeholder value is missing
    private fun replacePlaceHolders(
        text: String,
        promo: Promotion,
        code: String = ""
    ): String {
        // Only the first invitee reward and the first sharer reward are used.
        val invitee = promo.payload?.inviteeRewards?.firstOrNull()?.payload
        val sharer = promo.payload?.sharerRewards?.firstOrNull()
        val sharerPayload = if (isMember.value == true) {
            sharer?.member?.payload
        } else {
            sharer?.nonMember?.payload
        }

        // A missing value becomes the text "null" through toString on null; for example, with no
        // invitee rewards, "{invitee.creditAmount}" turns into "null". {invitee.discount} is
        // monetaryAmount divided by 100.
        val result = text
            .replace("{code}", code)
            .replace("{currency}", accountRepository.userCurrencySymbol)
            .replace(
                "{name}",
                accountRepository.userFirstName + " " + accountRepository.userLastName
            )
            .replace(
                "{invitee.roundUpAmount}",
                invitee?.roundUpAmount.toString()
            )
            .replace(
                "{invitee.creditAmount}",
                invitee?.creditAmount.toString()
            )
            .replace(
                "{invitee.discount}",
                (invitee?.monetaryAmount?.div(100)).toString()
            )
            .replace(
                "{invitee.discountPercentage}",
                invitee?.percentage.toString()
            )
            .replace(
                "{sharer.roundUpAmount}",
                sharerPayload?.roundUpAmount.toString()
            )
            .replace(
                "{sharer.creditAmount}",
                sharerPayload?.creditAmount.toString()
            )
            .replace(
                "{sharer.discountPercentage}",
                sharerPayload?.percentage.toString()
            )
        // This is a plain substring test on the whole result, so missing values only matter for
        // placeholders that appear in the template. Any literal "null" in the template or in the
        // user's name also yields "".
        return if (result.contains("null")) "" else result
    }

    private fun subscribeToCurrentCredits() {
        // Disposing the earlier subscription first keeps a single credits stream alive. The new
        // one is also registered for disposal when the view unbinds.
        creditsDisposable?.dispose()
        // Every credits emission sends the current free credit amount to the view, using 0 if none
        // has been set, and reports a "purchase" analytics event.
        disposeOnUnbindView(creditsRepository.getUserCredits()
            .subscribe({ credits: Int ->
                view().setData(
                    FlowConfirmationData.PhotoFrameFlowConfirmationData(
                        credits = credits,
                        freeCredits = freeCreditAmount.value ?: 0
                    )
                )
                FirebaseAnalyticData("purchase", null)
                analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("purchase", false, true, false))
            }, RxV2ErrorHandler()).also { creditsDisposable = it })
    }

    private fun subscribeToMembership() {
        disposeOnUnbindView(subscriptionRepository.lastSubscriptionStream
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ lastSubscription ->
                val nonExpired =
                    lastSubscription.orNull() != null && lastSubscription.orNull()!!.isNotExpired()
                // Trial members are treated as non-members
                if (lastSubscription.orNull()?.activePlan?.payload?.isTrial == true
                    || !nonExpired
                ) {
                    // A missing subscription, an expired one or a trial plan all map to
                    // non-member.
                    isMember.onNext(false)
                } else {
                    isMember.onNext(true)
                }
            },
                RxV2ErrorHandler(Consumer { e ->
                    isMember.onNext(false)
                    Timber.e(e)
                })))
    }

    private fun subscribeToPromotion() {
        // retry() resubscribes without limit after any error.
        disposeOnUnbindView(getReferFriendPromo()
            .retry()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ promo: Promotion ->
                promotion.value = promo
                val sharer = promo.payload?.sharerRewards?.firstOrNull()
                val sharerPayload = if (isMember.value == true) {
                    sharer?.member?.payload
                } else
                    sharer?.nonMember?.payload
                // A promotion without a sharer reward payload for the current membership status
                // leaves no free credit amount.
                freeCreditAmount.value = sharerPayload?.creditAmount
                // Restarted here so the view receives the free credit amount for this promotion
                // and membership status.
                subscribeToCurrentCredits()
            }, RxV2ErrorHandler()))
    }

    private fun subscribeToUserCode() {
        disposeOnUnbindView(promotionsRepository.getUserCodeStream("REFER_A_FRIEND")
            .map { userCode -> userCode.value }
            .retry()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ code: String ->
                userCode = code
            }, RxV2ErrorHandler()))
    }

    override fun init() {
        // The translator is set before any subscription starts.
        translationManager = ApplicationController.getInstance().translationManagerObject
        subscribeToMembership()
        subscribeToUserCode()
        subscribeToPromotion()
    }

    /**
     * The `!!` throws if this runs before the first promotion has been delivered.
     */
    override fun primaryAction() {
        popBus.post(
            POPEvent(
                9,
                buildShareMessage(promotion.value!!, userCode)
            )
        )
    }

    override fun secondaryAction() {
        // Posts the photo-frame event first, then the proposition event.
        bus.post(PhotoFrameEvent(4))
        popBus.post(POPEvent(8))
    }
}
