package com.jalmevel.android.ui.address.add_edit.forms;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.utils.validation.AddressValidator;

import java.util.List;

/**
 * Contract the presenter uses to drive the address form; AddressFormScreen implements it.
 */
interface AddressFormView {
    /**
     * Set the form element visibility based on country
     */
    void setFormatter(int country);

    /**
     * Set the country list to show on the spinner
     */
    void setCountriesList(List<Country> countries);

    /**
     * Set the initial values
     */
    void setAddress(Address address, Country defaultCountry);

    /**
     * Change the visibility of the save button
     */
    void setSaveButtonVisible(boolean visible);

    /**
     * Change the visibility of the delete button
     */
    void setDeleteButtonVisible(boolean visible);

    /**
     * Set the save button text depending on whether editing or adding an address
     */
    void setSaveButtonText(boolean isEdit);

    /**
     * Set the error state of the postcode field.
     * Highlights the postcode field and shows the error label.
     */
    void setPostcodeErrorVisible(boolean visible);

    /**
     * Highlights each field listed in errorFields.
     */
    void setErrorState(List<AddressValidator.Field> errorFields);

    /**
     * Asks the user to confirm before the address is deleted.
     */
    void startConfirmDeleteDialog();


}
