/*
 * Switches the greeting card flow between the address and postage-date states. Moving forward does
 * nothing here. Moving back looks up the postage-date confirmation fragment by tag and removes it
 * with slide animations. It then pops the back stack synchronously and hides the keyboard.
 */
package com.jalmevel.android.ui.greetingcard.transitions

import com.jalmevel.android.R
import com.jalmevel.android.exceptions.PostageDateConfirmationNullException
import com.jalmevel.android.ui.base.screen.ScreenTransition
import com.jalmevel.android.ui.greetingcard.GreetingCardActivity
import com.jalmevel.android.ui.greetingcard.GreetingCardScreenProvider
import com.jalmevel.android.utils.KeyboardUtils

class AddressPostageDateTransition : ScreenTransition<GreetingCardScreenProvider, GCStates>() {

    override fun firstState() = GCStates.ADDRESS
    override fun secondState() = GCStates.POSTAGEDATE

    override fun fromFirstToSecond(provider: GreetingCardScreenProvider, andThen: Runnable?) = Unit

    override fun fromSecondToFirst(provider: GreetingCardScreenProvider, andThen: Runnable?) {
        // The provider's context must be a GreetingCardActivity, otherwise this cast throws
        // ClassCastException.
        val context = provider.context as GreetingCardActivity
        val fragment = context.supportFragmentManager.findFragmentByTag("PostageDateConfirmationFragment")
        if (fragment == null) {
            PostageDateConfirmationNullException()
            return
        }

        context.supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.animator.fragment_slide_up, R.animator.fragment_slide_down)
            .remove(fragment)
            .commit()
        // popBackStackImmediate runs pending back-stack work synchronously, so the screen state is
        // settled before the keyboard is hidden.
        context.supportFragmentManager.popBackStackImmediate()

        KeyboardUtils.hideKeyboard(context)
    }

}
