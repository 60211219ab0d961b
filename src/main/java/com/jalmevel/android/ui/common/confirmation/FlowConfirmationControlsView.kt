/*
 * Contract the confirmation screen implements so that formatted FlowConfirmationData can be pushed
 * into it.
 */
package com.jalmevel.android.ui.common.confirmation

import com.jalmevel.android.ui.common.confirmation.formatters.FlowConfirmationData

interface FlowConfirmationControlsView {
  fun setData(data: FlowConfirmationData)
}
