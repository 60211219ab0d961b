/*
 * Shows the help-centre contact form and passes user input to a ContactUsViewModel shared with the
 * host activity. It registers the uiState observer and input listeners, then calls viewModel.init.
 * A Loading state toggles the progress indicator. A ContactForm state hides it and fills the
 * button state, email, suggestion and reason dropdown. Send, close and suggestion taps pass
 * ClickGuard first.
 */
package com.jalmevel.android.ui.help_centre.contact

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentHelpCentreContactFormBinding
import com.jalmevel.android.utils.addAfterTextChangedListener
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible

class ContactUsFormFragment : Fragment(R.layout.fragment_help_centre_contact_form) {

    private val viewModel: ContactUsViewModel by activityViewModels()
    private val binding: FragmentHelpCentreContactFormBinding by viewBinding(FragmentHelpCentreContactFormBinding::bind)

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeObservers()
        initListeners()

        // Bundle.getLong gives 0 for a missing key, so serialId is null only when the fragment has
        // no arguments.
        val serialId = arguments?.getLong(CARD_SERIAL_ID)
        viewModel.init(serialId)
    }

    private fun initListeners() {
        // The position indexes viewModel.reasons, so that list must keep the order of the
        // state.reasons given to the adapter.
        binding.contactFormInputReason.setOnItemClickListener { _, _, position, _ ->
            viewModel.onReasonSelected(viewModel.reasons[position])
        }
        binding.contactFormInputMessage.addAfterTextChangedListener {
            viewModel.onMessageChanged(it)
        }
        binding.contactFormSendButton.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // The message is read from the field at tap time, not from the values passed to
                // onMessageChanged.
                viewModel.onSendForm(binding.contactFormInputMessage.text.toString())
            }
        }
        binding.contactFormCloseButton.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onCloseTapped()
            }
        }
        binding.contactFormReasonSuggestion.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onSuggestionTapped()
            }
        }
    }

    private fun initializeObservers() {
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ContactFormUiState.Loading -> showLoadingScreen(state.show)
                is ContactFormUiState.ContactForm -> {
                    showLoadingScreen(false)
                    with(binding) {
                        contactFormSendButton.isEnabled = state.ctaEnabled
                        contactFormInputEmail.setText(state.email)

                        val suggestion = state.suggestion
                        if (suggestion != null) {
                            contactFormReasonSuggestion.text = suggestion.toSpanned()
                            contactFormReasonSuggestion.visible()
                        } else {
                            contactFormReasonSuggestion.gone()
                        }

                        // The adapter is rebuilt on every ContactForm emission.
                        initDropdown(state.reasons)
                    }
                }
            }
        }
    }

    private fun initDropdown(reasons: List<ContactUsReason>) {
        with(binding.contactFormInputReason) {
            // A null keyListener blocks typing, so a reason can only be picked from the list.
            keyListener = null
            val adapter = ArrayAdapter(requireContext(), R.layout.item_dropdown_menu, reasons.map { it.subject })
            setAdapter(adapter)
        }
    }

    /**
     * INVISIBLE keeps layout space, so the progress bar and send button swap places without
     * shifting the form.
     */
    private fun showLoadingScreen(show: Boolean) {
        binding.lottieProgressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
        binding.contactFormSendButton.visibility = if (!show) View.VISIBLE else View.INVISIBLE

        binding.contactFormReason.isEnabled = !show
        binding.contactFormMessage.isEnabled = !show
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        const val TAG = "HelpCentreContactFormFragment"
        /**
         * The argument key read in onViewCreated for the id passed to viewModel.init.
         */
        const val CARD_SERIAL_ID = "order_serial_id"
    }
}
