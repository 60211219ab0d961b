/*
 * Keeps only POPEvent values with event code 1, which is distinct from the filters for codes 2 and
 * 9.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.ui.order_proposition.POPEvent
import io.reactivex.functions.Predicate

internal object PostcardPresenterSubscribeToShowPOPScreenS1 : Predicate<POPEvent> {
    override fun test(e: POPEvent): Boolean {
        return e.event == 1
    }
}
