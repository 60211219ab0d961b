/*
 * Callback through which the controls presenter pushes each new address count to the screen.
 */
package com.jalmevel.android.ui.greetingcard.add_address;

interface GCAddAddressControlsView {
	void setAddressButtonText(int addressCount);
}
