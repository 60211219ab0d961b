/*
 * Callbacks the presenter uses to update the add-address controls screen.
 */
package com.jalmevel.android.ui.photoframe.add_address;

interface PFAddAddressControlsView {
    void setAddressButtonText(boolean addressSet);
    void setPostageDate(long millis);
}
