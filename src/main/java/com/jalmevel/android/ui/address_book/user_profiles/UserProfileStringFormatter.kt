/*
 * Builds display strings for a user profile. It produces two address lines from an AddressEntity,
 * a member-since label from a creation timestamp, and gift-title, last-sent and cards-sent texts
 * from resources. The methods hold no state, so they can be called in any order.
 */
package com.jalmevel.android.ui.address_book.user_profiles

import android.annotation.SuppressLint
import android.text.format.DateFormat

import com.jalmevel.android.R
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.database.managers.CountryDataManager
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.kotlin.getQuantityString
import com.jalmevel.android.utils.kotlin.getStringResource

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

class UserProfileStringFormatter @Inject constructor() {

    /**
     * Skips null or blank parts, e.g. "12 High St" and "" give "12 High St"; if both are empty the
     * result is "".
     */
    fun getAddressLine1(addressEntity: AddressEntity): String {
        return listOf(
            addressEntity.line1,
            addressEntity.line2,
        )
            .filterNot { it.isNullOrBlank() }
            .joinToString(" ")
    }

    /**
     * Joins town, state, country name and postcode in that order, dropping blank parts and any
     * countryId of 0 or less. For example, Leeds, a blank state, countryId 0 and LS1 give "Leeds,
     * LS1".
     */
    fun getAddressLine2(addressEntity: AddressEntity): String {
        return listOfNotNull(
            addressEntity.town.takeIf { !it.isNullOrBlank() },
            addressEntity.state.takeIf { !it.isNullOrBlank() },
            addressEntity.countryId.takeIf { it > 0 }?.let { CountryDataManager.getCountryName(it) },
            addressEntity.postcode.takeIf { !it.isNullOrBlank() },
        )
            .joinToString(", ")
    }

    @SuppressLint("SimpleDateFormat")
    fun getFormattedMonthYear(createdAt: String): String {
        val formatOfResult = "MMMM, yyyy"
        return try {
            val formatToParse = "yyyy-MM-dd"
            val formatterToParse = SimpleDateFormat(formatToParse)
            val formatted = createdAt.replace("T$", "")
            // parse reads only the leading date, so "2021-03-04T10:00:00" yields "Member since
            // March, 2021"; unparseable input falls back to the current month.
            val parsedTime = formatterToParse.parse(formatted)
            "Member since " + DateFormat.format(formatOfResult, parsedTime)
        } catch (ignore: ParseException) {
            "Member since " + DateFormat.format(formatOfResult, Date())
        }
    }

    fun getGiftsTitle(nickName: String?, firstName: String?): String {
        // The nickname wins over the first name; if neither survives nullIfEmpty, the no-name
        // title is used.
        val name = nickName.nullIfEmpty() ?: firstName.nullIfEmpty()
        return if (name != null) {
            getStringResource(R.string.profile_gifts_title, name)
        } else {
            getStringResource(R.string.profile_gifts_title_no_name)
        }
    }

    fun getLastSentString(lastSentTime: Long): String {
        // Zero or negative times produce an empty string instead of a date.
        return if (lastSentTime > 0) {
            getStringResource(R.string.user_profile_last_sent, DateFormatter(lastSentTime).getDateMonthOrYear(365))
        } else {
            ""
        }
    }

    fun getTotalOrdersString(userTotalOrders: Int): String {
        // The count both picks the plural form and fills its placeholder.
        return getQuantityString(R.plurals.cards_sent, userTotalOrders, userTotalOrders)
    }

}
