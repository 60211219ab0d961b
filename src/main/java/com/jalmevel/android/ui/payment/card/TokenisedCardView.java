/*
 * Declares no methods; TokenisedCardScreen implements it as a type.
 */
package com.jalmevel.android.ui.payment.card;

public interface TokenisedCardView {

}
