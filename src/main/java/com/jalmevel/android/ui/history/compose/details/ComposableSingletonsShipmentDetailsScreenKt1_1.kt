/*
 * A single shared object that can stand in as a ShipmentDetailsUiAction callback.
 */
package com.jalmevel.android.ui.history.compose.details

internal object ComposableSingletonsShipmentDetailsScreenKt1_1 : Function1<ShipmentDetailsUiAction, Unit> {
  // Ignores every action.
  override fun invoke(it: ShipmentDetailsUiAction) {
  }
}
