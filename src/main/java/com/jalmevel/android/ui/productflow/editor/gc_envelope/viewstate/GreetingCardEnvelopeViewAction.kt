/*
 * Sealed root for the envelope screen's actions, typed as a ViewAction.
 */
package com.jalmevel.android.ui.productflow.editor.gc_envelope.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class GreetingCardEnvelopeViewAction : ViewAction
