/*
 * Stores the map chosen for a postcard in the current order, or clears it, and returns the stored
 * data as UI data. A removal request uses a pair of empty strings, while any other request takes
 * the pair that the repository's download returns. The pair is combined with a formatted
 * description and with the coordinates and datetime into a payload. The chain then saves the
 * payload, notifies that the order changed and maps the payload back, all subscribed on the IO
 * scheduler.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.repositories.MapRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.repositories.mapper.MapDbToUiMapper
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.MapUiData
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.MapFormatter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import javax.inject.Inject

class UpdatePostcardMapDataUseCase @Inject constructor(private val mapRepositoryRefactored: MapRepositoryRefactored,
                                                       private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
                                                       private val orderRepositoryRefactored: OrderRepositoryRefactored,
                                                       private var mapFormatter: MapFormatter) : ReactiveUseCase.SingleUseCase<UpdatePostcardMapDataUseCase.Params, MapUiData> {

    data class Params(val mapData: MapUiData = MapUiData(),
                      val removeMap: Boolean = false)

    override fun getAction(params: Params): Single<MapUiData> {
        return when (params.removeMap) {
            // Removal skips the download, but the payload still carries the given coordinates and
            // datetime.
            true ->
                Single.just("" to "")
            else ->
                mapRepositoryRefactored.downloadMap(params.mapData)
        }.subscribeOn(Schedulers.io())
                .map {
                    PostcardEntity.MapPayload(
                            it.first,
                            it.second,
                            getMapDescription(params.mapData),
                            params.mapData.latitude,
                            params.mapData.longitude,
                            params.mapData.datetime,
                            true)
                }
                .flatMap {
                    // The save's own result is dropped, so the payload itself flows on to the next
                    // step. currentOrderUuid is read when this step runs, not when getAction is
                    // called.
                    postcardRepositoryRefactored.saveMapDataForOrder(it, orderRepositoryRefactored.currentOrderUuid)
                            .map { _ -> it }
                }
                .flatMap {
                    // Notification runs only after the save succeeds, and an error in either step
                    // ends the Single with that error.
                    orderRepositoryRefactored.notifyOrderUpdated(orderRepositoryRefactored.currentOrderUuid)
                            .map { _ -> it }
                }
                .map { MapDbToUiMapper.map(it) }
    }

    private fun getMapDescription(mapData: MapUiData): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = mapData.datetime

        val dateFormatter = DateFormatter(cal)

        // A datetime of 0 passes an empty date string, so the description is formatted from the
        // name without a date.
        return mapFormatter.getMapInfoFromAddress(mapData.name, if (mapData.datetime != 0L) dateFormatter.getCurrentDateWithDayNumberSuffix() else "")
    }
}
