/*
 * Bare PagerAdapter whose page count comes from a panel list; a page object counts as its own view
 * only when the two are the same instance.
 */
package com.jalmevel.android.ui.home;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;

import com.jalmevel.android.objecttypes.homescreen.Panel;

import java.util.ArrayList;
import java.util.List;

public class PanelsPagerAdapter extends PagerAdapter {
	private Context context;
	private List<Panel> panels = new ArrayList<>();

	public PanelsPagerAdapter(Context context) {
		this.context = context;
	}
	/**
	 * Only stores the list and does not notify the pager, so callers must call
	 * notifyDataSetChanged themselves.
	 */
	public void setPanels(List<Panel> panels) {
		this.panels = panels;
	}

	@Override
	public int getCount() {
		return panels == null ? 0 : panels.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
