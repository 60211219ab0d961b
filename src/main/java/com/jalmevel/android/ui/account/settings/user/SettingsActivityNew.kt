/*
 * Hosts the user settings screen: it shows the layout, sets up a toolbar with a custom title view,
 * and reacts to events from two view models. Back events from SettingsViewModel and
 * OnBoardingViewModel both go through handleBackClick, which moves up the navigation graph or
 * closes the activity. A network-unavailable event shows an alert, and its flag decides whether
 * pressing OK also triggers a back click.
 */
package com.jalmevel.android.ui.account.settings.user

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ActivitySettingsNewBinding
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivityNew : Hilt_SettingsActivityNew() {

    private val viewModel: SettingsViewModel by viewModels()
    private val sharedViewModel: OnBoardingViewModel by viewModels()
    /**
     * No locking is used because the binding is only read from lifecycle and UI callbacks on the
     * main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingsNewBinding.inflate(layoutInflater)
    }


    private fun handleBackClick() {
        // navigateUp returns false at the graph's start destination, so the activity finishes
        // instead.
        if (!findNavController(R.id.nav_host_fragment).navigateUp()) {
            finish()
        }
    }

    private fun initializeObservers() {
        viewModel.apply {
            onBackClicked().observe(this@SettingsActivityNew) {
                handleBackClick()
            }
            showCancelSubscription().observe(this@SettingsActivityNew) {
                startCancelMembershipActivity()
            }
            onNetworkNotAvailable().observe(this@SettingsActivityNew) {backEnabled->
                AlertDialog.Builder(this@SettingsActivityNew)
                    .setTitle(R.string.internet_connection_required_msg_generic_title)
                    .setMessage(R.string.internet_connection_required_msg_generic)
                    .setPositiveButton(R.string.base_ok) { dialog, _ ->
                        dialog.dismiss()
                        if(backEnabled)
                            viewModel.performBackClick()
                    }
                    .show()
            }
        }

        sharedViewModel.apply {
            backClicked.observe(this@SettingsActivityNew) {
                handleBackClick()
            }
        }
    }

    private fun initializeToolbar() {
        setSupportActionBar(binding.toolbarSetting)
        // The built-in title is hidden because the toolbarTitle view shows the title, set through
        // settingToolbarTitle.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Going through the dispatcher gives any registered back callbacks the first chance to
        // handle the press.
        binding.toolbarSetting.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initializeToolbar()
        initializeObservers()
    }

    fun settingToolbarTitle(title : String) {
        binding.toolbarTitle.text = title
    }
}
