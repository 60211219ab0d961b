/*
 * Converts the JSON response of GetOrderConfirmationQuery to and from its Kotlin model, with one
 * adapter object per response type. Data reads the nullable orderConfirmation. OrderConfirmation
 * reads its scalars and hands nested values to the CtaBlockHeadingColour, CtaBlockImage and
 * CtaBlockCallToAction adapters through obj(), nullable() and list() wrappers.
 * CtaBlockCallToAction then rereads its own object with OnCallToActionRecord. Each fromJson stores
 * fields by their index in RESPONSE_NAMES, stops at the first other result and builds the model,
 * where !! on a required field throws if it was never read; toJson writes fields back in the same
 * order.
 */
@file:Suppress("Unused")

package com.jalmevel.android.modules.network.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.jalmevel.android.modules.network.GetOrderConfirmationQuery

object GetOrderConfirmationQuery_ResponseAdapter {
  /**
   * Reads a call-to-action in two passes over one JSON object: first only __typename, then, after
   * a rewind, the text and variant fields of the OnCallToActionRecord fragment.
   */
  object CtaBlockCallToAction : Adapter<GetOrderConfirmationQuery.CtaBlockCallToAction> {
    /**
     * The position of each name is the number matched in the when branches of fromJson, so
     * reordering this list means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOrderConfirmationQuery.CtaBlockCallToAction {
      var __typename: String? = null
      while (true) {
        // Any result other than 0 ends the loop; text and variant are left for the fragment pass
        // that follows.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object, so the reader goes back to its start.
      reader.rewind()
      // Runs for every element whatever its __typename, so the fragment object is always built;
      // when text or variant are absent they stay null inside it.
      val onCallToActionRecord = OnCallToActionRecord.fromJson(reader, customScalarAdapters)
      // __typename!! throws a NullPointerException if the object had no __typename field.
      return GetOrderConfirmationQuery.CtaBlockCallToAction(
          __typename = __typename!!,
          onCallToActionRecord = onCallToActionRecord
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOrderConfirmationQuery.CtaBlockCallToAction
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // text and variant go into the same object right after __typename, not into a nested object,
      // mirroring how fromJson reads them from one object.
      OnCallToActionRecord.toJson(writer, customScalarAdapters, value.onCallToActionRecord)
    }
  }

  object CtaBlockHeadingColour : Adapter<GetOrderConfirmationQuery.CtaBlockHeadingColour> {
    val RESPONSE_NAMES: List<String> = listOf("hex")

    /**
     * A missing hex leaves the local null, and hex!! then throws, so this type can only be built
     * with a colour value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOrderConfirmationQuery.CtaBlockHeadingColour {
      var hex: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hex = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderConfirmationQuery.CtaBlockHeadingColour(
          hex = hex!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOrderConfirmationQuery.CtaBlockHeadingColour
    ) {
      writer.name("hex")
      StringAdapter.toJson(writer, customScalarAdapters, value.hex)
    }
  }

  object CtaBlockImage : Adapter<GetOrderConfirmationQuery.CtaBlockImage> {
    val RESPONSE_NAMES: List<String> = listOf("url", "alt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOrderConfirmationQuery.CtaBlockImage {
      var url: String? = null
      var alt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // alt uses the nullable adapter, so a JSON null or an absent alt both give null, while
          // url is required and url!! throws without it.
          1 -> alt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderConfirmationQuery.CtaBlockImage(
          url = url!!,
          alt = alt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOrderConfirmationQuery.CtaBlockImage
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("alt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alt)
    }
  }

  object OnCallToActionRecord : Adapter<GetOrderConfirmationQuery.OnCallToActionRecord> {
    val RESPONSE_NAMES: List<String> = listOf("text", "variant")

    /**
     * Both fields are optional, so an object with neither text nor variant still yields a record
     * with two nulls instead of failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOrderConfirmationQuery.OnCallToActionRecord {
      var text: String? = null
      var variant: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> variant = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderConfirmationQuery.OnCallToActionRecord(
          text = text,
          variant = variant
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOrderConfirmationQuery.OnCallToActionRecord
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("variant")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.variant)
    }
  }

  object OrderConfirmation : Adapter<GetOrderConfirmationQuery.OrderConfirmation> {
    /**
     * Index 0 to 4 here select the five when branches below, in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("handle", "ctaBlockHeading",
        "ctaBlockHeadingColour", "ctaBlockImage", "ctaBlockCallToActions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOrderConfirmationQuery.OrderConfirmation {
      var handle: String? = null
      var ctaBlockHeading: String? = null
      var ctaBlockHeadingColour: GetOrderConfirmationQuery.CtaBlockHeadingColour? = null
      var ctaBlockImage: GetOrderConfirmationQuery.CtaBlockImage? = null
      var ctaBlockCallToActions: List<GetOrderConfirmationQuery.CtaBlockCallToAction>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> handle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> ctaBlockHeading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the nested object and nullable() lets a JSON null through as a null colour
          // instead of calling the inner adapter.
          2 -> ctaBlockHeadingColour = CtaBlockHeadingColour.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> ctaBlockImage = CtaBlockImage.obj().nullable().fromJson(reader, customScalarAdapters)
          // Elements go through obj(true), the buffered form, since CtaBlockCallToAction.fromJson
          // rewinds the reader to read its fragment fields; the list itself has no nullable(), so
          // it must be present.
          4 -> ctaBlockCallToActions = CtaBlockCallToAction.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only ctaBlockCallToActions is forced with !!; an empty list passes, but an absent field
      // throws, while the four other fields may stay null.
      return GetOrderConfirmationQuery.OrderConfirmation(
          handle = handle,
          ctaBlockHeading = ctaBlockHeading,
          ctaBlockHeadingColour = ctaBlockHeadingColour,
          ctaBlockImage = ctaBlockImage,
          ctaBlockCallToActions = ctaBlockCallToActions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOrderConfirmationQuery.OrderConfirmation
    ) {
      writer.name("handle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.handle)
      writer.name("ctaBlockHeading")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaBlockHeading)
      writer.name("ctaBlockHeadingColour")
      // The same wrappers as in fromJson are used so a null colour is written as JSON null and a
      // present one as a nested object.
      CtaBlockHeadingColour.obj().nullable().toJson(writer, customScalarAdapters, value.ctaBlockHeadingColour)
      writer.name("ctaBlockImage")
      CtaBlockImage.obj().nullable().toJson(writer, customScalarAdapters, value.ctaBlockImage)
      writer.name("ctaBlockCallToActions")
      // Writes the list with the buffered element adapter, matching the adapter used when reading.
      CtaBlockCallToAction.obj(true).list().toJson(writer, customScalarAdapters, value.ctaBlockCallToActions)
    }
  }

  object Data : Adapter<GetOrderConfirmationQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("orderConfirmation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderConfirmationQuery.Data {
      var orderConfirmation: GetOrderConfirmationQuery.OrderConfirmation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null orderConfirmation is allowed and gives a Data whose orderConfirmation is null.
          0 -> orderConfirmation = OrderConfirmation.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderConfirmationQuery.Data(
          orderConfirmation = orderConfirmation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOrderConfirmationQuery.Data
    ) {
      writer.name("orderConfirmation")
      // Only orderConfirmation is written; the enclosing braces for Data are not opened here.
      OrderConfirmation.obj().nullable().toJson(writer, customScalarAdapters, value.orderConfirmation)
    }
  }
}
