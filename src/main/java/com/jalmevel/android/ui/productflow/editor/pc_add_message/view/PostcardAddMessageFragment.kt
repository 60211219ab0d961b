/*
 * Shows the editable back of a postcard (message, stamp, map and address) and keeps it in step
 * with PostcardAddMessageViewModel: taps and text changes become actions posted to the view model,
 * and the view model answers with view states and one-off view events that this fragment renders.
 * On the first pre-draw, initialiseView sizes the card, stamp and overlay stamp editor, then
 * creates both zoom animators and only then calls viewModel.init, so renderViewState can rely on
 * the animators. Stamp loading shares stampImage: updateStampUiState sets it, and
 * supportCustomStamp, called from both the stamp and address updates, loads it. Handwriting scans
 * run in a separate activity whose result comes back as an action.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_message.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ablanco.zoomy.Zoomy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.invisible as coreInvisible
import com.jalmevel.android.core.visible as coreVisible
import com.jalmevel.android.databinding.FragmentPostcardAddMessageBinding
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageLayoutHelper
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.CardMessageViewingMode
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.PostcardAddMessageViewModel
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewstate.PostcardAddMessageViewAction
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewstate.PostcardAddMessageViewEvent
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewstate.PostcardAddMessageViewState
import com.jalmevel.android.ui.productflow.handwriting.HandwritingScanActivity
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.ZoomAnimationIdlingResource
import com.jalmevel.android.views.animations.PostcardMessageZoomAnimator
import com.jalmevel.android.views.animations.PostcardStampZoomAnimator
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * The type arguments tie the base fragment to this screen's view state, view event, view action,
 * view model and binding types.
 */
