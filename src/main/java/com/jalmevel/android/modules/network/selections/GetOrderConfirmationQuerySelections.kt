/*
 * Describes the Apollo compiled selection tree of a query for the order confirmation record. The
 * record has a handle, a call-to-action block heading with its colour, an image and a list of
 * calls to action. As in the other selection objects, child lists precede the fields that embed
 * them and only __root is public. The only field with an argument is the image url, and its
 * argument map is a constant literal rather than a variable.
 */
package com.jalmevel.android.modules.network.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.jalmevel.android.modules.network.type.CallToActionRecord
import com.jalmevel.android.modules.network.type.ColorField
import com.jalmevel.android.modules.network.type.FileField
import com.jalmevel.android.modules.network.type.GraphQLString
import com.jalmevel.android.modules.network.type.OrderConfirmationRecord

object GetOrderConfirmationQuerySelections {
  /**
   * The heading colour object itself is nullable, but when it is present its hex string is
   * non-null.
   */
  private val __ctaBlockHeadingColour: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hex", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The url is always requested with the same fixed imgixParams: automatic format and compression,
   * crop fitting, width 600 and quality 75. Changing the image size or quality means editing these
   * literals.
   */
  private val __ctaBlockImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url", 
      type = GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "imgixParams", 
        value = mapOf<String, Any>(
          "auto" to listOf("format", "compress"),
          "fit" to "crop",
          "w" to 600,
          "q" to 75
        )
      ).build()
    )).build(), 
    CompiledField.Builder(
      name = "alt", 
      type = GraphQLString.type
    ).build()
  )

  private val __onCallToActionRecord: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "variant", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each list element carries __typename, so text and variant are read only when the element is a
   * CallToActionRecord.
   */
  private val __ctaBlockCallToActions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "CallToActionRecord", 
      possibleTypes = listOf("CallToActionRecord")
    ).selections(__onCallToActionRecord).build()
  )

  /**
   * ctaBlockHeadingColour and ctaBlockImage are nullable object fields with their own
   * sub-selections. ctaBlockCallToActions is [CallToActionRecord!]!, so at worst it is empty and
   * never null.
   */
  private val __orderConfirmation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "handle", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "ctaBlockHeading", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "ctaBlockHeadingColour", 
      type = ColorField.type
    ).selections(__ctaBlockHeadingColour).build(), 
    CompiledField.Builder(
      name = "ctaBlockImage", 
      type = FileField.type
    ).selections(__ctaBlockImage).build(), 
    CompiledField.Builder(
      name = "ctaBlockCallToActions", 
      type = CallToActionRecord.type.notNull().list().notNull()
    ).selections(__ctaBlockCallToActions).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "orderConfirmation", 
      type = OrderConfirmationRecord.type
    ).selections(__orderConfirmation).build()
  )
}
