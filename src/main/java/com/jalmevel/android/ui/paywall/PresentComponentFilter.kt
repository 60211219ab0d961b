/*
 * Keeps only Optionals that hold a premium component, so a later get(), such as
 * ComponentExtractor's, sees only present values.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.subscriptions.TnPremiumComponent

object PresentComponentFilter : (Optional<TnPremiumComponent>) -> Boolean {
    override fun invoke(it: Optional<TnPremiumComponent>): Boolean {
        return it.isPresent
    }
}
