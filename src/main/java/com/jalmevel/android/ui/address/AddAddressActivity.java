/*
 * Hosts the add-or-edit address screen as the view side of AddAddressPresenter. It binds its
 * views, builds the presenter from the application's repositories, and forwards tab taps and the
 * toolbar back action to it. The presenter drives this activity through AddAddressView: it
 * switches the flipper between lookup and form screens, slides the tab indicator, shows or hides
 * the tabs and sets titles. onCreate must set the layout and bind the views before the presenter
 * starts, since the presenter's subscriptions call back into the bound views.
 */
package com.jalmevel.android.ui.address;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.address.add_edit.forms.AddressFormScreen;
import com.jalmevel.android.ui.address.postcode_lookup.PostcodeLookupScreen;
import com.jalmevel.android.views.Toolbar;

public class AddAddressActivity extends TNBaseActivity implements AddAddressView {

    /** The legacy repositories of the application's graph, for this screen's presenter. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        AddressRepository addressRepository();
        CountryRepository countryRepository();
    }

    /**
     * This is the indicator slide time in milliseconds, the unit that
     * ViewPropertyAnimator.setDuration takes.
     */
    private static final int DURATION = 100;

    @BindView(R.id.address_add_toolbar)
    Toolbar toolbar;

    @BindView(R.id.address_add_tabs)
    LinearLayout tabs;

    @BindView(R.id.address_add_tab_local)
    TextView homeTab;

    @BindView(R.id.address_add_tab_world)
    TextView worldTab;

    @BindView(R.id.address_add_tabs_indicator)
    View tabsIndicator;

    @BindView(R.id.address_add_tabs_indicator_layout)
    View tabsIndicatorLayout;

    @BindView(R.id.address_add_flipper)
    ViewFlipper flipper;

    @BindView(R.id.address_add_postcode_lookup)
    PostcodeLookupScreen lookupScreen;

    @BindView(R.id.address_add_form_local)
    AddressFormScreen homeFormScreen;

    @BindView(R.id.address_add_form_world)
    AddressFormScreen worldFormScreen;

    private AddAddressPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);

        // The presenter starts after binding because its stream callbacks write to bound fields
        // such as flipper, tabs and toolbar.
        initPresenter();

        initToolbar();
    }

    private void initPresenter() {
        AddressBus bus = AddressBus.get();
        // The repositories come from the application-wide singleton component through the Deps
        // entry point, so this screen uses the same instances as the rest of the application.
        Deps deps = EntryPoints.get(ApplicationController.instance, Deps.class);
        AddressRepository addressRepository = deps.addressRepository();
        CountryRepository countryRepository = deps.countryRepository();
        presenter = new AddAddressPresenter(bus, addressRepository, countryRepository);
        presenter.bindView(this);
        presenter.init();
    }

    private void initToolbar() {
        toolbar.setBackListener(() -> presenter.back());
    }

    @Override
    protected void onDestroy() {
        // Unbinding first ends the subscriptions the presenter registered for unbind, so none of
        // its callbacks reach this activity after it is destroyed.
        presenter.unbindView(this);
        super.onDestroy();
    }

    @OnClick(R.id.address_add_tab_local)
    void onHomeClick() {
        presenter.home();
    }

    @OnClick(R.id.address_add_tab_world)
    void onWorldClick() {
        presenter.world();
    }

    @Override
    public void moveToHomeTab() {
        // xBy moves relative to the current position. Moving by minus one width lands on the home
        // tab only if the indicator sits on the world tab, so home and world moves must alternate;
        // the presenter keeps them alternating.
        tabsIndicator.animate().setDuration(DURATION).xBy(-tabsIndicator.getWidth());
    }

    @Override
    public void moveToWorldTab() {
        tabsIndicator.animate().setDuration(DURATION).xBy(tabsIndicator.getWidth());
    }

    @Override
    public void moveToScreen(int screen) {
        // screen is the flipper child index, taken from the state's selectedScreen.
        flipper.setDisplayedChild(screen);
    }

    @Override
    public void setTabsVisible(boolean visible) {
        tabs.setVisibility(visible ? View.VISIBLE : View.GONE);
        tabsIndicatorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHomeTabTitle(String title) {
        homeTab.setText(title);
    }

    @Override
    public void setFormCountry(int countryId) {
        homeFormScreen.setCountry(countryId);
        // The world form always gets -1, so only the home form is set to the user's country.
        worldFormScreen.setCountry(-1);
    }

    @Override
    public void setTitle(boolean isEditAddress) {
        String title = isEditAddress ? getString(R.string.address_book_action_bar_title_edit) : getString(R.string.address_book_action_bar_title);
        toolbar.setTitle(title);
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
