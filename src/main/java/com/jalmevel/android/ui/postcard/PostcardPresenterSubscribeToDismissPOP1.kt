/*
 * RxJava filter that keeps only POP events whose event code is 4 or 7 and drops every other code.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.ui.order_proposition.POPEvent
import io.reactivex.functions.Predicate

 object PostcardPresenterSubscribeToDismissPOP1 : Predicate<POPEvent> {
    override fun test(t: POPEvent): Boolean {
        return t.event == 4 || t.event == 7
    }
}
