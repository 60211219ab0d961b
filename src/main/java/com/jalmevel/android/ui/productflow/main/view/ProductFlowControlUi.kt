/*
 * Describes one product-flow control: its label, icon, the action it dispatches, and flags for
 * locking, premium badges, cutout-flow visibility and size observation. Lock, premium, postage
 * date and badge fields are vars, so an item can be updated in place.
 */
package com.jalmevel.android.ui.productflow.main.view

import android.content.Context
import android.text.format.DateUtils
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.utils.PostageDateValidator
import java.util.Calendar
import java.util.TimeZone

data class ProductFlowControlUi(
    val handle: String,
    val title: String,
    val icon: Int,
    val action: ViewAction,
    var isLocked: Boolean = false,
    var isNewPremiumFeature: Boolean = false,
    var postageDate: Long = 0L,
    var badgeCount: Int? = null,
    val tapAnalyticEvent: AnalyticsConstants.Events.ProductFlow.ControlEvent? = null,
    val bareBoneFlow: Boolean = true,
    val onlyInCutoutFlow: Boolean = false,
    val hideInCutoutFlow: Boolean = false,
    val cutoutSortOrder: Int = 999,
    val isEnabled: Boolean = false,
    val doesBlink: Boolean = false,
    val order: Int? = null,
    val doesNeedHeightObservation: Boolean = false,
    val doesNeedWidthObservation: Boolean = false,
    val textId: Int = 0
) {
    /**
     * Formats the epoch-millis postageDate with an abbreviated month, then starts a new line
     * before any year beginning 202. For example, "5 Mar 2025" becomes "5 Mar" above "2025", while
     * other years stay on one line.
     */
    fun getFormattedPostageDate(context: Context): String {
        return DateUtils.formatDateTime(context, postageDate, DateUtils.FORMAT_ABBREV_MONTH)
            .replace(" 202", "\n202")
    }

    companion object {
        fun getDefaultCardPostageDate(): Long {
            // Starts from the current time in a GMT calendar and returns the millis of the date
            // PostageDateValidator picks from it.
            return Calendar.getInstance(TimeZone.getTimeZone("GMT")).let {
                PostageDateValidator.findNextValidPostageDate(it, 0).timeInMillis
            }
        }
    }
}
