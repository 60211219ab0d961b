/*
 * Runs a multi-step postcard builder in one activity: an image step, a message step, an optional
 * postage-date sheet, a checkout step and a completion screen, each shown by adding or replacing
 * fragments in containers of one layout. An injected presenter holds the flow logic and drives
 * this activity through the view interface it implements, while toolbar taps, back presses,
 * keyboard changes and returned activity results are forwarded back to it. An integer flow step is
 * kept in currentFlowStep and saved across recreation; it decides what back does and which
 * controls use case is shown, and every change passes through setCurrentFlowStep so the presenter
 * hears of it. Injection has to finish before the first presenter call in onCreate.
 */
package com.jalmevel.android.ui.postcard

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.instabug.survey.Surveys
import com.sothree.slidinguppanel.TNSlidingUpPanelLayout
import com.threed.jpct.util.AAConfigChooser
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.graphics.rendering.RenderParams
import com.jalmevel.android.graphics.rendering.RenderService
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.orders.OrderPropositionItem
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.base.PaymentFlowActivity
import com.jalmevel.android.ui.canvas.CanvasActivity
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen
import com.jalmevel.android.ui.common.flow_progress.FlowProgressScreen
import com.jalmevel.android.ui.controls.ControlsFragment
import com.jalmevel.android.ui.controls.ControlsUseCase
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerFragment
import com.jalmevel.android.ui.greetingcard.postdate_confirmation.GCPostDateConfirmationFragment
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferListener
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.order_proposition.PropositionActivity
import com.jalmevel.android.ui.order_proposition.canvas_upsell.Canvas3DRendererView
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.ui.postcard.add_image.PCAddImageFragment
import com.jalmevel.android.ui.postcard.add_message.PCAddMessageFragment
import com.jalmevel.android.ui.postcard.how_to_videos.FeatureVideo
import com.jalmevel.android.ui.postcard.how_to_videos.HowToVideoPlayerActivity
import com.jalmevel.android.ui.postcard.how_to_videos.HowToVideoPlayerParams
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.ui.rating.RatingBottomSheetDialog
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorFragment
import com.jalmevel.android.ui.text_editors.text_sticker_editor.TextStickerEditorFragment
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.utils.FileStorageUtils
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.RunOn
import com.jalmevel.android.utils.TNPermissionsActivity
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.core.views.KeyboardHeightObserver
import com.jalmevel.android.views.Toolbar
import com.jalmevel.android.views.imageManipulation.TNViewPort2
import com.jalmevel.android.views.stickersView.enities.MotionEntity
import com.jalmevel.android.views.stickersView.enities.TextStickerData
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Besides being the presenter's view, the activity is the callback target for the image picker,
 * viewport clicks, checkout incentive offers and keyboard height events, so those components call
 * straight into the methods below.
 */
