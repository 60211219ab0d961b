/*
 * Keeps one address row in step with the shared selection state held in AddressRepository. init
 * stores the address, sets the name line and checkbox visibility, then replaces any earlier
 * subscription with one to the selected-uuid stream. Each emission marks the row selected or not.
 * Taps toggle this address's uuid in the repository rather than the view, so the row changes only
 * when the stream emits again. Editing stores the uuid in the repository and posts a bus event
 * that the screen presenter listens for.
 */
package com.jalmevel.android.ui.address.select;

import android.support.annotation.NonNull;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.ui.address.AddressBus;
import com.jalmevel.android.ui.address.AddressEvent;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

class AddressSelectItemPresenter extends Presenter<AddressSelectItemView> {
    private AddressRepository addressRepository;

    AddressSelectItemPresenter(AddressRepository addressRepository, AddressBus bus) {
        this.addressRepository = addressRepository;
        this.bus = bus;
    }

    private AddressBus bus;
    private Address address;

    void init(Address address) {
        this.address = address;
        view().setAddressMainText(getNameText(address));
        view().setCheckBoxVisible(!addressRepository.isViewOnlyMode());
        // Clearing before subscribing matters for reused rows: without it, each rebind would add
        // another subscription writing to the same view.
        clearSubscriptions();
        subscribeToAddressSelectedState();
    }

    private void subscribeToAddressSelectedState() {
        Subscription s = addressRepository.getSelectedAddressUuids()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(uuids -> {
                // In view-only mode the deselected form is shown even for a selected uuid, which
                // matches the hidden checkbox.
                if (uuids.contains(address.getUuid()) && !addressRepository.isViewOnlyMode()) {
                    view().setChecked(true);
                    view().setSelectedText(addressRepository.getDeliveryInfo(address));
                } else {
                    view().setChecked(false);
                    view().setDeselectedText(getAddressText(address));
                }
            }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    /**
     * Example: line1 "L1" and town "T" give "L1, T"; with both empty the result is the empty
     * string.
     */
    @NonNull private String getAddressText(Address address) {
        String addressText = "";
        if (!StringUtils.isEmpty(address.getLine1())) addressText = address.getLine1();
        if (!StringUtils.isEmpty(address.getTown())) addressText += ", " + address.getTown();
        return addressText;
    }

    /**
     * Example: first name "X" and last name "Y" give "X Y"; a first name alone leaves a trailing
     * space.
     */
    @NonNull private String getNameText(Address address) {
        String name = "";
        if (!StringUtils.isEmpty(address.getFirstName())) name = address.getFirstName() + " ";
        if (!StringUtils.isEmpty(address.getLastName())) name += address.getLastName();
        return name;
    }

    void addressSelectionChange() {
        // The checkbox is not set here; the new state arrives through the subscription.
        addressRepository.toggleAddressSelected(address.getUuid());
    }

    void editAddress() {
        // The edit flag and uuid are stored before the event is posted, so whatever handles the
        // event finds them already set.
        addressRepository.setIsEditAddress(true);
        addressRepository.setEditAddressUuid(address.getUuid());
        // 3 is the edit address event
        bus.post(new AddressEvent(3));
    }
}
