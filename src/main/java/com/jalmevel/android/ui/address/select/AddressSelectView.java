/*
 * Callbacks the screen presenter uses to lay out the selection screen, show addresses and counts,
 * open the add-address screen and finish with the selected uuids.
 */
package com.jalmevel.android.ui.address.select;

import com.jalmevel.android.network.entities.server_objects.address.Address;

import java.util.List;
import java.util.Set;

interface AddressSelectView {
    void setDisplayMode(boolean hasAddresses, boolean isViewOnlyMode, boolean isSingleSelectionMode);
    void setSignInButtonVisible(boolean visible);
    void setSelectedAddressesCount(int count);
    void setAddresses(List<Address> addresses);
    void startAddAddressActivity();
    void finishActivity(Set<String> selectedUuids);
}
