/*
 * Base type for one-off paywall events; no subtypes are declared here.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class PaywallViewEvent : ViewEvent
