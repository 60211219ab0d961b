/*
 * Shows a product-flow confirmation screen driven by its view model. A FlowConfirmationState fills
 * the title, subtitle and two buttons, and any button whose text is empty is hidden. Button taps
 * are posted back to the view model as actions. A StartShareCodeDialog event opens a share flow
 * for its RAFShare data. The view model comes from an injected factory provider, so injection must
 * finish before viewModel is first read.
 */
package com.jalmevel.android.ui.productflow.confirmation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.databinding.FragmentProductFlowConfirmationBinding
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.ProductFlowConfirmationViewModel
import com.jalmevel.android.ui.productflow.confirmation.viewstate.ProductFlowConfirmationViewAction
import com.jalmevel.android.ui.productflow.confirmation.viewstate.ProductFlowConfirmationViewEvent
import com.jalmevel.android.ui.productflow.confirmation.viewstate.ProductFlowConfirmationViewState
import com.jalmevel.android.utils.share.RAFShare
import com.jalmevel.android.utils.share.ShareUtil
import javax.inject.Inject
import javax.inject.Provider

class ProductFlowConfirmationFragment :
    BaseFragment<ProductFlowConfirmationViewState, ProductFlowConfirmationViewEvent,
            ProductFlowConfirmationViewAction, ProductFlowConfirmationViewModel,
            FragmentProductFlowConfirmationBinding>() {


    /**
     * Must be injected before viewModel is first accessed, because the factory below reads it
     * lazily and a lateinit read before injection throws.
     */
    @Inject
    lateinit var viewModelProvider: Provider<ProductFlowConfirmationViewModel.Factory>

    override val viewModel: ProductFlowConfirmationViewModel by viewModels {
        // create ignores modelClass and returns whatever the injected factory builds, cast to T.
        // This holds because the viewModels delegate only ever asks this factory for
        // ProductFlowConfirmationViewModel.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T = viewModelProvider.get().create() as T
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProductFlowConfirmationBinding = FragmentProductFlowConfirmationBinding.inflate(inflater)

    override fun initialiseView() = Unit

    override fun initialiseListeners() {

        binding.primaryButton
                .postClickAction(ProductFlowConfirmationViewAction.OnPrimaryButtonClicked)

        binding.secondaryButton
                .postClickAction(ProductFlowConfirmationViewAction.OnSecondaryButtonClicked)
    }

    /**
     * Only FlowConfirmationState is handled. Any other state subtype would render nothing.
     */
    override fun renderViewState(viewState: ProductFlowConfirmationViewState) {
        when (viewState) {
            is ProductFlowConfirmationViewState.FlowConfirmationState -> {
                setFlowConfirmationData(viewState.data)
            }
        }
    }

    override fun renderViewEvent(viewEvent: ProductFlowConfirmationViewEvent) {
        when (viewEvent) {
            is ProductFlowConfirmationViewEvent.StartShareCodeDialog -> {
                showShareRaf(viewEvent.data)
            }
        }
    }

    /**
     * Visibility depends only on whether the text is empty, and the text is assigned even when the
     * button is hidden. For example, primaryButtonText "Done" with secondaryButtonText "" shows
     * only the primary button.
     */
    private fun setFlowConfirmationData(data: FlowConfirmationUiData) {

        binding.primaryButton.isVisible = data.primaryButtonText.isNotEmpty()

        binding.secondaryButton.isVisible = data.secondaryButtonText.isNotEmpty()

        binding.textviewTitle.text = data.title
        binding.textviewSubtitle.text = data.subtitle
        binding.primaryButton.text = data.primaryButtonText
        binding.secondaryButton.text = data.secondaryButtonText
    }

    private fun showShareRaf(data: RAFShare) {
        // A new ShareUtil is built for each event. requireContext throws if the fragment is not
        // attached when the event arrives.
        val rafShare = ShareUtil(requireContext())
        rafShare.shareRAF(data)
    }
}
