/*
 * Loads a user's credit ledger and current credit balance and pushes both to a CreditLedgerView.
 * Calling init reports the screen-view analytics, shows the loader and starts two subscriptions
 * that are disposed when the view unbinds. One fetches the credit logs, fills in each debit's
 * product type on the IO scheduler and delivers the list on the main thread. The other streams the
 * credit balance, paired with the membership flag. The last delivered log list is kept in
 * creditLogs.
 */
package com.jalmevel.android.ui.account.credit_logs

import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.network.entities.server_objects.user.CreditLog
import com.jalmevel.android.network.entities.server_objects.user.Debits
import com.jalmevel.android.network.entities.server_objects.user.UserCreditLog
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.Flowable
import io.reactivex.rxkotlin.cast

import javax.inject.Inject

class CreditLedgerPresenter @Inject constructor(
    val accountRepository: AccountRepository,
    val orderRepository: OrderRepository,
    val creditsRepository: CreditsRepository,
    val analyticsRepository: AnalyticsRepository,
    val creditsAnalyticsInteractor: CreditsAnalyticsInteractor,
    val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored
) : Presenter<CreditLedgerView>() {

    /**
     * Stays null until the first successful ledger load, and each later emission replaces it; the
     * shown code only writes it.
     */
    private var creditLogs: List<CreditLog>? = null

    /**
     * Each emitted balance goes to the view together with the membership flag, which is read again
     * at every emission. Errors go to the default handler and leave the loader untouched.
     */
    private fun subscribeToCurrentCredits() {
        disposeOnUnbindView(
            creditsRepository.getUserCredits()
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { credits: Int ->
                        view().setCurrentCreditsUi(credits, subscriptionRepositoryRefactored.isMember2024Membership())
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * Edge cases: a log with no debits still comes through, with an empty debit list. A lookup
     * that completes without emitting makes zip emit nothing, so that debit is left out of its
     * log. Any failed lookup fails the whole chain. For example, a log with debits A and B, where
     * only A's lookup emits, arrives with just A.
     */
    private fun subscribeToUserCreditLogs() {
        // Only Data.Success results get through. Any other result is turned into an error, which
        // hides the loader. Each debit keeps the first product type its
        // lookup emits. A log is emitted only after the lookups for all of its debits complete.
        // Because flatMap merges results, logs and debits can come out in lookup-completion order
        // rather than in the order they arrived.
        disposeOnUnbindView(
            accountRepository.getUserCreditLogs()
                .toFlowable()
                .doOnNext { result: Data<UserCreditLog> ->
                    if (result !is Data.Success) throw IllegalStateException("Credit ledger request failed")
                }
                .cast<Data.Success<UserCreditLog>>()
                .map { it.result.creditLog }
                .flatMap { creditLogs ->
                    // Fill in each debit's product type, looked up by its reference id
                    Flowable.fromIterable(creditLogs)
                        .flatMap { creditLog ->
                            Flowable.fromIterable(creditLog.debits)
                                .flatMap { debit ->
                                    Flowable.zip(
                                        Flowable.just(debit),
                                        orderRepository.getProductTypeByServerUuid(debit.referenceId),
                                        { debits: Debits, s: String? -> debits.copy(productType = s) }
                                    )
                                }
                                .toList()
                                .map { debits -> creditLog.copy(debits = debits) }
                                .toFlowable()
                        }
                        .toList()
                        .toFlowable()
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { creditLogs ->
                        run {
                            // The list is cached before the view is updated, so it matches what
                            // was last shown.
                            this.creditLogs = creditLogs
                            view().showLoading(false)
                            view().setCreditLogs(creditLogs)
                        }
                    },
                    RxV2ErrorHandler { view().showLoading(false) }
                )
        )

    }

    /**
     * The loader is turned on before either subscription starts, so a quick result or error can
     * still switch it off afterwards. Every call reports all three analytics events again and adds
     * a new pair of subscriptions.
     */
    fun init()  {
        val event = "creditLedgerViewed"
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(event))
        creditsAnalyticsInteractor.creditScreenPreviousPurchasesTapped()
        creditsAnalyticsInteractor.creditLedgerViewed()
        view().showLoading(true)
        subscribeToUserCreditLogs()
        subscribeToCurrentCredits()
    }

}
