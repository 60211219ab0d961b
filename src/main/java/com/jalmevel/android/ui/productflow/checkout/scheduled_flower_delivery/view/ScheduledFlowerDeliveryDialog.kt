/*
 * A checkout dialog that offers scheduled flower delivery, fills its texts and icon from view
 * state, and reports the user's choice through fragment results. Button taps go to the view model
 * as actions, and the view model answers with events that close the dialog. Calling
 * viewModel.init() starts this flow, and the content appears only when an Init state is rendered.
 */
package com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseDialogFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.DialogScheduledFlowerDeliveryBinding
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewmodel.ScheduledFlowerDeliveryViewModel
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewstate.ScheduledFlowerDeliveryViewAction
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewstate.ScheduledFlowerDeliveryViewEvent
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewstate.ScheduledFlowerDeliveryViewState
import com.jalmevel.android.utils.translate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScheduledFlowerDeliveryDialog :
    Hilt_ScheduledFlowerDeliveryDialog<ScheduledFlowerDeliveryViewState,
            ScheduledFlowerDeliveryViewEvent,
            ScheduledFlowerDeliveryViewAction,
            ScheduledFlowerDeliveryViewModel,
            DialogScheduledFlowerDeliveryBinding>() {

    override val viewModel: ScheduledFlowerDeliveryViewModel by viewModels()

    /**
     * Listeners register for the result under KEY_SCHEDULED_FLOWER_DELIVERY_ADDED and read the
     * boolean under KEY_IS_ADDED from the result bundle.
     */
    companion object {
        const val KEY_SCHEDULED_FLOWER_DELIVERY_ADDED = "SCHEDULED_FLOWER_DELIVERY_ADDED"
        const val KEY_IS_ADDED = "IS_ADDED"
    }

    private fun initDialog(title: String, message: String, iconUrl: String) {
        binding.textviewTitle.text = title
        binding.textviewMessage.text = message
        // Button labels come from translation keys, not from the view state, so only the title,
        // message and icon change per state.
        binding.buttonCta.text = "scheduled_delivery_propostion_cta_button_title".translate()
        binding.buttonNegativeCta.text = "scheduled_delivery_propostion_dismiss_button_title".translate()
        // The placeholder shows while the icon loads and stays if the URL fails to load.
        Glide.with(this)
            .load(iconUrl)
            .placeholder(R.drawable.ic_person_placeholder)
            .error(R.drawable.ic_person_placeholder)
            .into(binding.icon)
    }

    override fun initialiseListeners() {
        binding.buttonCta.setOnClickListener {
            // The action is posted only when ClickGuard does not report the click as blocked.
            if (!ClickGuard.isClickBlocked()) {
                postAction(ScheduledFlowerDeliveryViewAction.OnAddScheduledFlowerDelivery)
            }
        }

        binding.buttonNegativeCta.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(ScheduledFlowerDeliveryViewAction.OnCancelTapped)
            }
        }
    }

    override fun initialiseView() {
        // This sets no texts itself. They arrive later through renderViewState.
        viewModel.init()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogScheduledFlowerDeliveryBinding {
        return DialogScheduledFlowerDeliveryBinding.inflate(inflater)
    }

    override fun renderViewEvent(viewEvent: ScheduledFlowerDeliveryViewEvent) {
        when (viewEvent) {
            ScheduledFlowerDeliveryViewEvent.AddScheduledFlowerDelivery -> {
                // The result is set before dismiss(), so the listener gets {IS_ADDED: true}.
                // Cancel sets no result, so the listener is not called at all.
                setFragmentResult(KEY_SCHEDULED_FLOWER_DELIVERY_ADDED, bundleOf(KEY_IS_ADDED to true))
                dismiss()
            }

            ScheduledFlowerDeliveryViewEvent.CancelTapped -> dismiss()
        }
    }

    override fun renderViewState(viewState: ScheduledFlowerDeliveryViewState) {
        // Each Init state writes the texts again and starts a new icon load.
        when (viewState) {
            is ScheduledFlowerDeliveryViewState.Init -> initDialog(
                viewState.title,
                viewState.message,
                viewState.iconUrl
            )
        }
    }
}
