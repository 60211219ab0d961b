/*
 * Sole view state, SplashScreenAnimation, tells the splash screen to play its animation.
 */
package com.jalmevel.android.ui.splash

sealed class SplashScreenUiState {
    object SplashScreenAnimation : SplashScreenUiState()
}