class PostcardActivity : PaymentFlowActivity(), ImagePickerFragment.ImagePickerInterface,
    ImagePickerFragment.ScrollableViewListener, PostcardView, TNViewPort2.ViewPortClickable,
    IncentiveOfferListener, KeyboardHeightObserver {

    /** The application component's members injection for this PostcardActivity. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(activity: PostcardActivity)
    }

    /**
     * A new instance is made in initFragments on every onCreate, but it is only added to the
     * container when there is no saved state.
     */
    private var addImageFragment: PCAddImageFragment? = null
    /**
     * Replaced in moveFromImageToMessage by the instance already registered under
     * "AddMessageFragment", when there is one.
     */
    private var addMessageFragment: PCAddMessageFragment? = null
    /**
     * Reused from the fragment manager under tag "TagPickerFragment" when one survives recreation,
     * so the picker is not added twice.
     */
    private var imagePickerFragment: ImagePickerFragment? = null
    /**
     * Has no initializer here because the init block assigns it; onDestroy sets it back to null,
     * which is why every use below is null-checked or asserted.
     */
    private var postageDateConfirmationFragment: GCPostDateConfirmationFragment?
    private var controlsFragment: ControlsFragment? = null
    /**
     * Step numbers set in this class: 1 image, 2 message without address, 3 message, 6 checkout, 7
     * completed. goBack also tests 4 and 5. The value is saved under SAVED_STATE.
     */
    private var currentFlowStep = 0

    /**
     * Filled by initDaggerInjection; any access before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: PostcardPresenter

    /**
     * True while the card flip started by moveFromImageToMessage runs; goBack swallows back
     * presses during that time so a pop cannot cut into the animation.
     */
    private var isAnimating = false

    /**
     * Set by showImagePicker and cleared on collapse; on step 1 a back press first collapses the
     * open picker instead of leaving the step.
     */
    private var isShowingPicker = false
    /**
     * Set by enableTextStickerMode; hideTextStickerEditor acts only while it is true, so repeated
     * keyboard dismissals end the sticker editor just once.
     */
    private var isTextStickerEnabled = false
    private var previousHeightDif = 0
    private var isKeyBoardVisible = false
    private var isEditorVisible = false
    /**
     * Both GL fields are created in initCanvasUpsellView, which onCreate calls last, so
     * setCanvasPreview must not run before onCreate has finished.
     */
    private lateinit var canvasGLView: GLSurfaceView
    private lateinit var canvas3dRenderer: Canvas3DRendererView

    /**
     * Runs at construction, before onCreate, so the postage-date fragment exists before the
     * presenter can ask for it.
     */
    init {
        postageDateConfirmationFragment = GCPostDateConfirmationFragment()
    }

    /**
     * The order of the init calls matters: initFragments already calls the presenter, so injection
     * must come first, and initPresenter binds the view before getPassedData forwards a shared
     * image.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_postcard)
        initDaggerInjection()
        initToolbar()
        initGooglePay()
        initFragments()
        initPanel()
        initPresenter()
        getPassedData()
        initCanvasUpsellView()

        // On recreation the fragments come back from the fragment manager, so only the step and
        // controls use case are restored; step 1 maps to add-image and any other saved step to
        // add-message.
        if (savedInstanceState != null) {
            currentFlowStep = savedInstanceState.getInt(SAVED_STATE)
            setCurrentFlowStep(currentFlowStep)
            if (currentFlowStep == 1) {
                controlsFragment?.setFlowStep(ControlsUseCase.PC_ADD_IMAGE, false)
            } else {
                controlsFragment?.setFlowStep(ControlsUseCase.PC_ADD_MESSAGE, false)
            }
        } else {
            // First start: begin at step 1 and add the add-image and controls fragments;
            // commitAllowingStateLoss lets the commit go through even if state has already been
            // saved.
            setCurrentFlowStep(1)
            controlsFragment?.productType = "PC"
            controlsFragment?.setFlowStep(ControlsUseCase.PC_ADD_IMAGE, false)
            supportFragmentManager.beginTransaction()
                .add(R.id.rlFragmentContainer, addImageFragment!!, "PCAddImageFragment")
                .add(R.id.fl_controls_container, controlsFragment!!, "ControlsFragment")
                .commitAllowingStateLoss()
        }
    }

    /**
     * Returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so activities stacked above an
     * existing MainActivity are removed; "back_from_flow" is always set and "internal_deeplink"
     * only when a deeplink is given.
     */
    private fun cancelPostcardActivity(deeplink: String? = null) {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        if(deeplink != null) {
            intent.putExtra("internal_deeplink", deeplink)
        }
        intent.putExtra("back_from_flow", true)
        startActivity(intent)
        finish()
        // Called after finish so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
    }

    /**
     * Forwards an image shared into the activity; a missing parcelable becomes Uri.EMPTY so the
     * presenter always receives a non-null Uri.
     */
    private fun getPassedData() {
        if (intent != null && intent.hasExtra(EXTRA_SHARE_IMAGE_URI)) {
            val imageUri = intent.getParcelableExtra<Uri>(EXTRA_SHARE_IMAGE_URI) ?: Uri.EMPTY
            presenter.onReceivedShareImageRequest(imageUri)
        }
    }

    /**
     * Returns true when the back press has been fully handled here and false when onBackPressed
     * should go on to the draft dialog or default back. The checks run in a fixed order:
     * animation, text sticker, step 7, step 5, step 1, steps 2 and 3, step 6, then the fragment
     * back stack.
     */
    private fun goBack(): Boolean {
        if (isAnimating) {
            return true
        }

        // While a text sticker is being added, back only commits the sticker text and stays on the
        // screen.
        if (presenter.isAddingTextSticker()) {
            addImageFragment?.updateTextSticker()
            return true
        }

        if (currentFlowStep == 7) {
            if (presenter.getProductHandle() == "PC-SANTA") {
                showSantaCardSuccessDialog()
            } else {
                cancelActivity("tn://orders")
            }
            return true
        }

        // Back is consumed and nothing else happens on step 5.
        if (currentFlowStep == 5) {
            return true
        }

        if (currentFlowStep == 1) {
            if (isShowingPicker) {
                val slidingLayout = findViewById<TNSlidingUpPanelLayout>(R.id.sliding_layout)
                slidingLayout.setPanelState(TNSlidingUpPanelLayout.PanelState.COLLAPSED)
                isShowingPicker = false
                return true
            }
            // The presenter gets the first chance to handle back; false is passed because the
            // postage-date sheet is not considered on this step.
            if (presenter.onBackPressed(false)) {
                return true
            }
            // When nothing on step 1 handled the press, the images are rendered and false lets
            // onBackPressed go on to the draft dialog or default back.
            presenter.renderImages()
            return false
        }
        if (currentFlowStep == 3 || currentFlowStep == 2) {
            // Steps 2 and 3 tell the presenter whether the postage-date sheet is showing; if it
            // does not consume the press, the controls return to the add-image use case and the
            // back stack pop below reverses the card flip.
            if (presenter.onBackPressed(postageDateConfirmationFragment?.isVisible ?: false)) {
                return true
            }
            controlsFragment?.setFlowStep(ControlsUseCase.PC_ADD_IMAGE, true)
        } else if (currentFlowStep == 6) {
            presenter.setMapStampClickable()
            showCheckoutScreen(false, false, null)
            setCurrentFlowStep(3)
            return true
        }

        // After a successful pop the step becomes 3 when it was 4, otherwise 1; for example
        // popping from step 3 shows the image side again and sets step 1.
        if (supportFragmentManager.popBackStackImmediate()) {
            supportFragmentManager.popBackStackImmediate()
            if (currentFlowStep == 4) {
                setCurrentFlowStep(3)
            } else {
                setCurrentFlowStep(1)
            }
            return true
        }
        return false
    }

    /**
     * Acts only when a fragment tagged "TextEditorFragment" exists; it hides the shared editor
     * view and resets that fragment but leaves it attached, so setShowInCorrectHeightTextEditor
     * can reuse it.
     */
    private fun hideTextEditor() {
        val editor = supportFragmentManager.findFragmentByTag("TextEditorFragment")
        if (editor != null) {
            findViewById<View>(R.id.text_sticker_editor).gone()
            (editor as TextEditorFragment).resetView()
        }
    }

    /**
     * Clears the sticker-editing flags, hides the shared editor view and ends sticker editing in
     * the add-image fragment; does nothing when sticker mode is off or that fragment is gone.
     */
    private fun hideTextStickerEditor() {
        if (isTextStickerEnabled && addImageFragment != null) {
            isTextStickerEnabled = false
            isEditorVisible = false
            isKeyBoardVisible = false
            findViewById<View>(R.id.text_sticker_editor).gone()
            addImageFragment?.endTextStickerEditor()
        }
    }

    /**
     * Builds the surface for the 3D canvas preview: an OpenGL ES 2 context, an AAConfigChooser for
     * the surface config and a Canvas3DRendererView as renderer. It starts INVISIBLE, so it keeps
     * its place in the layout but is not shown until setCanvasPreview.
     */
    private fun initCanvasUpsellView() {
        canvasGLView = GLSurfaceView(applicationContext)
        canvasGLView.setEGLContextClientVersion(2)
        canvasGLView.setEGLConfigChooser(AAConfigChooser(canvasGLView))
        canvas3dRenderer = Canvas3DRendererView(applicationContext, null)
        canvasGLView.setRenderer(canvas3dRenderer)
        findViewById<ViewGroup>(R.id.canvas_container).addView(canvasGLView)
        canvasGLView.visibility = View.INVISIBLE
    }

    /**
     * Uses the Hilt entry point on the application singleton component to inject this activity.
     */
    private fun initDaggerInjection() {
        val applicationComponent = EntryPoints.get(ApplicationController.instance, Injector::class.java)
        applicationComponent.inject(this)
    }

    /**
     * The add-image and add-message fragments are always new here, while the picker and controls
     * fragments are taken from the fragment manager by tag when they exist.
     */
    private fun initFragments() {
        addImageFragment = PCAddImageFragment()
        addMessageFragment = PCAddMessageFragment()
        imagePickerFragment = supportFragmentManager.findFragmentByTag("TagPickerFragment") as ImagePickerFragment?
        if (imagePickerFragment == null) {
            imagePickerFragment = ImagePickerFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_root, imagePickerFragment!!, "TagPickerFragment").commitAllowingStateLoss()
        }
        // The presenter starts out treating the picker as hidden; showImagePicker is what opens
        // it.
        presenter.setPickerVisible(false)
        controlsFragment = supportFragmentManager.findFragmentByTag("ControlsFragment") as ControlsFragment?
            ?: ControlsFragment()
        // Set whether the controls fragment was restored or newly made.
        controlsFragment?.productType = "PC"
    }

    /**
     * Every panel callback resizes the picker to the panel's on-screen height; collapsed and
     * hidden also tell the presenter that the picker is no longer visible.
     */
    private fun initPanel() {
        val slidingLayout = findViewById<TNSlidingUpPanelLayout>(R.id.sliding_layout)
        slidingLayout.setPanelSlideListener(object : TNSlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                adjustPickerHeight(panel)
            }

            override fun onPanelAnchored(panel: View) {
                adjustPickerHeight(panel)
            }

            override fun onPanelCollapsed(panel: View) {
                adjustPickerHeight(panel)
                presenter.setPickerVisible(false)
            }

            override fun onPanelExpanded(panel: View) {
                adjustPickerHeight(panel)
            }

            override fun onPanelHidden(panel: View) {
                adjustPickerHeight(panel)
                presenter.setPickerVisible(false)
            }

            // getGlobalVisibleRect gives only the part of the panel that is on screen; for
            // example, a panel 1200 px tall with 400 px showing leads to adaptHeight(400).
            private fun adjustPickerHeight(panel: View) {
                if (imagePickerFragment != null) {
                    val visibleRect = Rect()
                    panel.getGlobalVisibleRect(visibleRect)
                    imagePickerFragment?.adaptHeight(visibleRect.height())
                }
            }
        })
    }

    private fun initPresenter() {
        // The view is bound before init so that callbacks made during init reach this activity.
        presenter.bindView(this)
        presenter.init(activityLink)
    }

    /**
     * The back listener calls onBackPressed, so toolbar back follows the same goBack rules as the
     * system back button; Info and Done go straight to the presenter.
     */
    private fun initToolbar() {
        findViewById<Toolbar>(R.id.postcard_toolbar)
            .setBackListener(object : Toolbar.OnBackClickListener {
                override fun onBackClick() {
                    onBackPressed()
                }
            })
        findViewById<Toolbar>(R.id.postcard_toolbar)
            .setInfoListener(View.OnClickListener { presenter.onInfoClick() })
        findViewById<Toolbar>(R.id.postcard_toolbar)
            .setDoneListener(View.OnClickListener { presenter.done() })
    }

    /**
     * Single place where the step changes, keeping the field and the presenter in step with each
     * other.
     */
    private fun setCurrentFlowStep(currentFlowStep: Int) {
        this.currentFlowStep = currentFlowStep
        presenter.onFlowStepChanged(currentFlowStep)
    }

    /**
     * Makes a new sticker editor on every call and wires its edits back to the add-image fragment,
     * starting from that fragment's current data or TextStickerData.defaultValues. The container
     * height is the keyboard height plus DisplayUtils.convertDpToPixel(60); for example 800 px of
     * keyboard and a converted value of 120 give 920 px.
     */
    private fun setShowInCorrectHeightStickerEditor(height: Int) {
        val stickerEditorFragment = TextStickerEditorFragment()
        stickerEditorFragment.setTextStickerDataChanged { d: TextStickerData ->
            addImageFragment?.setTextEditorData(d)
        }
        if (addImageFragment != null) {
            stickerEditorFragment.textStickerData =
                addImageFragment!!.getTextEditorData() ?: TextStickerData.defaultValues
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.text_sticker_editor_container, stickerEditorFragment).commit()
        findViewById<View>(R.id.text_sticker_editor).visible()

        val container = findViewById<View>(R.id.text_sticker_editor_container)
        val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = height + DisplayUtils.convertDpToPixel(60)
        container.layoutParams = layoutParams
    }

    /**
     * Unlike the sticker editor, the text editor is only added when no fragment with its tag
     * exists, so its state survives repeated keyboard height changes; the height rule is the same
     * as for the sticker editor.
     */
    private fun setShowInCorrectHeightTextEditor(height: Int) {
        if (supportFragmentManager.findFragmentByTag("TextEditorFragment") == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.text_sticker_editor_container, TextEditorFragment(), "TextEditorFragment")
                .commit()
        }
        findViewById<View>(R.id.text_sticker_editor).visible()

        val container = findViewById<View>(R.id.text_sticker_editor_container)
        val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = height + DisplayUtils.convertDpToPixel(60)
        container.layoutParams = layoutParams
    }

    /**
     * Both buttons end by calling super.onBackPressed directly, skipping this class's override so
     * goBack and this dialog do not run again; Save calls onSaveDraftTap and Discard calls
     * deleteDraft. Nothing is shown once the activity is finishing.
     */
    private fun startSaveDraftAlertDialog() {
        if (!isFinishing) {
            AlertDialog.Builder(this)
                .setTitle(R.string.draft_dialog_title)
                .setMessage(R.string.draft_dialog_message)
                .setPositiveButton(R.string.draft_dialog_save,
                    DialogInterface.OnClickListener { dialog, which ->
                        presenter.onSaveDraftTap()
                        dialog.dismiss()
                        super@PostcardActivity.onBackPressed()
                    })
                .setNegativeButton(R.string.draft_dialog_discard,
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        presenter.deleteDraft()
                        super@PostcardActivity.onBackPressed()
                    })
                .create()
                .show()
        }
    }

    override fun clickNextEmptyViewPort() {
        addImageFragment?.clickNextEmptyViewPort()
    }

    /**
     * Only disabling does anything: it marks the add-image fragment as preset and blocks its
     * touches; passing true leaves the fragment as it is.
     */
    override fun enableImageSelection(enable: Boolean) {
        addImageFragment?.let {
            if (!enable) {
                it.setIsPreset(true)
                it.blockTouches()
            }
        }
    }

    /**
     * The sticker flag is set only when the add-image fragment exists, so hideTextStickerEditor
     * will not later act on a missing fragment.
     */
    override fun enableTextStickerMode(motionEntity: MotionEntity?) {
        addImageFragment?.let {
            isTextStickerEnabled = true
            it.startTextStickerEdit(motionEntity)
        }
    }

    /**
     * Forces the panel to ANCHORED and then asks for COLLAPSED before clearing isShowingPicker.
     */
    override fun hideImagePicker() {
        findViewById<TNSlidingUpPanelLayout>(R.id.sliding_layout)
            .forceState(TNSlidingUpPanelLayout.PanelState.ANCHORED)
        findViewById<TNSlidingUpPanelLayout>(R.id.sliding_layout)
            .setPanelState(TNSlidingUpPanelLayout.PanelState.COLLAPSED)
        isShowingPicker = false
    }

    /**
     * Removes the postage-date sheet with the same slide animations used to show it; when no
     * fragment with that tag is present, nothing happens.
     */
    override fun hidePostageDateFragment() {
        val fragment = supportFragmentManager.findFragmentByTag("PostageDateConfirmationFragment")
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.animator.fragment_slide_up, R.animator.fragment_slide_down)
                .remove(fragment).commit()
        }
    }

    /**
     * Paired with moveToProgress: hides the progress screen and shows the bottom controls again.
     */
    override fun hideProgress() {
        findViewById<FlowProgressScreen>(R.id.postcard_progress).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.rlBottomControls).visibility = View.VISIBLE
    }

    /**
     * Switches the controls to the regular add-message use case and moves to step 3.
     */
    override fun moveFromAddMessageNoAddressToRegularAddMessage() {
        controlsFragment?.setFlowStep(ControlsUseCase.PC_ADD_MESSAGE, true)
        setCurrentFlowStep(3)
    }

    /**
     * With withPostcardFlip the card_flip animators are used, otherwise the portrait_card_flip
     * ones; the pop pair plays when goBack later pops this transaction. The message fragment
     * replaces the image fragment on the back stack under TAG, its arguments carry
     * "is_new_user_and_trial", and the step becomes 2 without an address or 3 with one.
     */
    override fun moveFromImageToMessage(
        withPostcardFlip: Boolean,
        isFreeTrial: Boolean,
        isAddMessageNoAddress: Boolean
    ) {
        val enterTransition = if (withPostcardFlip)
            R.animator.card_flip_right_in
        else
            R.animator.portrait_card_flip_right_in
        val exitTransition = if (withPostcardFlip)
            R.animator.card_flip_right_out
        else
            R.animator.portrait_card_flip_right_out
        val popEnterTransition = if (withPostcardFlip)
            R.animator.card_flip_left_in
        else
            R.animator.portrait_card_flip_left_in
        val popExitTransition = if (withPostcardFlip)
            R.animator.card_flip_left_out
        else
            R.animator.portrait_card_flip_left_out

        isAnimating = true
        addMessageFragment = supportFragmentManager.findFragmentByTag("AddMessageFragment")
                as PCAddMessageFragment? ?: PCAddMessageFragment()
        val bundle = Bundle()
        bundle.putBoolean("is_new_user_and_trial", isFreeTrial)
        addMessageFragment?.arguments = bundle
        val enterExitTransaction = supportFragmentManager.beginTransaction().setCustomAnimations(
            enterTransition,
            exitTransition,
            popEnterTransition,
            popExitTransition
        )
        enterExitTransaction.replace(
            R.id.rlFragmentContainer,
            addMessageFragment!!,
            "AddMessageFragment"
        )
            .addToBackStack(TAG)
            .commitAllowingStateLoss()
        // Clears isAnimating after card_flip_time_full milliseconds, so goBack ignores back
        // presses for exactly that period.
        RunOn.mainThreadDelayed(
            Runnable { isAnimating = false },
            resources.getInteger(R.integer.card_flip_time_full).toLong()
        )
        val controlsUseCase =
            if (isAddMessageNoAddress) ControlsUseCase.PC_ADD_MESSAGE_NO_ADDRESS else ControlsUseCase.PC_ADD_MESSAGE
        val flowStep = if (isAddMessageNoAddress) 2 else 3
        controlsFragment?.setFlowStep(controlsUseCase, true)
        setCurrentFlowStep(flowStep)
    }

    /**
     * Fades the fragment container to alpha 0 over 1000 ms; nothing in this method brings it back.
     */
    override fun moveToCanvasUpsellPreview() {
        findViewById<ConstraintLayout>(R.id.rlFragmentContainer)
            .animate()
            .alpha(0f)
            .setDuration(1000)
    }

    /**
     * Pops three back stack entries, then swaps the progress screen for the success screen and
     * moves to step 7, where goBack leaves the flow.
     */
    override fun moveToOrderCompleted() {
        supportFragmentManager.popBackStackImmediate()
        supportFragmentManager.popBackStackImmediate()
        supportFragmentManager.popBackStackImmediate()
        findViewById<FlowProgressScreen>(R.id.postcard_progress).visibility = View.GONE
        findViewById<FlowConfirmationControlsScreen>(R.id.postcard_success).visibility = View.VISIBLE
        setCurrentFlowStep(7)
    }

    /**
     * Hides the bottom controls with INVISIBLE, so they keep their space while the progress screen
     * is showing.
     */
    override fun moveToProgress() {
        findViewById<ConstraintLayout>(R.id.rlBottomControls).visibility = View.INVISIBLE
        findViewById<FlowProgressScreen>(R.id.postcard_progress).visibility = View.VISIBLE
    }

    /**
     * Only the first group of codes, 6000 with OK and 7653 with null data return early; every
     * other result falls through a chain of independent checks and reaches super.onActivityResult
     * at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // These screens cancel any pending premium choices when they don't return successfully
        if (requestCode == 1005 || requestCode == 1012 || requestCode == 1010
            || requestCode == 1007 || requestCode == 1009 || requestCode == 1020
        ) {
            if (resultCode != Activity.RESULT_OK) {
                presenter.onExtraMagicArtworkCancel()
                presenter.onFilterPremiumCancel()
                presenter.onStickerPremiumCancel()
                presenter.onExtraMagicStampsCancel()
                presenter.onTemplatePremiumCancel()
            }
            return
        }
        // A cancelled result for 1011 sends the user on to checkout.
        if (requestCode == 1011 && resultCode == Activity.RESULT_CANCELED) {
            presenter.goToCheckout()
        }
        // 1006 always ends with onExtraMagicTryDismiss, whatever the result code.
        if (requestCode == 1006) {
            presenter.onExtraMagicTryDismiss()
            return
        }
        // The recipients extra is read as a Set; non-String elements are dropped and a missing or
        // non-Set extra becomes an empty set.
        if (requestCode == 6000 && resultCode == Activity.RESULT_OK) {
            val allAddresses = data?.getSerializableExtra("selected_recipients")
            presenter.addAddress((allAddresses as? Set<*>)?.filterIsInstance<String>()?.toMutableSet() ?: mutableSetOf())
            return
        }
        // Granted and denied are told apart only by RESULT_OK; any other code counts as denied.
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.permissionGranted()
            } else {
                presenter.permissionDenied()
            }
        }
        if (requestCode == REQUEST_CODE_PAY_WITH_CREDITS) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onPaymentDone()
            } else {
                presenter.onOrderCanceled()
            }
        }
        if (requestCode == 4004) {
            presenter.updatePaymentView()
        }
        // 4001 goes to checkout for both OK and CANCELED; any other result code does nothing.
        if (requestCode == 4001 && resultCode == Activity.RESULT_OK) {
            presenter.goToCheckout()
        }
        if (requestCode == 4001 && resultCode == Activity.RESULT_CANCELED) {
            presenter.goToCheckout()
        }
        if (requestCode == 4003 && resultCode == Activity.RESULT_OK) {
            presenter.updatePaymentView()
        }
        // A missing intent or extra counts as not pay-as-you-go, and the pre-paywall screen is
        // marked seen.
        if (requestCode == 6001 && resultCode == Activity.RESULT_OK) {
            val isPayAsYouGo =
                data?.getBooleanExtra("pay_as_go_selected", false)
                    ?: false
            presenter.shouldContinueFlow(isPayAsYouGo)
            presenter.setPrePaywallScreenSeen()
        }
        // Runs for any result code: missing data makes all three flags false, and RESULT_OK is
        // passed on as the first argument of onFreeTrialPaywallClosed.
        if (requestCode == 5001) {
            val shouldContinueFlow =
                data?.getBooleanExtra("should_continue_flow", false)
            val clickedNoThanks =
                data?.getBooleanExtra("clicked_no_thanks", false) ?: false
            val clickedClosePaywall =
                data?.getBooleanExtra("clicked_close_paywall", false) ?: false
            presenter.shouldContinueFlow(shouldContinueFlow ?: false)
            presenter.onFreeTrialPaywallClosed(resultCode == RESULT_OK, clickedNoThanks, clickedClosePaywall)
        }
        // A null intent returns before super.onActivityResult; otherwise the payment view is
        // refreshed only when "isPremiumUpsell" is true.
        if (requestCode == 7653) {
            if (data == null) {
                return
            }
            if (data.getBooleanExtra("isPremiumUpsell", false)) {
                presenter.updatePaymentView()
            }
        }
        if (requestCode == REQUEST_CODE_SIGN_IN && resultCode == Activity.RESULT_OK) {
            presenter.signInComplete()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The keyboard is hidden first; when goBack does not handle the press, a pending draft gets
     * the save or discard dialog, otherwise default back runs.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard(
            this,
            findViewById(R.id.rlBottomControls)
        )
        if (!goBack()) {
            if (presenter.shouldShowDraftDialog()) {
                startSaveDraftAlertDialog()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Fragment references are cleared before teardown, then the presenter resets its per-flow
     * state and unbinds, and both animated screens are stopped.
     */
    override fun onDestroy() {
        controlsFragment = null
        addImageFragment = null
        addMessageFragment = null
        imagePickerFragment = null
        postageDateConfirmationFragment = null
        super.onDestroy()
        presenter.onDestroy()
        presenter.resetSeenPaywallPerFlow()
        presenter.resetAnalyticsId()
        presenter.unbindView(this)
        findViewById<FlowProgressScreen>(R.id.postcard_progress).stop()
        findViewById<FlowConfirmationControlsScreen>(R.id.postcard_success).stop()
    }

    /**
     * The current step goes with the picked item so the presenter can handle a pick according to
     * the step it was made on.
     */
    override fun onItemClicked(info: ImagePickerItem) {
        presenter.imageSelected(info, currentFlowStep)
    }

    /**
     * Commits the sticker text before the editors close, so an edit is not lost when the keyboard
     * goes away.
     */
    override fun onKeyboardDismissed() {
        addImageFragment?.updateTextSticker()
        hideTextStickerEditor()
        hideTextEditor()
    }

    /**
     * Reads keyboardHeight after the superclass call and resizes an editor only for a positive
     * height, using the sticker editor or the text editor depending on which one the presenter
     * says is in use.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        super.onKeyboardHeightChanged(height, orientation)
        if (presenter.isAddingTextSticker() && keyboardHeight > 0) {
            setShowInCorrectHeightStickerEditor(height = keyboardHeight)
        }
        if (presenter.isAddingTextMessage && keyboardHeight > 0) {
            setShowInCorrectHeightTextEditor(keyboardHeight)
        }
    }

    /**
     * Always opens the sticker editor, whichever kind of text is being edited.
     */
    override fun onKeyboardOpened() {
        setShowInCorrectHeightStickerEditor(keyboardHeight)
    }

    /**
     * Leaving the screen hides the keyboard and both editors, runs the same action as the toolbar
     * Done button and drops payment subscriptions; onResume starts them again, so they live only
     * while the activity is resumed.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(this)
        hideTextStickerEditor()
        hideTextEditor()
        presenter.done()
        presenter.clearPaymentSubscriptions()
    }

    override fun onPaymentCompleted() {
        presenter.onPaymentDone()
    }

    override fun onResume() {
        super.onResume()
        presenter.startPaymentSubscriptions()
    }

    /**
     * Only the step is saved; the fragments are restored by the fragment manager itself.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putInt(SAVED_STATE, currentFlowStep)
    }

    override fun onScrollableViewChanged(scrollableView: View) {
        findViewById<TNSlidingUpPanelLayout>(R.id.sliding_layout)
            .setScrollableView(scrollableView)
    }

    override fun onTextEditorKeyboardOpened() {
        setShowInCorrectHeightTextEditor(keyboardHeight)
    }

    /**
     * Draws the sticker layer twice, at 1382 and 1819 for the front and 551 and 700 for the back,
     * with the two arguments swapped for landscape. Both bitmaps are saved as PNG files and their
     * paths sent to the presenter; a null bitmap, a null path or any exception sends two empty
     * strings instead, so the presenter is always called when the add-image fragment exists.
     */
    override fun renderStickerLayer(isLandscape: Boolean) {
        if (addImageFragment != null) {
            try {
                val overLay = addImageFragment!!.getStickerLayerImage(
                    if (isLandscape) 1819 else 1382,
                    if (isLandscape) 1382 else 1819
                )
                val backOverLay = addImageFragment!!.getStickerLayerImage(
                    if (isLandscape) 700 else 551,
                    if (isLandscape) 551 else 700
                )
                if (overLay != null && backOverLay != null) {
                    val frontStickerImage = FileStorageUtils.createAndSavePNGFromBitmapAsUri(
                        this,
                        overLay,
                        presenter.getFileName(false)
                    ).path
                    val backStickerImage = FileStorageUtils.createAndSavePNGFromBitmapAsUri(
                        this,
                        backOverLay,
                        presenter.getFileName(true)
                    ).path
                    presenter.renderFrontImages(frontStickerImage!!, backStickerImage!!)
                } else {
                    presenter.renderFrontImages("", "")
                }
            } catch (e: Exception) {
                presenter.renderFrontImages("", "")
            }
        }
    }

    override fun resetAddImageScreen() {
        imagePickerFragment?.resetPicker()
    }

    /**
     * Loads the image into the renderer and adds the canvas before showing the GL view, so it
     * never shows an empty scene.
     */
    override fun setCanvasPreview(imageForUpsell: TNImage, isCanvasLandscape: Boolean) {
        canvas3dRenderer.setCanvasImage(imageForUpsell)
        canvas3dRenderer.addCanvas()
        canvasGLView.visibility = View.VISIBLE
    }

    override fun setConfirmationData(data: FlowConfirmationControlsData) {
        findViewById<FlowConfirmationControlsScreen>(R.id.postcard_success).setType(data)
    }

    override fun setDoneVisible(doneVisible: Boolean) {
        val toolbar = findViewById<Toolbar>(R.id.postcard_toolbar)
        toolbar.setDoneVisible(doneVisible)
    }

    override fun setInfoVisible(infoVisible: Boolean) {
        findViewById<Toolbar>(R.id.postcard_toolbar).setInfoVisible(infoVisible)
    }

    override fun setPickerOptions(mode: ArtworkType) {
        imagePickerFragment?.setMode(mode)
    }

    override fun setTitle(title: String) {
        findViewById<Toolbar>(R.id.postcard_toolbar).setTitle(title)
    }

    override fun showCardCompletedSurvey() {
        Surveys.showSurvey("<SURVEY_TOKEN>")
    }

    /**
     * With show and not update, moves to step 6 and adds a new CheckoutFragment carrying the
     * payment params, whose incentive offers come back here and whose payment success calls
     * onPaymentDone. Any other combination hides the progress screen and, when a checkout fragment
     * exists, updates it if update is set and params are not null, otherwise removes it; for
     * example goBack's call (false, false, null) removes it.
     */
    override fun showCheckoutScreen(
        show: Boolean,
        update: Boolean,
        determinePaymentParams: DeterminePaymentParams?
    ) {
        if (show && !update) {
            setCurrentFlowStep(6)
            val checkoutFragment = CheckoutFragment()
            val arguments = Bundle()
            arguments.putSerializable(
                "determine_payment_params",
                determinePaymentParams
            )
            checkoutFragment.setIncentiveOfferListener(this)
            checkoutFragment.setPaymentSuccessAction { presenter.onPaymentDone() }
            checkoutFragment.arguments = arguments
            supportFragmentManager.beginTransaction()
                .add(R.id.rlCheckoutFragment, checkoutFragment, "CheckoutFragment")
                .commitAllowingStateLoss()
        } else {
            val fragment = supportFragmentManager.findFragmentByTag("CheckoutFragment")
            hideProgress()
            if (fragment is CheckoutFragment) {
                if (update && determinePaymentParams != null) {
                    fragment.update(determinePaymentParams)
                } else {
                    supportFragmentManager.beginTransaction().remove(fragment).commit()
                }
            }
        }
    }

    /**
     * The fab click always goes to the presenter; only its visibility comes from the argument.
     */
    override fun showFabButtonOnImageEditor(showFabButton: Boolean) {
        addImageFragment?.showFab(
            showFabButton,
            View.OnClickListener { presenter.onImageEditorFabClicked() }
        )
    }

    override fun showHowToVideo(featureVideo: FeatureVideo) {
        val i = Intent(this, HowToVideoPlayerActivity::class.java)
        val b = Bundle()
        b.putSerializable(
            "params",
            HowToVideoPlayerParams(featureVideo)
        )
        i.putExtras(b)
        startActivity(i)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Sets the panel's anchor point to the share of the full height taken by the bottom controls:
     * 300 px of controls over a 1200 px fragment container gives 300 / 1500 = 0.2. Both heights
     * come from the last measure pass.
     */
    override fun showImagePicker() {
        if (imagePickerFragment == null) {
            return
        }
        imagePickerFragment!!.refreshWithDefaultView()
        val bottomControlsHeight = findViewById<ConstraintLayout>(R.id.rlBottomControls).measuredHeight
        val fullHeight =
            findViewById<ConstraintLayout>(R.id.rlFragmentContainer).measuredHeight + bottomControlsHeight
        val scrollViewParallaxRatio = bottomControlsHeight.toFloat() / fullHeight
        val slidingPanel =
            findViewById<TNSlidingUpPanelLayout>(R.id.sliding_layout)
        slidingPanel.anchorPoint = scrollViewParallaxRatio
        slidingPanel.setDragView(imagePickerFragment?.dragView)
        slidingPanel.panelState = TNSlidingUpPanelLayout.PanelState.ANCHORED
        slidingPanel.setScrollableView(imagePickerFragment?.scrollableView)
        isShowingPicker = true
    }

    /**
     * The url is passed under the HTML data key, together with the postcard title.
     */
    override fun showInfo(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(R.string.title_create_pc))
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url)
        startActivity(intent)
    }

    override fun showNeedMoreImagesMessage() {
        Toast.makeText(this, getString(R.string.alert_not_enough_images), Toast.LENGTH_SHORT).show()
    }

    override fun showPhotoFilterTooltip() {
        controlsFragment?.showPhotoFiltersTooltip()
    }

    override fun showPromotionsDialog(promotion: Promotion, type: PromotionsDialog.Type) {
        PromotionsDialog.newBuilder()
            .context(this)
            .type(type)
            .promotion(promotion)
            .positiveClick(View.OnClickListener { presenter.onPromotionPositiveClick(promotion, type) })
            .negativeClick(View.OnClickListener { presenter.cancelPromotion(type) })
            .build()
            .show()
    }

    override fun showRatingModal() {
        RatingBottomSheetDialog().show(
            supportFragmentManager,
            "RatingBottomSheetDialog"
        )
    }

    fun showSantaCardSuccessDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.pc_santa_success_dialog_title)
            .setMessage(R.string.pc_santa_success_dialog_body)
            .setPositiveButton(R.string.pc_santa_success_dialog_btn_cta,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    cancelActivity("tn://orders")
                })
            .show()
    }

    /**
     * Has only a positive button; a text sticker passes its entity on so the presenter can resume
     * editing it.
     */
    override fun showStickerPremiumDialog(isTextSticker: Boolean, motionEntity: MotionEntity?) {
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.sticker_premium_dialog_txt))
            .setPositiveButton(
                resources.getString(R.string.base_okay),
                DialogInterface.OnClickListener { dialog, which ->
                    if (isTextSticker) {
                        presenter.onTextStickerPremiumContinue(motionEntity)
                    } else {
                        presenter.onStickerPremiumContinue()
                    }
                })
            .create()
            .show()
    }

    /**
     * Same continue handling as the premium dialog, plus a No thanks button that cancels the
     * sticker premium choice.
     */
    override fun showStickerTryDialog(isTextSticker: Boolean, motionEntity: MotionEntity?) {
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.sticker_keep_adding_text))
            .setPositiveButton(resources.getString(R.string.sticker_keep_adding_btn)) { dialog, which ->
                if (isTextSticker) {
                    presenter.onTextStickerPremiumContinue(motionEntity)
                } else {
                    presenter.onStickerPremiumContinue()
                }
            }
            .setNegativeButton(resources.getString(R.string.sticker_no_thanks_btn)) { dialog, which ->
                presenter.onStickerPremiumCancel()
            }
            .create()
            .show()
    }

    override fun showTemplatePremiumDialog() {
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.templates_premium_dialog_txt))
            .setPositiveButton(resources.getString(R.string.base_okay), null)
            .create()
            .show()
    }

    override fun startCanvasActivity() {
        startActivity(Intent(this, CanvasActivity::class.java))
    }

    override fun startErrorDialog(error: String) {
        AlertDialog.Builder(this)
            .setTitle("Oh No")
            .setMessage(error)
            .setPositiveButton("OK", null).create().show()
    }

    /**
     * Starts a fresh copy of this activity with FLAG_LOAD_ORDER set to true, then finishes the
     * current one.
     */
    override fun startNewActivityInstance() {
        val restartIntent = Intent(this, PostcardActivity::class.java)
        restartIntent.putExtra(FLAG_LOAD_ORDER, true)
        startActivity(restartIntent)
        finish()
    }

    /**
     * Yes runs the caller's listener; No only closes the dialog.
     */
    override fun startNoMessageDialog(listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.alert_no_message_title))
            .setMessage(getString(R.string.alert_no_message_message))
            .setPositiveButton(getString(R.string.yes), listener)
            .setNegativeButton(getString(R.string.no), null).show()
    }

    /**
     * OK leaves the flow through cancelPostcardActivity; Cancel only closes the dialog and keeps
     * the user on this screen.
     */
    override fun startNoNetworkDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.alert_no_internet_txt))
            .setMessage(getString(R.string.internet_connection_require_msg))
            .setPositiveButton(
                getString(R.string.base_ok),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        cancelPostcardActivity()
                    }
                })
            .setNegativeButton(
                android.R.string.cancel,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                }).show()
    }

    /**
     * Passes the items and title as serializable extras under the two keys below.
     */
    override fun startPOPscreen(propositionItems: List<OrderPropositionItem>, title: String) {
        val intent = Intent(this, PropositionActivity::class.java)
        val b = Bundle()
        b.putSerializable("PROPOSITION_ITEMS", propositionItems as Serializable)
        b.putSerializable("PROPOSITION_SCREEN_TITLE", title)
        intent.putExtras(b)
        startActivity(intent)
    }

    /**
     * Reuses the single instance made in the init block, sets "product_group_handle" to "PC", and
     * replaces rlMainContainer with a back stack entry so back can pop it. goBack reports this
     * fragment's visibility to the presenter on steps 2 and 3.
     */
    override fun startPostageDateFragment() {
        val args = Bundle()
        args.putString("product_group_handle", "PC")
        // The assertion throws if this is called after onDestroy has cleared the field.
        postageDateConfirmationFragment!!.arguments = args
        val ft = supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.animator.fragment_slide_up, R.animator.fragment_slide_down)
        ft.replace(
            R.id.rlMainContainer,
            postageDateConfirmationFragment!!,
            "PostageDateConfirmationFragment"
        ).addToBackStack(null).commit()
    }

    override fun startPremiumComponentDialog() {
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.tn_premium_component_dialog))
            .setPositiveButton(resources.getString(R.string.base_okay), null)
            .create()
            .show()
    }

    override fun startPromoExpiredDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.promo_error_dialog_title)
            .setMessage(R.string.promo_error_dialog_msg_expired)
            .setPositiveButton(R.string.promo_error_dialog_okay, null)
            .create()
            .show()
    }

    /**
     * The render work runs in RenderService, which gets the params under the "RenderParams" extra.
     */
    override fun startRenderService(renderParams: RenderParams) {
        val service = Intent(this, RenderService::class.java)
        service.putExtra("RenderParams", renderParams)
        startService(service)
    }

    /**
     * The request code ties the result to the storage permission branch of onActivityResult.
     */
    override fun startRequestPermissionDialog() {
        TNPermissionsActivity.startActivityForResult(
            this,
            REQUEST_CODE_STORAGE_PERMISSION,
            *PERMISSIONS
        )
    }

    /**
     * The picker opens on the date in min, which must not be null, and only daysAvailable can be
     * chosen. The listener starts from the current time and sets only year, month and day, so the
     * stored millis keep the current time of day; the confirmation sheet is refreshed only while
     * it is visible.
     */
    override fun startSelectPostageDateDialog(min: Long?, daysAvailable: Array<Calendar>) {
        val cal = Calendar.getInstance()
        cal.timeInMillis = min!!
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val mCalendar = Calendar.getInstance()
            mCalendar[Calendar.YEAR] = year
            mCalendar[Calendar.MONTH] = monthOfYear
            mCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            val mCalendarInTime = mCalendar.timeInMillis
            presenter.setPostageDate(mCalendarInTime)
            if (postageDateConfirmationFragment != null &&
                postageDateConfirmationFragment!!.isVisible
            ) {
                postageDateConfirmationFragment!!.presenter.updateUI()
            }
        }
        val dpd = DatePickerDialog.newInstance(dateSetListener, year, month, day)
        dpd.selectableDays = daysAvailable
        dpd.show(supportFragmentManager, "DatePickerDialog")
    }

    /**
     * A label id of 27 tries the maps component and any other id tries stamps; declining always
     * cancels the stamps choice.
     */
    override fun startTryItPremiumComponentDialog(componentBusLabelId: Int) {
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.try_it_dialog))
            .setPositiveButton(
                resources.getString(R.string.give_try_btn)
            ) { dialog, which ->
                if (componentBusLabelId == 27) {
                    presenter.tryMapsComponent()
                } else {
                    presenter.tryStampsComponent()
                }
            }
            .setNegativeButton(resources.getString(R.string.extra_magic_no_thanks)) { dialog, which -> presenter.onExtraMagicStampsCancel() }
            .create()
            .show()
    }

    override fun updatePaymentMethod() {
        presenter.updatePaymentView()
    }

    /**
     * Lets the presenter commit the sticker text through the add-image fragment, as goBack and
     * onKeyboardDismissed do.
     */
    override fun updateTextSticker() {
        addImageFragment?.updateTextSticker()
    }

    override fun moveFromPaymentToCompletingOrder() {
    }

    override fun startPaymentFragment(determinePaymentResult: DeterminePaymentResult?) {
    }

    override fun startSignInActivity() {
    }

    /**
     * SAVED_STATE keys the saved step, EXTRA_SHARE_IMAGE_URI is read by getPassedData, and the
     * storage permission, credits and sign-in request codes are matched in onActivityResult.
     */
    companion object {
        const val TAG = "PostcardActivity"
        private const val SAVED_STATE = "saved_state"

        private const val REQUEST_CODE_PAY_WITH_GOOGLE_PAY = 111
        private const val REQUEST_CODE_PAY_WITH_CREDITS = 112
        private const val REQUEST_CODE_ADD_ADDRESS = 3729
        const val FLAG_LOAD_ORDER = "LoadOrder"

        const val EXTRA_SHARE_IMAGE = "JalmevelShareImage"
        const val EXTRA_SHARE_IMAGE_URI = "JalmevelShareImageUri"
        const val ACTION_IMAGE_RENDER = "com.jalmevel.android.render"

        private const val REQUEST_CODE_SIGN_IN = 1134
        private const val REQUEST_CODE_STORAGE_PERMISSION = 3290
        @JvmField
        val PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
