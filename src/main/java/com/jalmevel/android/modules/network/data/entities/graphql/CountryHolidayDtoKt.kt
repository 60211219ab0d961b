/*
 * Turns GraphQL holiday query results into plain DTOs and picks one country's non-working dates
 * from a list of them.
 */
@file:JvmName("CountryHolidayDtoKt")

package com.jalmevel.android.modules.network.data.entities.graphql

import com.jalmevel.android.modules.network.GetCountryHolidayQuery

/**
 * Countries match ignoring case, and the first matching entry wins, so "france" finds an entry
 * that lists "France". With no match and no title containing "ROW", the result is empty.
 */
fun List<CountryHolidayDto.AllCountryHoliday>.getNonWorkingDatesForCountry(
    countryName: String
): List<String> {

    // Falls back to the "rest of world" entry when no holiday lists the country
    return (this.firstOrNull { it ->
        it.recipientCountries.any { it.equals(countryName, ignoreCase = true) }
    } ?: firstOrNull { it ->
        it.title.contains("ROW", ignoreCase = true)
    })?.nonWorkingDates ?: emptyList()
}



/**
 * Countries with a null displayName are dropped, and id, title and each date go through toString.
 */
fun GetCountryHolidayQuery.AllCountryHoliday.toDto(): CountryHolidayDto.AllCountryHoliday {
    return CountryHolidayDto.AllCountryHoliday(
        id = this.id.toString(),
        title = this.title.toString(),
        recipientCountries = this.recipientCountries.mapNotNull { it.displayName },
        nonWorkingDates = this.nonWorkingDays.map { it.onDateRecord.date.toString() }
    )
}
