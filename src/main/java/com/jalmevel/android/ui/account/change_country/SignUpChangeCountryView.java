/*
 * Lists the calls the country presenter makes on its screen: replace the list, show an empty
 * state, or set the mode that picks the title.
 */
package com.jalmevel.android.ui.account.change_country;

import com.jalmevel.android.objecttypes.Country;

import java.util.List;

public interface SignUpChangeCountryView {
    void setCountries(List<Country> countries);
    void setEmptyView();
    void setMode(int mode);
}
