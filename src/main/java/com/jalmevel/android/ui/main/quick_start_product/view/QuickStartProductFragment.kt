/*
 * Shows a dismissible sheet with an exit control and two panels, where every tap first passes
 * through ClickGuard so blocked taps do nothing. Exit dismisses directly, while each panel only
 * posts its own action to the view model. When the view model emits StartProductFlow,
 * renderViewEvent passes the event's handle to FeatureNavigation and then dismisses the sheet.
 * Nothing here renders view state.
 */
package com.jalmevel.android.ui.main.quick_start_product.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jalmevel.android.core.base.view.BaseBottomSheetFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentQuickStartProductBinding
import com.jalmevel.android.ui.FeatureNavigation
import com.jalmevel.android.ui.main.quick_start_product.viewmodel.QuickStartProductViewModel
import com.jalmevel.android.ui.main.quick_start_product.viewstate.QuickStartProductViewAction
import com.jalmevel.android.ui.main.quick_start_product.viewstate.QuickStartProductViewEvent
import com.jalmevel.android.ui.main.quick_start_product.viewstate.QuickStartProductViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuickStartProductFragment : Hilt_QuickStartProductFragment<QuickStartProductViewState, QuickStartProductViewEvent, QuickStartProductViewAction, QuickStartProductViewModel, FragmentQuickStartProductBinding>(){

    /**
     * Filled by Hilt injection, and reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureNavigation: FeatureNavigation
    /**
     * viewModels() creates the view model lazily on first access, scoped to this fragment, so it
     * outlives configuration changes.
     */
    override val viewModel: QuickStartProductViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentQuickStartProductBinding.inflate(inflater)

    override fun initialiseView() {
    }

    override fun initialiseListeners() {
        binding.exit.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                dismiss()
            }
        }
        // Panel taps do not navigate here; navigation happens only once the view model answers
        // with an event.
        binding.pcPanel.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(QuickStartProductViewAction.OnPcPanelClicked)
            }
        }
        binding.gcPanel.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(QuickStartProductViewAction.OnGcPanelClicked)
            }
        }
    }

    override fun renderViewEvent(viewEvent: QuickStartProductViewEvent) {
        when (viewEvent) {
            is QuickStartProductViewEvent.StartProductFlow -> {
                // requireContext() throws IllegalStateException if the fragment is detached, so
                // this event must arrive while attached.
                requireContext().let {
                    featureNavigation.startProductFlow(it, viewEvent.handle, viewEvent.handle)
                    // Dismissal comes after the navigation call, so the sheet closes only once the
                    // flow has been requested.
                    dismiss()
                }
            }
        }
    }

    override fun renderViewState(viewState: QuickStartProductViewState) {
    }

    companion object {
        const val TAG = "QuickStartProductFragment"
    }
}
