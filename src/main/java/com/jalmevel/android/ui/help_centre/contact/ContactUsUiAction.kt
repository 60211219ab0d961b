/*
 * A closed set of contact-screen actions; because each is a singleton object, a when over them can
 * be exhaustive.
 */
package com.jalmevel.android.ui.help_centre.contact

sealed class ContactUsUiAction {

    object MoveToSuccess : ContactUsUiAction()

    object ErrorSending : ContactUsUiAction()

    object CloseScreen : ContactUsUiAction()

    object NoAction : ContactUsUiAction()
}
