/*
 * Calls the confirm-country presenter makes to show a country and switch modes.
 */
package com.jalmevel.android.ui.account.confirm_country;

import com.jalmevel.android.objecttypes.Country;

public interface SignUpConfirmCountryView {
    void setCountry(Country country);
    void setMode(int mode);
}
