package com.jalmevel.android.ui.history.compose.shipments

import com.jalmevel.android.core.base.viewmodel.SideEffect

/**
 * Represents side effects that shipments screen can produce.
 */
sealed class ShipmentsSideEffect : SideEffect
