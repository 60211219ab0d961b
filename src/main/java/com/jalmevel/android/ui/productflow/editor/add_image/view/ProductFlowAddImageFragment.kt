/*
 * Hosts a card editor for a product front. Once the view is measured, it sizes the card, forwards
 * user input from the card and the video button to the view model as actions, and draws the
 * returned states and events back onto the views. The order matters: the card is sized and its
 * animator created inside a pre-draw callback, and only then is viewModel.init() called. The
 * public start and update methods let a host screen drive the editor directly.
 */
package com.jalmevel.android.ui.productflow.editor.add_image.view

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.invisible
import com.jalmevel.android.core.visible as coreVisible
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentProductFlowAddImageBinding
import com.jalmevel.android.ui.productflow.editor.add_image.viewmodel.ProductFlowAddImageViewModel
import com.jalmevel.android.ui.productflow.editor.add_image.viewstate.ProductFlowAddImageViewAction
import com.jalmevel.android.ui.productflow.editor.add_image.viewstate.ProductFlowAddImageViewEvent
import com.jalmevel.android.ui.productflow.editor.add_image.viewstate.ProductFlowAddImageViewState
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.postDelayed
import com.jalmevel.android.views.AnimatedScaleDrawable
import com.jalmevel.android.views.animations.CardMoveUpAnimation
import com.jalmevel.android.views.image_editor.ProductFrontView
import com.jalmevel.android.views.image_editor.stickers.Sticker
import com.jalmevel.android.views.stickersView.enities.TextStickerData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductFlowAddImageFragment : Hilt_ProductFlowAddImageFragment<
        ProductFlowAddImageViewState,
        ProductFlowAddImageViewEvent,
        ProductFlowAddImageViewAction,
        ProductFlowAddImageViewModel,
        FragmentProductFlowAddImageBinding
        >() {

    override val viewModel: ProductFlowAddImageViewModel by viewModels()

    // Null until initAnimators runs inside the pre-draw callback. Callers use the elvis fallback,
    // which repeats the same steps without animation, so those steps still happen when this is
    // null.
    private var cardAnimator: CardMoveUpAnimation? = null
    // Created once in initialiseView. The isInitialized check stops later calls from rebuilding it
    // or registering another pre-draw callback.
    private lateinit var helper: ProductFlowAddImageLayoutHelper

    // Builds the pulsing plus icon, which scales linearly between the two dimen values every 500
    // ms. It is started before being returned, so it already animates when it is set on the
    // ImageView.
    private fun initAnimatedDrawable(): AnimatedScaleDrawable {
        val avd = AnimatedScaleDrawable(
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.add_image_plus_small
                )
        )
        avd.interpolator = LinearInterpolator()
        avd.invertTransformation = false
        // One TypedValue is reused for both reads. Each float is copied out before the next
        // getValue overwrites it.
        val typedValue = TypedValue()
        resources.getValue(R.dimen.plus_scale_small_min, typedValue, true)
        val scaleMin = typedValue.float
        resources.getValue(R.dimen.plus_scale_small_max, typedValue, true)
        val scaleMax = typedValue.float
        avd.fromScale = scaleMin
        avd.toScale = scaleMax
        avd.duration = 500
        avd.start()
        return avd
    }

    @VisibleForTesting
    fun initAnimators() {
        // Reads binding, so it must only run once the fragment's view exists.
        val rootView = requireActivity().window.decorView.rootView
        val cardView = binding.cardView
        cardAnimator = CardMoveUpAnimation(rootView, cardView)
    }

    // A null listener leaves any listener already on the button in place. The pop-in animation
    // replays each time show is true.
    private fun showFab(show: Boolean, fabClickedListener: View.OnClickListener? = null) {
        binding.floatingActionButtonVideo.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            fabClickedListener?.let {
                binding.floatingActionButtonVideo.setOnClickListener(fabClickedListener)
            }
            val myAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.pop_in)
            binding.floatingActionButtonVideo.startAnimation(myAnim)
        }
    }

    // Showing only acts while the icon is INVISIBLE, so a repeated show with the icon already
    // visible does nothing. After a 500 ms delay the icon is made visible and gets a fresh
    // animated drawable.
    private fun showPlusButton(show: Boolean) {
        if (show) {
            if (binding.icAddImage.visibility == View.INVISIBLE) {
                postDelayed(500L) {
                    binding.icAddImage.coreVisible(true)
                    binding.icAddImage.setImageDrawable(initAnimatedDrawable())
                }
            }
        } else {
            binding.icAddImage.invisible(false)
        }
    }

    override fun onCreateBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
    ): FragmentProductFlowAddImageBinding {
        return FragmentProductFlowAddImageBinding.inflate(inflater)
    }

    override fun initialiseView() {
        // Size the card once the fragment view has been measured
        if (!::helper.isInitialized) view?.doOnPreDraw {
            helper = ProductFlowAddImageLayoutHelper(
                    boundingWidth = view?.width ?: 0,
                    boundingHeight = view?.height ?: 0,
            )
            // Portrait is fixed here. The helper derives the card's width and height from the
            // bounding size, and those values are applied to the card's layout params below.
            helper.setIsLandscape(false)
            val params = binding.cardView.layoutParams
            params.width = helper.width
            params.height = helper.height
            binding.cardView.layoutParams = params
            binding.cardView.isLandscape = false
            initAnimators()

            // Called last, so any states the view model produces find the card already sized and
            // cardAnimator already set.
            viewModel.init()
        }
    }

    override fun initialiseListeners() = with(binding) {
        // The clicked viewport's position serves as its index in the action.
        cardView.onClickListener = { viewPort ->
            postAction(ProductFlowAddImageViewAction.OnViewportClicked(viewPort.position))
        }

        cardView.onViewportChanged = { viewPort ->
            val image = viewPort.currentImage
            postAction(ProductFlowAddImageViewAction.OnViewportChanged(image!!))
        }

        // Reports both the new edit-mode flag and the viewport it applies to.
        cardView.onImageEditEnabledListener = { enabled, viewPort ->
            postAction(ProductFlowAddImageViewAction.OnViewportEditMode(enabled, viewPort))
        }

        cardView.onCaptionChanged = { captions ->
            postAction(ProductFlowAddImageViewAction.OnCaptionsChanged(captions))
        }

        with(binding.cardView) {
            // Sticker add, change and delete events each map to their own action. onStickerAdded
            // may pass a null sticker, and that null is forwarded as it is.
            setOnStickerListener(object : ProductFrontView.OnStickerListener {
                override fun onStickerAdded(sticker: Sticker?) {
                    postAction(ProductFlowAddImageViewAction.OnStickerAdded(sticker))
                }

                override fun onStickerChanged(sticker: Sticker) {
                    postAction(ProductFlowAddImageViewAction.OnStickerChanged(sticker))
                }

                override fun onStickerDeleted(sticker: Sticker) {
                    postAction(ProductFlowAddImageViewAction.OnStickerDeleted(sticker))
                }
            })
        }

        floatingActionButtonVideo.postClickAction(
                ProductFlowAddImageViewAction.OnFeatureVideoButtonClicked
        )
    }

    override fun renderViewState(viewState: ProductFlowAddImageViewState) = with(binding) {
        when (viewState) {
            is ProductFlowAddImageViewState.SetImageEditor -> {
                cardView.start(viewState.productFrontUiData)
            }

            is ProductFlowAddImageViewState.Loading -> {
                progressText.text = viewState.text
                loading.visible(viewState.shouldShow)
                progressCta.visible(viewState.shouldShowCta)
                progressCta.text = viewState.ctaText
                // The listener is replaced on every Loading state, so it always calls the latest
                // ctaListener. ClickGuard drops clicks while it is blocking, and a null
                // ctaListener makes the click do nothing.
                progressCta.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        viewState.ctaListener?.invoke()
                    }
                }
                lottieProgressBar.visible(viewState.shouldShowProgress)
            }

            is ProductFlowAddImageViewState.SetDefaultMode -> {
                // The card slides down first, and edit mode is cleared only in the completion
                // callback: edit mode exits, viewports are deselected, the caption loses focus and
                // is hidden if empty.
                cardAnimator?.moveDown {
                    cardView.exitEditMode()
                    cardView.deselectViewPorts()
                    cardView.setCaptionViewFocused(false)
                    cardView.setCaptionViewHiddenIfEmpty()
                } ?: run {
                    cardView.exitEditMode()
                    cardView.deselectViewPorts()
                    cardView.setCaptionViewFocused(false)
                    cardView.setCaptionViewHiddenIfEmpty()
                }
            }

            is ProductFlowAddImageViewState.ShowPlusButton -> {
                // Hiding takes effect at once, while showing is delayed by 500 ms inside
                // showPlusButton.
                showPlusButton(viewState.show)
            }
        }
    }

    override fun renderViewEvent(viewEvent: ProductFlowAddImageViewEvent) {
        when (viewEvent) {
            is ProductFlowAddImageViewEvent.ShowFeatureVideoFab -> {
                // No listener is passed, so the button keeps the click action set in
                // initialiseListeners.
                showFab(viewEvent.show)
            }
        }
    }

    fun startCaptionEdit() = with(binding) {
        // The card moves up with the bottom caption as its target, and the caption is shown and
        // focused once the move ends.
        cardAnimator?.moveUp(cardView.editor.getBottomCaption()) {
            cardView.setCaptionViewVisible(true)
            cardView.setCaptionViewFocused(true)
        } ?: run {
            cardView.setCaptionViewVisible(true)
            cardView.setCaptionViewFocused(true)
        }
    }

    fun startCutoutsPhotoPicker() {
        // Reuses the viewport-click action for index 0, as if the first viewport had been tapped.
        postAction(ProductFlowAddImageViewAction.OnViewportClicked(0))
    }

    fun startEditorStickerTab() = with(binding) {
        // Switches the card into sticker mode. Leaving the mode happens elsewhere.
        cardView.setStickerModeEnabled(true)
    }

    fun startEditorTextStickerTab() = with(binding) {
        cardView.setTextStickerModeEnabled(true)
    }

    fun startShareImageIntentData(designImageUi: DesignImageUi) {
        // Sharing is handled by the view model. The fragment only posts the chosen image.
        postAction(ProductFlowAddImageViewAction.OnShareImageClicked(designImageUi))
    }

    fun updateEditorTextStickerData(data: TextStickerData) = with(binding) {
        // Pushes the text sticker data from the host into the card's text sticker editor.
        cardView.setTextStickerEditorData(data)
    }
}
