/*
 * Sealed view-event type for the pre-trial screen, with no subtypes declared here.
 */
package com.jalmevel.android.ui.productflow.pretrialler.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class PreTriallerViewEvent : ViewEvent
