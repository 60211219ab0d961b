/*
 * Operations the presenter calls to change the add address screen; AddAddressActivity implements
 * them.
 */
package com.jalmevel.android.ui.address;

interface AddAddressView {
    void moveToHomeTab();

    void moveToWorldTab();

    void moveToScreen(int screen);

    void setTabsVisible(boolean visible);

    void setHomeTabTitle(String title);

    void setFormCountry(int countryId);

    void setTitle(boolean isEditAddress);

    void finishActivity();
}
