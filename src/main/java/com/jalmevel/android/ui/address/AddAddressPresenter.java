/*
 * Decides which tab and which screen the add address flow shows, based on the user's country and
 * whether an address is being edited. The country result writes a state number to
 * AddressRepository. The repository's state stream then comes back here and is turned into tab
 * visibility, an indicator move and a flipper screen on the view. Tab taps also only write a
 * state, so every screen change passes through that stream. An ADD_ADDRESS_DONE bus event or the
 * back action closes the activity. bindView must come before init, because every subscription
 * calls view().
 */
package com.jalmevel.android.ui.address;

import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.ui.address.state.AddAddressState;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AddAddressPresenter extends Presenter<AddAddressView> {

    private AddressBus bus;
    private AddressRepository addressRepository;
    private CountryRepository countryRepository;
    /**
     * This is the tab the indicator is at: 0 for home, 1 for world. It starts at 0, so the
     * indicator is taken to begin on the home tab.
     */
    private int currentTab;
    /**
     * This is set once the user's country turns out to have postcode lookup, so that home()
     * returns to state 2 instead of 1.
     */
    private boolean shouldShowPostcodeLookup;

    AddAddressPresenter(AddressBus bus, AddressRepository addressRepository, CountryRepository countryRepository) {
        this.bus = bus;
        this.addressRepository = addressRepository;
        this.countryRepository = countryRepository;
    }

    public void init() {
        subscribeToUserCountry();
        subscribeToState();
        subscribeToAddAddressDone();
        subscribeToEditAddress();
    }

    private void subscribeToUserCountry() {
        // The country is fetched on an io thread and handled on the main thread, since the handler
        // updates views.
        Subscription subscription = countryRepository.getUserCountry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(country -> {

                    // Later writes replace earlier ones. When adding, country 5 ends at state 1,
                    // and country 1 goes to 1 and then to 2. When editing, any country ends at 0.
                    if (countryHasCustomAddAddressForm(country) && !addressRepository.isEditAddress()) {
                        addressRepository.setAddAddressState(1);
                        view().setHomeTabTitle(getTabNameFromCountry(country));
                    }
                    else {
                        addressRepository.setAddAddressState(3);
                    }

                    if (countryHasPostcodeLookup(country)) {
                        shouldShowPostcodeLookup = true;
                        addressRepository.setAddAddressState(2);
                    }

                    if (addressRepository.isEditAddress()) {
                        addressRepository.setAddAddressState(0);
                    }

                    view().setFormCountry(country.getId());

                }, new RxErrorHandler());
        unsubscribeOnUnbindView(subscription);
    }

    private void subscribeToEditAddress() {
        Subscription subscription = addressRepository.isEditAddressStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isEditAddress -> {
                    view().setTitle(isEditAddress);
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(subscription);
    }

    private void subscribeToState() {
        Subscription subscription = addressRepository.getStateStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    setTabsFromState(state);
                    // The flipper child follows every state, even when the tab did not change.
                    view().moveToScreen(state.selectedScreen());
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(subscription);
    }

    private void subscribeToAddAddressDone() {
        Subscription subscription = bus.getEvents()
                .filter(e -> e.getEvent() == AddressBus.ADD_ADDRESS_DONE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    view().finishActivity();
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(subscription);
    }

    // tab 0 is the home tab, tab 1 the world tab
    private void setTabsFromState(AddAddressState state) {
        view().setTabsVisible(state.isTabBarVisible());
        // Moving only on a change keeps the relative indicator slides paired, so a repeated state
        // for the same tab leaves the indicator where it is.
        if (currentTab != state.selectedTab()) {
            if (state.selectedTab() == 0) {
                view().moveToHomeTab();
                currentTab = 0;
            } else {
                view().moveToWorldTab();
                currentTab = 1;
            }
        }
    }

    // country ids: 1 UK, 5 Germany, 37 US, 51 Australia
    private boolean countryHasCustomAddAddressForm(Country country) {
        boolean result = false;
        switch (country.getId()) {
            case 1:
            case 5:
            case 37:
            case 51: {
                result = true;
                break;
            }
        }
        return result;
    }

    private String getTabNameFromCountry(Country country) {
        // Any id not matched here also gives "UK".
        return country.getId() == 1 ? "UK" : country.getId() == 37 ? "US" : country.getId() == 51 ? "Australia"
                : country.getId() == 5 ? "Germany" : "UK";
    }

    private boolean countryHasPostcodeLookup(Country country) {
        return country.getId() == 1 || country.getId() == 37 || country.getId() == 51;
    }

    void home() {
        // The home tab returns to the lookup state 2 for a country with postcode lookup, and
        // otherwise to the home form state 1.
        int addressState = shouldShowPostcodeLookup ? 2 : 1;
        addressRepository.setAddAddressState(addressState);
    }

    void world() {
        // Tapping the world tab always writes state 4, whatever the country.
        addressRepository.setAddAddressState(4);
    }

    void back() {
        view().finishActivity();
    }

}
