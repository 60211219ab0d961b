/*
 * Drives the postcode lookup form. It keeps the typed first name, last name and postcode, checks
 * the postcode with a validator chosen from the user's country, and fetches matching addresses on
 * an IO thread. init expects the view to be bound already, because its country subscription calls
 * view(). When a lookup row is picked, the presenter copies that address with the typed names and
 * posts the copy on the bus. Every subscription is ended when the view is unbound.
 */
package com.jalmevel.android.ui.address.postcode_lookup;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.ui.address.AddressBus;
import com.jalmevel.android.ui.address.AddressEvent;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.Timestamp;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.utils.rx.RxV1Data;
import com.jalmevel.android.utils.validation.AddressValidator;
import com.jalmevel.android.utils.validation.AddressValidatorFactory;

import java.util.UUID;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PostcodeLookupPresenter extends Presenter<PostcodeLookupView> {

	/**
	 * These error codes go to PostcodeLookupView.setError, and the screen shows its message only
	 * for a code above zero.
	 */
	static final int ERROR_NONE = 0;
	static final int ERROR_POSTCODE_INVALID = 1;
	static final int ERROR_NO_ADDRESSES = 2;

	private AddressBus bus;
	private AddressRepository addressRepository;
	private CountryRepository countryRepository;

	/**
	 * The country id and the validator both come from the country loaded in init; lookup uses the
	 * validator to check the postcode and sends the id with the query.
	 */
	private int countryId;
	private AddressValidator validator;

	private String firstName;
	private String lastName;
	private String postcode;

	/*
	 * Lifecycle
	 */

	PostcodeLookupPresenter(AddressBus bus, AddressRepository addressRepository, CountryRepository countryRepository) {
		this.bus = bus;
		this.addressRepository = addressRepository;
		this.countryRepository = countryRepository;
	}

	void init() {
		subscribeToAddressValidator();
		subscribeToLookupSelected();
	}

	private void subscribeToAddressValidator() {
		// The query runs on an IO thread and its result is handled on the main thread, so the view
		// call in doOnNext touches widgets on the UI thread.
		Subscription s = countryRepository.getUserCountry()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.map(Country::getId)
			.doOnNext(countryId -> view().setFormatter(countryId))
			.doOnNext(countryId -> this.countryId = countryId)
			.map(AddressValidatorFactory::validator)
			.subscribe(validator -> this.validator = validator, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void subscribeToLookupSelected() {
		// event 1: an address was picked from the lookup list
		Subscription s = bus.getEvents()
			.filter(e -> e.getEvent() == 1)
			.map(AddressEvent::getAddress)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(address -> {
				// The picked row is copied, not reused: the posted address gets a fresh UUID, the
				// names typed on this form, and created and updated times taken from one clock
				// reading.
				Address withNames = createNewAddressFromLookupSelection(address);
				bus.post(new AddressEvent(0, withNames));
				addressRepository.setAddAddressState(1);
			}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private Address createNewAddressFromLookupSelection(Address address) {
		long now = Timestamp.now();
		return Address.newBuilder().uuid(UUID.randomUUID().toString())
			.firstName(firstName)
			.lastName(lastName)
			.line1(address.getLine1())
			.line2(address.getLine2())
			.town(address.getTown())
			.countyState(address.getCountyState())
			.postCode(address.getPostCode())
			.countryId(address.getCountryId())
			.updated(now)
			.created(now)
			.build();
	}

	/*
	 * Actions
	 */

	void lookup() {
		// An invalid postcode stops here with an error and makes no network call.
		if (!validator.isPostCodeValid(postcode)) {
			view().setError(ERROR_POSTCODE_INVALID);
			return;
		}
		view().hideKeyboard();
		view().setProgressVisible(true);
		Subscription s = RxV1Data.of(addressRepository.lookupPostCode(postcode, countryId))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(result -> {
				view().setProgressVisible(false);
				// An empty list from a successful call shows ERROR_NO_ADDRESSES, the same as a
				// failure; only a non-empty list clears the error, fills the rows and hides both
				// buttons.
				if (result.isSuccessful && result.result != null && !result.result.isEmpty()) {
					view().setError(ERROR_NONE);
					view().setAddresses(result.result);
					view().setButtonVisibility(false);
				} else {
					view().setError(ERROR_NO_ADDRESSES);
				}
			}, error -> {
				error.printStackTrace();
				view().setProgressVisible(false);
				view().setError(ERROR_NO_ADDRESSES);
			});
		unsubscribeOnUnbindView(s);
	}

	void typeAddress() {
		addressRepository.setAddAddressState(1);
	}

	void firstNameChanged(String s) {
		firstName = s;
	}

	void lastNameChanged(String s) {
		lastName = s;
	}

	void postcodeChanged(String s) {
		// Surrounding spaces are trimmed, so a field holding only spaces counts as empty. Emptying
		// the field removes the shown rows and brings back the buttons.
		postcode = s != null ? s.trim() : s;
		if (StringUtils.isEmpty(postcode)) {
			view().setAddresses(null);
			view().setButtonVisibility(true);
		}
	}

}
