/*
 * Decides where the app goes after the splash screen. init reports the launch, then opens the
 * intro only on a first launch where the user is signed in to neither server and the video-intro
 * experiment is on. Otherwise it opens the home screen at once. When the home repository asks to
 * wait for panels, the home screen opens after the first sticky panel event, a 10-second timeout
 * or an error, whichever comes first.
 */
package com.jalmevel.android.ui.splash;

import com.jalmevel.android.database.managers.TNExperimentManager;
import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.home.panels.PanelBus;
import com.jalmevel.android.ui.home.panels.PanelUpdateEvent;
import com.jalmevel.android.utils.TNLog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class SplashScreenPresenter extends Presenter<SplashScreenView> {

    private final HomeScreenRepository homeScreenRepository;
    private final AnalyticsRepository analyticsRepository;
    private final AccountRepository accountRepository;
    private final TNExperimentManager experimentManager;

    SplashScreenPresenter(HomeScreenRepository homeScreenRepository,
                          AccountRepository accountRepository,
                          TNExperimentManager experimentManager,
                          AnalyticsRepository analyticsRepository) {
        this.homeScreenRepository = homeScreenRepository;
        this.analyticsRepository = analyticsRepository;
        this.accountRepository = accountRepository;
        this.experimentManager = experimentManager;
    }

    public void init() {
        analyticsRepository.reportAppLaunched();
        if(shouldLaunchIntro()) {
            view().startIntroActivity();
        } else {
            subscribeToPanelsUpdate();
        }
    }

    private boolean shouldLaunchIntro() {
        boolean shouldLaunchIntro = false;
        boolean isFirstLaunch = accountRepository.isFirstLaunch();
        if(isFirstLaunch) {
            // The first-launch flag is cleared before the decision is made, so later launches skip
            // this branch and its experiment report.
            accountRepository.setNotFirstLaunch();
            boolean shouldShowVideoIntro = experimentManager.shouldShowVideoIntro();
            boolean isUserSignedIn = accountRepository.isUserSignedIn() || accountRepository.isUserSignedInToLegacyServer();
            String experimentGroup = experimentManager.getStringVariant("pref.experiment.onboarding");
            analyticsRepository.reportExperiment("OnBoarding", experimentGroup);
            // Example: a user signed in only on the legacy server gets false even with the video
            // experiment on, and goes on to the panel-wait path.
            if(!isUserSignedIn && shouldShowVideoIntro) {
                shouldLaunchIntro = true;
            }
        }
        return shouldLaunchIntro;
    }

    private void subscribeToPanelsUpdate() {
        boolean isTimeToWaitForPanelsReload = homeScreenRepository.isTimeToWaitForPanelsReload();
        if (!isTimeToWaitForPanelsReload) {
            view().startTabbedHomeScreenActivity();
        } else {
            // From here the home screen opens from the subscription below. ambWith relays
            // whichever of the single sticky event and the timer emits first, and the result is
            // delivered on the main thread, where the activity is started.
            homeScreenRepository.setIsWaitingForPanelsReload();
            // Wait for the first panel update, or give up after 10 seconds
            Subscription panelUpdateSubscription = PanelBus.get().getStickyEvents()
                    .take(1)
                    .ambWith(
                            Observable.timer(10, TimeUnit.SECONDS)
                            .map(timesUp -> new PanelUpdateEvent(PanelBus.TIMER_FINISHED))

                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        // The code is PanelBus.TIMER_FINISHED when the timeout won the race.
                        TNLog.i("SplashScreenPresenter", "panels update eventCode = " + o.getEventCode());
                        view().startTabbedHomeScreenActivity();
                    }, throwable -> {
                        // Errors also lead home, so the splash is not left open.
                        view().startTabbedHomeScreenActivity();
                    });
            unsubscribeOnUnbindView(panelUpdateSubscription);
        }
    }
}
