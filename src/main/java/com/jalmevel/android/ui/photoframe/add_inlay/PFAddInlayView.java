/*
 * Contract the inlay presenter fills with the order's message and inlay style.
 */
package com.jalmevel.android.ui.photoframe.add_inlay;

interface PFAddInlayView {

	void setInlayText(String text);

	void setInlayStyle(String url);

}
