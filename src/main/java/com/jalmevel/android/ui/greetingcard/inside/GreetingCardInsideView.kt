/*
 * Declares what the presenter for the inside of a greeting card expects from its screen: toggling
 * and focusing the message fields, showing or hiding the keyboard, reading and setting the card's
 * texts, switching font and message template, and raising the warning dialogs. Each dialog method
 * that takes a positiveClick (and one that also takes a negativeClick) hands the follow-up action
 * to the screen, which runs it from the user's choice. The fit and crop methods take no card size
 * or orientation, so the implementation supplies those itself.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.GreetingCard.GCText
import com.jalmevel.android.objecttypes.products.info.ProductOption

interface GreetingCardInsideView {
    fun setFieldsEditable(editable: Boolean)
    fun setFocusOnFirst()
    fun showKeyboard()
    fun hideKeyboard()
    fun finishEdit()
    fun editMessage(fieldToEdit: Int)
    fun notifyInsideCardClick()
    fun getMessages(): List<GCText>
    fun setTexts(texts: List<GCText>)
    fun startUnsupportedCharsDialog()
    fun changeFontToSmallerDialog()
    fun setMessageTemplate(template: ProductOption, texts: List<GCText>?)
    fun showBiggerMsgTemplateSuggestionDialog(isPasted: Boolean)
    fun showMesssageTooLongDialog()
    fun setToolTipVisible(visible: Boolean)
    fun pastingLargeMessageNeedsCroppingDialog(positiveClick: () -> Unit)
    fun switchingFontNeedsCroppingDialog(
            positiveClick: () -> Unit,
            negativeClick: () -> Unit
    )

    fun switchingMessageLayoutNeedsCroppingDialog(positiveClick: () -> Unit)
    fun doesMessagesFitTemplate(
            template: ProductOption, messages: List<GCText>, style: HandwritingStyle?
    ): Boolean

    fun cropMessagesToFitTemplate(
            template: ProductOption, messages: List<GCText>, style: HandwritingStyle?
    ): List<GCText>

    fun setFont(fontFile: String, style: HandwritingStyle?)
    fun showPastedMessageWillCrop()
    fun showAddRecipientAfterGreetingFromAddressDialog(
            greeting: String,
            positiveClick: () -> Unit
    )
}
