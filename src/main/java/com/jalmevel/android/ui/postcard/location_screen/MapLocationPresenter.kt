/*
 * Drives a postcard's map location screen. init subscribes to the postcard for orderUUID, caches
 * each emitted postcard in currentProduct, loads its map data and tells the view whether a map
 * path exists. Saving a custom location and removing map data write through the postcard
 * repository; cancelling and a successful removal close the view. Rx subscriptions are disposed
 * when the view unbinds. currentProduct is set only by that subscription, so addCustomLocation and
 * removeMapData need init to have run and emitted first.
 */
package com.jalmevel.android.ui.postcard.location_screen

import android.location.Location

import com.leanplum.Leanplum
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.MapRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.functions.Consumer

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class MapLocationPresenter(
        var orderRepository: OrderRepository,
        var postcardRepository: PostcardRepository,
        var mapRepository: MapRepository,
        val analyticsRepository: AnalyticsRepository,
        var orderUUID: String) : Presenter<MapLocationView>() {

    /**
     * Holds the latest emitted postcard; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentProduct: Postcard

    private fun subscribeToCurrentOrder() {
        // distinctUntilChanged stops equal consecutive postcards from triggering another map-data
        // load; flatMapSingle starts one load per distinct postcard and merges their results.
        val postcardFlowable =
                postcardRepository.getPostcardWithUuid(orderUUID).distinctUntilChanged()
                        .doOnNext { order -> this.currentProduct = order }
                        .flatMapSingle { mapRepository.getMapData(currentProduct, false) }

        // Loads run on the IO scheduler and results arrive on the main thread; errors go to
        // RxV2ErrorHandler.
        disposeOnUnbindView(postcardFlowable
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(Consumer { data ->
                    if (!StringUtils.isEmpty(data.mapPath)) {
                        view().showAvailableDataLayout(data)
                    } else {
                        view().noAvailableDataLayout(data)
                    }
                }, RxV2ErrorHandler())
        )
    }

    /**
     * Saves the coordinates, narrowed from Double to Float, with the date and address onto the
     * current postcard's order, passing an empty string as the final argument; success only tracks
     * a Leanplum event.
     */
    fun addCustomLocation(location: Location, date: Long, address: String) {
        disposeOnUnbindView(
                postcardRepository
                        .saveMapDataToOrder(
                                address,
                                currentProduct.orderUuid,
                                location.latitude.toFloat(),
                                location.longitude.toFloat(),
                                date,
                                "")
                        .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                        .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                        .subscribe(Consumer {
                            Leanplum.track("Add map")
                        }, RxV2ErrorHandler())
        )
    }

    /**
     * Sends key as a simple report addressed to the in-house analytics service.
     */
    fun addSimpleInHouseEvent(key: String) {
        analyticsRepository.reportAnalyticsEvent(
                SimpleAnalyticsReport(key, AnalyticsService.IN_HOUSE)
        )
    }

    /**
     * Reports "mapAdded" only when a map was added, then closes the view with the flag either way.
     */
    fun cancel(mapAdded: Boolean) {
        if (mapAdded) {
            addSimpleInHouseEvent("mapAdded")
        }
        view().finishActivity(mapAdded)
    }

    /**
     * Returns null for empty input, an empty string when the colon-separated pattern below fails
     * to parse, and otherwise the date reformatted by DateFormatter with a day-number suffix.
     */
    fun getFormattedImageTakenDate(dateTime: String): String? {
        if (StringUtils.isEmpty(dateTime)) {
            return null
        }

        val pattern = "yyyy:MM:dd hh:mm:ss"

        // Uses the default locale and time zone; a new formatter per call avoids sharing
        // non-thread-safe SimpleDateFormat state.
        val sdf = SimpleDateFormat(pattern)
        var formattedDate: String
        var date: Date? = null

        try {
            date = sdf.parse(dateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        if (date != null) {
            val dateFormatter = DateFormatter(date)
            formattedDate = dateFormatter.currentDateWithDayNumberSuffix
        } else {
            formattedDate = ""
        }

        return formattedDate
    }

    fun init() {
        subscribeToCurrentOrder()
    }

    /**
     * Deletes the current order's map data, then closes the view reporting no map added.
     */
    fun removeMapData() {
        disposeOnUnbindView(
                postcardRepository.deleteMapDataFromOrder(currentProduct.orderUuid)
                        .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                        .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                        .subscribe(Consumer {
                            // todo add anayltics
                            view().finishActivity(false)
                        }, RxV2ErrorHandler())
        )

    }
}
