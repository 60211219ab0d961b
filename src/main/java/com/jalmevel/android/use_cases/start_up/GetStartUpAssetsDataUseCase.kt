/*
 * Builds one Completable that runs the device registration check and then, only when it yields
 * false, loads panels, product content and blocks in parallel on the IO scheduler.
 */
package com.jalmevel.android.use_cases.start_up

import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.blocks.SaveBlocksUseCase
import com.jalmevel.android.use_cases.home.DownloadPanelsUseCase
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Completable
import javax.inject.Inject

/**
 * UseCase for fetching all required information needed for the application
 */
class GetStartUpAssetsDataUseCase @Inject constructor(
    private val downloadPanelsUseCase: DownloadPanelsUseCase,
    private val deviceRepository: DeviceRepository,
    private val getBlocksUseCase: SaveBlocksUseCase,
    private val getProductContentUseCase: GetProductContentUseCase
) : ReactiveUseCase.CompletableNoParamsUseCase {

    override fun getAction(): Completable {

        // fromObservable drops any emitted items and completes only when the source completes, so
        // only completion or error is kept.
        val downloadPanels = Completable.fromObservable(downloadPanelsUseCase.getAction().toObservable())
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        val getProductDetails = Completable.fromObservable(
            getProductContentUseCase.getAction(true).toObservable()
        )
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        val downloadBlocks = getBlocksUseCase.getAction().subscribeOn(BaseRxSchedulers.schedulerIoV2)

        // mergeArray subscribes to all three at once, so it completes only after every load
        // finishes, and the first error ends the merge.
        val saveBlocks = Completable.mergeArray(
            downloadPanels,
            getProductDetails,
            downloadBlocks
        )

        // The assets are only loaded when the registration check emits false
        return deviceRepository.registerDeviceIfNeeded().flatMapCompletable {
            // On true, saveBlocks is never subscribed, so none of the downloads run.
            if (it) Completable.complete() else saveBlocks
        }
    }
}
