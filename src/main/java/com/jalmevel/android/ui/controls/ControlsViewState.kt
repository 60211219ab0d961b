/*
 * Modes the controls area switches between: buttons, picker or payment.
 */
package com.jalmevel.android.ui.controls

enum class ControlsViewState {
    Buttons,
    Picker,
    Payment
}
