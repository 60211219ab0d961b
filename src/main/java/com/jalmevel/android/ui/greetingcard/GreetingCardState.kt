/*
 * Lists the greeting-card flow's states, from the card front through order confirmation.
 */
package com.jalmevel.android.ui.greetingcard

enum class GreetingCardState {
    FRONT, INSIDE, ENVELOPE, POSTAGE_DATE_CONFIRMATION, PREVIEW, PAYMENT, PAYMENT_MULTIPLE_CARDS, SENDING_CARD, ORDER_CONFIRMATION
}
