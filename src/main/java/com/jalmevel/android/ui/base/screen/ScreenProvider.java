/*
 * Holds a Context and a string-keyed map of Screens that subclasses fill. stopAll calls stop on
 * each value in the map, in HashMap's unspecified iteration order.
 */
package com.jalmevel.android.ui.base.screen;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class ScreenProvider{
    protected Context context;

    protected Map<String, Screen> screens;

    public ScreenProvider(Context context) {
        this.context = context;
        screens = new HashMap<>();
    }

    public Context getContext() {
        return context;
    }

    public void stopAll() {
        for (Screen screen : screens.values()) {
            screen.stop();
        }
    }
}
