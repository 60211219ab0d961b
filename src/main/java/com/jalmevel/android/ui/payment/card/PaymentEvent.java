/*
 * Holds one integer event code, set at construction and read through getEvent.
 */
package com.jalmevel.android.ui.payment.card;

public class PaymentEvent {

    private int event;

    public PaymentEvent(int e){
        event = e;
    }

    public int getEvent(){
        return event;
    }

}
