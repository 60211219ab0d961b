/*
 * Data-free event; the static post creates one and sends it on the application bus.
 */
package com.jalmevel.android.events.signup;

import com.jalmevel.android.ApplicationController;

public class EmailNotValidEvent {
    public EmailNotValidEvent(){}

    public static void post(){
        ApplicationController.getBus().post(new EmailNotValidEvent());
    }
}
