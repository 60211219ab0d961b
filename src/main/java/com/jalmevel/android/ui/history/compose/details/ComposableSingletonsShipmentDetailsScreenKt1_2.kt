/*
 * A single shared zero-argument callback object for places that need a Function0.
 */
package com.jalmevel.android.ui.history.compose.details

internal object ComposableSingletonsShipmentDetailsScreenKt1_2 : Function0<Unit> {
  // Does nothing.
  override fun invoke() {
  }
}
