/*
 * Navigation callbacks the splash presenter invokes to open the next screen.
 */
package com.jalmevel.android.ui.splash;

public interface SplashScreenView  {
    void startTabbedHomeScreenActivity();
    void startIntroActivity();
}
