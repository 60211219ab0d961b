/*
 * Turns the JSON of the country-holiday response into GetCountryHolidayQuery's data classes and
 * back, with one adapter object per level. Data holds the holidays, each holiday holds its
 * recipient countries and non-working days, and each non-working day holds its DateRecord fields.
 * Every fromJson collects fields into local nulls by their position in RESPONSE_NAMES, then builds
 * the class, failing on a required field that never came. Every toJson writes the same names in
 * the same order.
 */
package com.jalmevel.android.modules.network.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.jalmevel.android.modules.network.GetCountryHolidayQuery

/**
 * Reads and writes the country-holiday response. Each non-working day is read twice: once for its
 * __typename, then again from the start for the DateRecord fields, so its adapter is buffered.
 */
object GetCountryHolidayQuery_ResponseAdapter {

  object Data: Adapter<GetCountryHolidayQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("allCountryHolidays")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCountryHolidayQuery.Data {
      var _allCountryHolidays: List<GetCountryHolidayQuery.AllCountryHoliday>? = null

      // selectName gives the index of the next name in RESPONSE_NAMES, so fields may arrive in any
      // order; any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _allCountryHolidays = AllCountryHoliday.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without allCountryHolidays leaves the local null, and !! throws, so such a
      // response cannot be read.
      return GetCountryHolidayQuery.Data(
        allCountryHolidays = _allCountryHolidays!!
      )
    }

    /**
     * Writes only the name and its value; the enclosing object is opened and closed by the obj()
     * wrapper that calls this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCountryHolidayQuery.Data) {
      writer.name("allCountryHolidays")
      AllCountryHoliday.obj().list().toJson(writer, customScalarAdapters, value.allCountryHolidays)
    }
  }

  object AllCountryHoliday: Adapter<GetCountryHolidayQuery.AllCountryHoliday> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "recipientCountries", "nonWorkingDays")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCountryHolidayQuery.AllCountryHoliday {
      var _id: Any? = null
      var _title: String? = null
      var _recipientCountries: List<GetCountryHolidayQuery.RecipientCountry>? = null
      var _nonWorkingDays: List<GetCountryHolidayQuery.NonWorkingDay>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is required but may be any JSON type, so it is read as Any; title alone may be
          // null.
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _recipientCountries = RecipientCountry.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each day's object before NonWorkingDay reads it, which is what lets
          // its rewind go back to the start of the object.
          3 -> _nonWorkingDays = NonWorkingDay.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, recipientCountries and nonWorkingDays must all have appeared; title stays null when it
      // is absent.
      return GetCountryHolidayQuery.AllCountryHoliday(
        id = _id!!,
        title = _title,
        recipientCountries = _recipientCountries!!,
        nonWorkingDays = _nonWorkingDays!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCountryHolidayQuery.AllCountryHoliday) {
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("recipientCountries")
      RecipientCountry.obj().list().toJson(writer, customScalarAdapters, value.recipientCountries)
      writer.name("nonWorkingDays")
      NonWorkingDay.obj(true).list().toJson(writer, customScalarAdapters, value.nonWorkingDays)
    }
  }

  object RecipientCountry: Adapter<GetCountryHolidayQuery.RecipientCountry> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCountryHolidayQuery.RecipientCountry {
      var _id: Any? = null
      var _displayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"displayName":"X"} with no id fails at id's !!, while {"id":1} gives
      // displayName null.
      return GetCountryHolidayQuery.RecipientCountry(
        id = _id!!,
        displayName = _displayName
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCountryHolidayQuery.RecipientCountry) {
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  object NonWorkingDay: Adapter<GetCountryHolidayQuery.NonWorkingDay> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads each day in two passes over the same buffered object: first only __typename, then the
     * DateRecord fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCountryHolidayQuery.NonWorkingDay {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A day object without __typename fails here with IllegalStateException, before the
      // DateRecord pass begins.
      check(__typename != null) { "__typename was not found" }
      // Returns to the start of the same object, so OnDateRecord sees id and date even if they
      // came before __typename.
      reader.rewind()
      // The DateRecord fields are read for every day, whatever its __typename, so each day object
      // must carry an id.
      val _onDateRecord = OnDateRecord.fromJson(reader, customScalarAdapters)

      return GetCountryHolidayQuery.NonWorkingDay(
        __typename = __typename,
        onDateRecord = _onDateRecord
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCountryHolidayQuery.NonWorkingDay) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnDateRecord writes id and date into the same object right after __typename, so the output
      // is one flat object, the shape fromJson reads back.
      OnDateRecord.toJson(writer, customScalarAdapters, value.onDateRecord)
    }
  }

  object OnDateRecord: Adapter<GetCountryHolidayQuery.OnDateRecord> {
    val RESPONSE_NAMES: List<String> = listOf("id", "date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCountryHolidayQuery.OnDateRecord {
      var _id: Any? = null
      var _date: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          // date goes through NullableAnyAdapter, so a null or absent date stays null, while a
          // missing id fails at the !! below.
          1 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCountryHolidayQuery.OnDateRecord(
        id = _id!!,
        date = _date
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCountryHolidayQuery.OnDateRecord) {
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
}
