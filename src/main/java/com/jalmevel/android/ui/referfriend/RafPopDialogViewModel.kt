/*
 * Builds the title and message of the refer-a-friend pop-up dialog and publishes them through the
 * texts LiveData. init must run first: it loads the translator, seeds empty texts, then subscribes
 * to the promotion stream and the membership stream. Each membership result goes into a
 * BehaviorSubject that is combined with the promotion. So a new promotion or a change in
 * membership translates the promotion again and rebuilds both texts, with placeholders filled from
 * account and reward data.
 */
package com.jalmevel.android.ui.referfriend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class RafPopDialogViewModel @Inject constructor(
    private val promotionsRepository: PromotionsRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val accountRepository: AccountRepository
) : BaseViewModel() {

    /**
     * Set in init; the promotion callback reads it, so using the view model before init throws.
     */
    private lateinit var translationManager: Translator
    private val formatter = MembershipFormatter()
    /**
     * Has no value until the membership stream emits or fails, so the combined promotion stream
     * stays silent until then; replacePlaceHolders also reads its current value.
     */
    private var isMember: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val mTexts = MutableLiveData<RafPopTexts>()
    val texts: LiveData<RafPopTexts>
        get() = mTexts

    /**
     * A fresh chain is built on every read. distinctUntilChanged drops repeated
     * promotion/membership pairs, and the flatMap translates the promotion in place with each
     * translation manager the repository emits.
     */
    private val referFriendPromo: Flowable<Promotion>
        get() = Flowables.combineLatest(
            promotionsRepository.getPromotionStream(HANDLE_REFER_FRIEND),
            isMember.toFlowable(BackpressureStrategy.LATEST)
        )
            .distinctUntilChanged()
            .map { it.first }
            .flatMap(
                { promotionsRepository.translationManager },
                { promo, translationManager -> promo.apply { translate(translationManager) } }
            )

    private fun initTranslations() {
        mTexts.value = RafPopTexts()
    }

    /**
     * Uses only the first reward in each list; the sharer reward is the member one only when
     * membership is known to be true, otherwise the non-member one.
     */
    private fun replacePlaceHolders(text: String, promo: Promotion): String {
        val inviteeReward =
            promo.payload?.inviteeRewards?.firstOrNull()?.payload
        val sharerReward = promo.payload?.sharerRewards?.firstOrNull()
        val sharerRewardPayload =
            if (isMember.value == true) sharerReward?.member?.payload else sharerReward?.nonMember?.payload

        // Any missing value prints as "null", and the final check then blanks the whole text; a
        // name or translation containing "null" is blanked too.
        return text
            .replace("{currency}", accountRepository.userCurrencySymbol)
            .replace(
                "{name}",
                "${accountRepository.userFirstName} ${accountRepository.userLastName}"
            )
            //Invitee
            .replace("{invitee.roundUpAmount}", inviteeReward?.roundUpAmount.toString())
            .replace("{invitee.creditAmount}", inviteeReward?.creditAmount.toString())
            .replace("{invitee.discountPercentage}", inviteeReward?.percentage.toString())
            .replace("{invitee.discount}", (inviteeReward?.monetaryAmount?.div(100)).toString())
            //Sharer
            .replace("{sharer.roundUpAmount}", sharerRewardPayload?.roundUpAmount.toString())
            .replace("{sharer.creditAmount}", sharerRewardPayload?.creditAmount.toString())
            .replace("{sharer.discountPercentage}", sharerRewardPayload?.percentage.toString())
            .run { if (contains("null")) "" else this }
    }

    /**
     * On error it falls back to non-member, so the promotion stream still gets the value it waits
     * for.
     */
    private fun subscribeToMembership() {
        subscriptionRepository.lastSubscriptionStream
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                val subscription = it.orNull()
                // A trial plan counts as non-member, while an unset trial flag on a live
                // subscription counts as member.
                isMember.onNext(
                    subscription?.isNotExpired() == true && subscription.activePlan?.payload?.isTrial != true
                )
            }, RxV2ErrorHandler { e: Throwable ->
                isMember.onNext(false)
                Timber.e(e)
            }).run(::addDisposable)
    }

    private fun subscribeToPromotion() {
        // retry resubscribes on every error with no limit; results arrive on the main thread, so
        // setting LiveData directly is allowed.
        referFriendPromo.retry()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ promotion ->
                val title = translationManager.translate("RAF_POP_DIALOG_TITLE")
                    .let { replacePlaceHolders(it, promo = promotion) }
                val text = translationManager.translate("RAF_POP_DIALOG_MESSAGE")
                    .let { replacePlaceHolders(it, promo = promotion) }
                // The !! relies on initTranslations having seeded a value before this subscription
                // existed.
                mTexts.value = mTexts.value!!.copy(title, text)
            }, RxV2ErrorHandler()).run(::addDisposable)
    }

    /**
     * Order matters: the translator and seeded texts must exist before the subscriptions can
     * deliver.
     */
    fun init() {
        translationManager = ApplicationController.getInstance().translationManagerObject
        initTranslations()
        subscribeToPromotion()
        subscribeToMembership()
    }

    /**
     * Only reports the tap to the in-house analytics service.
     */
    fun onInviteClicked() {
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                "rafPopInviteTapped",
                AnalyticsService.IN_HOUSE
            )
        )
    }

    companion object {
        /**
         * Key used to look up the promotion stream.
         */
        const val HANDLE_REFER_FRIEND = "REFER_A_FRIEND"
    }
}
