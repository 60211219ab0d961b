/*
 * Describes, as Apollo compiled selections, the field tree of a query that fetches every country
 * holiday record with its title, recipient countries and non-working dates. Leaf lists are built
 * first, and each parent passes its child list to selections(). Only __root is public, and the
 * Apollo runtime walks down from it, for example when the normalized cache reads or writes the
 * response.
 */
package com.jalmevel.android.modules.network.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.jalmevel.android.modules.network.type.CountryHolidayRecord
import com.jalmevel.android.modules.network.type.CountryRecord
import com.jalmevel.android.modules.network.type.Date
import com.jalmevel.android.modules.network.type.DateRecord
import com.jalmevel.android.modules.network.type.GraphQLString
import com.jalmevel.android.modules.network.type.ItemId

object GetCountryHolidayQuerySelections {
  /**
   * Kotlin runs an object's property initializers in textual order, so each child list must be
   * declared above the field that references it; if it were moved below, selections() would
   * receive a list that has not been initialized yet.
   */
  private val __recipientCountries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = ItemId.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "displayName", 
      type = GraphQLString.type
    ).build()
  )

  private val __onDateRecord: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = ItemId.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "date", 
      type = Date.type
    ).build()
  )

  /**
   * __typename is selected beside the inline fragment so the runtime can test the type condition;
   * id and date are read only for elements whose __typename is DateRecord.
   */
  private val __nonWorkingDays: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "DateRecord", 
      possibleTypes = listOf("DateRecord")
    ).selections(__onDateRecord).build()
  )

  private val __allCountryHolidays: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = ItemId.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "title", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "recipientCountries", 
      type = CountryRecord.type.notNull().list().notNull()
    ).selections(__recipientCountries).build(), 
    CompiledField.Builder(
      name = "nonWorkingDays", 
      type = DateRecord.type.notNull().list().notNull()
    ).selections(__nonWorkingDays).build()
  )

  /**
   * The type modifiers wrap from the inside out:
   * CountryHolidayRecord.type.notNull().list().notNull() is [CountryHolidayRecord!]!, so neither
   * the list nor any element may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allCountryHolidays", 
      type = CountryHolidayRecord.type.notNull().list().notNull()
    ).selections(__allCountryHolidays).build()
  )
}
