package com.jalmevel.android.repositories

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.modules.database.daos.ExperimentsDao
import com.jalmevel.android.modules.database.entities.ExperimentEntity
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.entities.experiment.ApiExperiment
import com.jalmevel.android.modules.network.http.ExperimentHttp
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import javax.inject.Inject
import javax.inject.Singleton

@Deprecated(message = "Deprecated in favor of Split.io")
@Singleton
class ExperimentsRepository @Inject constructor(
    private val experimentHttp: ExperimentHttp,
    private val experimentsDao: ExperimentsDao
) {

    @Deprecated(message = "Deprecated in favor of Split.io")
    fun fetchExperiments(): Single<Any> {
        // A non-success result leaves the stream empty, so the returned Single fails instead of
        // emitting.
        return experimentHttp.getExperiments()
            .filter { it is Data.Success<*> }
            .flatMapSingle { result ->
                val experiments = ObjectTypeAdapters.fromObjectTo<ApiExperiment, ExperimentEntity>(
                    (result as Data.Success<List<ApiExperiment>>).result
                )
                // Stored experiments are replaced as a whole set, not merged.
                Single.fromCallable { experimentsDao.deleteAndInsert(experiments) }
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            }
    }

    private fun checkIfExperimentExists(handle: String): Single<Boolean> {
        // A match on collection handle wins. The plain handle is queried only when that is absent.
        return experimentsDao.getExperimentByCollectionHandleSingle(handle)
            .flatMap { if (it.isPresent) Single.just(it) else experimentsDao.getExperimentByHandleSingle(handle) }
            .map { it.isPresent }
    }

    private fun getExperimentStream(handle: String): Single<Boolean> {
        return experimentsDao.getExperimentByCollectionHandleSingle(handle)
            .flatMap { if (it.isPresent) Single.just(it) else experimentsDao.getExperimentByHandleSingle(handle) }
            .map {
                // An experiment that is not stored reads as not in the test group.
                if (it.isPresent) ObjectTypeAdapters.ExperimentsAdapter.experimentEntityToExperiment(it.get()).isInTestGroup else false
            }
    }

    @Throws(InterruptedException::class)
    fun getUnlimitedPanelCheckout(): Single<Pair<Boolean, Map<*, *>?>> {
        // This blocks the calling thread until the flag resolves. It runs before subscribeOn, so
        // the io scheduler does not move this wait off the caller.
        val flag = runBlocking {
            val checkout = FeatureFlags.ExperimentUnlimitedPanelCheckout
            FeatureFlagWrapperFactory.getWrapper()
                .getStringVariantWithConfig(checkout.key, checkout.default, checkout.type)
        }
        // Any variant other than "A", including the default, counts as enabled.
        return Single.just(Pair(flag?.first != "A", flag?.second as? Map<*, *>))
            .subscribeOn(Schedulers.io())
    }

    fun getCreditUpsellExperiment(): Single<Boolean> {
        // This is a fixed answer with no lookup.
        return Single.just(true)
    }

    /** Whether the user is in the test group of the stored pre-trial (pretrialler) screen experiment. */
    fun getPreTrialScreenExperiment(): Single<Boolean> = getExperimentStream("pretrialler")

    /** Whether the user is in the test group of the stored how-did-you-hear-about-us experiment. */
    fun isHowDidYouHearAboutUsEnabled(): Single<Boolean> = getExperimentStream("how-did-you-hear-about-us")

    /** Whether the user is in the test group of the stored postcard-vs-photocard copy experiment. */
    val experimentPostcardVsPhotocardCopy: Single<Boolean>
        get() = getExperimentStream("postcard-vs-photocard-copy")

    /** Whether the failed-payment screen's close-button experiment is stored at all. */
    fun updateFailedPaymentCloseExperimentExists(): Single<Boolean> = checkIfExperimentExists("update-failed-payment-close")

    /** Whether the user is in the test group of the failed-payment screen's close-button experiment. */
    val updateFailedPaymentCloseExperiment: Single<Boolean>
        get() = getExperimentStream("update-failed-payment-close")

    /** Whether the user is in the test group of the stored free-trial paywall exit-button experiment. */
    val freeTrialExitButtonExperiment: Single<Boolean>
        get() = getExperimentStream("free-trial-exit-button")

    /** Whether the user is in the test group of the stored pre-paywall screen experiment. */
    fun gePrePaywallExperiment(): Single<Boolean> = getExperimentStream("pre-paywall")

    /** Whether the user is in the test group of the stored free-trial-before-postcard-address experiment. */
    fun getFreeTrialBeforePCAddressExperiment(): Single<Boolean> = getExperimentStream("free-trial-before-pc-address")

    fun getGooglePayForMemberships(): Single<Boolean> {
        return Single.just(false)
    }

    fun getSavedExperimentStream(): Flowable<List<ApiExperiment>> {
        return experimentsDao.getExperimentsStream().map { ObjectTypeAdapters.fromObjectTo<ExperimentEntity, ApiExperiment>(it) }

    }

    fun updateExperimentAssignmentLocally(apiExperiment: ApiExperiment): Single<*> {
        val updatedExperimentEntity = ObjectTypeAdapters.ExperimentsAdapter.experimentToExperimentEntity(apiExperiment)
        return experimentsDao.update(updatedExperimentEntity)
    }
}
