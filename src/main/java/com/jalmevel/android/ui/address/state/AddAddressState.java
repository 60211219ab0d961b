/*
 * Contract for add-address UI configurations: tab bar and delete visibility, the chosen tab and
 * screen, and the integer codes for each.
 */
package com.jalmevel.android.ui.address.state;

public interface AddAddressState {

    /**
     * These codes are the keys that AddAddressStateFactory.get accepts.
     */
    int STATE_EDIT = 0;
    int STATE_HOME = 1;
    int STATE_LOOKUP = 2;
    int STATE_WORLD_ONLY = 3;
    int STATE_WORLD = 4;

    int TAB_HOME = 0;
    int TAB_WORLD = 1;
    int SCREEN_HOME = 0;
    int SCREEN_WORLD = 1;
    int SCREEN_LOOKUP = 2;

    boolean isTabBarVisible();

    int selectedTab();

    int selectedScreen();

    boolean isDeleteVisible();

}
