/*
 * Shows a card envelope preview. The fragment inflates its binding, sizes the card view from the
 * fragment's measured bounds with a landscape layout helper, and makes the card zoomable. Each
 * CardEnvelope state from the view model fills in the address text, while other states and all
 * view events are ignored. Outside callers pass recipient choices through selectRecipient, which
 * forwards them to the view model as actions.
 */
package com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import com.ablanco.zoomy.Zoomy
import com.jalmevel.android.databinding.FragmentCardEnvelopeReviewBinding
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewmodel.CardEnvelopeReviewViewModel
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewstate.CardEnvelopeReviewViewAction
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewstate.CardEnvelopeReviewViewEvent
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewstate.CardEnvelopeReviewViewState
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageLayoutHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CardEnvelopeReviewFragment : Hilt_CardEnvelopeReviewFragment<
    CardEnvelopeReviewViewState,
    CardEnvelopeReviewViewEvent,
    CardEnvelopeReviewViewAction,
    CardEnvelopeReviewViewModel,
    FragmentCardEnvelopeReviewBinding
>() {

    // The viewModels() delegate scopes the view model to this fragment, so it survives
    // configuration changes but not removal of the fragment.
    override val viewModel: CardEnvelopeReviewViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCardEnvelopeReviewBinding {
        // Passing false for attachToParent leaves attaching the root view to the fragment manager.
        return FragmentCardEnvelopeReviewBinding.inflate(inflater, container, false)
    }

    override fun initialiseView() {
        // Size the card to the fragment's measured bounds once layout is known, then enable zooming.
        view?.doOnPreDraw {
            // If the view is already gone when the callback runs, the helper gets 0 by 0.
            val helper = ProductFlowAddImageLayoutHelper(view?.width ?: 0, view?.height ?: 0)
            helper.setIsLandscape(true)
            val lp = binding.cardView.getLayoutParams()
            lp.width = helper.width
            lp.height = helper.height
            // Reassigning the layout params requests a new layout pass, so the new size takes
            // effect.
            binding.cardView.setLayoutParams(lp)
            // Registering here means zooming is set up once, on a card that already has its new
            // size.
            Zoomy.Builder(requireActivity())
                .target(binding.cardView)
                .enableImmersiveMode(false)
                .animateZooming(true)
                .register()
        }
    }

    override fun initialiseListeners() {}

    override fun renderViewEvent(viewEvent: CardEnvelopeReviewViewEvent) {}

    override fun renderViewState(viewState: CardEnvelopeReviewViewState) {
        when (viewState) {
            is CardEnvelopeReviewViewState.CardEnvelope -> setCardEnvelopeImage(viewState)
            else -> {}
        }
    }

    private fun setCardEnvelopeImage(viewState: CardEnvelopeReviewViewState.CardEnvelope) {
        binding.tvAddress.text = viewState.address
    }

    fun selectRecipient(addressUuid: String) {
        // Calls made while the fragment is hidden or detached are dropped, not queued.
        if (isVisible) {
            postAction(CardEnvelopeReviewViewAction.OnCardSelected(addressUuid))
        }
    }

    companion object {
        const val ARGUMENT_INITIAL_CARD_ID = "initial_card_id"
    }
}
