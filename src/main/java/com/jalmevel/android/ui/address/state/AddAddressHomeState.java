/*
 * Address-picker state with the tab bar visible, tab 0 and screen 0 selected, and the delete
 * action hidden.
 */
package com.jalmevel.android.ui.address.state;

public class AddAddressHomeState implements AddAddressState {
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
        return 0;
    }

    @Override
    public boolean isDeleteVisible() {
        return false;
    }
}
