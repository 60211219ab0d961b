/*
 * Loads the picker's tabs of artwork for the current mode and turns UI actions into view states,
 * view events and order updates. Each load runs on the IO scheduler, replaces mData, and emits
 * PickerData. Tab clicks then set mSelectedTab and mSelectedGrid, folder clicks replace only the
 * grid, and grid clicks index into that grid to save the chosen item according to the mode.
 * Viewport changes onto the device tab ask for storage permission. A grant reloads the artwork
 * without the cache, and a denial re-emits the current grid.
 */
package com.jalmevel.android.ui.productflow.picker.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.picker.view.PickerFolderUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerGridUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData
import com.jalmevel.android.ui.productflow.picker.view.ProductFlowPickerMode
import com.jalmevel.android.ui.productflow.picker.viewstate.ProductFlowPickerViewAction
import com.jalmevel.android.ui.productflow.picker.viewstate.ProductFlowPickerViewEvent
import com.jalmevel.android.ui.productflow.picker.viewstate.ProductFlowPickerViewState
import com.jalmevel.android.use_cases.picker.GetArtWorkForCurrentProductUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardStampUseCase
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class ProductFlowPickerViewModel @Inject constructor(
    private val getArtWorkForCurrentProductUseCase: GetArtWorkForCurrentProductUseCase,
    private val createOrderImageUseCase: CreateOrderImageUseCase,
    private val updatePostcardStampUseCase: UpdatePostcardStampUseCase,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val productRepositoryRefactored: ProductRepositoryRefactored
) : BaseViewModel<ProductFlowPickerViewState, ProductFlowPickerViewEvent, ProductFlowPickerViewAction>() {

    override var initViewState: ProductFlowPickerViewState? = null
    /**
     * Updated by every OnSelectedViewPortPosition action, starts at 0, and is passed to
     * CreateOrderImageUseCase so the image goes to that viewport.
     */
    private var selectedViewportPosition: Int = 0
    /**
     * Replaced by each completed artwork load, and tab positions from OnTabClicked index into it.
     */
    private var mData: List<PickerTabUiData> = mutableListOf()
    /**
     * Set only by selectTabAtPosition, so postAction checks isInitialized before reading its type.
     */
    private lateinit var mSelectedTab: PickerTabUiData
    /**
     * The grid that grid-click positions refer to, set from a tab's gridData or from a clicked
     * folder's gridData.
     */
    private var mSelectedGrid: List<PickerGridUiData> = mutableListOf()
    /**
     * Starts in IllustrationsMode and changes only through OnChangePickerMode.
     */
    private var mode: ProductFlowPickerMode = ProductFlowPickerMode.IllustrationsMode

    init {
        // The first load starts at construction with the initial mode, before any action arrives.
        subscribeToProductArtWork(mode)
    }

    private fun checkStoragePermission() {
        updateViewState(ProductFlowPickerViewState.RequestStoragePermission)
    }

    private fun folderSelected(folder: PickerFolderUiData) {
        // The tab stays unchanged, so a Folders cell inside this grid still opens the folders of
        // the last selected tab.
        mSelectedGrid = folder.gridData
        updateViewEvent(ProductFlowPickerViewEvent.SetSelectedTab(mSelectedGrid))
    }

    private fun gridImageSelected(position: Int) {
        // A negative position passes this check. For example, -1 < 3 passes, the list lookup then
        // throws, and the catch returns without doing anything.
        if (position < mSelectedGrid.size) {
            val data: PickerGridUiData
            try {
                data = mSelectedGrid[position]
            } catch (e: Exception) {
                return
            }

            if (data.type == PickerTabUiData.ArtWorkType.Empty) {
                return
            }

            // A Folders cell opens the folder list and saves nothing, and it reads mSelectedTab,
            // so it relies on a tab having been clicked first.
            if (data.type == PickerTabUiData.ArtWorkType.Folders) {
                showDeviceFolders(mSelectedTab)
                return
            }

            saveSelectedImage(data)
            // Logged right after the save is dispatched, without waiting for its result.
            analyticsInteractor.imagePickerImageSelected(mode.javaClass.name)
        }
    }

    private fun handlePermissionDenied() {
        analyticsInteractor.imagePickerPermission(false)
        // Emits the same grid again with the second flag set to true, the value
        // selectTabAtPosition uses for the device tab.
        updateViewEvent(ProductFlowPickerViewEvent.SetSelectedTab(mSelectedGrid, true))
    }

    private fun saveImageToOrder(data: PickerGridUiData) {
        // Failures are only logged at debug level, so a failed image save is not shown to the
        // user.
        createOrderImageUseCase.getAction(CreateOrderImageUseCase.Params(selectedViewportPosition, data)).uiSubscribe(onError = RxV2ErrorHandler { e ->
            run {
                Timber.d("Debugging device image ${e.localizedMessage}")
            }
        })
    }

    private fun saveSelectedImage(data: PickerGridUiData) {
        // Illustrations and Stickers share the order-image path, while Stamps updates the postcard
        // stamp instead.
        when (mode) {
            is ProductFlowPickerMode.IllustrationsMode -> saveImageToOrder(data)
            is ProductFlowPickerMode.StampsMode -> saveStampToOrder(data)
            is ProductFlowPickerMode.StickersMode -> saveImageToOrder(data)
        }
    }

    private fun saveStampToOrder(data: PickerGridUiData) {
        updatePostcardStampUseCase.getAction(UpdatePostcardStampUseCase.Params(data)).uiSubscribe(onError = RxV2ErrorHandler())
    }

    private fun selectTabAtPosition(position: Int) {
        // Positions past the end are ignored. With three tabs, position 3 changes nothing.
        if (position < mData.size) {
            mSelectedTab = mData[position]
            mSelectedGrid = mSelectedTab.gridData
            val gridData = mSelectedTab.gridData
            // True only when the chosen tab's type is Device.
            val isSetToDeviceTab = mSelectedTab.type == PickerTabUiData.ArtWorkType.Device
            updateViewEvent(ProductFlowPickerViewEvent.SetSelectedTab(gridData, isSetToDeviceTab))
            analyticsInteractor.imagePickerCategorySelected(mode.javaClass.name, mSelectedTab.tabIconUrl)
        }
    }

    private fun showDeviceFolders(tab: PickerTabUiData) {
        updateViewState(ProductFlowPickerViewState.PickerFoldersData(tab.foldersData))
    }

    private fun subscribeToProductArtWork(mode: ProductFlowPickerMode, ignoreCache: Boolean = false) {
        // Loading is emitted before the request starts, so each reload shows it again.
        updateViewState(ProductFlowPickerViewState.Loading)

        val disposable = getArtWorkForCurrentProductUseCase.getAction(
            GetArtWorkForCurrentProductUseCase.Params(
                mode,
                ignoreCache))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the tab list is replaced here, so mSelectedTab and mSelectedGrid keep the
                // previous load's data until the next tab or folder click.
                mData = it
                updateViewState(ProductFlowPickerViewState.PickerData(it))
            }, RxV2ErrorHandler())
        // Registered with the base class so the subscription can be disposed together with the
        // view model.
        addDisposable(disposable)
    }

    override fun postAction(action: ProductFlowPickerViewAction) {
        when (action) {
            is ProductFlowPickerViewAction.OnSelectedViewPortPosition -> {
                // Stored before the permission check so that later saves target this viewport
                // whatever the check decides.
                selectedViewportPosition = action.position
                // With no tab selected yet, viewport 0 is treated as the device tab
                if (::mSelectedTab.isInitialized && mSelectedTab.type == PickerTabUiData.ArtWorkType.Device) {
                    checkStoragePermission()
                } else if (!::mSelectedTab.isInitialized && action.position == 0) {
                    checkStoragePermission()
                }
            }
            is ProductFlowPickerViewAction.OnChangePickerMode -> {
                // Selecting the mode that is already active does not trigger a reload.
                if (mode != action.mode) {
                    mode = action.mode
                    subscribeToProductArtWork(mode)
                }
            }
            is ProductFlowPickerViewAction.OnStoragePermissionGranted -> {
                analyticsInteractor.imagePickerPermission(true)
                // Reloads the current mode with ignoreCache set to true, bypassing any cached
                // artwork now that storage can be read.
                subscribeToProductArtWork(mode, true)
            }
            is ProductFlowPickerViewAction.OnStoragePermissionDenied -> handlePermissionDenied()
            is ProductFlowPickerViewAction.OnTabClicked -> selectTabAtPosition(action.position)
            is ProductFlowPickerViewAction.OnFolderClicked -> folderSelected(action.folder)
            is ProductFlowPickerViewAction.OnGridClicked -> gridImageSelected(action.position)
            is ProductFlowPickerViewAction.OnDoneClicked -> productRepositoryRefactored.setDoneVisibility(false)
        }
    }
}
