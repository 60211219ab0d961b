/*
 * Sealed with no subclasses, so no instance can exist; this screen works through events only.
 */
package com.jalmevel.android.ui.main.quick_start_product.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class QuickStartProductViewState : ViewState
