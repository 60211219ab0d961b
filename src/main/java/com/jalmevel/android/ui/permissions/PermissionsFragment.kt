/*
 * Shows the preference screen defined in R.xml.user_permissions, which the activity puts in its
 * container once loading succeeds.
 */
package com.jalmevel.android.ui.permissions

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.jalmevel.android.R

class PermissionsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.user_permissions, rootKey)
    }
}
