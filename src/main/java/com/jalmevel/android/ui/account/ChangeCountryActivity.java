/*
 * Hosts the account country-change flow: a current-country screen and a select-country screen in
 * one layout, switched by visibility, plus confirm and success dialogs. onCreate binds the views,
 * builds a ChangeCountryPresenter from repositories taken from the Hilt entry point, and prepares
 * a progress dialog. onPostCreate then restores or creates a ChangeCountryViewState and replays it
 * onto the activity. Clicks arrive as Otto bus events while the activity is resumed and are passed
 * to the presenter, which answers through the ChangeCountryView methods. Each step-changing
 * callback also records the step in viewState, so the step survives onSaveInstanceState.
 */
package com.jalmevel.android.ui.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import com.squareup.otto.Subscribe;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.events.signup.BackClickEvent;
import com.jalmevel.android.events.signup.CountryChangeEvent;
import com.jalmevel.android.events.signup.CountrySelectedEvent;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.account.change_country.SignUpChangeCountryScreen;
import com.jalmevel.android.ui.account.confirm_country.SignUpConfirmCountryScreen;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * view for changing countries for signed up user
 */
public class ChangeCountryActivity extends AppCompatActivity implements ChangeCountryView {

    /** The legacy repositories of the application's graph, for this screen's presenter. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        AccountRepository accountRepository();
        CreditsRepository creditsRepository();
        PaymentRepository paymentRepository();
        HomeScreenRepository homeScreenRepository();
        ProductRepository productRepository();
    }

    /**
     * Bundle key under which viewState is saved and restored as a Serializable.
     */
    public static final String EXTRA_VIEW_STATE = "extra_view_state";

    @BindView(R.id.change_country_current_country)
    SignUpConfirmCountryScreen current;

    @BindView(R.id.change_country_select_country)
    SignUpChangeCountryScreen select;

    private ChangeCountryPresenter presenter;
    private ProgressDialog progress;

    /**
     * Tracks the shown step, is saved across recreation and is read by onBackClick; it stays null
     * until onPostCreate runs.
     */
    private ChangeCountryViewState viewState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_country);
        // Binding must come before viewState is applied in onPostCreate, because the start methods
        // change current and select.
        ButterKnife.bind(this);
        initPresenter();
        initProgressDialog();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // On a fresh launch the bundle is null, so the state below falls back to the
        // current-country screen. After recreation the saved step is replayed: for example, a
        // saved STATE_CONFIRM reopens the confirm dialog for the stored country.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_VIEW_STATE)) {
            viewState = (ChangeCountryViewState) savedInstanceState.getSerializable(EXTRA_VIEW_STATE);
        }

        if (viewState == null) {
            viewState = new ChangeCountryViewState();
            viewState.setState(ChangeCountryViewState.STATE_CURRENT);
        }

        // Replays the step through this activity's own start methods, which write the same step
        // back into viewState.
        viewState.apply(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(EXTRA_VIEW_STATE, viewState);
        super.onSaveInstanceState(outState);
    }

    private void initPresenter() {
        // Gets the repositories from the singleton component through
        // ApplicationController.instance instead of field injection.
        Deps deps = EntryPoints.get(ApplicationController.instance, Deps.class);
        AccountRepository accountRepository = deps.accountRepository();
        CreditsRepository creditsRepository = deps.creditsRepository();
        PaymentRepository paymentsRepository = deps.paymentRepository();
        HomeScreenRepository homeScreenRepository = deps.homeScreenRepository();
        ProductRepository productRepository = deps.productRepository();
        presenter = new ChangeCountryPresenter(creditsRepository, accountRepository, paymentsRepository, homeScreenRepository, productRepository);
        presenter.bindView(this);
    }

    private void initProgressDialog() {
        progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.progress_loading));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the activity is registered only while resumed, events posted while it is paused
        // are not delivered to it.
        ApplicationController.getBus().register(this);
    }

    @Override
    protected void onPause() {
        ApplicationController.getBus().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops a showing progress dialog from outliving the activity window.
        if (progress != null) {
            progress.dismiss();
        }
        super.onDestroy();
    }


    @Subscribe
    public void onChangeClick(CountryChangeEvent event) {
        presenter.changeCountry();
    }

    @Subscribe
    public void onCountrySelected(CountrySelectedEvent event) {
        presenter.onCountrySelected(event);
    }

    @Subscribe
    public void onBackClick(BackClickEvent event) {
        // Passes the recorded step so that the presenter can pick the back target: finish, return
        // to the current screen or return to the select screen.
        presenter.onBackClick(viewState.getState());
    }

    @Override
    public void startCurrentCountryScreen() {
        // Records the step before changing the views, so any later save matches the screen that is
        // shown.
        viewState.startCurrentCountryScreen();
        current.setMode(1);
        current.setVisibility(View.VISIBLE);
        select.setVisibility(View.GONE);
    }

    @Override
    public void startChangeCountryScreen() {
        viewState.startChangeCountryScreen();
        current.setVisibility(View.GONE);
        select.setVisibility(View.VISIBLE);
        select.setMode(1);
    }

    @Override
    public void startSuccessDialog() {
        // The success dialog is not recorded in viewState, so it is not restored after recreation;
        // pressing OK closes the activity.
        new AlertDialog.Builder(this)
                .setMessage(R.string.account_updated)
                .setNeutralButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishActivity();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void startConfirmChangeCountryDialog(Country country) {
        // Stores the country with the step so that apply can reopen this dialog for the same
        // country after recreation.
        viewState.startConfirmChangeCountryDialog(country);
        String title = getString(R.string.change_country_confirm_dialog_title, country.getCountryName());
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(R.string.change_country_confirm_dialog_message)
                .setPositiveButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts the account update; on success the presenter shows the success
                        // dialog.
                        presenter.onConfirmChangeCountry(country);
                    }
                })
                .setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel and a dismissal by the cancel listener both only set the recorded
                        // step back to the select screen, without touching view visibility.
                        viewState.startChangeCountryScreen();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        viewState.startChangeCountryScreen();
                    }
                })
                .show();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setProgressDialogVisible(boolean visible) {
        // progress is created in onCreate, but it is rebuilt here if missing so that show and
        // dismiss never run on null.
        if (progress == null) {
            initProgressDialog();
        }
        if (visible) {
            progress.show();
        } else {
            progress.dismiss();
        }
    }
}