@AndroidEntryPoint
class PostcardAddMessageFragment :
    Hilt_PostcardAddMessageFragment<
        PostcardAddMessageViewState,
        PostcardAddMessageViewEvent,
        PostcardAddMessageViewAction,
        PostcardAddMessageViewModel,
        FragmentPostcardAddMessageBinding,
        >() {

    companion object {
        /**
         * Held in the companion so code outside this instance can reach it; every run of
         * initializeAnimators replaces it with a new instance.
         */
        lateinit var zoomIdlingResource: ZoomAnimationIdlingResource

        const val ARGUMENT_REVIEW_MODE = "is_review"
        const val ARGUMENT_INITIAL_ADDRESS_ID = "address_id"
    }

    /**
     * Scoped to this fragment through the viewModels delegate.
     */
    override val viewModel: PostcardAddMessageViewModel by viewModels()
    /**
     * Created in initializeAnimators on the first pre-draw; touching it earlier throws.
     */
    private lateinit var stampZoomAnimator: PostcardStampZoomAnimator

    /**
     * Built from the root view's measured size and set to landscape; its width and height size the
     * card.
     */
    private lateinit var helper: ProductFlowAddImageLayoutHelper

    // The stamp's own picture, loaded by supportCustomStamp whenever the stamp is supported.
    private var stampImage: Any = ""

    /**
     * Registered as a field initializer because the Activity Result API needs callers registered
     * before the fragment starts; results go to onHandwritingScanResult.
     */
    private val handwritingScanResults =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onHandwritingScanResult(result) }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPostcardAddMessageBinding {
        // Inflated without the container; the fragment machinery attaches the returned root.
        return FragmentPostcardAddMessageBinding.inflate(inflater)
    }

    override fun initialiseView() {
        // Runs the sizing pass only while helper is unset, so later calls don't redo layout or
        // create the animators again.
        if (!::helper.isInitialized) {
            // Waits until the root and stamp are measured; before then their sizes read as zero.
            view?.doOnPreDraw {
                helper = ProductFlowAddImageLayoutHelper(view?.width ?: 0, view?.height ?: 0)
                helper.setIsLandscape(true)
                binding.cardView.layoutParams = binding.cardView.layoutParams.apply {
                    width = helper.width
                    height = helper.height
                }

                // The stamp keeps a 225:261 aspect ratio
                val smallEditorWidth =
                    binding.imageviewStamp.measuredWidth.toFloat()
                // Example: a measured stamp width of 225 gives a height of 261, and a width of 150
                // gives 174.
                val smallEditorHeight = smallEditorWidth * 261f / 225f

                // The stamp view and its rounded-corner frame get the same size so the frame lines
                // up with the picture.
                binding.imageviewStamp.layoutParams =
                    binding.imageviewStamp.layoutParams.apply {
                        width = smallEditorWidth.toInt()
                        height = smallEditorHeight.toInt()
                    }

                binding.stampRoundedCorners.layoutParams =
                    binding.stampRoundedCorners.layoutParams.apply {
                        width = smallEditorWidth.toInt()
                        height = smallEditorHeight.toInt()
                    }

                // Scales the stamp so its height fills 80% of the container. Example: container
                // height 1044 and stamp height 261 give 1044 / 326.25 = 3.2.
                val scaleFactor =
                    binding.container.height / (smallEditorHeight * 1.25f)

                // The horizontal padding is subtracted from both width and height below, with no
                // vertical padding involved.
                val stampPadding =
                    binding.imageviewStamp.paddingStart.toFloat() + binding.imageviewStamp.paddingEnd.toFloat()

                // Example: width 225, padding 20 and scale 3.2 give (225 - 20) * 3.2 = 656 wide,
                // and (261 - 20) * 3.2 ≈ 771 tall.
                val overlayEditorWidth =
                    (smallEditorWidth - stampPadding) * scaleFactor
                val overlayEditorHeight =
                    (smallEditorHeight - stampPadding) * scaleFactor

                initStampEditor(
                    overlayEditorWidth.toInt(),
                    overlayEditorHeight.toInt()
                )

                // The stamp animator gets the unpadded stamp width, not the overlay size.
                initializeAnimators()
                stampZoomAnimator.setSmallEditorWidth(smallEditorWidth)

                initStampAnimation()

                // Called last, so any state the view model emits finds the helper, the sized views
                // and both animators ready.
                viewModel.init()
            }
        }
    }

    private fun initStampAnimation() {
        // Caps the shimmer at frame 300 before it starts.
        binding.stampShimmerAnimation.setMaxFrame(300)
        binding.stampShimmerAnimation.playAnimation()
    }

    private fun initStampEditor(width: Int, height: Int) {
        binding.overlayEditor.layoutParams = binding.overlayEditor.layoutParams.apply {
            this.width = width
            this.height = height
        }
        // Kept hidden at full size until the stamp zoom-in completes in renderViewEvent.
        binding.overlayEditor.invisible()
    }

    private fun initializeAnimators() {
        stampZoomAnimator = PostcardStampZoomAnimator(
            binding.cardView,
            binding.container,
            binding.imageviewStamp,
            binding.edittextMessage,
            binding.overlayEditorLayout
        )

        messageZoomAnimator = PostcardMessageZoomAnimator(
            requireContext(),
            binding.cardView,
            binding.container
        )

        // A new idling resource is made on each call, and only the message animator is given it.
        zoomIdlingResource = ZoomAnimationIdlingResource()
        messageZoomAnimator.setIdlingResource(zoomIdlingResource)
    }

    /**
     * Each view is bound to one action; both the address placeholder and the address text send
     * OnAddressClicked.
     */
    override fun initialiseListeners() {
        binding.fabAddressLeft.postClickAction(
            PostcardAddMessageViewAction.OnShowPreviousAddressClicked
        )
        binding.fabAddressRight.postClickAction(
            PostcardAddMessageViewAction.OnShowNextAddressClicked
        )
        binding.imageviewStamp.postClickAction(
            PostcardAddMessageViewAction.OnStampImageClicked
        )
        binding.postcardBackAddressPlaceholder
            .postClickAction(PostcardAddMessageViewAction.OnAddressClicked)
        binding.textviewAddress
            .postClickAction(PostcardAddMessageViewAction.OnAddressClicked)
        binding.postcardBackMap
            .postClickAction(PostcardAddMessageViewAction.OnMapClicked)
        binding.overlayEdittextMessage
            .postClickAction(PostcardAddMessageViewAction.OnEditMessageClicked)
        binding.floatingActionButtonVideo
            .postClickAction(PostcardAddMessageViewAction.OnFeatureVideoButtonClicked)
        binding.removeHandwriting
            .postClickAction(PostcardAddMessageViewAction.OnRemoveHandwritingClicked)
        // Assumes the changed viewport has a current image; the non-null assertion throws if it
        // doesn't.
        binding.overlayEditor.onViewportChanged = {
            postAction(
                PostcardAddMessageViewAction.OnViewportChanged(
                    it.currentImage!!
                )
            )
        }
        binding.edittextMessage.onTextChangedListener = {
            postAction(PostcardAddMessageViewAction.OnEditMessageChanged(it))
        }
        binding.edittextMessage.onReachedEndListener = {
            postAction(PostcardAddMessageViewAction.ReachedMessageEnd)
        }
    }

    /**
     * Only a RESULT_OK result carrying a "captured_image_uri" string extra posts an action; a
     * cancelled scan or a missing extra is ignored.
     */
    private fun onHandwritingScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val uri =
                result.data?.getStringExtra("captured_image_uri")
                    ?.let { Uri.parse(it) }
            if (uri != null) {
                postAction(PostcardAddMessageViewAction.OnHandwritingScanResult(uri))
            }
        }
    }

    override fun renderViewEvent(viewEvent: PostcardAddMessageViewEvent) {
        when (viewEvent) {
            is PostcardAddMessageViewEvent.StartEditStamp -> {
                // The view model is told before the zoom starts; the views change only when zoomIn
                // finishes.
                viewModel.startingStampEditing()
                stampZoomAnimator.zoomIn {
                    binding.stampShimmerAnimation.gone()
                    binding.overlayEditor.visible()
                    binding.overlayEditorLayout.visible()
                    // The crown is made INVISIBLE rather than GONE, so the zoom-out in
                    // renderViewState, which shows it only when INVISIBLE, can restore it, while a
                    // crown hidden as GONE by membership or review mode stays hidden.
                    if (binding.imageviewStampCrown.isVisible) {
                        binding.imageviewStampCrown.invisible()
                    }
                }
            }
            is PostcardAddMessageViewEvent.StartEditMessage -> {
                startMessageFieldEdit()
            }
            is PostcardAddMessageViewEvent.ClearFocusMessageView -> {
                binding.edittextMessage.clearFocus()
            }
            is PostcardAddMessageViewEvent.ShowFeatureVideoFab -> {
                showFab(viewEvent.show)
            }
            is PostcardAddMessageViewEvent.ShowUnsupportedStampDialog -> {
                showStampNotSupported(viewEvent.countriesText)
            }

            is PostcardAddMessageViewEvent.ShowReachedMessageEndDialog -> {
                showReachedMessageEndDialog()
            }
        }
    }

    override fun renderViewState(viewState: PostcardAddMessageViewState) {
        when (viewState) {
            is PostcardAddMessageViewState.DefaultEditorMode -> {
                // Both animators are created together, so this returns while neither exists yet,
                // before the first pre-draw.
                if (!::messageZoomAnimator.isInitialized && !::stampZoomAnimator.isInitialized) {
                    return // If animators are not ready, we cannot do anything.
                }

                // Both zoom-outs start together; their callbacks restore the map, message tap
                // target and stamp crown once each animation ends.
                messageZoomAnimator.zoomOut {
                    showMap(true)
                    binding.overlayEdittextMessage.visible()
                    binding.edittextMessage.clearFocus()
                }
                stampZoomAnimator.zoomOut {
                    binding.overlayEditor.invisible()
                    binding.overlayEditorLayout.invisible()
                    if (binding.imageviewStampCrown.isInvisible) {
                        binding.imageviewStampCrown.visible()
                    }
                }

                // Posted right away, without waiting for either zoom-out to finish.
                postAction(PostcardAddMessageViewAction.RenderBackOfPostcard)
            }
            is PostcardAddMessageViewState.PostcardBackState -> {
                // In review mode the shimmer is hidden by enableReviewMode; otherwise the state
                // decides whether it shows.
                if (viewState.messageViewingMode.isReviewMode) {
                    enableReviewMode()
                } else {
                    binding.stampShimmerAnimation.isVisible = viewState.showStampAnimation
                }
                updateMessageUiState(viewState.messageDataState, viewState.messageViewingMode)
                // Must run before updateAddressUiState, whose supportCustomStamp call loads the
                // stampImage set here.
                updateStampUiState(viewState.stampDataState)
                updateMapUiState(viewState.mapDataState, viewState.messageViewingMode.isReviewMode)
                updateAddressUiState(viewState.addressDataState)
            }
            is PostcardAddMessageViewState.PostcardBackMembershipFeatures -> {
                // A crown is shown over each feature that is not enabled; hiding sets GONE.
                binding.imageviewMapCrown.isVisible = !viewState.mapEnabled
                binding.imageviewStampCrown.isVisible = !viewState.stampEnabled
            }
        }
    }

    private fun updateMessageUiState(
        uiState: PostcardAddMessageViewState.PostcardBackState.MessageDataState,
        viewingMode: CardMessageViewingMode
    ) {
        binding.removeHandwriting.visible(viewingMode.isHandwritingEditMode)

        // In text mode the editable text shows and the rendered image is hidden; in any other mode
        // the rendered image replaces it.
        if (viewingMode.isTextEditMode) {
            binding.edittextMessage.updateText(uiState.message)
            binding.edittextMessage.updateTypeface(uiState.fontName)
            binding.edittextMessage.updateColor(uiState.color)
            binding.edittextMessage.updateAlignment(uiState.alignment)
            binding.imageviewRenderedMessage.invisible()
        } else {
            if (viewingMode.isHandwritingEditMode) {
                // Entering handwriting mode empties the typed text.
                binding.edittextMessage.updateText("", true)
            }
            binding.imageviewRenderedMessage.visible()
            // A non-empty local rendered path wins over the rendered URL.
            if (uiState.renderedPath?.isNotEmpty() == true) {
                Glide.with(this).load(uiState.renderedPath)
                    .into(binding.imageviewRenderedMessage)
            } else {
                Glide.with(this).load(uiState.renderedUrl)
                    .into(binding.imageviewRenderedMessage)
            }
        }
    }

    /**
     * Runs on every review-mode back state: touches inside the container are blocked, editing
     * hints are hidden, and Zoomy pinch-zoom is registered on the whole container instead.
     */
    private fun enableReviewMode() {
        binding.blockableContainer.setBlockTouchEvents(true)
        binding.stampShimmerAnimation.gone()
        binding.imageviewStampCrown.gone()
        binding.imageviewMapCrown.gone()
        binding.viewAddressesCount.gone()
        Zoomy.Builder(requireActivity())
            .target(binding.blockableContainer)
            .enableImmersiveMode(false)
            .animateZooming(true)
            .register()
    }

    /**
     * The lint check is suppressed because the count text is built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    private fun updateAddressUiState(
        uiState: PostcardAddMessageViewState.PostcardBackState.AddressDataState
    ) {
        // A null list counts the same as an empty one and shows the placeholder.
        val hasAddresses = !uiState.addresses.isNullOrEmpty()

        if (!hasAddresses) {
            binding.postcardBackAddressPlaceholder.visible()
            binding.textviewAddress.invisible()
        } else {
            // The count indicator shows only for more than one address outside review.
            binding.viewAddressesCount.isVisible =
                uiState.addresses.size > 1 && !uiState.isReview
            // Example: position 0 of 3 addresses shows "1/3"; position must be a valid index into
            // addresses.
            binding.textviewAddressCount.text = "${uiState.position + 1}/${uiState.addresses.size}"
            binding.postcardBackAddressPlaceholder.invisible()
            binding.textviewAddress.visible()
            binding.textviewAddress.text = uiState.addresses[uiState.position]
            // Applied only when addresses exist, so the selected address's stamp support overrides
            // the value set by updateStampUiState in the same render.
            supportCustomStamp(uiState.selectedSupportsStamp)
        }
    }

    private fun updateStampUiState(
        uiState: PostcardAddMessageViewState.PostcardBackState.StampDataState
    ) {
        // Reset on every state so the stamp crops to fill its view.
        binding.imageviewStamp.scaleType = ImageView.ScaleType.CENTER_CROP
        // renderedImagePath as a File when it is non-empty; otherwise imageUrl.
        stampImage = uiState.renderedImagePath.takeIf { it.isNotEmpty() }?.let { File(it) } ?: uiState.imageUrl
        // May be overridden later in the same render by updateAddressUiState.
        supportCustomStamp(uiState.isCustomStampSupported)

        /* Data binding */
        binding.overlayEditor.viewportGroupData = uiState.viewPortUiData
        binding.overlayEditor.viewPortImages = uiState.viewPortImagesUiData

        // The editor is initialised on the first state, once laid out at its size (its viewports
        // take their size from it), and later states only refresh its images.
        if (binding.overlayEditor.isInitialised) {
            binding.overlayEditor.updateImages()
        } else {
            // Several states can queue callbacks before the first layout; the second check lets
            // only the first one call init.
            binding.overlayEditor.doOnLayout { if (!binding.overlayEditor.isInitialised) binding.overlayEditor.init() }
        }
    }

    /**
     * The countries text fills the placeholder in the stamp-unavailable message.
     */
    private fun showStampNotSupported(countriesText: String) {
        val message = resources.getString(
            R.string.stamp_not_available_message,
            countriesText
        )

        AlertDialog.Builder(requireContext())
            .setNeutralButton(R.string.base_ok, ::onStampNotSupportedDismiss)
            .setMessage(message)
            .create()
            .show()
    }

    /**
     * The dialog can't be cancelled, so it closes only through its OK button.
     */
    private fun showReachedMessageEndDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.msg_templates_message_too_long)
            .setNeutralButton(R.string.base_ok, null)
            .setCancelable(false)
            .create()
            .show()
    }

    private fun onStampNotSupportedDismiss(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Support shows the stamp's own picture at full opacity; no support dims the default stamp
     * under a grey overlay that takes its taps.
     */
    private fun supportCustomStamp(support: Boolean) {
        binding.greyOverlay.isVisible = !support
        binding.imageviewStamp.alpha = if (support) 1f else 0.3f
        if (!support) {
            // Shows the default stamp image, cancelling any load of the stamp's own picture.
            Glide.with(requireContext()).clear(binding.imageviewStamp)
            binding.imageviewStamp.setImageResource(R.drawable.ic_default_stamp)
            binding.greyOverlay.setOnClickListener(::onGreyOverlayClick)
        } else {
            // Loads whatever stampImage holds at this point, so it needs updateStampUiState to
            // have run first.
            Glide.with(requireContext()).load(stampImage).transition(withCrossFade()).into(binding.imageviewStamp)
        }
    }

    // Consumes taps on the grey overlay so they don't reach the stamp beneath it
    private fun onGreyOverlayClick(view: View) {}

    /**
     * Passing true makes the map overlay invisible, uncovering the map; false shows the overlay
     * again.
     */
    private fun showMap(show: Boolean) {
        if (show) {
            binding.mapOverlay.coreInvisible(true)
        } else {
            binding.mapOverlay.coreVisible(true)
        }
    }

    /**
     * Showing plays the pop-in animation each time; hiding sets GONE at once with no animation.
     */
    private fun showFab(show: Boolean, fabClickedListener: View.OnClickListener? = null) {
        binding.floatingActionButtonVideo.visibility = if (show) View.VISIBLE else View.GONE

        if (show) {
            // The shown caller passes no listener, so taps keep the OnFeatureVideoButtonClicked
            // action bound in initialiseListeners.
            if (fabClickedListener != null) {
                binding.floatingActionButtonVideo.setOnClickListener(fabClickedListener)
            }

            val popInAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.pop_in)
            binding.floatingActionButtonVideo.startAnimation(popInAnimation)
        }
    }

    private fun updateMapUiState(
        postcardMapDataState: PostcardAddMessageViewState.PostcardBackState.MapDataState,
        isReviewMode: Boolean
    ) {
        // A map counts as chosen only with a non-empty description plus either a URL or a local
        // path; the local path wins when both are set.
        if (postcardMapDataState.mapDescription.length > 0 &&
            (postcardMapDataState.mapUrl.length > 0 || postcardMapDataState.mapPath.length > 0)
        ) {
            Glide.with(requireContext())
                .load(if (postcardMapDataState.mapPath.isEmpty()) postcardMapDataState.mapUrl else File(postcardMapDataState.mapPath))
                .circleCrop()
                .transition(withCrossFade())
                .into(binding.postcardBackMap)
            binding.postcardBackMapInfoText.gone()

            binding.postcardBackMapInfo.visible()
            binding.postcardBackMapInfo.text = postcardMapDataState.mapDescription
        } else if (isReviewMode) {
            binding.postcardBackMapInfoText.gone()
            binding.postcardBackMapInfo.gone()
            binding.postcardBackMap.gone()
        } else {
            binding.postcardBackMapInfoText.visible()

            binding.postcardBackMapInfo.gone()
            // In editing mode with no map chosen, the generic map icon and prompt text act as a
            // placeholder to tap.
            binding.postcardBackMap.setImageResource(R.drawable.ic_controls_map)
        }
    }

    /**
     * Set in initializeAnimators together with stampZoomAnimator.
     */
    private lateinit var messageZoomAnimator: PostcardMessageZoomAnimator

    /**
     * Needs the animators, so it throws if called before the first pre-draw; focus goes to the
     * text only after the zoom-in ends.
     */
    fun startMessageFieldEdit() {
        messageZoomAnimator.zoomIn {
            showMap(false)
            binding.overlayEdittextMessage.gone()
            binding.edittextMessage.requestFocus(View.FOCUS_DOWN, null)
        }
    }

    /**
     * Reuses the event path, so the view model is told about stamp editing the same way as for a
     * view-model event.
     */
    fun startStampEdit() {
        renderViewEvent(PostcardAddMessageViewEvent.StartEditStamp)
    }

    /**
     * The scan result returns through handwritingScanResults and becomes an
     * OnHandwritingScanResult action.
     */
    fun startHandwritingScan() {
        val scanIntent = Intent(activity, HandwritingScanActivity::class.java)
        handwritingScanResults.launch(scanIntent)
    }

    /**
     * Only posts the request action; nothing on screen changes here.
     */
    fun startHandwritingFlow() {
        postAction(PostcardAddMessageViewAction.HandwritingFlowRequest)
    }

    fun startMessageEditRequest() {
        postAction(PostcardAddMessageViewAction.StartEditMessageRequest)
    }
}
