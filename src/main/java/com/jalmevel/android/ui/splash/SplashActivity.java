/*
 * Entry screen that prepares app-wide state and hands the navigation decision to
 * SplashScreenPresenter. onCreate resets the analytics session id, initializes the application
 * controller, starts Appsee, then builds the presenter from fresh repositories, binds itself as
 * its view and calls init. The presenter answers through the two SplashScreenView callbacks, each
 * of which starts the next activity and finishes the splash. onDestroy unbinds the view.
 */
package com.jalmevel.android.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.appsee.Appsee;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.TNExperimentManager;
import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.home.TabbedHomeScreenActivity;
import com.jalmevel.android.ui.intro.IntroActivity;

public class SplashActivity extends TNBaseActivity implements SplashScreenView {

    private SplashScreenPresenter presenter;

    private final static String TN_APPSEE_APIKEY = "YOUR_APPSEE_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsRepository.resetSessionId();
        initServerData();
        setupAppSee();
        initPresenter();
    }

    private void initServerData() {
        ApplicationController.getInstance().init();
    }

    private void initPresenter() {
        HomeScreenRepository homeScreenRepository = new HomeScreenRepository();
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        AccountRepository accountRepository = new AccountRepository();
        TNExperimentManager experimentManager = new TNExperimentManager();
        presenter = new SplashScreenPresenter(homeScreenRepository, accountRepository, experimentManager, analyticsRepository);
        // Binding must come before init, because init may call view() synchronously, for example
        // to start the intro right away.
        presenter.bindView(this);
        presenter.init();
    }

    /**
     * There is no setIntent call here, so getIntent below still returns the launching intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void startTabbedHomeScreenActivity() {
        Intent intent = new Intent(this, TabbedHomeScreenActivity.class);
        // The launching intent's extras, action, data and MIME type are copied only when the base
        // activity's shouldHandleIntent accepts it. Otherwise the home screen opens with a plain
        // intent.
        if (shouldHandleIntent(getIntent())) {
            intent.putExtras(getIntent());
            intent.setAction(getIntent().getAction());
            intent.setDataAndType(getIntent().getData(), getIntent().getType());
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void startIntroActivity() {
        Intent intent = new Intent(this, IntroActivity.class);
        startActivity(intent);
        finish();
    }


    private void setupAppSee() {
        Appsee.start(TN_APPSEE_APIKEY);
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView(this);
        super.onDestroy();
    }
}
