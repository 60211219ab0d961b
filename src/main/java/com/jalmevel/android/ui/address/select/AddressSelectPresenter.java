/*
 * Drives the address selection screen from the two repositories. init first resets the
 * repository's selection and modes from the launch data. It then opens five subscriptions: an
 * address sync, the address list, sign-in state, the selected uuid set, and edit events on the
 * bus. Each one is registered with unsubscribeOnUnbindView. The latest selected set is cached in
 * selectedUuids, and done returns it.
 */
package com.jalmevel.android.ui.address.select;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.ui.address.AddressBus;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.utils.rx.RxV1Data;

import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AddressSelectPresenter extends Presenter<AddressSelectView> {
    private AddressRepository addressRepository;
    private AccountRepository accountRepository;
    private AddressBus bus;
    /**
     * The last set emitted by the repository; it is null until the first emission, and done passes
     * it on as is.
     */
    private Set<String> selectedUuids;
    private boolean isSingleSelectionMode;
    private boolean isViewOnlyMode;

    AddressSelectPresenter(AddressRepository addressRepository, AccountRepository accountRepository, AddressBus bus) {
        this.addressRepository = addressRepository;
        this.accountRepository = accountRepository;
        this.bus = bus;
    }

    public void init(Set<String> selectedUuids, boolean isSingleSelectionMode, boolean isViewOnlyMode, String productType) {
        // Clearing first drops any selection left over in the repository before the caller's set
        // is applied.
        addressRepository.clearSelectedAddressUuids();
        addressRepository.setSelectedAddressUuids(selectedUuids);
        addressRepository.setIsSingleSelectionMode(isSingleSelectionMode);
        addressRepository.setIsViewOnlyMode(isViewOnlyMode);
        addressRepository.setProductType(productType);
        this.isSingleSelectionMode = isSingleSelectionMode;
        this.isViewOnlyMode = isViewOnlyMode;

        // Repository state is set before subscribing, so the streams and the row presenters that
        // read the modes see the new values.
        subscribeToSyncAddresses();
        subscribeToAddresses();
        subscribeToSignIn();
        subscribeToSelectedAddressUuids();
        subscribeToEditAddress();
    }

    private void subscribeToSyncAddresses() {
        // Only errors are handled here; the values the sync emits are ignored.
        Subscription s = addressRepository.syncAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {}, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToAddresses() {
        Subscription s = RxV1Data.of(addressRepository.getAllAddressesStream())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(addresses -> {
                view().setAddresses(addresses);
                // An empty list switches the screen to its empty state.
                view().setDisplayMode(!addresses.isEmpty(), isViewOnlyMode, isSingleSelectionMode);
            }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToSignIn() {
        Subscription s = RxV1Data.of(accountRepository.isSignedInStream())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(isSignedIn -> view().setSignInButtonVisible(!isSignedIn), new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToSelectedAddressUuids() {
        Subscription s = addressRepository.getSelectedAddressUuids()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(uuids -> {
                selectedUuids = uuids;
                // Drives the count text; for example, a set of 2 uuids shows the plural form for
                // 2.
                view().setSelectedAddressesCount(uuids.size());
            }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToEditAddress() {
        // 3 is the edit address event
        Subscription s = bus.getEvents()
            .filter(addressEvent -> addressEvent.getEvent() == 3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(addressEvent -> view().startAddAddressActivity(), new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    public void addAddress() {
        // Clears the edit flag so this path differs from the row edit path, which sets it to true
        // before the same screen opens.
        addressRepository.setIsEditAddress(false);
        view().startAddAddressActivity();
    }

    public void done() {
        // Returns the cached set, which is null if the stream has not emitted yet.
        view().finishActivity(selectedUuids);
    }
}
