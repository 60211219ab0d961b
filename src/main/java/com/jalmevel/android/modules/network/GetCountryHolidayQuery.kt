/*
 * Defines the variable-free GetCountryHoliday GraphQL query: it fetches every country holiday with
 * its title, recipient countries and non-working days. The Apollo runtime sends the query using
 * the id, name and document text, turns the JSON response into Data through adapter(), and uses
 * the selections from rootField() to walk the response tree.
 */
package com.jalmevel.android.modules.network

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.jalmevel.android.modules.network.adapter.GetCountryHolidayQuery_ResponseAdapter
import com.jalmevel.android.modules.network.selections.GetCountryHolidayQuerySelections

class GetCountryHolidayQuery : Query<GetCountryHolidayQuery.Data> {
  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  // The query has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the generated Data adapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetCountryHolidayQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder( name="data", type=com.jalmevel.android.modules.network.type.Query.type
  ).selections(selections =
            GetCountryHolidayQuerySelections.__root).build()

  /**
   * With no variables, any two instances build the same request, so equality depends only on the
   * class, and hashCode uses the class to stay consistent with that.
   */
  override fun equals(other: Any?) = other != null && this@GetCountryHolidayQuery::class == other::class


    override fun hashCode() = this@GetCountryHolidayQuery::class.hashCode()


  data class Data(
    val allCountryHolidays: kotlin.collections.List<AllCountryHoliday>,
  ) : Query.Data

  data class AllCountryHoliday(
    val id: kotlin.Any,
    val title: kotlin.String?,
    val recipientCountries: kotlin.collections.List<RecipientCountry>,
    val nonWorkingDays: kotlin.collections.List<NonWorkingDay>,
  )

  data class RecipientCountry(
    val id: kotlin.Any,
    val displayName: kotlin.String?,
  )

  /**
   * __typename carries the concrete type of each day; the document selects id and date only
   * through the inline fragment on DateRecord.
   */
  data class NonWorkingDay(
    val __typename: kotlin.String,
    val onDateRecord: OnDateRecord,
  )

  data class OnDateRecord(
    val id: kotlin.Any,
    val date: kotlin.Any?,
  )

  companion object {
    const val OPERATION_ID: String = "a334c3e95c5813fc74926508e1709e19f90e0e6c1932e606b0294f20cb4d624f"

    const val OPERATION_NAME: String = "GetCountryHoliday"

    /**
     * This text must stay in step with the selections and the response adapter, which expect
     * exactly these fields in this shape.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query GetCountryHoliday { allCountryHolidays { id title recipientCountries { id displayName } nonWorkingDays { __typename ... on DateRecord { id date } } } }"""
  }
}
