/*
 * Address-picker state with the tab bar visible, tab 1 and screen 1 selected (the TAB_WORLD and
 * SCREEN_WORLD values), and delete hidden.
 */
package com.jalmevel.android.ui.address.state;

public class AddAddressWorldState implements AddAddressState {
    @Override
    public boolean isTabBarVisible() {
        return true;
    }

    @Override
    public int selectedTab() {
        return 1;
    }

    @Override
    public int selectedScreen() {
        return 1;
    }

    @Override
    public boolean isDeleteVisible() {
        return false;
    }
}
