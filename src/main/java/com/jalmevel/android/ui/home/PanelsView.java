/*
 * The calls PanelsPresenter makes on its view: show panels, jump to a position, or select a given
 * panel.
 */
package com.jalmevel.android.ui.home;

import com.jalmevel.android.objecttypes.homescreen.Panel;

import java.util.List;

interface PanelsView {
	void setContentUi(List<Panel> panels);

	void setPanelPosition(int position);

	void setCurrentPanel(Panel panel);
}
