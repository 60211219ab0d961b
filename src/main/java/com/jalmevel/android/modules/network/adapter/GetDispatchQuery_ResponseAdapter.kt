/*
 * Converts the JSON response of GetDispatchQuery to and from its nested model objects using Apollo
 * Kotlin adapters. Reading goes down the tree: Data reads an optional dispatch object, Dispatch
 * reads its list of dispatch times, and each DispatchTime reads scalar fields plus three lists
 * whose items are read by NonWorkingDay, RecipientCountry and ShipmentType. Every fromJson keeps
 * one local per field, fills it as names arrive and builds the model once the object ends. Every
 * toJson writes the same names in RESPONSE_NAMES order, and the obj() wrapper in the parent
 * supplies the surrounding object braces.
 */
package com.jalmevel.android.modules.network.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.jalmevel.android.modules.network.GetDispatchQuery

/**
 * Groups one stateless adapter per selection level; nested levels are reached only through obj(),
 * never called directly on a bare reader.
 */
object GetDispatchQuery_ResponseAdapter {

  object Data: Adapter<GetDispatchQuery.Data> {
    /**
     * selectName returns a name's index in this list, so the position of each entry must match the
     * branch number in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("dispatch")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDispatchQuery.Data {
      var _dispatch: GetDispatchQuery.Dispatch? = null

      // The loop ends when selectName returns an index that no branch handles, as it does at the
      // end of the object. A field sent twice overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The field is nullable, so a response of {"dispatch": null} or one without the key
          // gives Data(dispatch = null).
          0 -> _dispatch = Dispatch.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetDispatchQuery.Data(
        dispatch = _dispatch
      )
    }

    /**
     * Always writes the key, emitting a JSON null when dispatch is null instead of leaving the key
     * out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDispatchQuery.Data) {
      writer.name("dispatch")
      Dispatch.obj().nullable().toJson(writer, customScalarAdapters, value.dispatch)
    }
  }

  object Dispatch: Adapter<GetDispatchQuery.Dispatch> {
    val RESPONSE_NAMES: List<String> = listOf("dispatchTimes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDispatchQuery.Dispatch {
      var _dispatchTimes: List<GetDispatchQuery.DispatchTime>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() without nullable() expects a JSON array here, so each element is read as a
          // DispatchTime object.
          0 -> _dispatchTimes = DispatchTime.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // dispatchTimes is required, so a response without this key throws a NullPointerException
      // here rather than building a partial model.
      return GetDispatchQuery.Dispatch(
        dispatchTimes = _dispatchTimes!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDispatchQuery.Dispatch) {
      writer.name("dispatchTimes")
      DispatchTime.obj().list().toJson(writer, customScalarAdapters, value.dispatchTimes)
    }
  }

  object DispatchTime: Adapter<GetDispatchQuery.DispatchTime> {
    /**
     * The seven names map to branches 0 through 6. For example, "workingDayCutoffTime" has index 5
     * and is read by the fifth-index branch as a nullable string.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "nonWorkingDays", "recipientCountries", "shipmentTypes", "workingDayDispatchDays", "workingDayCutoffTime", "workingDayCutOffTimeZone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDispatchQuery.DispatchTime {
      var _name: String? = null
      var _nonWorkingDays: List<GetDispatchQuery.NonWorkingDay>? = null
      var _recipientCountries: List<GetDispatchQuery.RecipientCountry>? = null
      var _shipmentTypes: List<GetDispatchQuery.ShipmentType>? = null
      // Typed Any because the value is read by NullableAnyAdapter, which keeps whatever JSON shape
      // arrives (map, list, string, number, boolean or null).
      var _workingDayDispatchDays: Any? = null
      var _workingDayCutoffTime: String? = null
      var _workingDayCutOffTimeZone: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _nonWorkingDays = NonWorkingDay.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _recipientCountries = RecipientCountry.obj().list().fromJson(reader, customScalarAdapters)
          3 -> _shipmentTypes = ShipmentType.obj().list().fromJson(reader, customScalarAdapters)
          4 -> _workingDayDispatchDays = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> _workingDayCutoffTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _workingDayCutOffTimeZone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only the three lists are required. A missing name, cutoff time, time zone or dispatch days
      // field becomes null, but a missing list throws a NullPointerException.
      return GetDispatchQuery.DispatchTime(
        name = _name,
        nonWorkingDays = _nonWorkingDays!!,
        recipientCountries = _recipientCountries!!,
        shipmentTypes = _shipmentTypes!!,
        workingDayDispatchDays = _workingDayDispatchDays,
        workingDayCutoffTime = _workingDayCutoffTime,
        workingDayCutOffTimeZone = _workingDayCutOffTimeZone
      )
    }

    /**
     * The field order here mirrors RESPONSE_NAMES. Values read through NullableAnyAdapter are
     * written back in their parsed shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDispatchQuery.DispatchTime) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("nonWorkingDays")
      NonWorkingDay.obj().list().toJson(writer, customScalarAdapters, value.nonWorkingDays)
      writer.name("recipientCountries")
      RecipientCountry.obj().list().toJson(writer, customScalarAdapters, value.recipientCountries)
      writer.name("shipmentTypes")
      ShipmentType.obj().list().toJson(writer, customScalarAdapters, value.shipmentTypes)
      writer.name("workingDayDispatchDays")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.workingDayDispatchDays)
      writer.name("workingDayCutoffTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.workingDayCutoffTime)
      writer.name("workingDayCutOffTimeZone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.workingDayCutOffTimeZone)
    }
  }

  /**
   * Reads one element of nonWorkingDays. Its single date field may hold any JSON value, or be
   * null.
   */
  object NonWorkingDay: Adapter<GetDispatchQuery.NonWorkingDay> {
    val RESPONSE_NAMES: List<String> = listOf("date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDispatchQuery.NonWorkingDay {
      var _date: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As with the other single-field adapters, keys outside RESPONSE_NAMES are not assigned
          // to any field, and a missing date key leaves the value null.
          0 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetDispatchQuery.NonWorkingDay(
        date = _date
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDispatchQuery.NonWorkingDay) {
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }

  /**
   * Reads one element of recipientCountries. countryCode stays null when the key is absent or
   * null.
   */
  object RecipientCountry: Adapter<GetDispatchQuery.RecipientCountry> {
    val RESPONSE_NAMES: List<String> = listOf("countryCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDispatchQuery.RecipientCountry {
      var _countryCode: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetDispatchQuery.RecipientCountry(
        countryCode = _countryCode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDispatchQuery.RecipientCountry) {
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    }
  }

  /**
   * Reads one element of shipmentTypes. Its only field is a nullable string stored under the same
   * name as the type.
   */
  object ShipmentType: Adapter<GetDispatchQuery.ShipmentType> {
    val RESPONSE_NAMES: List<String> = listOf("shipmentType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDispatchQuery.ShipmentType {
      var _shipmentType: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _shipmentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetDispatchQuery.ShipmentType(
        shipmentType = _shipmentType
      )
    }

    /**
     * Writes the key even when the value is null, so writing an object and reading it back yields
     * an equal object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDispatchQuery.ShipmentType) {
      writer.name("shipmentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shipmentType)
    }
  }
}
