/*
 * Shows a list of gift variants in a dialog and reports the user's pick. Taps from
 * GiftVariantsPickerAdapter become OnGiftVariantSelected actions for GiftVariantViewModel. Content
 * view states fill the title and the list. A DismissPicker event closes the dialog, first setting
 * a fragment result under GIFT_VARIANT_SELECTED when the event says a variant was selected.
 */
package com.jalmevel.android.ui.gifting.variants.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.databinding.FragmentGiftVariantBinding
import com.jalmevel.android.ui.gifting.variants.viewmodel.GiftVariantViewModel
import com.jalmevel.android.ui.gifting.variants.viewstate.GiftVariantViewAction
import com.jalmevel.android.ui.gifting.variants.viewstate.GiftVariantViewEvent
import com.jalmevel.android.ui.gifting.variants.viewstate.GiftVariantViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class GiftVariantDialog : Hilt_GiftVariantDialog<
        GiftVariantViewState,
        GiftVariantViewEvent,
        GiftVariantViewAction,
        GiftVariantViewModel,
        FragmentGiftVariantBinding>() {

    override val viewModel: GiftVariantViewModel by viewModels()

    /**
     * The adapter marks the tapped item as selected before this callback runs, so the action
     * carries a variant whose isSelected is already true.
     */
    private val giftVariantsAdapter = GiftVariantsPickerAdapter {
        // When selected gift is clicked then fire action
        postAction(
            GiftVariantViewAction.OnGiftVariantSelected(it),
        )
    }

    override fun initialiseView() {
        binding.run {
            giftVariantsList.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = giftVariantsAdapter
            }
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentGiftVariantBinding.inflate(inflater, container, false)

    override fun initialiseListeners() = Unit

    override fun renderViewEvent(viewEvent: GiftVariantViewEvent) {
        when (viewEvent) {
            is GiftVariantViewEvent.DismissPicker -> {
                // The result bundle is empty, so listeners learn only that a choice was made,
                // while the variant itself travels through the action. The dialog is dismissed
                // whether or not a variant was selected.
                if (viewEvent.variantSelected) {
                    setFragmentResult(GIFT_VARIANT_SELECTED, bundleOf())
                }
                dismiss()
            }
        }
    }

    override fun renderViewState(viewState: GiftVariantViewState) {
        when (viewState) {
            is GiftVariantViewState.Content -> {
                binding.title.text = viewState.title
                // submitList diffs the new items against the current ones through DiffCallback.
                // States other than Content leave the current title and list on screen.
                giftVariantsAdapter.submitList(viewState.giftVariants)
            }
            else -> {}
        }
    }

    companion object {
        const val SELECTED_GIFT = "selected_gift"
        const val GIFT_VARIANT_SELECTED = "gift_variant_selected"
    }
}
