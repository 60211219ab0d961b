/*
 * Shows the account settings menu, where each row but one navigates to a child screen through the
 * nav controller, and the delete-account row hands its tap to the activity-scoped
 * SettingsViewModel. The fragment observes that view model to hide the email and password rows for
 * social users and to show or dismiss a TNDialog. The user's dialog choice is passed back through
 * the DialogData callback. In onViewCreated the toolbar, observers and click listeners are set up
 * before sharedViewModel.init() runs, so the observers are already registered when init is called.
 */
package com.jalmevel.android.ui.account.settings.user

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.ActivitySettingsBinding
import com.jalmevel.android.ui.dialogs.TNDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsOptionsFragment :
    Hilt_SettingsOptionsFragment(R.layout.activity_settings) {

    /**
     * Replaced on every showDialog call, so it always refers to the latest dialog, which a null
     * emission dismisses.
     */
    private var dialog: TNDialog = TNDialog()
    /**
     * Scoped to the host activity, so this fragment shares one instance with the activity and with
     * other fragments in it.
     */
    private val sharedViewModel: SettingsViewModel by activityViewModels()
    private val binding: ActivitySettingsBinding by viewBinding(ActivitySettingsBinding::bind)

    private fun initClickListeners() {
        binding.run {
            activitySettingsTvChangeEmail.setOnClickListener {
                // Each row does nothing while ClickGuard reports a blocked click.
                if (ClickGuard.isClickBlocked().not()) {
                    it.findNavController().navigate(R.id.changeEmailFragment)
                }
            }

            activitySettingsTvChangePassword.setOnClickListener {
                if (ClickGuard.isClickBlocked().not()) {
                    it.findNavController().navigate(R.id.changePasswordFragment)
                }
            }
            activitySettingsTvChangeCountry.setOnClickListener {
                if (ClickGuard.isClickBlocked().not()) {
                    it.findNavController().navigate(R.id.changeCountryFragment)
                }
            }
            activitySettingsTvChangePermissions.setOnClickListener {
                if (ClickGuard.isClickBlocked().not()) {
                    it.findNavController().navigate(R.id.permissionsFragment)
                }
            }
            activitySettingsTvConnectedAccount.setOnClickListener {
                if (ClickGuard.isClickBlocked().not()) {
                    it.findNavController().navigate(R.id.connectedAccounts)
                }
            }

            // This row does not navigate; the tap goes to the shared view model.
            activitySettingsTvDeleteAccount.setOnClickListener {
                if (ClickGuard.isClickBlocked().not()) {
                    sharedViewModel.onDeleteAccountTap()
                }
            }
        }
    }

    private fun initialiseObservers() {
        // When isSocial is true, the email and password rows and their dividers are hidden; when
        // false, all four are shown.
        sharedViewModel.isSocialUser.observe(viewLifecycleOwner) { isSocial ->
            binding.run {
                activitySettingsTvChangeEmail.visibility =
                    if (isSocial) View.GONE else View.VISIBLE
                activitySettingsTvChangePassword.visibility =
                    if (isSocial) View.GONE else View.VISIBLE

                changePasswordDivider.visibility = if (isSocial) View.GONE else View.VISIBLE
                changeEmailDivider.visibility = if (isSocial) View.GONE else View.VISIBLE
            }
        }

        // A non-null DialogData opens a new dialog; null dismisses the one currently held in
        // dialog.
        sharedViewModel.showDialog().observe(viewLifecycleOwner) { dialogData ->
            dialogData?.let { showDialog(dialogData) }
                ?: run {
                    dialog.dismiss()
                }
        }
    }

    /**
     * The cast throws ClassCastException if the host activity is not SettingsActivityNew.
     */
    private fun initialiseToolbar() {
        (activity as SettingsActivityNew).settingToolbarTitle(
            resources.getString(R.string.details_and_settings)
        )
    }

    private fun showDialog(dialogData: DialogData) {
        dialog = TNDialog()
        dialog.arguments = bundleOf("dialog_init_data" to dialogData)
        dialog.show(childFragmentManager, "settings_dialog")
        // The listener is cleared on the first result, so the callback runs at most once per
        // dialog.
        dialog.setFragmentResultListener("generic_dialog_result") { _, bundle ->
            dialog.clearFragmentResultListener("generic_dialog_result")
            val tap = bundle.getSerializable("dialog_CTA_tap") as DialogTap
            // If callback is null, the tap is dropped.
            dialogData.callback?.invoke(bundle.getSerializable("dialog_CTA_tap") as DialogTap)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialiseToolbar()
        initialiseObservers()
        initClickListeners()
        sharedViewModel.init()
    }

    override fun onResume() {
        super.onResume()
        // setOnClickListener replaces any earlier listener, so registering again on each resume
        // does not stack handlers.
        initClickListeners()
    }
}
