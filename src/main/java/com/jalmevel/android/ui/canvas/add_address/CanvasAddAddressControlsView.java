/*
 * Callbacks the address-controls presenter uses to update its screen's buttons.
 */
package com.jalmevel.android.ui.canvas.add_address;

public interface CanvasAddAddressControlsView {

    void setAddressButtonText(boolean hasAddress);

    void setPostageDate(Long postageDate);
}
