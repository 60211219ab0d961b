/*
 * Reports whether a photo frame stock update succeeded; the static post builds the event and sends
 * it on the application bus.
 */
package com.jalmevel.android.events;

import com.jalmevel.android.ApplicationController;

public class PhotoFrameStockUpdateEvent {
    public boolean isSuccessful;
    public PhotoFrameStockUpdateEvent(boolean isSuccessful){
        this.isSuccessful = isSuccessful;
    }

    public static void post(boolean isSuccessful){
        ApplicationController.getBus().post(new PhotoFrameStockUpdateEvent(isSuccessful));
    }
}
