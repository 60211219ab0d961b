/*
 * Shows the gift image review screen. Setting up the view initialises the view model. Each Content
 * state then loads its URL into the image view with Picasso and registers Zoomy zooming on that
 * view. Listener setup and view event handling are left empty.
 */
package com.jalmevel.android.ui.productflow.checkout.giftImageReview.view

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ablanco.zoomy.Zoomy
import com.jalmevel.android.core.base.view.BaseFragment
import com.squareup.picasso.Picasso
import com.jalmevel.android.databinding.FragmentGiftImageReviewBinding
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewmodel.GiftImageReviewViewModel
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewstate.GiftImageReviewViewAction
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewstate.GiftImageReviewViewEvent
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewstate.GiftImageReviewViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftImageReviewFragment :
    Hilt_GiftImageReviewFragment<GiftImageReviewViewState, GiftImageReviewViewEvent, GiftImageReviewViewAction, GiftImageReviewViewModel, FragmentGiftImageReviewBinding>() {

    override val viewModel: GiftImageReviewViewModel by viewModels()

    /**
     * The layout is inflated without the container, so its root is not attached to a parent here.
     */
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGiftImageReviewBinding =
        FragmentGiftImageReviewBinding.inflate(inflater)

    override fun initialiseView() {
        viewModel.init()
    }

    override fun initialiseListeners() {

    }

    override fun renderViewState(viewState: GiftImageReviewViewState) {
        when (viewState) {
            is GiftImageReviewViewState.Content -> {
                // Picasso loads asynchronously, so the image may arrive after zoom is registered
                // below.
                Picasso.get()
                    .load(Uri.parse(viewState.url))
                    .into(binding.giftImageReview)

                val targetView = binding.giftImageReview

                // The builder is bound to the hosting activity, so requireActivity throws if a
                // state is rendered while the fragment is detached.
                val builder = Zoomy.Builder(requireActivity())
                    .target(targetView)
                    .enableImmersiveMode(false)
                    .animateZooming(true)
                // A new registration targeting the same image view happens on every Content
                // render.
                builder.register()
            }
        }
    }

    override fun renderViewEvent(viewEvent: GiftImageReviewViewEvent) {
    }
}
