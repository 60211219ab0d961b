/*
 * Pager adapter that builds a SinglePanelFragment for each Panel, from a list that setPanels
 * replaces as a whole.
 */
package com.jalmevel.android.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalmevel.android.objecttypes.homescreen.Panel;

import java.util.ArrayList;
import java.util.List;

class PanelsAdapter extends FragmentStatePagerAdapter {
	private List<Panel> panels = new ArrayList<>();

	PanelsAdapter(FragmentManager fm) {
		super(fm);
	}

	void setPanels(List<Panel> panels) {
		this.panels = panels;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return SinglePanelFragment.newInstance(panels.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		// A Panel argument maps to its indexOf position, or -1 when it is absent. Any other
		// object, such as the page fragments the pager passes in, gets POSITION_NONE, so the pager
		// rebuilds those pages after notifyDataSetChanged.
		int position = POSITION_NONE;
		if (object instanceof Panel) {
			Panel panel = (Panel) object;
			position = panels.indexOf(panel);
		}

		return position;
	}

	@Override
	public int getCount() {
		return panels != null ? panels.size() : 0;
	}
}
