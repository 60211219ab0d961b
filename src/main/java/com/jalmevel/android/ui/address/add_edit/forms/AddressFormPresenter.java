/*
 * Drives the add/edit address form. The view pushes each field's text through the change methods,
 * and save builds an Address from that text and checks it with a validator chosen by country. It
 * then writes the address through the repository, posts a bus event and syncs; delete follows the
 * same path. init starts four subscriptions that feed the view with countries, delete-button
 * state, the address being edited and addresses sent on the bus. The validator is set only by
 * setCountry or countryChanged, so one of them must run before save.
 */
package com.jalmevel.android.ui.address.add_edit.forms;

import android.support.annotation.NonNull;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.repositories.Tuple;
import com.jalmevel.android.ui.address.AddressBus;
import com.jalmevel.android.ui.address.AddressEvent;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.Timestamp;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.utils.rx.RxV1Data;
import com.jalmevel.android.utils.validation.AddressValidator;
import com.jalmevel.android.utils.validation.AddressValidatorFactory;

import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter class for the address form
 */
class AddressFormPresenter extends Presenter<AddressFormView> {

    private AddressBus bus;
    private AddressRepository addressRepository;
    private CountryRepository countryRepository;
    private AnalyticsRepository analyticsRepository;
    /**
     * Set only when an address to edit arrives, so it stays null in add mode; getAddress and
     * actuallyDelete read it.
     */
    private Address editAddress;
    private int country;

    /**
     * Holds the current form text; a field the user never touched stays null when the address is
     * built.
     */
    private String firstName;
    private String lastName;
    private String line1;
    private String line2;
    private String town;
    private String state;
    private String postcode;

    /**
     * Stays false until the edit stream emits. It decides whether save reuses the edited address's
     * ids and whether a new address is selected and reported.
     */
    private boolean isEditMode;

    private AddressValidator validator;

    AddressFormPresenter(
            AddressBus bus,
            AddressRepository addressRepository,
            CountryRepository countryRepository,
            AnalyticsRepository analyticsRepository
    ) {
        this.bus = bus;
        this.addressRepository = addressRepository;
        this.countryRepository = countryRepository;
        this.analyticsRepository = analyticsRepository;
    }

    public void init() {
        subscribeToCountriesList();
        subscribeToUpdateAddress();
        subscribeToState();
        subscribeToEditAddress();
    }

