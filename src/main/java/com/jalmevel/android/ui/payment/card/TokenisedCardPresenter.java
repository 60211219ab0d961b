/*
 * Declares an empty class that has no fields or methods.
 */
package com.jalmevel.android.ui.payment.card;

public class TokenisedCardPresenter  {
}
