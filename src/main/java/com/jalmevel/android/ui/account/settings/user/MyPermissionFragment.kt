/*
 * Loads the user's permissions through the activity-scoped SettingsViewModel and shows them by
 * embedding a PermissionsFragment once loading ends. The view model's loaderStatus drives the
 * screen: true shows the progress bar and hides the container, false shows the container and
 * installs the child fragment. When this fragment is destroyed, it asks the shared view model to
 * push the current permissions.
 */
package com.jalmevel.android.ui.account.settings.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.ActivityPermissionsBinding
import com.jalmevel.android.ui.permissions.PermissionsFragment
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyPermissionFragment : Hilt_MyPermissionFragment(R.layout.activity_permissions) {

    private val binding by viewBinding(ActivityPermissionsBinding::bind)
    private val viewModel: SettingsViewModel by activityViewModels()

    /**
     * Casts the host to SettingsActivityNew, so attaching this fragment to any other activity
     * throws ClassCastException here.
     */
    private fun initialiseToolbar() {
        (activity as SettingsActivityNew).settingToolbarTitle(resources.getString(R.string.my_permissions))
    }

    private fun initialiseViewModel() {
        // Registered once in onCreate with the fragment as owner, so the observer follows the
        // fragment's lifecycle rather than each view's.
        viewModel.loaderStatus.observe(this) { showLoader(it) }
    }

    private fun showLoader(show: Boolean) {
        with(binding) {
            if (show) {
                progressbar.visible()
                container.invisible()
            } else {
                progressbar.invisible()
                container.visible()

                // Every false loader status swaps a new PermissionsFragment into this fragment's
                // container, replacing whatever it held.
                childFragmentManager.beginTransaction()
                    .replace(R.id.container, PermissionsFragment())
                    .commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialiseViewModel()
    }

    // Leaving the screen sends the switches' values, as PermissionsActivity does on back.
    override fun onDestroy() {
        viewModel.updatePermissions()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_permissions, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialiseToolbar()
        // Shows the progress bar before the request so the screen stays in its loading state until
        // loaderStatus reports false.
        showLoader(true)
        viewModel.getPermissions()
    }
}
