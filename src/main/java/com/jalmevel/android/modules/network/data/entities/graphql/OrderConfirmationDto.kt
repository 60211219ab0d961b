/*
 * Order-confirmation content made of nullable fields plus a list of calls to action.
 */
package com.jalmevel.android.modules.network.data.entities.graphql

data class OrderConfirmationDto(
  val handle: String?,
  val heading: String?,
  val headingHexColour: String?,
  val imageUrl: String?,
  val imageAlt: String?,
  val ctas: List<Cta>
) {

  /**
   * Both fields are optional.
   */
  data class Cta(
    val text: String?,
    val variant: String?
  )

}
