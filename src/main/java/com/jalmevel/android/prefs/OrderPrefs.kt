/*
 * Keeps the current order id, order-flow progress, a send counter and order-history paging values
 * in rxPrefsV2, fetching each preference by key on every access. Reads pass explicit defaults,
 * while most setters use the overload without one, since a default only applies when reading.
 */
package com.jalmevel.android.prefs

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import io.reactivex.Observable
import javax.inject.Inject

class OrderPrefs @Inject constructor(
    private val rxPrefsV2: Rx2SharedPreferences
) {
    companion object {
        private const val CURRENT_ORDER_UUID = "pref.order.current_order_uuid"
        private const val ORDER_FLOW_PROGRESS = "pref.order.flow_progress"
        private const val ORDERS_SENT_SINCE_RAF_POP = "pref.order.count_since_raf_pop"
        // Kept apart from ORDERS_SENT_SINCE_RAF_POP
        private const val ORDER_HISTORY_LAST_OFFSET = "pref.order.history_last_offset"
        private const val ORDER_HISTORY_TIMESTAMP = "pref.order.history_timestamp"
    }

    var currentOrderUuid: String
        get() = rxPrefsV2.getString(CURRENT_ORDER_UUID, "").value
        set(value) = run { rxPrefsV2.getString(CURRENT_ORDER_UUID).value = value }

    /**
     * Emits the stored order id and follows later writes made through currentOrderUuid.
     */
    fun getCurrentOrderUuidStream(): Observable<String> = rxPrefsV2.getString(CURRENT_ORDER_UUID, "").asObservable()

    var numOfOrdersSentSinceRafPopRollout: Int
        get() = rxPrefsV2.getInteger(ORDERS_SENT_SINCE_RAF_POP, 0).value
        set(value) = run { rxPrefsV2.getInteger(ORDERS_SENT_SINCE_RAF_POP).value = value }

    /**
     * Given no default.
     */
    val orderFlowProgress: Observable<Int>
        get() = rxPrefsV2.getInteger(ORDER_FLOW_PROGRESS).asObservable()

    /**
     * Writes the key that orderFlowProgress streams.
     */
    fun setOrderFlowProgress(progress: Int) = run { rxPrefsV2.getInteger(ORDER_FLOW_PROGRESS).value = progress }

    /**
     * Stored under its own key, apart from numOfOrdersSentSinceRafPopRollout.
     * When the key is unset, this reads -1 while the counter reads 0.
     */
    var orderHistoryLastOffset: Int
        get() = rxPrefsV2.getInteger(ORDER_HISTORY_LAST_OFFSET, -1).value
        set(value) = run { rxPrefsV2.getInteger(ORDER_HISTORY_LAST_OFFSET).value = value }

    /**
     * Reads 0 until a timestamp is written.
     */
    var orderHistoryTimestamp: Long
        get() = rxPrefsV2.getLong(ORDER_HISTORY_TIMESTAMP, 0L).value
        set(value) = run { rxPrefsV2.getLong(ORDER_HISTORY_TIMESTAMP).value = value }
}
