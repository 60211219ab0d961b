/*
 * Shows a bottom sheet where the user sets a card count from 1 to 50 and a blank switch, and sends
 * each change to the view model as an action. The view model is built by the injected factory from
 * the stsCount given to the constructor. Its initial state fills the field and the switch. Done
 * runs the host's listener and then closes the sheet.
 */
package com.jalmevel.android.ui.address_book.send_to_self.view

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmevel.android.core.base.view.BaseBottomSheetFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentSendToSelfBinding
import com.jalmevel.android.ui.address_book.send_to_self.viewmodel.SendToSelfViewModel
import com.jalmevel.android.ui.address_book.send_to_self.viewmodel.SendToSelfViewModelFactory
import com.jalmevel.android.ui.address_book.send_to_self.viewstate.SendToSelfViewAction
import com.jalmevel.android.ui.address_book.send_to_self.viewstate.SendToSelfViewEvent
import com.jalmevel.android.ui.address_book.send_to_self.viewstate.SendToSelfViewState
import com.jalmevel.android.utils.KeyboardUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SendToSelfBottomSheetDialog(
    val stsCount: Int = 1,
    // Not kept when the system rebuilds the sheet; the host sets it again then
    var listener: (() -> Unit)? = null
) : Hilt_SendToSelfBottomSheetDialog<SendToSelfViewState, SendToSelfViewEvent, SendToSelfViewAction, SendToSelfViewModel, FragmentSendToSelfBinding>() {
    override fun renderViewEvent(viewEvent: SendToSelfViewEvent) {
    }

    @Inject
    lateinit var viewModelFactory: SendToSelfViewModelFactory

    /**
     * The factory block runs lazily on first access, after injection has set viewModelFactory. It
     * passes stsCount and ignores modelClass, which is why the cast is unchecked.
     */
    override val viewModel by viewModels<SendToSelfViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(stsCount) as T
            }
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSendToSelfBinding {
        return FragmentSendToSelfBinding.inflate(inflater, container, false)
    }

    /**
     * Only the initial state is handled, and other states leave the views alone. Setting the text
     * here also runs the text watcher if it is already attached.
     */
    override fun renderViewState(viewState: SendToSelfViewState) {
        if (viewState is SendToSelfViewState.SetSendToSelfInitialState) {
            binding.cardsCountEdittext.setText(viewState.count.toString())
            binding.cardsBlankSwitch.isChecked = viewState.isBlank
        }
    }

    override fun initialiseListeners() {
        binding.cardsCountEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each edit is parsed and posted as a count only when it lies from 1 to 50.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.isNullOrEmpty()) return
                val value = Integer.parseInt(text.toString())
                // A count below 1 posts nothing, like cleared text.
                if (value < 1) return
                // Clamp the entered count to the maximum of 50 cards
                if (value > 50) {
                    binding.cardsCountEdittext.setText("50")
                    binding.cardsCountEdittext.setSelection(2)
                    Toast.makeText(requireContext(), "Maximum number of cards is 50", Toast.LENGTH_SHORT).show()
                } else {
                    postAction(SendToSelfViewAction.OnSendToSelfCountChanged(value))
                }
                // Puts the cursor after the last digit after every accepted or clamped edit.
                binding.cardsCountEdittext.setSelection(binding.cardsCountEdittext.text.length)
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.cardsBlankSwitch.setOnCheckedChangeListener { _, isChecked ->
            postAction(SendToSelfViewAction.OnSendToSelfBlankChanged(isChecked))
        }

        // The listener runs before dismiss and only when ClickGuard does not block the click.
        binding.buttonDone.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                listener?.invoke()
                dismiss()
            }
        }
    }

    override fun initialiseView() {
        // These limits match the 1 to 50 range enforced by the text watcher.
        binding.cardsCountPicker.minValue = 1
        binding.cardsCountPicker.maxValue = 50

        // The field is focused and its cursor is moved to the end before the keyboard is shown for
        // it.
        binding.cardsCountEdittext.requestFocus()
        binding.cardsCountEdittext.setSelection(binding.cardsCountEdittext.text.length)

        KeyboardUtils.showKeyboard(requireContext(), binding.cardsCountEdittext)
    }

    companion object {
        const val TAG = "SendToSelfBottomSheetDialog"
    }
}
