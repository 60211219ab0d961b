/*
 * Holds holiday entries, each naming its recipient countries and listing non-working dates as
 * strings.
 */
package com.jalmevel.android.modules.network.data.entities.graphql

data class CountryHolidayDto(
    val allCountryHolidays: List<AllCountryHoliday>
) {
    data class AllCountryHoliday(
        val id: String,
        val title: String,
        val recipientCountries: List<String>,
        val nonWorkingDates: List<String>
    )
}
