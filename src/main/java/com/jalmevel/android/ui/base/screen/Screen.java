/*
 * Lifecycle contract for one screen, and ScreenProvider.stopAll calls stop on each registered
 * screen.
 */
package com.jalmevel.android.ui.base.screen;

public interface Screen {
    void start();
    void stop();
}
