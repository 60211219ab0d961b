/*
 * Describes the Apollo compiled selection tree of a query that reads the dispatch record's
 * dispatch times. Each dispatch time has a name, non-working dates, recipient country codes,
 * shipment types and working-day dispatch settings. Leaf lists are declared first and handed to
 * their parents through selections(), ending in the public __root. The root dispatch field is
 * nullable, so a null dispatch leaves out the whole subtree, while the lists inside it are
 * non-null lists of non-null records.
 */
package com.jalmevel.android.modules.network.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.jalmevel.android.modules.network.type.CountryRecord
import com.jalmevel.android.modules.network.type.Date
import com.jalmevel.android.modules.network.type.DateRecord
import com.jalmevel.android.modules.network.type.DispatchRecord
import com.jalmevel.android.modules.network.type.DispatchTimeRecord
import com.jalmevel.android.modules.network.type.GraphQLString
import com.jalmevel.android.modules.network.type.IntType
import com.jalmevel.android.modules.network.type.ShipmentTypeRecord

object GetDispatchQuerySelections {
  /**
   * Only date is selected here, with no id or __typename, so these date records carry no
   * identifier and no fragment.
   */
  private val __nonWorkingDays: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "date", 
      type = Date.type
    ).build()
  )

  private val __recipientCountries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "countryCode", 
      type = GraphQLString.type
    ).build()
  )

  private val __shipmentTypes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shipmentType", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * workingDayDispatchDays is a nullable IntType scalar. The cutoff time and its time zone are two
   * separate nullable strings, so either can be absent without the other.
   */
  private val __dispatchTimes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "nonWorkingDays", 
      type = DateRecord.type.notNull().list().notNull()
    ).selections(__nonWorkingDays).build(), 
    CompiledField.Builder(
      name = "recipientCountries", 
      type = CountryRecord.type.notNull().list().notNull()
    ).selections(__recipientCountries).build(), 
    CompiledField.Builder(
      name = "shipmentTypes", 
      type = ShipmentTypeRecord.type.notNull().list().notNull()
    ).selections(__shipmentTypes).build(), 
    CompiledField.Builder(
      name = "workingDayDispatchDays", 
      type = IntType.type
    ).build(), 
    CompiledField.Builder(
      name = "workingDayCutoffTime", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "workingDayCutOffTimeZone", 
      type = GraphQLString.type
    ).build()
  )

  private val __dispatch: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dispatchTimes", 
      type = DispatchTimeRecord.type.notNull().list().notNull()
    ).selections(__dispatchTimes).build()
  )

  /**
   * Private names such as __recipientCountries repeat across these objects with different fields;
   * each is scoped to its own object, so editing one does not change another query's selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dispatch", 
      type = DispatchRecord.type
    ).selections(__dispatch).build()
  )
}
