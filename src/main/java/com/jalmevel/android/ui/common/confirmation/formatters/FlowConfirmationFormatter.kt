/*
 * Defines what every confirmation formatter supplies: a title, a blurb and two buttons, each with
 * text and visibility. Colour swapping is off by default.
 */
package com.jalmevel.android.ui.common.confirmation.formatters

interface FlowConfirmationFormatter {
    fun getTitleText(): String
    fun showPrimaryButton(): Boolean
    fun getPrimaryButtonText(): String
    fun showSecondaryButton(): Boolean
    fun getSecondaryButtonText(): String
    fun getBlurbText(): String
    val swapButtonsColors: Boolean get() = false
}
