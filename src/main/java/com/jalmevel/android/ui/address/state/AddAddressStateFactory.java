/*
 * Maps a STATE_* code to a new state object on each call, so callers never share an instance.
 */
package com.jalmevel.android.ui.address.state;

public class AddAddressStateFactory {

    public static AddAddressState get(int state) {
        switch (state) {
            case AddAddressState.STATE_EDIT: return new AddAddressEditState();
            case AddAddressState.STATE_HOME: return new AddAddressHomeState();
            case AddAddressState.STATE_LOOKUP: return new AddAddressLookupState();
            case AddAddressState.STATE_WORLD: return new AddAddressWorldState();
            case AddAddressState.STATE_WORLD_ONLY: return new AddAddressWorldOnlyState();
            // Any code outside 0–4, for example 5, throws IllegalStateException instead of
            // returning null.
            default : throw new IllegalStateException("No matching AddAddressState found");
        }
    }
}
