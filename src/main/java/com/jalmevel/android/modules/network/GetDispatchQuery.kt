/*
 * Defines the argument-free GetDispatch GraphQL query for the Apollo runtime, supplying its text,
 * name and id, and parsing responses into the nested Data, Dispatch and DispatchTime classes
 * through the generated response adapter. rootField binds the "data" field to the schema Query
 * type and its generated selection set. With no variables, serializeVariables writes nothing and
 * all instances are interchangeable.
 */
package com.jalmevel.android.modules.network

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.jalmevel.android.modules.network.adapter.GetDispatchQuery_ResponseAdapter
import com.jalmevel.android.modules.network.selections.GetDispatchQuerySelections

class GetDispatchQuery : Query<GetDispatchQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
  }

  /**
   * Wraps the generated Data adapter as an object adapter, with buffering turned off.
   */
  override fun adapter(): Adapter<Data> = GetDispatchQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
    name = "data",
    type = com.jalmevel.android.modules.network.type.Query.type
    ).selections(GetDispatchQuerySelections.__root).build()
  }

  /**
   * No instance state exists, so any two instances compare equal, and hashCode uses the class hash
   * to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val dispatch: Dispatch?,
  ) : Query.Data

  data class Dispatch(
    val dispatchTimes: List<DispatchTime>,
  )

  data class DispatchTime(
    val name: String?,
    val nonWorkingDays: List<NonWorkingDay>,
    val recipientCountries: List<RecipientCountry>,
    val shipmentTypes: List<ShipmentType>,
    val workingDayDispatchDays: Any?,
    val workingDayCutoffTime: String?,
    val workingDayCutOffTimeZone: String?,
  )

  data class NonWorkingDay(
    val date: Any?,
  )

  data class RecipientCountry(
    val countryCode: String?,
  )

  data class ShipmentType(
    val shipmentType: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "abf7b1e163ec7c5dd6d394022fe010b516266a0b0fab4f5088178db550934a1a"

    /**
     * The field list here mirrors the data classes above, so changing one means changing the
     * others.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetDispatch { dispatch { dispatchTimes { name nonWorkingDays { date } recipientCountries { countryCode } shipmentTypes { shipmentType } workingDayDispatchDays workingDayCutoffTime workingDayCutOffTimeZone } } }"

    const val OPERATION_NAME: String = "GetDispatch"
  }
}