    private void subscribeToCountriesList() {
        Subscription s = RxV1Data.of(countryRepository.getAllCountries())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countries -> {
                    view().setCountriesList(countries);
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToState() {
        Subscription s = addressRepository.getStateStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> view().setDeleteButtonVisible(state.isDeleteVisible()), new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToEditAddress() {
        // take(1) loads the edited address only once. The flatMap result selector Tuple::new pairs
        // that address with the country looked up for its id, so the view receives both together.
        Subscription s = addressRepository.getAddressToEdit()
                .take(1)
                .flatMap(address -> RxV1Data.of(countryRepository.getCountryById(address.getCountryId())), Tuple::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    isEditMode = true;
                    editAddress = result.getFirst();
                    view().setAddress(result.getFirst(), result.getSecond());
                    view().setSaveButtonText(isEditMode);
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToUpdateAddress() {
        // Only events with code 0 carry an address to show; save and delete post code 2 on this
        // same bus.
        Subscription s = bus.getEvents()
                .filter(e -> e.getEvent() == 0)
                .map(AddressEvent::getAddress)
                .flatMap(address -> RxV1Data.of(countryRepository.getCountryById(address.getCountryId())), Tuple::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view().setAddress(result.getFirst(), result.getSecond()), new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    /**
     * Unlike countryChanged, this also swaps the view's formatter, so the hints and visible inputs
     * follow the new country.
     */
    void setCountry(int countryId) {
        country = countryId;
        view().setFormatter(countryId);
        validator = AddressValidatorFactory.validator(countryId);
    }

    public void save() {

        Address address = getAddress();

        // A missing or invalid postcode is reported on its own and stops the save here, so
        // per-field errors appear only after the postcode passes.
        if (validator.isPostCodeRequired() && !validator.isPostCodeValid(address)) {
            view().setPostcodeErrorVisible(true);
            return;
        }

        List<AddressValidator.Field> errorFields = validator.isValid(address);

        // isValid returns the failing fields, and an empty list means the address can be saved.
        if (!errorFields.isEmpty()) {
            view().setErrorState(errorFields);
            return;
        }

        // Saves the address on io. It then, on the main thread, leaves edit mode in the repository
        // and posts event 2. Finally it switches back to io to sync the addresses, all within one
        // subscription.
        Subscription s = RxV1Data.of(addressRepository.saveAddress(address))
                .flatMap(o -> {
                    // An address with no shipment id is marked unsynced after saving; otherwise
                    // just(1) lets the chain continue with a placeholder value.
                    if (StringUtils.isEmpty(address.getShipmentUuid())) {
                        Observable<Integer> updateObservable = addressRepository.setAddressSyncState(address, false);
                        return updateObservable;
                    } else {
                        return Observable.just(1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> addressRepository.setIsEditAddress(false))
                .doOnNext(o -> bus.post(new AddressEvent(2)))
                .doOnNext(o -> {
                    // Only a newly added address is selected and reported to analytics.
                    if(!isEditMode) {
                        addressRepository.toggleAddressSelected(address.getUuid());
                        analyticsRepository.sendAddAddressEvent();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(o -> addressRepository.syncAddresses())
                .subscribe(o -> {}, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    @NonNull
    private Address getAddress() {
        // In edit mode, the ids, shipment id and creation time come from the edited address, so
        // the save overwrites it. In add mode, a random UUID and empty server and shipment ids
        // create a new record. Both modes stamp a fresh update time.
        String uuid = isEditMode ? editAddress.getUuid() : UUID.randomUUID().toString();
        String serverUuid = isEditMode ? editAddress.getServerUuid() : "";
        String shipmentUuid = isEditMode ? editAddress.getShipmentUuid() : "";
        long created = isEditMode ? editAddress.getCreated() : Timestamp.now();
        long updated = Timestamp.now();


        return Address.newBuilder()
                .uuid(uuid)
                .serverUuid(serverUuid)
                .shipmentUuid(shipmentUuid)
                .firstName(firstName)
                .lastName(lastName)
                .line1(line1)
                .line2(line2)
                .town(town)
                .countyState(state)
                .postCode(postcode)
                .countryId(country)
                .created(created)
                .updated(updated)
                .build();
    }

    public void delete() {
        // Only asks the view for confirmation; the deletion itself happens in actuallyDelete.
        view().startConfirmDeleteDialog();
    }

    void actuallyDelete(){

        // Needs editAddress, so it works only in edit mode. After the delete it posts event 2,
        // unselects the address and syncs on io.
        Subscription s = addressRepository.deleteAddress(editAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> bus.post(new AddressEvent(2)))
                .doOnNext(o -> addressRepository.unselectAddress(editAddress.getUuid()))
                .observeOn(Schedulers.io())
                .flatMap(o -> addressRepository.syncAddresses())
                .subscribe(o -> {
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    void firstNameChanged(String s) {
        this.firstName = s;
    }

    void lastNameChanged(String s) {
        this.lastName = s;
    }

    void line1Changed(String s) {
        this.line1 = s;
    }

    void line2Changed(String s) {
        this.line2 = s;
    }

    void townChanged(String s) {
        this.town = s;
    }

    void stateChanged(String s) {
        this.state = s;
    }

    void postcodeChanged(String s) {
        // Editing the postcode hides any postcode error that save showed.
        view().setPostcodeErrorVisible(false);
        this.postcode = s;
    }

    void countryChanged(Country item) {
        // Updates the id and validator but leaves the formatter as it was.
        this.country = item.getId();
        this.validator = AddressValidatorFactory.validator(item.getId());
    }
}
