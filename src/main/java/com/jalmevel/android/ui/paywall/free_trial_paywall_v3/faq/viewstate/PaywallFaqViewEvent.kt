/*
 * Declares the sealed base for FAQ screen events; it defines no events itself.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class PaywallFaqViewEvent : ViewEvent
