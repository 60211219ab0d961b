/*
 * Fetches and stores the data needed after sign-in by wrapping each source call in a Completable
 * that drops its result and subscribes on an IO scheduler, then merging them so they run in
 * parallel. Two sources run their steps in order: membership failure details before saving user
 * components, and user facts then credits before payment methods. A parameter lets callers run
 * only the address sync.
 */
package com.jalmevel.android.use_cases.start_up

import com.jalmevel.android.core.utils.CoroutineUtils.suspendMap
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.AddOnProductsRepository
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import com.jalmevel.android.use_cases.blocks.SaveBlocksUseCase
import com.jalmevel.android.use_cases.home.DownloadPanelsUseCase
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase
import com.jalmevel.android.use_cases.refer_friend.GetReferrerDashboardUrlUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Completable use case whose collaborators are all injected and used only inside getAction.
 */
class GetSignInDataUseCase @Inject constructor(
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val syncAddressesUseCase: SyncAddressesUseCase,
    private val downloadPanelsUseCase: DownloadPanelsUseCase,
    private val creditsRepository: CreditsRepository,
    private val accountRepository: AccountRepository,
    private val promotionsRepository: PromotionsRepository,
    private val deviceRepository: DeviceRepository,
    private val addressRepository: AddressRepository,
    private val addOnProductsRepository: AddOnProductsRepository,
    private val getBlocksUseCase: SaveBlocksUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val getProductContentUseCase: GetProductContentUseCase,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
    private val dashboardUrlUseCase: GetReferrerDashboardUrlUseCase,
) : ReactiveUseCase.CompletableUseCase<GetSignInDataUseCaseParams> {

    override fun getAction(params: GetSignInDataUseCaseParams): Completable {

        // Completable.fromSingle discards the emitted value, so only the success or error of the
        // fetch matters, here and in the other fromSingle wrappers.
        val relationshipDatas = Completable
            .fromSingle(addressRepository.fetchAndSaveRelationshipData())
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        val blocks = getBlocksUseCase.getAction(SaveBlocksUseCase.Params(true))
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        val credits = Completable
            .fromSingle(accountRepository.checkAccountCredits())
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        // The empty-string seed is ignored by the lambda; it only gives suspendMap a Single to
        // start from.
        val addresses = Completable
            .fromSingle(
                Single.just("").suspendMap {
                    syncAddressesUseCase.getAction()
                }
            )
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        // fromObservable ignores every emitted item and completes once the stream completes;
        // products and appVersion behave the same way.
        val panels = Completable
            .fromObservable(downloadPanelsUseCase.getAction().toObservable())
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        val products = Completable
            .fromObservable(getProductContentUseCase.getAction(true).toObservable())
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        val appVersion = Completable
            .fromObservable(deviceRepository.latestAppVersion.toObservable())
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        // Loads the payment failure details for the first membership whose payment failed
        val membershipDetails = Completable
            .fromSingle(
                Single.just("").suspendMap {
                        // A null dataResult or a null subscriptions list gives a null id, which
                        // skips the failure lookup.
                        val basicInfo = subscriptionRepositoryRefactored.fetchBasicMembershipInfoFromServer().dataResult
                        // find returns the first match, so for memberships [ok, failed B, failed
                        // C] only B's id is used.
                        val subscriptionId = basicInfo?.userSubscriptions?.find { membership ->
                            membership.isPaymentFailed
                        }?.subscriptionId
                        if (subscriptionId != null) {
                            subscriptionRepositoryRefactored.getMembershipPaymentFailureFromServer(subscriptionId)
                        }
                }.suspendMap {
                    // Runs after the previous step finishes, whether or not a failed payment was
                    // found.
                    subscriptionRepositoryRefactored.saveUserComponentsFromServer()
                }
            )
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        // User facts and then user credits are fetched in sequence; their values are unused, and
        // only their completion gates the payment method fetch.
        val fetchCredits = accountRepositoryRefactored.fetchUserFacts()
            .flatMap {
                accountRepositoryRefactored.fetchUserCredits()
            }

        val paymentMethods = Completable
            .fromSingle(
                fetchCredits.flatMap {
                    paymentRepositoryRefactored.fetchPaymentMethods()
                }
            )
            .subscribeOn(Schedulers.io())

        val dashboardUrl = Completable
            .fromSingle(
                Single.just("").suspendMap {
                    // getSavedValue is false, so a fresh URL is fetched instead of the saved one.
                    dashboardUrlUseCase.getAction(
                        GetReferrerDashboardUrlUseCase.Params(
                            getSavedValue = false,
                        )
                    )
                }
            )
            .subscribeOn(Schedulers.io())

        // mergeArray subscribes to all ten sources at once and completes when every one completes;
        // the first error ends the merge and disposes the rest.
        val fetchAll = Completable.mergeArray(
            paymentMethods,
            membershipDetails,
            credits,
            addresses,
            panels,
            products,
            appVersion,
            relationshipDatas,
            blocks,
            dashboardUrl
        )

        // With syncAddressesOnly set, only the address sync is returned, and fetchAll is never
        // subscribed.
        return if (params.syncAddressesOnly) addresses else fetchAll
    }
}
