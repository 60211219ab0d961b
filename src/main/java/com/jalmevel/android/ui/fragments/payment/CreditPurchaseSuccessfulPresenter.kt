/*
 * Drives the purchase confirmation screen. init first shows the stored credit balance with the
 * default badge, synchronously. It then starts three Rx subscriptions, each registered through
 * disposeOnUnbindView, and reports a viewed analytics event. A later free-credits quantity
 * replaces the balance message and switches the badge to Sun. The view must be bound before init,
 * because view() is used right away.
 */
package com.jalmevel.android.ui.fragments.payment

import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import javax.inject.Inject

class CreditPurchaseSuccessfulPresenter @Inject constructor(
        val accountManager: TNAccountManager,
        val paymentRepository: PaymentRepository,
        val creditsRepository: CreditsRepository,
        val analyticsRepository: AnalyticsRepository,
        val subscriptionRepository: SubscriptionRepository) : Presenter<CreditPurchaseSuccessfulView>() {

    enum class BadgeType {
        Default, Egg, Sun
    }

    /**
     * userCredits is read at call time, and this message stays on screen until a free-credits
     * quantity arrives.
     */
    private fun setDefaultCreditsText() {
        val credits = accountManager.userCredits
        view().setCreditBalanceMessage(credits)
        view().setBadgeImage(BadgeType.Default)
    }

    /**
     * Work runs on the IO scheduler and results are observed on the main thread. Emitted values
     * are discarded, and errors go to RxV2ErrorHandler.
     */
    private fun subscribeToMemebrshipsData() {
        disposeOnUnbindView(subscriptionRepository
                .jalmevelSubscriptions
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ t -> }, RxV2ErrorHandler()))
    }

    /**
     * credits is captured before subscribing, so the message shows the balance as it was at init.
     * Empty quantities are skipped and only the first non-empty one is shown. For example, the
     * emissions "" then "3" give a single message with "3", after which take(1) ends the stream.
     */
    private fun subscribeToNumberOfFreeCreditsBought() {
        val credits = accountManager.userCredits
        disposeOnUnbindView(paymentRepository.getFreeCredits()
                .filter { quantity -> !StringUtils.isEmpty(quantity) }
                .take(1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ quantity ->
                    view().setFreeCreditsMessage(quantity, credits)
                    view().setBadgeImage(BadgeType.Sun)
                }, RxV2ErrorHandler()))
    }

    /**
     * fetchBundles(true) runs on the IO scheduler and its Boolean result is ignored. There is no
     * observeOn, because nothing here touches the view.
     */
    private fun subscribeToRefreshBundles() {
        disposeOnUnbindView(
                creditsRepository.fetchBundles(true)
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .subscribe({ aBoolean ->
                            /*Do nothing*/
                        }, RxV2ErrorHandler())

        )
    }

    fun init(badgeType: String?, title: String?, text: String?) {
        // The default text is set first. Because the free-credits result is delivered later on the
        // main thread, it can only overwrite that text and never precede it.
        setDefaultCreditsText()
        subscribeToNumberOfFreeCreditsBought()
        subscribeToMemebrshipsData()
        subscribeToRefreshBundles()

        // Send confirmation event to Analytics
        val report = SimpleAnalyticsReport(AnalyticsConstants.EVENT_PAYMENT_CONFIRMATION_VIEWED)
        analyticsRepository.reportAnalyticsEvent(report)
    }


}
