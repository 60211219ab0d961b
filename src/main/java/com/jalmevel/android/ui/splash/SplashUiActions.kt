/*
 * Lists the navigation actions the splash view model can ask its screen to perform.
 */
package com.jalmevel.android.ui.splash

sealed class SplashUiActions() {
    object StartForceUpgrade : SplashUiActions()
    object StartMainActivity : SplashUiActions()
    object StartMissingNameActivity: SplashUiActions()
    object StartOnboardingActivity : SplashUiActions()
}
