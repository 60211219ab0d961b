/*
 * Holds one shipment option for display: its identifiers, icon, copy texts and costs, plus mutable
 * selection and support state that the picker rows read.
 */
package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view

import com.jalmevel.android.ui.productflow.common.UnsupportedFeature
import com.jalmevel.android.utils.kotlin.isZero
import java.math.BigDecimal

data class ShipmentMethodUi(
  val typeUuid: String,
  val typeHandle: String?,
  val icon: String?,
  val itemType: String?,
  val texts: Texts,
  val monetaryCost: BigDecimal,
  val taxCost: BigDecimal,
  var isSelected: Boolean = false,
  var supportedCountries: List<Int>,
  var unsupportedReason: UnsupportedFeature? = null,
  val additionalDeliveryDays: Int = 0
) {
  data class Texts(
    val title: String,
    val subtitle: String,
    val priceCopy: String,
    val postageTitle: String,
    val postageDesc: String,
    val aboutOrderTitle: String,
    val aboutOrderDesc: String,
    val summaryTitle: String,
    val summaryDesc: String
  )

  /**
   * Only monetaryCost decides this; taxCost is not consulted.
   */
  fun isFree() = monetaryCost.isZero()

  /**
   * Any non-null unsupportedReason marks the method unsupported.
   */
  fun isSupported() = unsupportedReason == null
}
