/*
 * Holds a list of credit bundles and an int type, and reads and writes them through the shared
 * TNBundlesManager instance.
 */
package com.jalmevel.android.objecttypes;

import com.jalmevel.android.database.managers.TNBundlesManager;

import java.util.ArrayList;
import java.util.List;

public class TNBundleSet extends TNObject {

	public List<TNBundle> bundles = new ArrayList<TNBundle>();
	public int type;
	
	/**
	 * Returns the saved set when it has bundles. If it has none, the method returns null, or, with
	 * the flag set, fills in type 2 and three defaults (6 for 11.90, 20 for 29.90, 50 for 69.90).
	 */
	public static TNBundleSet getDefaultBundleSet(boolean checkForDefaultBundles) {
		TNBundleSet bundleSet = TNBundlesManager.getInstance().getSavedBundleSet();
		if (bundleSet.bundles == null || bundleSet.bundles.size() <= 0) {
			if (!checkForDefaultBundles) {
				bundleSet = null;
			} else {
				bundleSet.type = 2;
				bundleSet.bundles.add(new TNBundle(6, 11.90));
				bundleSet.bundles.add(new TNBundle(20, 29.90));
				bundleSet.bundles.add(new TNBundle(50, 69.90));
			}
		}
		return bundleSet;
	}
	

	public void saveNewBundles() {
		TNBundlesManager.getInstance().insertNewBundles(this);
	}
}
