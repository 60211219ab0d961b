/*
 * Shows the inside of a greeting card, where the user types a message into the text message view
 * or attaches a scanned handwriting image. It also turns each card's stored messages into PNG
 * images. Once the view is first laid out, the card is sized to the screen and the view model is
 * told to start. From then on, each view state it sends sets orientation, flap colour, message
 * fields, the recipient carousel, and which of the text or handwriting views is visible. User
 * input goes back to the view model as posted actions, and one-off view events open dialogs or
 * focus the message fields. The host calls the public methods to start editing, start a
 * handwriting scan, show the feature highlight, or render message images for every card.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.gone
import com.jalmevel.android.core.visible
import com.jalmevel.android.databinding.FragmentGreetingCardAddMessageBinding
import com.jalmevel.android.repositories.mapper.productflow.GcTextDbToUiDataMapper
import com.jalmevel.android.ui.productflow.ProductFlowAlertDialogs
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageLayoutHelper
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.adapters.AddedAddressUiData
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.adapters.AddedAddressesAdapter
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel.GreetingCardAddMessageViewModel
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewstate.GreetingCardAddMessageViewAction
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewstate.GreetingCardAddMessageViewEvent
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewstate.GreetingCardAddMessageViewState
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.CardMessageViewingMode
import com.jalmevel.android.ui.productflow.handwriting.HandwritingScanActivity
import com.jalmevel.android.utils.FileStorageUtils
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.ProgressDialogUtil
import com.jalmevel.android.utils.dpToPx
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.awaitLayout
import com.jalmevel.android.utils.kotlin.getColorResource
import com.jalmevel.android.utils.kotlin.setDebouncingClickListener
import com.jalmevel.android.utils.kotlin.vibratePhone
import com.jalmevel.android.views.CustomViewTooltip
import com.jalmevel.android.views.message.MessageLayoutViewParams
import com.jalmevel.android.views.message.OnMessageLayoutListener
import com.jalmevel.android.views.recyclerview.CenterDecoration
import com.jalmevel.android.views.recyclerview.CenterSnapHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class GreetingCardAddMessageFragment :
    Hilt_GreetingCardAddMessageFragment<GreetingCardAddMessageViewState,
            GreetingCardAddMessageViewEvent,
            GreetingCardAddMessageViewAction,
            GreetingCardAddMessageViewModel,
            FragmentGreetingCardAddMessageBinding>() {

    companion object {
        const val ARGUMENT_IS_ORDER_LANDSCAPE = "is_order_landscape"
        const val ARGUMENT_REVIEW_MODE = "is_review"
        const val ARGUMENT_INITIAL_CARD_ID = "initial_card_id"

    }

    /**
     * One snap helper is shared by the adapter and the recycler view; its position listener is set
     * in initialiseAddressesView.
     */
    private val mSnapHelper = CenterSnapHelper()
    private val mAdapter = AddedAddressesAdapter(mSnapHelper)

    /**
     * Kept in a field so a later showFeatureHighlight(false) can close the tooltip that an earlier
     * call opened.
     */
    var tooltip: CustomViewTooltip? = null

    override val viewModel: GreetingCardAddMessageViewModel by viewModels()

    /**
     * Whether this is initialised tells initialiseCardView if the first sizing pass has already
     * run.
     */
    private lateinit var helper: ProductFlowAddImageLayoutHelper

    /**
     * Copied from the latest GreetingCardBackUiState and read when sizing the card and when
     * launching the scan activity.
     */
    private var isLandscape: Boolean = false

    private var maxTextAlertDialog: AlertDialog? = null

    /**
     * Only a RESULT_OK result carrying a "captured_image_uri" string extra reaches the view model;
     * a cancelled scan or a result without that extra is dropped silently.
     */
    private val handwritingScanResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val fileUriString = it.data?.getStringExtra("captured_image_uri")
                val fileUri = if (fileUriString != null) Uri.parse(fileUriString) else null
                if (fileUri != null) {
                    postAction(GreetingCardAddMessageViewAction.OnHandwritingScanResult(fileUri))
                }
            }
        }

    /**
     * Sizes the card from the fragment's own view minus 100 px on each axis, so it needs a
     * measured view. It then sets the flap perspective and the handwriting layout for the current
     * orientation. Pivots are read from the flap views' current sizes, so they must already be
     * laid out.
     */
    fun calculateCardDimens() {
        helper = ProductFlowAddImageLayoutHelper((view?.width ?: 0) - 100, (view?.height ?: 0) - 100)
        helper.setIsLandscape(isLandscape)

        binding.cardView.layoutParams = binding.cardView.layoutParams.apply {
            width = helper.width
            height = helper.height
        }
        // Landscape hinges the flap on its bottom edge and tilts it -50° about X. Portrait hinges
        // it on its right edge and turns it 20° about Y. Only the flap for the current orientation
        // is left visible.
        if (isLandscape) {
            binding.insideFlapViewLandscape.pivotX = (binding.insideFlapViewLandscape.width / 2).toFloat()
            binding.insideFlapViewLandscape.pivotY = binding.insideFlapViewLandscape.height.toFloat()
            binding.insideFlapViewLandscape.rotationX = -50f
            binding.insideFlapViewLandscape.visible()
            binding.insideFlapViewPortrait.gone()

            // "W,1.33:1" has ConstraintLayout derive the width from the height at 1.33:1, so a 300
            // px tall image becomes about 399 px wide. This matches the aspect ratio passed to the
            // scan activity.
            binding.renderedMessage.layoutParams = (binding.renderedMessage.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "W,1.33:1"
            }
            // Clones the current constraints so other children keep theirs. The rendered image is
            // pinned to the top, above the remove button, and the button is anchored only
            // bottom-end. Clearing its TOP and START drops anchors from any earlier pass, since
            // this can run again when orientation changes.
            ConstraintSet().apply {
                clone(binding.handwritingLayout)
                connect(binding.renderedMessage.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 4.dpToPx())
                connect(binding.renderedMessage.id, ConstraintSet.BOTTOM, binding.removeHandwriting.id, ConstraintSet.TOP, 0)
                setVerticalBias(binding.renderedMessage.id, 0f)

                connect(binding.removeHandwriting.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 4.dpToPx())
                connect(binding.removeHandwriting.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 4.dpToPx())
                clear(binding.removeHandwriting.id, ConstraintSet.TOP)
                clear(binding.removeHandwriting.id, ConstraintSet.START)
                applyTo(binding.handwritingLayout)
            }

        } else {
            binding.insideFlapViewPortrait.pivotX = binding.insideFlapViewPortrait.width.toFloat()
            binding.insideFlapViewPortrait.pivotY = (binding.insideFlapViewPortrait.height / 2).toFloat()
            binding.insideFlapViewPortrait.rotationY = 20f
            binding.insideFlapViewLandscape.gone()
            binding.insideFlapViewPortrait.visible()

            // "H,1:1.33" derives the height from the width, so a 300 px wide image becomes about
            // 399 px tall.
            binding.renderedMessage.layoutParams = (binding.renderedMessage.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "H,1:1.33"
            }
            // Same layout as landscape, with a 20 dp top margin and a 6 dp bottom margin for the
            // remove button.
            ConstraintSet().apply {
                clone(binding.handwritingLayout)
                connect(binding.renderedMessage.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 20.dpToPx())
                connect(binding.renderedMessage.id, ConstraintSet.BOTTOM, binding.removeHandwriting.id, ConstraintSet.TOP, 0)
                setVerticalBias(binding.renderedMessage.id, 0f)

                connect(binding.removeHandwriting.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 6.dpToPx())
                connect(binding.removeHandwriting.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 4.dpToPx())
                clear(binding.removeHandwriting.id, ConstraintSet.TOP)
                clear(binding.removeHandwriting.id, ConstraintSet.START)
                applyTo(binding.handwritingLayout)
            }
        }
    }

    override fun initialiseView() {
        initialiseCardView()
    }

    private fun initialiseCardView() {
        // On the first call, sizing and viewModel.init() wait until the view is about to draw, so
        // the helper gets real dimensions. The carousel is set up at once. Later calls run on
        // every GreetingCardBackUiState and recompute only when that state's orientation differs
        // from the helper's.
        if (!::helper.isInitialized) {
            // wait for layout
            view?.doOnPreDraw {
                calculateCardDimens()
                viewModel.init()
            }

            initialiseAddressesView()
        } else {
            if (isLandscape != helper.isCardLandscape()) {
                calculateCardDimens()
            }
        }
    }

    private fun initialiseAddressesView() {
        // Each snap to a new carousel position vibrates for 30 ms and tells the view model which
        // recipient's card is selected, using the adapter's uuid at that position.
        mSnapHelper.setPositionListener {
            activity?.vibratePhone(requireContext(), 30L)
            postAction(GreetingCardAddMessageViewAction.OnCardSelected(mAdapter.getAddressUuidAtPosition(it)))
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(CenterDecoration(0))
        mSnapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * Unlike the remove button's click action, this posts the immediate removal action and carries
     * the optional onDone callback with it.
     */
    fun removeHandwriting(onDone: (() -> Unit)? = null) {
        postAction(GreetingCardAddMessageViewAction.OnRemoveHandwritingImmediate(onDone))
    }

    /**
     * Only three state types are handled; any other state is ignored.
     */
    override fun renderViewState(viewState: GreetingCardAddMessageViewState) {
        when (viewState) {
            is GreetingCardAddMessageViewState.GreetingCardBackUiState -> {

                isLandscape = viewState.isLandscape

                initialiseCardView()

                // In review mode the carousel is hidden and touches on the blockable view are
                // blocked. Nothing here turns these back on for other modes.
                if (viewState.messageViewingMode.isReviewMode) {
                    binding.recyclerView.gone()

                    binding.blockableView.setBlockTouchEvents(true)
                }

                setInsideFlapColour(viewState.insideFlapColour)

                setMessageUi(viewState.messageViewParams, viewState.isLandscape, viewState.messageViewingMode)

                setAddressesUi(viewState.addedAddresses, viewState.messageViewingMode.isReviewMode)

                when (viewState.messageViewingMode) {
                    CardMessageViewingMode.ReviewMode,
                    CardMessageViewingMode.MessageImageReviewMode -> {
                        // && binds tighter than ||, so the handwriting image shows if (ReviewMode
                        // and hasHandwritingMessage) or (MessageImageReviewMode and the rendered
                        // image has a non-empty path). For example, MessageImageReviewMode with a
                        // null image falls to the text view. In both review branches the remove
                        // button stays hidden.
                        if (viewState.messageViewingMode == CardMessageViewingMode.ReviewMode &&
                            viewState.hasHandwritingMessage || viewState.messageViewingMode == CardMessageViewingMode.MessageImageReviewMode &&
                            viewState.renderedHandwritingMessage?.path.isNullOrEmpty().not()
                        ) {
                            binding.messageView.gone()
                            binding.handwritingLayout.visible()
                            binding.renderedMessage.visible()
                            binding.removeHandwriting.gone()
                        } else {
                            binding.messageView.visible()
                            binding.handwritingLayout.gone()
                        }
                    }
                    CardMessageViewingMode.TextEditMode -> {
                        binding.messageView.visible()
                        binding.handwritingLayout.gone()
                    }
                    CardMessageViewingMode.HandwritingEditMode -> {
                        binding.messageView.gone()
                        binding.handwritingLayout.visible()
                        binding.renderedMessage.visible()
                        binding.removeHandwriting.visible()
                    }
                }

                // The rendered handwriting image is loaded in every mode except text editing,
                // including review modes where it may end up hidden.
                if (!viewState.messageViewingMode.isTextEditMode) {
                    Glide.with(this).load(viewState.renderedHandwritingMessage).into(binding.renderedMessage)
                }
            }
            is GreetingCardAddMessageViewState.SetDefaultMode -> {
                binding.messageView.focus(false)
            }
            is GreetingCardAddMessageViewState.UpdateMessageLayoutText -> {
                binding.messageView.updateMessages(viewState.texts)
            }
            else -> {}
        }
    }

    private fun setAddressesUi(data: List<AddedAddressUiData>, isReviewMode: Boolean) {
        // The carousel is shown only when there is at least one recipient and the card is not in
        // review mode. Once the list diff is applied, the first recipient is selected, so every
        // new list resets the selection to index 0.
        if (data.isEmpty().not() && isReviewMode.not()) {

            mAdapter.submitList(data) {
                binding.recyclerView.visible()
                postAction(GreetingCardAddMessageViewAction.OnCardSelected(data[0].addressUuid))
            }
        } else {
            binding.recyclerView.gone()
        }
    }

    private fun setInsideFlapColour(insideFlapColour: Int) {
        binding.insideFlapViewPortrait.setBackgroundColor(insideFlapColour)
        binding.insideFlapViewLandscape.setBackgroundColor(insideFlapColour)
    }

    private fun setMessageUi(
        messageViewParams: MessageLayoutViewParams,
        isLandscape: Boolean,
        messageViewingMode: CardMessageViewingMode
    ) {
        binding.messageView.init(messageViewParams, isLandscape, messageViewingMode)
    }

    private fun showApplyTextDialog() {
        // Both dialog callbacks send the message view's current messages and the dialog's toAll
        // choice. They differ only in the true or false second argument.
        ProductFlowAlertDialogs.ApplyAllTextDialog(requireContext(), { toAll ->
            postAction(
                GreetingCardAddMessageViewAction.OnApplyText(
                    toAll,
                    true,
                    binding.messageView.getMessages()
                )
            )
        }, { toAll ->
            postAction(
                GreetingCardAddMessageViewAction.OnApplyText(
                    toAll,
                    false,
                    binding.messageView.getMessages()
                )
            )
        }).show()
    }

    private fun showFontCropDialog() {
        // Accepting crops the fields that no longer fit; declining asks the view model to revert
        // the font change.
        ProductFlowAlertDialogs.showCropRequiredForFont(requireContext(),
            { binding.messageView.cropNeededFields() },
            { postAction(GreetingCardAddMessageViewAction.OnMessageFontRevert) }).show()
    }

    private fun showMessageLayoutCropDialog() {
        // Accepting crops the fields that no longer fit; declining asks the view model to revert
        // the layout change.
        ProductFlowAlertDialogs.showCropRequiredForMessageLayout(
            requireContext(),
            { binding.messageView.cropNeededFields() },
            { postAction(GreetingCardAddMessageViewAction.OnMessageLayoutRevert) }).show()
    }

    private fun startMessageEdit() {
        binding.messageView.focus(true)
    }

    override fun initialiseListeners() {
        // The remove button posts a click action, and the view model decides what follows.
        // removeHandwriting instead posts the immediate removal action.
        postClickAction(GreetingCardAddMessageViewAction.OnRemoveHandwritingClicked(), binding.removeHandwriting)

        binding.messageView.setMessageLayoutListener(object : OnMessageLayoutListener {
            override fun onMessageCropRequired() {
                postAction(GreetingCardAddMessageViewAction.OnMessageCropRequired)
            }

            override fun onMessageEditFinished(messages: List<MessageLayoutViewParams.MessageFieldTextUiData>) {
                postAction(GreetingCardAddMessageViewAction.OnMessageEditFinished(messages))
            }

            // Reaching a field's maximum length is not reported to the view model.
            override fun onMessageFieldMaxReached() {
            }

            // Only a field gaining focus is reported; losing focus is ignored.
            override fun onMessageFieldFocus(focus: Boolean, position: Int) {
                if (focus) {
                    postAction(GreetingCardAddMessageViewAction.OnMessageFieldFocused)
                }
            }
        })
    }

    /**
     * Events are one-off: they focus the message fields or open one of the three dialogs.
     */
    override fun renderViewEvent(viewEvent: GreetingCardAddMessageViewEvent) {
        when (viewEvent) {
            is GreetingCardAddMessageViewEvent.StartEditMessage -> {
                startMessageEdit()
            }
            is GreetingCardAddMessageViewEvent.ShowApplyTextDialog -> {
                showApplyTextDialog()
            }
            is GreetingCardAddMessageViewEvent.ShowFontChangeMessageCropRequired -> showFontCropDialog()
            is GreetingCardAddMessageViewEvent.ShowMessageLayoutChangeMessageCropRequired -> showMessageLayoutCropDialog()
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentGreetingCardAddMessageBinding.inflate(inflater)

    /**
     * Runs on the default dispatcher and returns false at once for handwriting orders, without
     * rendering anything. Otherwise each card's stored messages are mapped, loaded into the
     * on-screen message view on the main thread, laid out, captured at a fixed pixel size, saved
     * as a PNG, and recorded through the view model. The result is false if any save the view
     * model records reports failure. A card whose capture gives a null bitmap is skipped and does
     * not change the result. The shared message view is left showing the last card's messages.
     */
    suspend fun saveMessageImagesForAllRecipients(): Boolean = withContext(Dispatchers.Default) {
        val context = ApplicationController.getAppContext()
        val progressDialog = ProgressDialogUtil(requireContext())

        val order = viewModel.getCurrentOrderObj()

        if (order.isHandwritingOrder()) {
            return@withContext false
        }

        var success = true

        val greetingCards = order.greetingCards.orEmpty()

        val cardCount = greetingCards.size

        try {
            withContext(Dispatchers.Main) {
                progressDialog.showProgressDialog()
                progressDialog.setMax(cardCount)
            }

            // output image size in pixels, swapped for landscape orders
            val fixedWidth = if (order.isOrderLandscape()) 2127 else 1597
            val fixedHeight = if (!order.isOrderLandscape()) 2127 else 1597

            greetingCards.forEachIndexed { index, greetingCardEntity ->
                // render message fields
                val messageViewData = binding.messageView

                val mappedMessages = GcTextDbToUiDataMapper.mapList(greetingCardEntity.messages).toMutableList()
                withContext(Dispatchers.Main) {
                    messageViewData.updatePreviewMessages(mappedMessages)
                }

                // wait for layout
                messageViewData.awaitLayout()

                val messageImage = ImageUtils.captureViewAsBitmap(messageViewData, fixedWidth, fixedHeight)

                if (messageImage != null) {
                    // Each image is named after its card's uuid, so each card gets its own file.
                    val fileName = "gc_message_${greetingCardEntity.uuid}.png"

                    val messageUri = FileStorageUtils.createAndSavePNGFromBitmapAsUri(context, messageImage, fileName)

                    if (!viewModel.saveRenderedMessageForCard(greetingCardEntity.uuid, messageUri)) {
                        success = false
                    }
                }
                // updating dialog progress
                val currentProgress = progressDialog.calculateProgress(index)

                withContext(Dispatchers.Main) {
                    progressDialog.updateProgress(currentProgress)
                }

                // Pauses between cards; the delay is also where cancellation can interrupt the
                // loop.
                delay(100)
            }
        } finally {
            // NonCancellable lets the dialog be dismissed on the main thread even when the render
            // loop was cancelled or threw.
            withContext(NonCancellable + Dispatchers.Main) {
                progressDialog.dismiss()
            }
        }

        return@withContext success
    }


    /**
     * Shows a tooltip below the card along with two overlay views. Auto-hide and click-to-hide are
     * off, so tapping either overlay is the only way this code closes it. That tap closes the
     * tooltip, hides the overlays and calls onDismissListener. Passing false closes any open
     * tooltip and hides the overlays without calling the listener.
     */
    fun showFeatureHighlight(shouldShow: Boolean = true, onDismissListener: (() -> Unit)? = null) {
        val views = arrayOf(binding.vBlackBg, binding.vTransparentFg)

        if (shouldShow) {
            tooltip = CustomViewTooltip.on(binding.cardView)
                .autoHide(false, 2500)
                .corner(24)
                .position(CustomViewTooltip.Position.BOTTOM)
                .text("Add your message")
                .textColor(getColorResource(R.color.tn_black))
                .textSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                .color(getColorResource(R.color.white))
                .clickToHide(false).withShadow(true)

            val listener: (View) -> Unit = {
                tooltip?.close()
                gone(*views)
                onDismissListener?.invoke()
            }

            visible(*views)
            setDebouncingClickListener({ listener(it) }, *views)

            tooltip?.show()
        } else {
            tooltip?.close()
            gone(*views)
        }
    }

    /**
     * Only sends the request; the view model decides what happens next.
     */
    fun startHandwritingFlow() {
        postAction(GreetingCardAddMessageViewAction.HandwritingFlowRequest)
    }

    /**
     * The view model answers with a StartEditMessage event, which focuses the message fields.
     */
    fun startMessageEditRequest() {
        postAction(GreetingCardAddMessageViewAction.StartEditMessageRequest)
    }

    /**
     * Passes the same 1.33 ratio used for the rendered image, plus the current orientation. The
     * result comes back through handwritingScanResults.
     */
    fun startHandwritingScan() {
        val intent = Intent(activity, HandwritingScanActivity::class.java).apply {
            putExtra("aspect_ratio", 1.33f)
            putExtra("is_landscape", isLandscape)
        }

        handwritingScanResults.launch(intent)
    }
}
