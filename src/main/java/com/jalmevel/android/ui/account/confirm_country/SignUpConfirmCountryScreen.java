/*
 * A LinearLayout screen that inflates the country-confirmation layout, binds its views with
 * ButterKnife and forwards taps to a SignUpConfirmCountryPresenter it builds itself. Every
 * constructor runs init, which inflates first so the bound fields exist before the toolbar and
 * presenter are set up. setMode switches between the sign-up look and the change-country look.
 * unbind clears the repository's chosen country before detaching the presenter.
 */
package com.jalmevel.android.ui.account.confirm_country;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import com.squareup.otto.Bus;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.utils.FlagHelper;
import com.jalmevel.android.views.Toolbar;

public class SignUpConfirmCountryScreen extends LinearLayout implements SignUpConfirmCountryView {

    /** The legacy country repository of the application's graph, for this screen's presenter. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        CountryRepository countryRepository();
    }

    /**
     * Values accepted by setMode; any other value leaves the title and confirm button as they
     * were.
     */
    public static final int MODE_SIGN_UP = 0;
    public static final int MODE_CHANGE_COUNTRY = 1;

    @BindView(R.id.sign_country_text)
    TextView country;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.sign_country_confirm)
    TextView confirm;

    private SignUpConfirmCountryPresenter presenter;

    public SignUpConfirmCountryScreen(Context context) {
        super(context);
        init();
    }

    public SignUpConfirmCountryScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignUpConfirmCountryScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initLayout();
        // In the layout editor only the layout is inflated; the toolbar listener and the
        // presenter, which reach ApplicationController, are skipped.
        if (!isInEditMode()) {
            initToolbar();
            initPresenter();
        }
    }

    private void initPresenter() {
        Bus bus = ApplicationController.getBus();
        // The view is built from a Context alone, so the repository is pulled from the
        // application's singleton component through the Deps entry point.
        CountryRepository countryRepository = EntryPoints.get(ApplicationController.instance, Deps.class).countryRepository();
        presenter = new SignUpConfirmCountryPresenter(bus, countryRepository);
        // bindView has to come before init, since the presenter's success callback calls
        // view().setCountry.
        presenter.bindView(this);
        presenter.init();
    }

    private void initToolbar() {
        // The lambda reads presenter when the back button is pressed, so it works even though
        // presenter is assigned after this runs.
        toolbar.setBackListener(() -> presenter.onBack());
    }

    private void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_sign_confirm_country, this, true);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.sign_country_confirm)
    void onConfirmClick() {
        presenter.onConfirm();
    }

    @OnClick({R.id.sign_country_change, R.id.sign_country_text})
    void onChangeCountryClick() {
        presenter.onChange();
    }

    @Override
    public void setCountry(Country country) {
        this.country.setText(country.getCountryName());
        // setCompoundDrawables uses the drawable's existing bounds, hence the helper that returns
        // the flag with its bounds already set.
        FlagHelper flagHelper = new FlagHelper(getContext());
        this.country.setCompoundDrawables(flagHelper.getFlagFromCountryWithBounds(country), null, null, null);
    }

    @Override
    public void setMode(int mode) {
        switch (mode) {
            case MODE_SIGN_UP:
                this.toolbar.setTitle(R.string.sign_up_action_bar_name);
                this.confirm.setVisibility(View.VISIBLE);
                break;
            case MODE_CHANGE_COUNTRY:
                this.toolbar.setTitle(R.string.change_country_toolbar);
                // INVISIBLE hides the confirm button but keeps its space in the layout, unlike
                // GONE.
                this.confirm.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void unbind() {
        // Clears the repository's selection first, then unbinds, which also ends the country
        // subscription.
        presenter.clearChosenCountry();
        presenter.unbindView(this);
    }
}
