/*
 * Callbacks the presenter uses to update the card form: the post code's visibility, hint and
 * keyboard, the formatted number, focus moves, the card logo and the validity icon state.
 */
package com.jalmevel.android.ui.payment.card;

import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.utils.creditcard.CardType;

public interface CreditCardView {

    void setPostCodeVisible(boolean visible);

    void setPostCodeHint(Country country);

    void setFormattedCardNumber(String cardNumberFormatted);

    void setFocusExpiryMonth();

    void setFocusExpiryYear();

    void setFocusCvv();

    void setFocusPostCode();

    void setCardLogo(CardType cardType);

    void setCardValid(int valid);

    void setPostCodeInputType(boolean isNumbersOnly);
}
