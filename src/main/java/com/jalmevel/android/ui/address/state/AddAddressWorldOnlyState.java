/*
 * Address-picker state that hides both the tab bar and delete, keeps tab 0 selected and shows
 * screen 1 (the value of SCREEN_WORLD).
 */
package com.jalmevel.android.ui.address.state;

public class AddAddressWorldOnlyState implements AddAddressState {
    @Override
    public boolean isTabBarVisible() {
        return false;
    }

    @Override
    public int selectedTab() {
        return 0;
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
