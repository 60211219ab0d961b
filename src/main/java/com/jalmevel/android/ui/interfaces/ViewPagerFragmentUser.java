/*
 * Contract for objects that fragments register with and unregister from by passing themselves.
 */
package com.jalmevel.android.ui.interfaces;

import android.support.v4.app.Fragment;

public interface ViewPagerFragmentUser {
	void registerViewPagerFragment(Fragment fragment);
	void unregisterViewPagerFragment(Fragment fragment);
}
