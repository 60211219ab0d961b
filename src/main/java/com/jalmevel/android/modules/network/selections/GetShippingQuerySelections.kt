/*
 * Describes the Apollo compiled selection tree of a query that reads the shipping record's
 * shipping times. Each shipping time pairs a list of recipient countries, with display name and
 * country code, with a shipping time estimate text. Leaf lists come before the fields that embed
 * them, ending in the public __root.
 */
package com.jalmevel.android.modules.network.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.jalmevel.android.modules.network.type.CountryRecord
import com.jalmevel.android.modules.network.type.GraphQLString
import com.jalmevel.android.modules.network.type.ShippingRecord
import com.jalmevel.android.modules.network.type.ShippingTimeRecord

object GetShippingQuerySelections {
  private val __recipientCountries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "countryCode", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * recipientCountries is a non-null list of non-null countries, so a shipping time with no
   * countries yields an empty list, while shippingTimeEstimateCopy may be null.
   */
  private val __shippingTimes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recipientCountries", 
      type = CountryRecord.type.notNull().list().notNull()
    ).selections(__recipientCountries).build(), 
    CompiledField.Builder(
      name = "shippingTimeEstimateCopy", 
      type = GraphQLString.type
    ).build()
  )

  private val __shipping: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shippingTimes", 
      type = ShippingTimeRecord.type.notNull().list().notNull()
    ).selections(__shippingTimes).build()
  )

  /**
   * shipping itself is nullable, so a missing record makes the whole selection below it null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shipping", 
      type = ShippingRecord.type
    ).selections(__shipping).build()
  )
}
