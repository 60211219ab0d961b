/*
 * Holds dispatch-time entries, each linking a name to non-working dates, recipient country codes
 * and shipment types.
 */
package com.jalmevel.android.modules.network.data.entities.graphql

data class DispatchDto(
  val dispatchTimes: List<DispatchTime>
) {
  /**
   * The cutoff time is nullable, but its time zone is not.
   */
  data class DispatchTime(
    val name: String,
    val nonWorkingDays: List<NonWorkingDay>,
    val recipientCountries: List<RecipientCountry>,
    val shipmentTypes: List<ShipmentType>,
    val workingDayDispatchDays: Int,
    val workingDayCutoffTime: String?,
    val workingDayCutOffTimeZone: String
  )

  data class NonWorkingDay(
    val date: String
  )

  data class RecipientCountry(
    val countryCode: String
  )

  data class ShipmentType(
    val shipmentType: String
  )
}
