/*
 * Drives a screen that attaches a map location to a postcard order. init starts two Rx
 * subscriptions: one follows the order with the given UUID, caches it in currentProduct and pushes
 * its map data to mUpdateUI; the other loads the special places for the current product's groups
 * into mLocations. Both do their work on the IO scheduler and deliver results on the main thread
 * through single-shot live events. addCustomLocation and removeMapData read currentProduct, so the
 * order stream must have emitted before either is called.
 */
package com.jalmevel.android.ui.postcard.location_screen_new

import android.location.Location
import com.leanplum.Leanplum
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.specialplaces.SpecialPlaceUiData
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.MapRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.SpecialPlacesRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.data.MapData
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class AddMapLocationViewModel @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val postcardRepository: PostcardRepository,
    private val specialPlacesRepository: SpecialPlacesRepository,
    val productRepository: ProductRepository,
    val analyticsRepository: AnalyticsRepository,
    var mapRepository: MapRepository
) : BaseViewModel() {

    private val mUpdateUI = SingleLiveEvent<MapData>()
    private val mLocations = SingleLiveEvent<List<SpecialPlaceUiData>>()
    /**
     * Set only in the order stream's doOnNext, so reading it before the first emission throws the
     * lateinit uninitialized-property error.
     */
    lateinit var currentProduct: Postcard
    private val mDismiss = SingleLiveEvent<Unit>()

    fun dismissDialog() = mDismiss
    fun onUpdateUI() = mUpdateUI
    fun onLocationsReady() = mLocations

    /**
     * Each call registers a new pair of subscriptions through addDisposable, so calling it twice
     * runs both streams twice.
     */
    fun init(orderUUID: String) {
        subscribeToCurrentOrder(orderUUID)
        subscribeToMapLocations()
    }

    /**
     * Reports the tap with the place handle, then records on the subscription repository that
     * special places were added.
     */
    fun sendInHouseSpecialPlaceData(handle: String) {
        analyticsRepository.reportAnalyticsEvent(
            SingleExtraAnalyticsReport(
                "specialPlaceTapped",
                AnalyticsConstants.KEY_HANDLE,
                handle
            )
        )
        subscriptionRepository.setHasSpecialPacesAdded()
    }

    private fun subscribeToCurrentOrder(orderUUID: String) {
        addDisposable(
            postcardRepository.getPostcardWithUuid(orderUUID)
                .distinctUntilChanged()
                .doOnNext {
                    // Stored before the flatMapSingle step, which reads currentProduct rather than
                    // its own argument; distinctUntilChanged above stops equal repeated emissions
                    // from refetching map data.
                    currentProduct = it
                }.flatMapSingle {
                    mapRepository.getMapData(currentProduct, false)
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // Each new map data value for the order reaches observers here; removeMapData
                    // later pushes null on this same event.
                    mUpdateUI.value = it
                }, RxV2ErrorHandler())
        )
    }

    private fun subscribeToMapLocations() {
        addDisposable(
            productRepository.getCurrentProductOnce()
                .flatMapSingle {
                    // The product is read once, its group list is resolved to group entities, and
                    // flatMap turns those entities into the place list delivered to mLocations.
                    specialPlacesRepository.getSpecialPlacesGroupEntities(
                        it.specialPlacesGroups
                    )
                }.flatMap {
                    specialPlacesRepository.getSpecialPlaces(it)
                }.subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    mLocations.value = it
                }, RxV2ErrorHandler())
        )
    }

    // Parses EXIF-style date stamps; returns "" when the text can't be parsed
    fun getFormattedImageTakenDate(dateTime: String): String? {
        // There are three outcomes: null for empty input, "" when parsing fails, and the
        // day-suffixed text from DateFormatter otherwise.
        if (StringUtils.isEmpty(dateTime)) return null
        val originalFormat = SimpleDateFormat("yyyy:MM:dd hh:mm:ss")
        var date: Date? = null
        try {
            date = originalFormat.parse(dateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return if (date != null) {
            DateFormatter(date).currentDateWithDayNumberSuffix
        } else ""
    }


    /**
     * Saves the address, the coordinates narrowed from Double to Float, and the date to
     * currentProduct's order; "Add map" is tracked in Leanplum only after the save succeeds.
     */
    fun addCustomLocation(location: Location, date: Long, address: String, mapUrl: String = "") {
        addDisposable(
            postcardRepository.saveMapDataToOrder(
                address,
                currentProduct.orderUuid,
                location.latitude.toFloat(),
                location.longitude.toFloat(),
                date,
                mapUrl
            ).subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    Leanplum.track("Add map")
                }, RxV2ErrorHandler())
        )
    }

    /**
     * On success, null is pushed to mUpdateUI so observers drop the map, and the dismiss event
     * fires only when dismissPopupAfterDelete is true.
     */
    fun removeMapData(dismissPopupAfterDelete: Boolean = false) {
        addDisposable(
            postcardRepository.deleteMapDataFromOrder(currentProduct.orderUuid)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    mUpdateUI.setValue(null)
                    if (dismissPopupAfterDelete) {
                        mDismiss.call()
                    }
                }, RxV2ErrorHandler())
        )
    }

    fun addSimpleInHouseEvent(key: String) {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(key, AnalyticsService.IN_HOUSE))
    }

    /**
     * Reports "mapAdded" only when the flag is true; otherwise nothing happens.
     */
    fun cancel(mapAdded: Boolean) {
        if (mapAdded) addSimpleInHouseEvent("mapAdded")

    }
}
