/*
 * A sealed action type for the premium feature screen, with no cases in this file.
 */
package com.jalmevel.android.ui.productflow.premiumfeature.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class PremiumFeatureViewAction : ViewAction
