/*
 * A sealed action type for a card preview screen, whose only case is dismiss.
 */
package com.jalmevel.android.ui.productflow.premiumfeature.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class CardPreviewViewAction : ViewAction {

    object OnDismiss : CardPreviewViewAction()
}
