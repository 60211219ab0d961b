/*
 * Collects a first and last name before the user may continue. Each edit sends both current texts
 * to MissingNameViewModel, which answers through viewState (Next enabled, prefilled names,
 * progress) and viewAction (error dialog or finish). Next hands off to onNextTapped. A Finish
 * action replaces the whole task with MainActivity, forwarding the launch intent when
 * shouldHandleIntent accepts it.
 */
package com.jalmevel.android.ui.main.missing_name

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ActivityMissingNameBinding
import com.jalmevel.android.ui.dialogs.TNDialog
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.kotlin.hideClearWhenNotFocused
import com.jalmevel.android.utils.kotlin.setTextIfChanged
import com.jalmevel.android.utils.kotlin.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MissingNameActivity : Hilt_MissingNameActivity() {

    /**
     * Obtained through viewModels(), so the same instance outlives configuration changes and is
     * observed again after recreation.
     */
    private val viewModel: MissingNameViewModel by viewModels()
    private lateinit var binding: ActivityMissingNameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMissingNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObservers()
        viewModel.init()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.firstName.hideClearWhenNotFocused(binding.firstNameContainer)
        binding.lastName.hideClearWhenNotFocused(binding.lastNameContainer)
        // Any edit, including text written into the field by the Names state, reports both fields
        // together, so the view model always sees the full pair.
        binding.firstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, lengthBefore: Int, count: Int) {
                dataChanged()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.lastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, lengthBefore: Int, count: Int) {
                dataChanged()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.next.setOnClickListener {
            // Taps that ClickGuard reports as blocked are ignored entirely.
            if (ClickGuard.isClickBlocked().not()) {
                // Either field may hold focus, so both are cleared and the keyboard hidden for
                // each before submitting.
                binding.firstName.clearFocus()
                binding.lastName.clearFocus()
                KeyboardUtils.hideKeyboard(this, binding.firstName)
                KeyboardUtils.hideKeyboard(this, binding.lastName)
                viewModel.onNextTapped()
            }
        }
    }

    private fun dataChanged() {
        viewModel.onNamesChanged(binding.firstName.text.toString(), binding.lastName.text.toString())
    }

    private fun initObservers() {
        viewModel.viewState.observe(this) {
            when (it) {
                is MissingNameUiState.NextEnabled -> {
                    binding.next.isEnabled = it.enabled
                }

                is MissingNameUiState.Names -> {
                    // firstName is optional in this state and written only when present, while
                    // lastName is always written.
                    it.firstName?.also { binding.firstName.setTextIfChanged(it) }
                    binding.lastName.setTextIfChanged(it.lastName)
                }

                is MissingNameUiState.Progress -> {
                    it.text?.also { binding.progressBarText.setText(it) }
                    // Both groups follow the same show flag in opposite directions, so the
                    // progress view takes the form's place while an update runs.
                    binding.formProgressGroup.visible(it.show, View.INVISIBLE)
                    binding.formGroup.visible(!it.show, View.INVISIBLE)
                }
            }
        }
        viewModel.viewAction.observe(this) {
            when (it) {
                MissingNameUiAction.Finish -> {
                    startMainActivity()
                }

                is MissingNameUiAction.ShowDialog -> {
                    TNDialog().apply {
                        // The dialog content travels in the fragment arguments under the key
                        // "dialog_init_data".
                        arguments = bundleOf("dialog_init_data" to it.dialogData)
                    }.show(supportFragmentManager, "MissingNameDialog")
                }
            }
        }
    }

    /**
     * Without a call to super, pressing back has no effect, leaving Next as the only way forward.
     */
    override fun onBackPressed() {
        //block back
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK makes MainActivity the root of a fresh task, dropping
        // this screen and everything beneath it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        if (this.shouldHandleIntent(getIntent())) {
            intent.putExtras(getIntent())
            intent.action = getIntent().action
            // setDataAndType is needed because setting data or type alone clears the other.
            intent.setDataAndType(getIntent().data, getIntent().type)
        }
        startActivity(intent)
        finish()
    }
}
