// Stands in for the Instabug SDK internal com.instabug.featuresrequest.listeners.FeaturesPagerListener
// (com.instabug.library:instabug-features-request, not served): called members only. Creates the
// feature-requests pager's page for a position.
package com.instabug.featuresrequest.listeners;

import androidx.fragment.app.Fragment;

public interface FeaturesPagerListener {
    Fragment getFragment(int position);
}
