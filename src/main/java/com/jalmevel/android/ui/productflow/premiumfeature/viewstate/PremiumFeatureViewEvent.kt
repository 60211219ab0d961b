/*
 * A sealed event type for the premium feature screen, with no cases in this file.
 */
package com.jalmevel.android.ui.productflow.premiumfeature.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class PremiumFeatureViewEvent : ViewEvent
