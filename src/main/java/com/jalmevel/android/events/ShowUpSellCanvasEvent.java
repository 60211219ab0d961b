/*
 * Payload-free event; the static post creates one and sends it on the application bus.
 */
package com.jalmevel.android.events;

import com.jalmevel.android.ApplicationController;

public class ShowUpSellCanvasEvent {

    public ShowUpSellCanvasEvent(){
    }

    public static void post(){
        ApplicationController.getBus().post(new ShowUpSellCanvasEvent());
    }
}
