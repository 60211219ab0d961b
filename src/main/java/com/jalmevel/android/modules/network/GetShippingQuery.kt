/*
 * Describes the GetShipping GraphQL query to Apollo: its operation text, id and name, and the Data
 * tree it decodes into, which holds shipping times, each with its recipient countries and estimate
 * copy. Apollo takes the text and id from here and reads the response through the adapter from
 * GetShippingQuery_ResponseAdapter. The field selections that rootField hands over describe that
 * same tree under the Query type.
 */
package com.jalmevel.android.modules.network

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.jalmevel.android.modules.network.adapter.GetShippingQuery_ResponseAdapter
import com.jalmevel.android.modules.network.selections.GetShippingQuerySelections

class GetShippingQuery : Query<GetShippingQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
  }

  /**
   * The Data adapter is wrapped with buffering off, because nothing in this response needs a
   * rewind.
   */
  override fun adapter(): Adapter<Data> = GetShippingQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
    name = "data",
    type = com.jalmevel.android.modules.network.type.Query.type
    ).selections(GetShippingQuerySelections.__root).build()
  }

  /**
   * With no variables, every instance asks for the same thing, so any two GetShippingQuery objects
   * are equal and share the class's hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val shipping: Shipping?,
  ) : Query.Data

  data class Shipping(
    val shippingTimes: List<ShippingTime>,
  )

  data class ShippingTime(
    val recipientCountries: List<RecipientCountry>,
    val shippingTimeEstimateCopy: String?,
  )

  data class RecipientCountry(
    val displayName: String?,
    val countryCode: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "6ff328931c483f17f612974210b83a0eaa9e321ae39480014a9973f02c0a1714"

    /**
     * This is a getter, so the literal is returned on each call rather than stored in a field; its
     * fields match the nested data classes above.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetShipping { shipping { shippingTimes { recipientCountries { displayName countryCode } shippingTimeEstimateCopy } } }"

    const val OPERATION_NAME: String = "GetShipping"
  }
}
