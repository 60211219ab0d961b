/*
 * Runs the postcard add-map dialog. On construction it loads the current map data and the special
 * places list, then turns each user action into either a view event or a map update, and publishes
 * the results as view states. A private MapUiData copy mirrors the latest stored map, so each
 * action can change one part (the place, the date or the special place) and keep the rest. Each
 * edit sends the whole merged copy to the update use case. Every subscription runs on the io
 * scheduler, delivers on the main thread and is registered through addDisposable.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_map.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.MapUiData
import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewstate.PostcardAddMapViewAction
import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewstate.PostcardAddMapViewEvent
import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewstate.PostcardAddMapViewState
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardMapDataUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetSpecialPlacesUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMapDataUseCase
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class PostcardAddMapViewModel @Inject constructor(
    private val getSpecialPlacesUseCase: GetSpecialPlacesUseCase,
    private val getPostcardMapDataUseCase: GetPostcardMapDataUseCase,
    private val updatePostcardMapDataUseCase: UpdatePostcardMapDataUseCase,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor
) : BaseViewModel<
        PostcardAddMapViewState,
        PostcardAddMapViewEvent,
        PostcardAddMapViewAction>() {
    /*----------------------------------------------------------------------------------------------
     |                                    VIEW STATE INITIALIZATION
     |---------------------------------------------------------------------------------------------*/
    override var initViewState: PostcardAddMapViewState? = null

    /*----------------------------------------------------------------------------------------------
     |                                     PRIVATE VARIABLES
     |---------------------------------------------------------------------------------------------*/
    private var mapUiData: MapUiData = MapUiData()

    /*----------------------------------------------------------------------------------------------
     |                                        INITIALIZATION
     |---------------------------------------------------------------------------------------------*/
    init {
        // Both streams start before any action can arrive. Until the first map data emission,
        // mapUiData holds an empty MapUiData, so an edit made earlier merges into default values.
        subscribeToCurrentMapData()
        subscribeToSpecialPlaces()
    }

    /*----------------------------------------------------------------------------------------------
     |                                     OBSERVE DATA CHANGES
     |---------------------------------------------------------------------------------------------*/
    private fun subscribeToCurrentMapData() {
        // Each emission replaces the mirrored copy before the state is published, so later edits
        // build on the latest stored map and not on an older one.
        getPostcardMapDataUseCase.getAction()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mapDataUiData ->
                    mapUiData = mapDataUiData
                    updateViewState(PostcardAddMapViewState.SetMapData(mapDataUiData))
                },
                RxV2ErrorHandler()
            ).let(::addDisposable)
    }

    private fun subscribeToSpecialPlaces() {
        // Special places only feed the view state; the view model keeps no copy of them.
        getSpecialPlacesUseCase.getAction()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { specialPlaces ->
                    updateViewState(PostcardAddMapViewState.SetSpecialPlaces(specialPlaces))
                },
                RxV2ErrorHandler()
            ).let(::addDisposable)
    }

    /**
     * When remove is set, mapData is ignored and only removeMap is sent. A successful removal
     * dismisses the dialog instead of publishing new map data.
     */
    private fun updateMapData(mapData: MapUiData = MapUiData(), remove: Boolean = false) {
        // The params carry either removeMap = true or the full map, never both, so a removal sends
        // no map fields at all.
        val useCaseParams = when (remove) {
            true -> UpdatePostcardMapDataUseCase.Params(removeMap = true)
            else -> UpdatePostcardMapDataUseCase.Params(mapData = mapData)
        }
        updatePostcardMapDataUseCase.getAction(useCaseParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mapDataUiData ->
                    when (remove) {
                        // On removal the emitted value is not used. On other updates only the view
                        // state takes the returned data, and mapUiData stays as it was sent.
                        true -> updateViewEvent(PostcardAddMapViewEvent.DismissDialog)
                        else -> updateViewState(PostcardAddMapViewState.SetMapData(mapDataUiData))
                    }
                },
                RxV2ErrorHandler()
            ).let(::addDisposable)
    }

    /*----------------------------------------------------------------------------------------------
     |                                      UI ACTIONS
     |---------------------------------------------------------------------------------------------*/
    override fun postAction(action: PostcardAddMapViewAction) {
        // Done and Exit both only dismiss. Nothing is saved on Done because each edit has already
        // been sent by its own action.
        when (action) {
            PostcardAddMapViewAction.OnDoneButtonClicked -> {
                updateViewEvent(PostcardAddMapViewEvent.DismissDialog)
            }

            PostcardAddMapViewAction.OnExitButtonClicked -> {
                updateViewEvent(PostcardAddMapViewEvent.DismissDialog)
            }

            // Removal leaves mapUiData unchanged; only the stored map is cleared through the use
            // case.
            PostcardAddMapViewAction.OnRemoveButtonClicked -> {
                updateMapData(remove = true)
            }

            PostcardAddMapViewAction.StartPlacesSearch -> {
                updateViewEvent(PostcardAddMapViewEvent.StartPlacesSearch)
            }

            PostcardAddMapViewAction.StartDatePicker -> {
                updateViewEvent(PostcardAddMapViewEvent.StartDatePicker)
            }

            is PostcardAddMapViewAction.UpdateMapData -> {
                // Picking a regular place keeps the stored path, url and datetime, and clears the
                // special-place flag because the coordinates now identify the place. For example,
                // a stored special place with a url followed by UpdateMapData("Oslo", 59.9f,
                // 10.7f) gives isSpecialPlace = false with the url still kept.
                mapUiData = mapUiData.copy(
                    name = action.name,
                    latitude = action.latitude,
                    longitude = action.longitude,
                    isSpecialPlace = false
                )
                updateMapData(mapUiData)
                // The analytics call runs right after the update is started, not when it succeeds,
                // so it is logged even if the update later fails.
                analyticsInteractor.mapAdded()
            }

            is PostcardAddMapViewAction.UpdateMapDatetimeData -> {
                // A map without coordinates but with a path or url is a special place map
                val isSpecialPlaceMap =
                    mapUiData.latitude == 0.0f &&
                            mapUiData.longitude == 0.0f &&
                            (!mapUiData.path.isNullOrBlank() ||
                                    mapUiData.url.isNotBlank())
                // The flag is recomputed here because the date action carries no place data. For
                // example, a stored map at 0.0f, 0.0f with a non-blank url gives true, while a
                // latitude of 48.8f gives false whatever the url is.
                mapUiData = mapUiData.copy(
                    datetime = action.datetime,
                    isSpecialPlace = isSpecialPlaceMap
                )
                updateMapData(mapUiData)
            }

            is PostcardAddMapViewAction.UpdateSpecialPlaceMap -> {
                // Latitude and longitude are cleared, as a special place map has no coordinates.
                // The flag is set directly because this action always describes a special place map.
                mapUiData = mapUiData.copy(
                    url = action.url,
                    name = action.name,
                    latitude = 0.0f,
                    longitude = 0.0f,
                    isSpecialPlace = true
                )
                // The stored path and datetime are kept; only the url, name, coordinates and flag
                // change.
                updateMapData(mapUiData)
            }
        }
    }
}
