/*
 * Calls showFeatureHighlight(false) on the fragment, which must be a
 * GreetingCardAddMessageFragment or the cast throws.
 */
package com.jalmevel.android.ui.productflow.navigation

import androidx.fragment.app.Fragment

import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment

class ShowFeatureHighlightAction(private val addMessageFragment: Fragment) : () -> Unit {
    override fun invoke() {
        (addMessageFragment as GreetingCardAddMessageFragment).showFeatureHighlight(false)
    }
}
