/*
 * Builds the app's start-up Completable. It asks the device repository whether registration is
 * needed, and that Boolean decides between running a batch of background fetches and finishing at
 * once. Each fetch is wrapped as a Completable on an IO scheduler, and its value is dropped, so
 * only success or error counts. The fetches every user needs are merged first, and signed-in work
 * is merged in afterwards, so every action in the batch runs concurrently.
 */
package com.jalmevel.android.use_cases.start_up

import com.jalmevel.android.core.utils.CoroutineUtils.suspendMap
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.AddOnProductsRepository
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.PhotoFiltersRepository
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsNotDoneUseCase
import com.jalmevel.android.use_cases.refer_friend.GetReferrerDashboardUrlUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetStartUpDataUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val photoFiltersRepository: PhotoFiltersRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val creditsRepository: CreditsRepository,
    private val accountRepository: AccountRepository,
    private val promotionsRepository: PromotionsRepository,
    private val experimentsRepository: ExperimentsRepository,
    private val addOnProductsRepository: AddOnProductsRepository,
    private val christmasEventMarkAsNotDoneUseCase: ChristmasEventMarkAsNotDoneUseCase,
    private val syncAddressesUseCase: SyncAddressesUseCase,
    private val addressRepository: AddressRepository,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val dashboardUrlUseCase: GetReferrerDashboardUrlUseCase
) : ReactiveUseCase.CompletableNoParamsUseCase {

    /**
     * StartUp registers the device if needed.
     *
     * When the registration check emits false, the start up data is refreshed: the app version is
     * reported and the photo filters are fetched.
     *
     * For a signed in user the memberships, addresses (followed by the christmas event reset),
     * payment methods, credits, credit packs, latest app version and the referrer dashboard url are
     * fetched too.
     */

    override fun getAction(): Completable {
        // The repository method is invoked while getAction builds the chain. The returned Single
        // is only subscribed if the merged batch runs, and the same holds for the other repository
        // calls below.
        val fetchPayMethodsSideEffect = Completable
            .fromSingle(paymentRepositoryRefactored.fetchPaymentMethods())
            .subscribeOn(Schedulers.io())

        // Two chained steps on one Single: membership info, with any payment-failure lookup, comes
        // before user components are saved. The seed value is ignored by both blocks.
        val fetchMemberShipSideEffect = Completable.fromSingle(
            Single.just("")
                .suspendMap {
                    // dataResult may be null. Then the safe calls skip the lookup and the step
                    // still yields Unit.
                    val response = subscriptionRepositoryRefactored.fetchBasicMembershipInfoFromServer().dataResult
                    // find picks only the first failed subscription. With subscriptions A (paid),
                    // B (failed) and C (failed), only B's failure is requested.
                    response?.userSubscriptions?.find { it.isPaymentFailed }?.subscriptionId
                        ?.let {
                            subscriptionRepositoryRefactored.getMembershipPaymentFailureFromServer(it)
                        }
                    // Returning Unit makes the step's result the same whether or not a failure
                    // lookup happened.
                    Unit
                }
                .suspendMap {
                    subscriptionRepositoryRefactored.saveUserComponentsFromServer()
                }
        ).subscribeOn(BaseRxSchedulers.schedulerIoV2)

        // The christmas event reset is chained after the address sync rather than merged beside
        // it.
        val syncAddressesCompletable = Completable.fromSingle(
            Single.just("")
                .suspendMap {
                    syncAddressesUseCase.getAction()
                }.suspendMap {
                    christmasEventMarkAsNotDoneUseCase.getAction()
                }
        ).subscribeOn(BaseRxSchedulers.schedulerIoV2)

        val informServerAboutAppVersion = Completable
            .fromSingle(deviceRepository.informServerOnAppVersion())
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        val fetchFiltersFromApi = Completable
            .fromSingle(photoFiltersRepository.fetchPhotoFiltersFromApi())
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        val fetchAccountCredits = Completable
            .fromSingle(accountRepository.checkAccountCredits())
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        val fetchBundles = Completable
            .fromSingle(creditsRepository.fetchBundles())
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        // fromObservable ignores the emitted versions and completes when the stream completes. If
        // latestAppVersion never completes, the merged batch never completes either.
        val fetchLatestAppVersion = Completable
            .fromObservable(deviceRepository.latestAppVersion.toObservable())
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        // Declared as var because the signed-in actions are appended below. These two actions run
        // for every user whose registration check emits false.
        var mergedActions = Completable.mergeArray(informServerAboutAppVersion, fetchFiltersFromApi)

        // Like the payment-methods fetch, this one subscribes on Schedulers.io() rather than
        // BaseRxSchedulers.schedulerIoV2.
        val dashboardUrlSideEffect = Completable.fromSingle(
            Single.just("")
                .suspendMap {
                    // A fresh url is requested (the saved one is not reused), and the result is not
                    // kept here.
                    dashboardUrlUseCase.getAction(
                        GetReferrerDashboardUrlUseCase.Params(
                            getSavedValue = false
                        )
                    )
                }
        ).subscribeOn(Schedulers.io())

        // Sign-in is read once, when getAction builds the chain, not when the Completable is
        // subscribed. A sign-in between those two moments is not reflected.
        if (accountRepository.isUserSignedIn) {
            // mergeWith keeps all actions concurrent. The result completes only after all of them
            // complete, and an error from any one ends it with that error.
            mergedActions = mergedActions
                .mergeWith(fetchMemberShipSideEffect)
                .mergeWith(syncAddressesCompletable)
                .mergeWith(fetchPayMethodsSideEffect)
                .mergeWith(fetchAccountCredits)
                .mergeWith(fetchBundles)
                .mergeWith(fetchLatestAppVersion)
                .mergeWith(dashboardUrlSideEffect)
        }

        // If registration emits false, the merged batch runs; if it emits true, the Completable
        // completes with no fetch. An error from registration reaches the subscriber, and no
        // action runs.
        return deviceRepository.registerDeviceIfNeeded()
            .flatMapCompletable { result ->
                if (!result) {
                    mergedActions
                } else {
                    Completable.complete()
                }
            }
    }
}
