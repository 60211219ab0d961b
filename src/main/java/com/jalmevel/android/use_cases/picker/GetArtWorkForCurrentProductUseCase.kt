/*
 * Builds the tab lists that the artwork picker shows for the illustrations, stamps and stickers
 * modes, and keeps the last result for each mode in an in-memory map. On a cache miss, or when the
 * caller asks to ignore the cache, it reads the current product. It then fetches the product's
 * three artwork group lists and the device folders in parallel on the io scheduler and zips the
 * results. A device images tab is put first in the illustration and stamp lists. All three modes
 * are written to the cache before the list for the requested mode is returned.
 */
package com.jalmevel.android.use_cases.picker

import com.jalmevel.android.R
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.mapper.ArtWorkDbToPickerUiMapper
import com.jalmevel.android.ui.productflow.picker.view.PickerFolderUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerGridUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData
import com.jalmevel.android.ui.productflow.picker.view.ProductFlowPickerMode
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetArtWorkForCurrentProductUseCase @Inject constructor(
        private val productsRepositoryRefactored: ProductRepositoryRefactored,
        private val artworkRepository: ArtworkRepository,
        private val imageRepositoryRefactored: ImageRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<GetArtWorkForCurrentProductUseCase.Params, List<PickerTabUiData>> {

    // Tabs of the last load, per picker mode
    private lateinit var cacheMap: MutableMap<ProductFlowPickerMode, List<PickerTabUiData>>

    init {
        cacheMap = mutableMapOf()
    }

    /**
     * A cached list is returned at once without touching any repository. Setting ignoreCache
     * forces a full reload, which overwrites the cache entries for all three modes and not only
     * the requested one.
     */
    override fun getAction(params: Params): Single<List<PickerTabUiData>> {
        val cachedData: List<PickerTabUiData>? = cacheMap[params.mode]
        if (cachedData != null && !params.ignoreCache) {
            return Single.just(cachedData)
        }
        // The zip waits for both sources. An error in either fails the whole Single, and then
        // nothing is cached.
        return productsRepositoryRefactored.currentProduct
                .flatMap { productOptional ->
                    Singles.zip(
                            getProductArtWorksObservable(productOptional.orNull()).subscribeOn(Schedulers.io()),
                            getDeviceImagesObservable().subscribeOn(Schedulers.io())
                    )
                }
                .map { pair ->
                    val illustrationTabs: MutableList<PickerTabUiData> = pair.first.first
                    val stampTabs: MutableList<PickerTabUiData> = pair.first.second
                    val stickersTabs: List<PickerTabUiData> = pair.first.third
                    val deviceImagesTab: OptionalResult<PickerTabUiData> = pair.second
                    val illustrationsModeData = getIllustrationModeData(illustrationTabs, deviceImagesTab)
                    val stampModeData = getStampModeData(stampTabs, deviceImagesTab)
                    // One load fills every mode, so switching modes later can be served from the
                    // cache.
                    saveDataToCache(ProductFlowPickerMode.IllustrationsMode, illustrationsModeData)
                    saveDataToCache(ProductFlowPickerMode.StampsMode, stampModeData)
                    saveDataToCache(ProductFlowPickerMode.StickersMode, stickersTabs)
                    return@map when (params.mode) {
                        is ProductFlowPickerMode.IllustrationsMode -> illustrationsModeData
                        is ProductFlowPickerMode.StampsMode -> stampModeData
                        is ProductFlowPickerMode.StickersMode -> stickersTabs
                    }
                }
    }

    private fun saveDataToCache(mode: ProductFlowPickerMode, data: List<PickerTabUiData>) {
        cacheMap[mode] = data
    }

    /**
     * This mutates the list it is given, inserting the device tab at index 0 so that it is the
     * first tab. The same tab object is also put into the stamp list.
     */
    private fun getIllustrationModeData(illustrationTabs: MutableList<PickerTabUiData>, deviceImagesTab: OptionalResult<PickerTabUiData>): List<PickerTabUiData> {
        if (deviceImagesTab.isPresent) {
            illustrationTabs.add(0, deviceImagesTab.get())
        }
        return illustrationTabs
    }

    private fun getStampModeData(stampTabs: MutableList<PickerTabUiData>, deviceImagesTab: OptionalResult<PickerTabUiData>): List<PickerTabUiData> {
        if (deviceImagesTab.isPresent) {
            stampTabs.add(0, deviceImagesTab.get())
        }
        return stampTabs
    }

    /**
     * With no current product, three empty lists are emitted so the outer zip still completes. A
     * null group list on the product is sent to the repository as an empty list.
     */
    private fun getProductArtWorksObservable(product: ProductEntity?): Single<Triple<MutableList<PickerTabUiData>, MutableList<PickerTabUiData>, MutableList<PickerTabUiData>>> {
        if (product != null) {
            return Singles.zip(
                    artworkRepository.getPickerArtWorkUiData(product.illustrationGroups
                            ?: listOf()).subscribeOn(Schedulers.io()),
                    artworkRepository.getPickerArtWorkUiData(product.stampGroups
                            ?: listOf()).subscribeOn(Schedulers.io()),
                    artworkRepository.getPickerArtWorkUiData(product.stickerGroups
                            ?: listOf()).subscribeOn(Schedulers.io()))
        }
        return Single.just(Triple(mutableListOf(), mutableListOf(), mutableListOf()))
    }

    /**
     * The starting grid is the folder named "camera", matched case-insensitively, or otherwise the
     * first folder. For example, the folders [Screenshots, Camera] pick Camera. addAll appends the
     * end dummy items to that folder's own gridData list, so they also show up inside that folder.
     */
    private fun getDeviceFolderTab(folders: List<PickerFolderUiData>): PickerTabUiData {
        val deviceGridData : MutableList<PickerGridUiData> = if (folders.isNotEmpty()) {
            val cameraFolder = folders.firstOrNull { it.name.equals("camera", true) }
            cameraFolder?.gridData ?: folders.first().gridData
        } else mutableListOf()

        deviceGridData.addAll(ArtWorkDbToPickerUiMapper.getEndDummyData())

        // The device tab carries the whole folder list, so the picker can switch folders, and the
        // chosen folder's grid is shown by default.
        return PickerTabUiData(
                PickerTabUiData.ArtWorkType.Device,
                null,
                "",
                R.drawable.ic_baseline_photo_library, folders, deviceGridData
        )
    }

    /**
     * The result is always a present optional, so the device tab is always added. Errors from
     * getDeviceFolders pass through unchanged.
     */
    private fun getDeviceImagesObservable(): Single<OptionalResult<PickerTabUiData>> {
        return imageRepositoryRefactored.getDeviceFolders()
                .map { folders -> OptionalResult.of(getDeviceFolderTab(folders)) }
    }

    /**
     * mode selects which cached or freshly built list is returned. ignoreCache skips the cache
     * lookup.
     */
    data class Params(
            val mode: ProductFlowPickerMode,
            val ignoreCache: Boolean
    )
}
