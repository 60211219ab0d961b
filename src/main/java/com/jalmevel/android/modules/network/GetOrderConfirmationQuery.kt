/*
 * Defines a GraphQL query with no variables that fetches order confirmation content: a heading,
 * its colour, an image and a list of call-to-action items. Apollo sends it using id(), document()
 * and name(). It maps the response through rootField() with the generated selections, and
 * adapter() parses the JSON into the nested Data classes. Every instance describes the same
 * request.
 */
package com.jalmevel.android.modules.network

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.jalmevel.android.modules.network.adapter.GetOrderConfirmationQuery_ResponseAdapter
import com.jalmevel.android.modules.network.selections.GetOrderConfirmationQuerySelections
import kotlin.Any
import kotlin.Boolean
import kotlin.Int
import kotlin.String
import kotlin.collections.List

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
public class GetOrderConfirmationQuery() : Query<GetOrderConfirmationQuery.Data> {
  /**
   * The class has no fields, so any two instances compare equal, and hashCode hashes the class to
   * stay consistent with that.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // This operation takes no variables.
  }

  /**
   * obj() wraps the generated Data adapter so it reads the response's JSON object into Data.
   */
  public override fun adapter(): Adapter<Data> =
      GetOrderConfirmationQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.jalmevel.android.modules.network.type.Query.type
  )
  .selections(selections = GetOrderConfirmationQuerySelections.__root)
  .build()

  public data class Data(
    public val orderConfirmation: OrderConfirmation?,
  ) : Query.Data

  /**
   * Handle, heading, colour and image may each be null, but the call-to-action list itself is
   * never null.
   */
  public data class OrderConfirmation(
    public val handle: String?,
    public val ctaBlockHeading: String?,
    public val ctaBlockHeadingColour: CtaBlockHeadingColour?,
    public val ctaBlockImage: CtaBlockImage?,
    public val ctaBlockCallToActions: List<CtaBlockCallToAction>,
  )

  public data class CtaBlockHeadingColour(
    public val hex: String,
  )

  public data class CtaBlockImage(
    public val url: String,
    public val alt: String?,
  )

  /**
   * __typename holds the concrete GraphQL type, and onCallToActionRecord carries the fields
   * selected by the CallToActionRecord fragment.
   */
  public data class CtaBlockCallToAction(
    public val __typename: String,
    public val onCallToActionRecord: OnCallToActionRecord,
  )

  public data class OnCallToActionRecord(
    public val text: String?,
    public val variant: String?,
  )

  public companion object {
    /**
     * Identifier returned by id() for this operation.
     */
    public const val OPERATION_ID: String =
        "39b29ba6f81a814579003cf5b4e3fd768dfe8fa224f75e3dbb6ee8237ccc31bd"

    /**
     * The image selection asks for a 600-wide cropped image at quality 75, with automatic format
     * and compression through imgixParams.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query GetOrderConfirmation { orderConfirmation { handle ctaBlockHeading ctaBlockHeadingColour { hex } ctaBlockImage { url(imgixParams: { auto: [format,compress] fit: crop w: 600 q: 75 } ) alt } ctaBlockCallToActions { __typename ... on CallToActionRecord { text variant } } } }"

    public const val OPERATION_NAME: String = "GetOrderConfirmation"
  }
}
