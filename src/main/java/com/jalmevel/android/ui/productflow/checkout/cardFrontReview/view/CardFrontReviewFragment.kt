/*
 * Shows the front image of a card for review and lets the user zoom it. The fragment is a Hilt
 * entry point and exposes CardFrontReviewViewModel to its base class. For a FrontReviewState it
 * sizes the card once layout is measured and loads the image from a local path or a URL. It then
 * registers zoom on the card. Other states and all view events are ignored.
 */
package com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import com.ablanco.zoomy.Zoomy
import com.squareup.picasso.Picasso
import com.jalmevel.android.databinding.FragmentCardFrontReviewBinding
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewmodel.CardFrontReviewViewModel
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewstate.CardFrontReviewViewEvent
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewstate.CardFrontReviewViewState
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageLayoutHelper
import com.jalmevel.android.utils.kotlin.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class CardFrontReviewFragment : Hilt_CardFrontReviewFragment<FragmentCardFrontReviewBinding, CardFrontReviewViewState, CardFrontReviewViewEvent>() {

    /**
     * The viewModels delegate creates this lazily and scopes it to the fragment.
     */
    private val cardFrontReviewViewModel by viewModels<CardFrontReviewViewModel>()

    override val viewModel: CardFrontReviewViewModel
        get() = cardFrontReviewViewModel

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCardFrontReviewBinding {
        return FragmentCardFrontReviewBinding.inflate(inflater)
    }

    override fun initialiseListeners() {
    }

    override fun initialiseView() {
        viewModel.init()
    }

    override fun renderViewState(viewState: CardFrontReviewViewState) {
        when(viewState){
            is CardFrontReviewViewState.FrontReviewState -> {
                // The view is null before onCreateView and after the view is destroyed, so the
                // card is not resized then.
                view?.let { view ->
                    OneShotPreDrawListener.add(view) {
                        // The callback runs before the next draw, after measurement, so the sizes
                        // are real; if the view is null they fall back to 0 by 0.
                        with (ProductFlowAddImageLayoutHelper(this.view?.width ?: 0, this.view?.height ?: 0)) {
                            setIsLandscape(viewState.isLandscape)
                            val cardLayoutParams = binding.cardView.layoutParams
                            cardLayoutParams.width = this.width
                            cardLayoutParams.height = this.height
                            binding.cardView.layoutParams = cardLayoutParams
                        }
                    }
                }

                binding.imageviewOverlay.visible(viewState.showOverlay)
                // A non-empty local path takes priority over the URL.
                if (viewState.path.isNotEmpty()) {
                    val imageFile = File(viewState.path)
                    // Clearing the cache entry makes Picasso read the file again, since a new
                    // image may be saved under the same path.
                    Picasso.get()
                        .invalidate(imageFile)
                    Picasso.get()
                        .load(imageFile)
                        .rotate(if (viewState.isLandscape) 0f else 90f)
                        .into(binding.imageviewReview)
                } else {
                    Picasso.get()
                        .load(Uri.parse(viewState.url))
                        .rotate(if (viewState.isLandscape) 0f else 90f)
                        .into(binding.imageviewReview)
                }

                // Enables animated zoom on the whole card view without immersive mode.
                val zoomy: Zoomy.Builder = Zoomy.Builder(requireActivity())
                    .target(binding.cardView)
                    .enableImmersiveMode(false)
                    .animateZooming(true)
                zoomy.register()

            }
            else -> {}
        }
    }

    override fun renderViewEvent(viewEvent: CardFrontReviewViewEvent) {
    }
}
