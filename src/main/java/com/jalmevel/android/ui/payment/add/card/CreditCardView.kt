/*
 * Lists the display operations the card-entry presenter drives: showing the formatted number, its
 * validity and card logo, moving focus between fields, expanding the form, enabling the pay
 * button, and setting up the post code field for a country.
 */
package com.jalmevel.android.ui.payment.add.card

import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.creditcard.CardType

interface CreditCardView {

    fun setFormattedCardNumber(cardNumberFormatted: String)
    fun setCardLogo(type: CardType)
    /**
     * Receives one of the three validity codes chosen in the presenter's cardNumberChanged.
     */
    fun setCardValid(valid: Int)
    fun setFocusCvv()
    fun setFocusExpiryMonth()
    fun setFocusExpiryYear()
    fun setFocusPostCode()
    fun expandCardForm(isExpanded: Boolean, isInGroup: Boolean = false)
    fun enablePayButton(enable: Boolean)
    fun setBillingAddressUi(addressUi: AddressUi)
    fun setPostCodeVisible(isVisible: Boolean)
    fun setPostCodeInputType(shouldBeNumbersOnly: Boolean)
    fun setPostCodeHint(country: Country)
    fun setCtaText(text: String)
}
