/*
 * Keeps the intro screen's playback state and decides what the view shows. Touches toggle pause
 * and resume, progress ticks reveal the logo and the skip button near the end, and a playback
 * error switches to a still placeholder. Each button reports an analytics event before navigating.
 */
package com.jalmevel.android.ui.intro;

import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.ui.base.Presenter;

public class IntroPresenter extends Presenter<IntroView> {


    private final AnalyticsRepository analyticsRepository;

    /**
     * Position in ms that playback resumes from; it is set only when a touch pauses the video and
     * is reset to 0 on completion.
     */
    private int currentVideoPosition = 0;
    private boolean skipButtonHidden = true;
    private boolean placeHolderIsShown = true;
    /**
     * Set once playback fails; after that, touches are ignored and leaving the screen does not
     * report the video as viewed.
     */
    private boolean cantPlayVideo = false;
    IntroPresenter(AnalyticsRepository analyticsRepository){
        this.analyticsRepository = analyticsRepository;
    }

    public void init() {

    }

    void onViewVisible() {
        view().hideSystemUI();
        view().initVideoView();
        playVideo();
    }

    void onBackFromSignInOrSignUp() {
        startMainActivity();
    }

    void onVideoViewTouched(boolean isPlaying, int currentPosition) {
        if (!cantPlayVideo) {
            if (isPlaying) {
                currentVideoPosition = currentPosition;
                pauseVideo();
            } else {
                playVideo();
            }
        }
    }

    void onVideoCompleted() {
        currentVideoPosition = 0;
        view().animateSignUpButton();
    }

    void onVideoProgress(int currentPosition, int totalDuration) {
        // A zero duration means the video is not ready, and skipping that case avoids dividing by
        // zero. For example, 46000 of 50000 ms is 0.92, which is above 0.9, so the skip button
        // appears once. At 42000 ms the ratio is 0.84, so the logo is shown again on each tick.
        if (totalDuration != 0) {
            if (placeHolderIsShown) {
                // The first usable tick means frames are playing, so the placeholder is hidden.
                showPlaceHolder(false);
            }
            float percentagePlayed = (float) currentPosition / totalDuration;
            if (percentagePlayed > 0.9f) {
                if (skipButtonHidden) {
                    view().showSkipButton();
                    skipButtonHidden = false;
                }
            } else if (percentagePlayed > 0.8f) {
                view().showLogo(true);
            }
        }
    }

    private void showPlaceHolder(boolean show) {
        placeHolderIsShown = show;
        view().showVideoPlaceHolder(show);
    }

    private void pauseVideo() {
        view().pauseVideo();
        view().showLogo(true);
        if (skipButtonHidden) {
            view().showSkipButton();
            skipButtonHidden = false;
        }
    }

    private void playVideo() {
        view().showLogo(false);
        view().playVideo(currentVideoPosition);
    }

    void onSkipClick() {
        analyticsRepository.reportSimple("onboardingSkipTapped");
        startMainActivity();
    }

    private void startMainActivity() {
        if(!cantPlayVideo){
            analyticsRepository.reportSimple("onboardingVideoViewed");
        }
        view().startMainActivity();

    }

    void onSignUpClick() {
        analyticsRepository.reportSimple("onboardingSignUpTapped");
        view().startSignUpScreen();
    }

    void onSignInClick() {
        analyticsRepository.reportSimple("onboardingSignInTapped");
        view().startSignInScreen();
    }

    void onErrorPlayingVideo(int what, int extra) {
        cantPlayVideo = true;
        showPlaceHolder(true);
        view().showLogo(true);
        view().showSkipButton();
        analyticsRepository.reportSimple("onboardingVideoError");
    }
}
