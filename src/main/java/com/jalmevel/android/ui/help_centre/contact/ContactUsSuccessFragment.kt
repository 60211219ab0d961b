/*
 * Shows the confirmation screen after a contact message is sent and passes its close-button tap to
 * the shared contact view model, which decides what happens next.
 */
package com.jalmevel.android.ui.help_centre.contact

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentHelpCentreContactFormSuccessBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsSuccessFragment : Hilt_ContactUsSuccessFragment(R.layout.fragment_help_centre_contact_form_success) {
    private val binding by viewBinding(FragmentHelpCentreContactFormSuccessBinding::bind)
    /**
     * Scoped to the host activity, so every fragment in that activity that asks for it gets this
     * same instance, and onCloseTapped acts on their shared state.
     */
    private val viewModel by activityViewModels<ContactUsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contactFormSuccessCloseButton.setOnClickListener {
            // Skips the tap while ClickGuard reports clicks as blocked.
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onCloseTapped()
            }
        }
    }

    companion object {
        const val TAG = "ContactUsSuccessFragment"
    }
}
