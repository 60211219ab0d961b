/*
 * Builds a map from each checkout recipient's country code to dispatch-date text for the current
 * order. getAction loads the order, the recipients and the CMS dispatch entries, and derives one
 * shipment type from the order. calculateDispatchDays then picks the best-matching entry and turns
 * its cut-off, working-day count and non-working dates into a day offset, which DateTimeUtils puts
 * into words.
 */
package com.jalmevel.android.use_cases.dato

import com.jalmevel.android.core.utils.DateTimeUtils
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.network.data.entities.graphql.DispatchDto
import com.jalmevel.android.repositories.DatoCmsGraphqlRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class GetDispatchTimesUseCase @Inject constructor(
    private val orderRepository: OrderRepositoryRefactored,
    private val datoCmsGraphqlRepository: DatoCmsGraphqlRepository,
    private val checkoutRecipientsUseCase: CheckoutRecipientsUseCase,
    private val countryRepository: CountryRepository
) : CoroutineUseCase.NoParamUseCase<HashMap<String, String>> {

    /**
     * Runs on Dispatchers.IO. A null CMS response at any level gives an empty entry list, so every
     * recipient then gets "next working day".
     */
    override suspend fun getAction(): HashMap<String, String> = withContext(Dispatchers.IO) {
        val currentOrder = orderRepository.getCurrentOrderSuspend()
        val recipientsData = checkoutRecipientsUseCase.getAction().await()
        val recipients = recipientsData.first

        val dispatchTimes = datoCmsGraphqlRepository.getDispatchTimes()?.dataResult?.dispatchTimes ?: emptyList()

        val dispatchDaysMap = hashMapOf<String, String>()

        // Null recipients are skipped. Two recipients with the same country code write the same
        // key, so the later one's value stays.
        recipients.mapNotNull { it }.forEach { recipient ->
            val country = countryRepository.getCountryByIdValue(recipient.countryId)
            val shipmentType = getShipmentType(currentOrder)
            val days = calculateDispatchDays(
                dispatchTimes = dispatchTimes,
                shipmentType = shipmentType,
                recipientCountryCode = country.countryCode
            )
            dispatchDaysMap[country.countryCode] = days
        }

        dispatchDaysMap
    }

    /**
     * The checks run in order, so a card-pack order that also has a gift is CARD_PACK, and a null
     * order yields PC.
     */
    private fun getShipmentType(order: OrderEntity?): String = when {
        order?.isCardPackOrder() == true -> "CARD_PACK"
        order?.hasGift() == true -> "GIFT"
        order?.let { it.getStsOrderCount() > 0 } == true -> "STS"
        else -> order?.type ?: "PC"
    }

    // Scores a DispatchTime for a given recipient country:
    //   2 — country-specific entry that exactly matches the recipient country
    //   1 — generic entry (empty recipientCountries list)
    //   0 — country-specific entry for a different country (ambiguous / irrelevant)
    private fun matchScore(time: DispatchDto.DispatchTime, recipientCountryCode: String): Int = when {
        time.recipientCountries.any { it.countryCode.equals(recipientCountryCode, ignoreCase = true) } -> 2
        time.recipientCountries.isEmpty() -> 1
        else -> 0
    }

    private fun calculateDispatchDays(
        dispatchTimes: List<DispatchDto.DispatchTime>,
        shipmentType: String,
        recipientCountryCode: String,
        now: Date = Date()
    ): String {
        // Of the entries that list the shipment type, maxByOrNull keeps the first one with the
        // highest score. If nothing matches, or the best score is 0, the fallback text is
        // returned.
        val dispatchTime = dispatchTimes
            .filter { time -> time.shipmentTypes.any { it.shipmentType == shipmentType } }
            .maxByOrNull { matchScore(it, recipientCountryCode) }
            ?.takeIf { matchScore(it, recipientCountryCode) > 0 }
            ?: return "next working day"

        var days = dispatchTime.workingDayDispatchDays
        // Dates and the cut-off are judged in the entry's time zone. java.util.TimeZone returns
        // GMT for an id it does not recognise.
        val timezone = TimeZone.getTimeZone(dispatchTime.workingDayCutOffTimeZone)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
            this.timeZone = timezone
        }
        val calendar = Calendar.getInstance(timezone).apply { time = now }
        // Non-working dates that do not parse as yyyy-MM-dd are dropped instead of failing the
        // call.
        val nonWorkingDays = dispatchTime.nonWorkingDays.mapNotNull { dto ->
            runCatching { dateFormat.parse(dto.date) }.getOrNull()
        }

        val cutoffTimeStr = dispatchTime.workingDayCutoffTime
        val startOffset = if (cutoffTimeStr != null) {
            // The cut-off must be exactly two integers, an hour from 0 to 23 and a minute from 0
            // to 59, such as "14:00". A null or malformed value returns the fallback.
            val parts = cutoffTimeStr.split(":").mapNotNull { it.toIntOrNull() }
            val parsedParts = parts.takeIf { it.size == 2 && it[0] in 0..23 && it[1] in 0..59 }
            if (parsedParts != null) {
                val (cutoffHour, cutoffMinute) = parsedParts
                val cutoffCal = calendar.clone() as Calendar
                cutoffCal.set(Calendar.HOUR_OF_DAY, cutoffHour)
                cutoffCal.set(Calendar.MINUTE, cutoffMinute)
                cutoffCal.set(Calendar.SECOND, 0)
                cutoffCal.set(Calendar.MILLISECOND, 0)
                // An order placed after today's cut-off starts counting from tomorrow: with a
                // cut-off of 14:00 and now at 15:30, startOffset is 1.
                if (calendar.after(cutoffCal)) 1 else 0
            } else {
                return "next working day"
            }
        } else {
            return "next working day"
        }

        // Use a clone so the calendar for offset calculation is never mutated by the loop.
        val targetCal = calendar.clone() as Calendar
        targetCal.add(Calendar.DATE, startOffset)
        var offset = startOffset
        // Because of short-circuiting, days only goes down on working days, and the post-decrement
        // lets it reach 0 before the loop stops. For example, at Wednesday 10:00 with a 14:00
        // cut-off and one dispatch day, if neither day is a weekend or non-working day, Wednesday
        // uses up the day and Thursday ends the loop, so offset is 1.
        while (DateTimeUtils.isNonWorkingDay(targetCal, nonWorkingDays) || DateTimeUtils.isWeekend(targetCal) || days-- > 0) {
            targetCal.add(Calendar.DATE, 1)
            offset++
        }

        // offset counts days from now, and calendar still holds now in the entry's time zone.
        return DateTimeUtils.getHumanizedDateInfo(offset, calendar)
    }
}
