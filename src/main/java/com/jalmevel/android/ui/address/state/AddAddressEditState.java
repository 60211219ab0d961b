/*
 * Address-picker state for editing: it hides the tab bar, selects tab 0 and screen 1, and is the
 * only one of the five states that shows delete.
 */
package com.jalmevel.android.ui.address.state;

public class AddAddressEditState implements AddAddressState {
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
        return true;
    }
}
