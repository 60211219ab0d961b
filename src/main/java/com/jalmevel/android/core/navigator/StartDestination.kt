/*
 * Pairs a destination id resource with an optional argument bundle, null by default.
 */
package com.jalmevel.android.core.navigator

import android.os.Bundle
import androidx.annotation.IdRes

data class StartDestination(
    @IdRes val destination: Int,
    val args : Bundle? =null
)
