/*
 * Converts the JSON response of GetShippingQuery to and from its Kotlin model. Data holds a
 * nullable shipping, Shipping holds a required list of ShippingTime, and each ShippingTime holds a
 * required list of RecipientCountry plus optional estimate text. Each fromJson stores fields by
 * their index in RESPONSE_NAMES, stops at the first other result and then builds the model, and
 * each toJson writes the same fields in the same order, with nested objects framed by the obj()
 * wrapper.
 */
@file:Suppress("Unused")

package com.jalmevel.android.modules.network.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.jalmevel.android.modules.network.GetShippingQuery

object GetShippingQuery_ResponseAdapter {
  object RecipientCountry : Adapter<GetShippingQuery.RecipientCountry> {
    /**
     * Index 0 fills displayName and index 1 fills countryCode in fromJson, so this order must
     * match the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("displayName", "countryCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShippingQuery.RecipientCountry {
      var displayName: String? = null
      var countryCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are nullable, so a country with neither name nor code still yields an object
      // with two nulls.
      return GetShippingQuery.RecipientCountry(
          displayName = displayName,
          countryCode = countryCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShippingQuery.RecipientCountry
    ) {
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    }
  }

  object ShippingTime : Adapter<GetShippingQuery.ShippingTime> {
    val RESPONSE_NAMES: List<String> = listOf("recipientCountries",
        "shippingTimeEstimateCopy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShippingQuery.ShippingTime {
      var recipientCountries: List<GetShippingQuery.RecipientCountry>? = null
      var shippingTimeEstimateCopy: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements go through obj() without nullable(), so each entry of recipientCountries is
          // read as a full RecipientCountry object.
          0 -> recipientCountries = RecipientCountry.obj().list().fromJson(reader, customScalarAdapters)
          1 -> shippingTimeEstimateCopy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // recipientCountries!! throws if the field was absent; an empty list is accepted, whereas a
      // missing shippingTimeEstimateCopy stays null.
      return GetShippingQuery.ShippingTime(
          recipientCountries = recipientCountries!!,
          shippingTimeEstimateCopy = shippingTimeEstimateCopy
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShippingQuery.ShippingTime
    ) {
      writer.name("recipientCountries")
      // The list is written with the same obj().list() adapter used for reading, then the estimate
      // text follows as a nullable string.
      RecipientCountry.obj().list().toJson(writer, customScalarAdapters, value.recipientCountries)
      writer.name("shippingTimeEstimateCopy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shippingTimeEstimateCopy)
    }
  }

  object Shipping : Adapter<GetShippingQuery.Shipping> {
    val RESPONSE_NAMES: List<String> = listOf("shippingTimes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShippingQuery.Shipping
        {
      var shippingTimes: List<GetShippingQuery.ShippingTime>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each shipping time is read as an object through ShippingTime, which in turn reads its
          // country list.
          0 -> shippingTimes = ShippingTime.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // shippingTimes!! throws when the response had no shippingTimes field, so a Shipping always
      // carries a list, possibly empty.
      return GetShippingQuery.Shipping(
          shippingTimes = shippingTimes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShippingQuery.Shipping
    ) {
      writer.name("shippingTimes")
      ShippingTime.obj().list().toJson(writer, customScalarAdapters, value.shippingTimes)
    }
  }

  object Data : Adapter<GetShippingQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("shipping")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShippingQuery.Data {
      var shipping: GetShippingQuery.Shipping? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null shipping produce a Data with shipping set to null instead
          // of a parse failure.
          0 -> shipping = Shipping.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShippingQuery.Data(
          shipping = shipping
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShippingQuery.Data
    ) {
      writer.name("shipping")
      // Uses the same nullable object adapter as fromJson, so a null shipping is written back as
      // JSON null.
      Shipping.obj().nullable().toJson(writer, customScalarAdapters, value.shipping)
    }
  }
}
