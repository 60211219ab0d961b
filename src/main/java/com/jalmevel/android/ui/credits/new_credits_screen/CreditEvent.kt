/*
 * Pairs an event code from CreditBus with the bundle that the event is about.
 */
package com.jalmevel.android.ui.credits.new_credits_screen

import com.jalmevel.android.ui.credits.AddCreditViewModel

class CreditEvent {
    var event = 0
    /**
     * The one-argument constructor leaves this unset, so reading it then throws.
     */
    lateinit var bundle: AddCreditViewModel

    constructor(event: Int) {
        this.event = event
    }

    constructor(event: Int, bundle: AddCreditViewModel) {
        this.event = event
        this.bundle = bundle
    }
}
