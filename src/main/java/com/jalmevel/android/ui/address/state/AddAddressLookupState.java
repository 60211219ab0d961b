/*
 * Address-picker state with the tab bar visible, tab 0 selected, screen 2 (the value of
 * SCREEN_LOOKUP) shown, and delete hidden.
 */
package com.jalmevel.android.ui.address.state;

public class AddAddressLookupState implements AddAddressState {
    @Override
    public boolean isTabBarVisible() {
        return true;
    }

    @Override
    public int selectedTab() {
        return 0;
    }

    @Override
    public int selectedScreen() {
        return 2;
    }

    @Override
    public boolean isDeleteVisible() {
        return false;
    }
}
