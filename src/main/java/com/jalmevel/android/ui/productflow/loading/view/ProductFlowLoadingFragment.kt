/*
 * Shows the product-flow loading screen. Before the first draw it sizes the card from
 * ProductFlowAddImageLayoutHelper in portrait, using the root view's width and height. Listener
 * setup and the rendering of states and events are empty, so the screen shows nothing its view
 * model emits.
 */
package com.jalmevel.android.ui.productflow.loading.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.databinding.FragmentProductFlowLoadingBinding
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageLayoutHelper
import com.jalmevel.android.ui.productflow.loading.viewmodel.ProductLoadingViewModel
import com.jalmevel.android.ui.productflow.loading.viewstate.ProductFlowLoadingViewAction
import com.jalmevel.android.ui.productflow.loading.viewstate.ProductFlowLoadingViewEvent
import com.jalmevel.android.ui.productflow.loading.viewstate.ProductFlowLoadingViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductFlowLoadingFragment :
    Hilt_ProductFlowLoadingFragment<ProductFlowLoadingViewState, ProductFlowLoadingViewEvent, ProductFlowLoadingViewAction, ProductLoadingViewModel, FragmentProductFlowLoadingBinding>() {

    override val viewModel: ProductLoadingViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProductFlowLoadingBinding {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentProductFlowLoadingBinding.inflate(inflater, container, false)
    }

    override fun initialiseView() {
        // If the view is still null here, no sizing is scheduled.
        view?.let { view ->
            // Size the card once the fragment's view has been measured
            OneShotPreDrawListener.add(view) {
                // The view is read again inside the callback; if it is gone, the helper gets 0 by
                // 0.
                val helper = ProductFlowAddImageLayoutHelper(this.view?.width ?: 0, this.view?.height ?: 0)
                helper.setIsLandscape(false)
                // Assigning layoutParams back, not just mutating them, makes the card request a
                // new layout.
                val layoutParams = binding.cardView.layoutParams
                layoutParams.width = helper.width
                layoutParams.height = helper.height
                binding.cardView.layoutParams = layoutParams
            }
        }
    }
    override fun initialiseListeners() {

    }

    override fun renderViewState(viewState: ProductFlowLoadingViewState) {

    }

    override fun renderViewEvent(viewEvent: ProductFlowLoadingViewEvent) {

    }

}
