/*
 * Sealed base type for the order history screen's one-off side effects.
 */
package com.jalmevel.android.ui.history.compose

import com.jalmevel.android.core.base.viewmodel.SideEffect

sealed class OrderHistorySideEffect : SideEffect
