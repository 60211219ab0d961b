/*
 * Drives the refer-a-friend screen by turning the referral promotion, the user's referral code and
 * their membership state into screen texts and share payloads. init() must run first: it sets the
 * translator, seeds the texts and starts three subscriptions, each delivering on the main thread
 * into the texts LiveData. Membership is kept in a BehaviorSubject. It both re-triggers the
 * promotion stream and decides which sharer reward fills the placeholders. The share and copy
 * actions each take one promotion and one code, build an RAFShare and post it to their own
 * LiveData.
 */
package com.jalmevel.android.ui.referfriend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.UserCode
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.share.RAFShare
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class ReferFriendViewModel @Inject constructor(
        private val promotionsRepository: PromotionsRepository,
        private val analyticsRepository: AnalyticsRepository,
        private val subscriptionRepository: SubscriptionRepository,
        private val accountRepository: AccountRepository
) : BaseViewModel() {

    /**
     * Assigned only in init(). Any translate call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var translationManager: Translator

    private var userCode: String = ""
    /**
     * Holds the latest membership flag. Before the first subscription emission its value is null,
     * so replacePlaceHolders treats the user as a non-member.
     */
    private var isMember: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val mShareContent = MutableLiveData<RAFShare>()
    private val mCopyLink = MutableLiveData<RAFShare>()
    private val mTexts = MutableLiveData<ReferFriendTexts>()

    val copyLink: LiveData<RAFShare>
        get() = mCopyLink

    val shareContent: LiveData<RAFShare>
        get() = mShareContent

    val texts: LiveData<ReferFriendTexts>
        get() = mTexts

    /**
     * initTranslations must run after the translator is set and before the subscriptions, because
     * every later update copies texts.value!! and would throw if the value were still null.
     */
    fun init() {
        translationManager = ApplicationController.getInstance().translationManagerObject
        initTranslations()
        subscribeToUserCode()
        subscribeToPromotion()
        subscribeToMembership()
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("inviteScreenViewed"))
    }

    fun shareContent() {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("inviteScreenShareTapped"))
        // The analytics event is reported right away. The payload is only posted once both streams
        // have produced a value.
        getContentToShare { mShareContent.value = it }
    }

    fun copyLink() {
        getContentToShare { mCopyLink.value = it }
    }

    /**
     * The take(1) on each stream makes this chain complete after a single RAFShare. The flatMap
     * result selector pairs that promotion with the first code. If either stream never emits, the
     * callback never runs. An error goes to RxV2ErrorHandler and nothing is posted.
     */
    fun getContentToShare(response: (RAFShare) -> Unit) {
        getReferFriendPromo()
                .take(1)
                .flatMap(
                        { getUserCodeStream().take(1) },
                        { promotion, code -> buildShareMessage(promotion, code) })
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ response(it) }, RxV2ErrorHandler())
                .let { disposable -> addDisposable(disposable) }
    }

    /**
     * Placeholders are replaced in the subject and the body, but not in the URL. A subject or body
     * left with an unresolved reward value becomes an empty string.
     */
    private fun buildShareMessage(promo: Promotion, code: String): RAFShare {
        val subject = translationManager.translate("RAF_V3_SHARE_MESSAGE_SUBJECT")
        val rawMessage = translationManager.translate("RAF_V3_SHARE_MESSAGE_CONTENT")
        val url = translationManager.translate("new_raf_evergreen_link")
        val message = rawMessage.replacePlaceHolders(promo, code)
        val messageSubject = subject.replacePlaceHolders(promo, code)
        return RAFShare(messageSubject, message, url, code)
    }

    /**
     * Both this stream and the promotion stream are looked up by the same HANDLE_REFER_FRIEND key.
     */
    private fun getUserCodeStream(): Flowable<String> = promotionsRepository.getUserCodeStream(HANDLE_REFER_FRIEND).map(UserCode::value)

    // Re-emits the promotion whenever the membership state changes, translated with the current translator
    private fun getReferFriendPromo(): Flowable<Promotion> = Flowables
            .combineLatest(
                    promotionsRepository.getPromotionStream(HANDLE_REFER_FRIEND),
                    isMember.toFlowable(BackpressureStrategy.LATEST))
            .distinctUntilChanged()
            .map { it.first }
            .flatMap(
                    { promotionsRepository.translationManager },
                    { rawPromo, translationManager -> rawPromo.also { it.translate(translationManager) } })

    /**
     * Keeps the title, message and button texts and changes only the code field.
     */
    private fun handleUserCode(userCode: String) {
        mTexts.value = texts.value!!.copy(userCode = userCode)
    }

    /**
     * The empty ReferFriendTexts guarantees a non-null value that the following copy and all later
     * copies rely on.
     */
    private fun initTranslations() {
        mTexts.value = ReferFriendTexts()

        val shareToSocial = translationManager.translate("RAF_V3_SHARE_TO_SOCIAL")
        val shareButton = translationManager.translate("RAF_V3_SHARE_BUTTON")
        val copyLink = translationManager.translate("RAF_V3_COPY_LINK")

        mTexts.value = texts.value!!.copy(
                shareCode = shareToSocial,
                shareButton = shareButton,
                copyButton = copyLink
        )
    }

    /**
     * The invitee reward is the first invitee entry. The sharer reward is the member or non-member
     * payload of the first sharer entry, chosen from the current isMember value. The discount is
     * monetaryAmount divided by 100, so 500 becomes 5. A missing reward turns into the text
     * "null", and the final check then blanks the whole string. For example,
     * "{sharer.creditAmount}" with no sharer reward yields "".
     */
    private fun String.replacePlaceHolders(promo: Promotion, code: String = ""): String {
        val inviteeReward = promo.payload?.inviteeRewards?.firstOrNull()?.payload
        val sharerReward = promo.payload?.sharerRewards?.firstOrNull()?.let {
            if (isMember.value == true) it.member?.payload else it.nonMember?.payload
        }
        return this
                .replace("{code}", code)
                .replace("{currency}", accountRepository.userCurrencySymbol)
                .replace("{name}", accountRepository.userFirstName + " " + accountRepository.userLastName)
                .replace("{invitee.roundUpAmount}", "${inviteeReward?.roundUpAmount}")
                .replace("{invitee.creditAmount}", "${inviteeReward?.creditAmount}")
                .replace("{invitee.discount}", "${inviteeReward?.monetaryAmount?.div(100)}")
                .replace("{invitee.discountPercentage}", "${inviteeReward?.percentage}")
                .replace("{sharer.roundUpAmount}", "${sharerReward?.roundUpAmount}")
                .replace("{sharer.creditAmount}", "${sharerReward?.creditAmount}")
                .replace("{sharer.discountPercentage}", "${sharerReward?.percentage}")
                // a text with unresolved reward values is not shown at all
                .let { if (it.contains("null")) "" else it }
    }

    /**
     * Each emission pushes a new membership flag, which causes getReferFriendPromo to re-emit so
     * the texts are rebuilt with the matching sharer reward.
     */
    private fun subscribeToMembership() {
        subscriptionRepository
                .lastSubscriptionStream
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // Membership is true only for a present, unexpired subscription whose plan is
                    // not a trial. A missing activePlan makes isTrial != true hold, so that case
                    // counts as a member.
                    val subscription = it.orNull()
                    // a trial subscription does not count as membership
                    isMember.onNext(subscription != null && subscription.isNotExpired() &&
                            subscription.activePlan?.payload?.isTrial != true)
                }, RxV2ErrorHandler())
                .let { disposable -> addDisposable(disposable) }
    }

    /**
     * retry() with no limit resubscribes after every error, so the stream keeps running and errors
     * do not end it.
     */
    private fun subscribeToPromotion() {
        getReferFriendPromo()
                .retry()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // No code is passed here, so "{code}" is replaced with an empty string in the
                    // header and message.
                    val header = translationManager.translate("RAF_V3_HEADER").replacePlaceHolders(it)
                    val message = translationManager.translate("RAF_V3_MESSAGE").replacePlaceHolders(it)

                    // The user code and button texts already in the value are kept.
                    mTexts.value = texts.value!!.copy(title = header, message = message)
                },
                        RxV2ErrorHandler { Timber.e(it) })
                .let { disposable -> addDisposable(disposable) }
    }

    /**
     * This stream also retries without limit after errors.
     */
    private fun subscribeToUserCode() {
        getUserCodeStream()
                .retry()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    userCode = it
                    handleUserCode(it)
                },
                        RxV2ErrorHandler())
                .let { disposable -> addDisposable(disposable) }
    }

    companion object {
        /**
         * The promotion handle used to fetch both the promotion and the user's code.
         */
        const val HANDLE_REFER_FRIEND = "REFER_A_FRIEND"
    }

}
