/*
 * Keeps one shared composable lambda, built once from
 * ComposableSingletonsShipmentDetailsScreenKt1, so callers reuse the same instance.
 */
package com.jalmevel.android.ui.history.compose.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsShipmentDetailsScreenKt {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1411519222, false, ComposableSingletonsShipmentDetailsScreenKt1)
}
