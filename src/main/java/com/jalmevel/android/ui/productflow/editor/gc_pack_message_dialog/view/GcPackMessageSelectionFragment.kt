/*
 * Shows message options in a horizontal list and forwards the user's choices to the view model as
 * actions. Tapping an option posts OnOptionSelected with that option, and the Next button posts
 * OnNextClicked. States that carry options refill the list, and the OnDismiss event closes the
 * fragment.
 */
package com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentGcPackMessageSelectionBinding
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel.GcPackMessageSelectionViewModel
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewstate.GcPackMessageSelectionViewAction
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewstate.GcPackMessageSelectionViewEvent
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewstate.GcPackMessageSelectionViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GcPackMessageSelectionFragment : Hilt_GcPackMessageSelectionFragment<GcPackMessageSelectionViewState, GcPackMessageSelectionViewEvent, GcPackMessageSelectionViewAction, GcPackMessageSelectionViewModel, FragmentGcPackMessageSelectionBinding>() {

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access.
     */
    override val viewModel: GcPackMessageSelectionViewModel by viewModels()

    /**
     * The adapter is built once with the fragment, so the same instance is attached to the list in
     * initialiseView. Its callback does not handle the selection itself; it passes the chosen
     * option to the view model.
     */
    private val mAdapter = GcPackMessageOptionsAdapter { option ->
        postAction(GcPackMessageSelectionViewAction.OnOptionSelected(option))
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGcPackMessageSelectionBinding {
        return FragmentGcPackMessageSelectionBinding.inflate(inflater, container, false)
    }

    override fun initialiseView() {
        binding.rvMessageOptions.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
        }
    }

    override fun initialiseListeners() {
        binding.btnNext.setOnClickListener {
            // A click is dropped while ClickGuard reports blocked, so rapid taps do not post
            // OnNextClicked more than once.
            if (!ClickGuard.isClickBlocked()) {
                postAction(GcPackMessageSelectionViewAction.OnNextClicked)
            }
        }
    }

    override fun renderViewState(viewState: GcPackMessageSelectionViewState) {
        // Any other state type is ignored, and the list keeps its current data.
        if (viewState is GcPackMessageSelectionViewState.GcPackMessageOptions) {
            mAdapter.setData(viewState.options)
        }
    }

    override fun renderViewEvent(viewEvent: GcPackMessageSelectionViewEvent) {
        when (viewEvent) {
            is GcPackMessageSelectionViewEvent.OnDismiss -> {
                // OnDismiss is the only event handled here.
                dismiss()
            }
        }
    }
}
