/*
 * Defines what IntroPresenter asks of the intro screen: playback control, animated overlays, the
 * placeholder and skip button, and navigation to other screens.
 */
package com.jalmevel.android.ui.intro;

public interface IntroView {
    void hideSystemUI();

    void initVideoView();

    void startMainActivity();

    void pauseVideo();

    void playVideo(int startPosition);

    void showSkipButton();

    void showLogo(boolean show);

    void animateSignUpButton();

    void startSignUpScreen();

    void startSignInScreen();

    void showVideoPlaceHolder(boolean show);
}
