/*
 * Works out a membership chart for one billing period: ranges maps each period start to its end in
 * milliseconds, and startDate picks the current entry. The public getters each recompute from the
 * same fields: days elapsed, debits sent in the period, and credits close to expiring. Together
 * these decide the progress values, color and labels. shouldShowUpgradeOffer walks every period to
 * decide when to show the offer again.
 */
package com.jalmevel.android.ui.member_tab

import android.content.res.Resources
import android.graphics.Color
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.server_objects.user.CreditLog
import com.jalmevel.android.network.entities.server_objects.user.Debits
import com.jalmevel.android.utils.DateFormatter
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.MILLISECONDS

data class MonthlyChartDateObject(var ranges: LinkedHashMap<Long, Long>,
								  var startDate: Long,
								  var logs: List<CreditLog> = listOf(),
								  var debits: List<Debits> = listOf(),
								  var membershipCredits: Int = 0
) {

	/**
	 * Whole days from startDate to fromDate, or to now when fromDate is -1 or lower;
	 * TimeUnit.convert drops part days, so 2.9 days gives 2.
	 */
	private fun getDifferenceDays(fromDate: Long = -1L): Float {
		val d1 = Date()
		d1.time = startDate

		val d2 = Date()
		if (fromDate > -1) {
			d2.time = fromDate
		}

		val diff = d2.time - d1.time
		return TimeUnit.DAYS.convert(diff, MILLISECONDS).toFloat()
	}

	/**
	 * Unlike getDifferenceDays, this one is unsigned, so the order of the two dates makes no
	 * difference.
	 */
	private fun getDifferenceDaysBetweenTwoDates(fromDate: Long, toDate: Long): Int {
		val d1 = Date()
		d1.time = fromDate

		val d2 = Date()
		d2.time = toDate

		val diff = d2.time - d1.time
		return Math.abs(TimeUnit.DAYS.convert(diff, MILLISECONDS)).toInt()
	}

	private fun getSendProducts(): List<Debits> {
		val products = mutableListOf<Debits>()
		debits.forEach {
			// createdAt is in seconds while startDate is in milliseconds, hence the factor of
			// 1000.
			if (it.createdAt * 1000L >= startDate) {
				products.add(it)
			}
		}

		return products
	}

	/**
	 * Length of the current period in days, counting both ends: an end 29.5 days after startDate
	 * gives 29 + 1 = 30; with no entry for startDate it counts to now.
	 */
	fun getChartMax() = getDifferenceDays(ranges[startDate] ?: -1L) + 1

	fun getCreditsToExpire(): Int {
		val expiringLogs = mutableListOf<CreditLog>()
		logs.forEach {
			if (it.expiresAt * 1000L >= startDate) {
				// Counts a log if its expiry is within 7 whole days of the period end, on either
				// side.
				if (TimeUnit.DAYS.convert(Math.abs((ranges[startDate]?:0L) - (it.expiresAt * 1000L)), MILLISECONDS) <= 7L) {
					expiringLogs.add(it)
				}
			}
		}

		return expiringLogs.sumBy {
			it.remaining
		}
	}

	fun getMainPercentLabel(resources: Resources): String {
		// Shows the remaining days only when exactly one membership credit is held; otherwise it
		// shows today's date.
		return if (membershipCredits == 1) {
			resources.getQuantityString(R.plurals.membership_tab_days_expire, getRemainingDays(), getRemainingDays())!!
		} else {
			DateFormatter().formatTimeInMillis(Calendar.getInstance().timeInMillis, "dd/MM")!!
		}
	}

	fun getMainProgressPercent(): Float {
		val daysToEndOfPeriod = getDifferenceDays()
		val products = getSendProducts()
		val productsCredits = products.sumBy { it.creditsUsed }
		val creditsToExpire = getCreditsToExpire()

		// Once the sent debits use up the membership credits, progress stops at the day of the
		// last debit in list order.
		if (products.isNotEmpty() && membershipCredits <= productsCredits) {
			return getDifferenceDays(products.last().createdAt * 1000L)
		} else if (creditsToExpire > 0 && daysToEndOfPeriod >= 23f) {
			return 23f
		}

		return getDifferenceDays()
	}

	/**
	 * Example: a period end 3.5 days from now gives 3 + 1 = 4.
	 */
	fun getRemainingDays() = getDifferenceDaysBetweenTwoDates(Calendar.getInstance().timeInMillis, ranges[startDate]?:-1L) + 1

	fun getSecondaryProgressColor(): Int {
		val daysToEndOfPeriod = getDifferenceDays()
		val creditsToExpire = getCreditsToExpire()
		val productCredits = getSendProducts().sumBy { it.creditsUsed }

		// Uses the same three conditions as getSecondaryProgressLabel, so the color and the text
		// change together.
		return if (daysToEndOfPeriod >= 23f && creditsToExpire > 0 && membershipCredits > productCredits) {
			Color.parseColor("#FBAE70")
		} else {
			Color.parseColor("#BAF7D6")
		}
	}

	fun getSecondaryProgressLabel(resources: Resources): String {
		val daysToEndOfPeriod = getDifferenceDays()
		val creditsToExpire = getCreditsToExpire()
		val productCredits = getSendProducts().sumBy { it.creditsUsed }
		val remainingDays = getDifferenceDaysBetweenTwoDates(Calendar.getInstance().timeInMillis, ranges[startDate]?:-1L) + 1

		return if (daysToEndOfPeriod >= 23f && creditsToExpire > 0 && membershipCredits > productCredits) {
			resources.getQuantityString(R.plurals.membership_tab_days_expire, remainingDays, remainingDays)!!
		} else {
			resources.getQuantityString(R.plurals.membership_tab_days_top_up, remainingDays, remainingDays)!!
		}
	}

	fun getSecondaryProgressPercent(): Float {
		val daysToEndOfPeriod = getDifferenceDays()
		val products = getSendProducts()
		val creditsToExpire = getCreditsToExpire()
		val productsCredits = products.sumBy { it.creditsUsed }

		// The value is -1f whenever neither condition of getMainProgressPercent holds.
		return if (products.isNotEmpty() && membershipCredits <= productsCredits) {
			getDifferenceDays()
		} else if (creditsToExpire > 0 && daysToEndOfPeriod >= 23f) {
			getDifferenceDays()
		} else {
			-1f
		}
	}

	fun shouldShowUpgradeOffer(lastSeen: Long): Boolean {
		// A lastSeen of 0 means the offer was never seen, so it shows at once.
		if (lastSeen == 0L) return true

		val addTopUp = 3
		val now = Date()
		var startCheckOn = -1
		var checkMonthly = false
		var counter = 0

		// Walks a copy of the ranges, so the chart's periods stay whole; the offer shows when "now" falls in the period two after the last seen one
		val iterator = LinkedHashMap(ranges).iterator()
		while (iterator.hasNext()) {
			counter++
			val entry = iterator.next()
			val from:Long = entry.key
			val to:Long = entry.value
			Timber.d("Period is -> $from - $to")

			// Both comparisons are strict, so a time exactly on a period boundary matches no
			// period. Example: if lastSeen falls in the 2nd period, startCheckOn becomes 3 + 2 - 1
			// = 4.
			if (lastSeen - from > 0 && to - lastSeen > 0) {
				startCheckOn = addTopUp + counter - 1
			}

			if (now.time - from > 0 && to - now.time > 0 && startCheckOn == counter) {
				checkMonthly = true
			}
			// Entries are removed from the copy only, so ranges keeps its periods and a later call,
			// or a chart lookup on the same object, still sees them.
			iterator.remove()
		}

		return checkMonthly
	}
}
