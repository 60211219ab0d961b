/*
 * Runs the greeting-card editing flow as an Android activity that acts as the passive view of
 * GreetingCardPresenter. Toolbar taps, the back key, picker panel events and activity results are
 * passed to the presenter, which calls back through the GreetingCardView methods to switch
 * screens, show dialogs, open other activities and render the front image. Screens come from
 * GreetingCardScreenProvider, and moves between GCStates run through a ScreenManager built with a
 * fixed list of transitions. The activity keeps a little UI state of its own: the last state the
 * presenter reported, whether the picker is open, and text-sticker editing. It saves that state so
 * a recreated activity passes it back into presenter.init. Each request code defined here pairs a
 * startActivityForResult call with a branch in onActivityResult.
 */
package com.jalmevel.android.ui.greetingcard

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.instabug.survey.Surveys
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ActivityGreetingCardBinding
import com.jalmevel.android.graphics.rendering.RenderParams
import com.jalmevel.android.graphics.rendering.RenderService
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.orders.OrderPropositionItem
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormActivity
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel
import com.jalmevel.android.ui.base.GCFlowViewMode
import com.jalmevel.android.ui.base.PaymentFlowActivity
import com.jalmevel.android.ui.base.screen.ScreenManager
import com.jalmevel.android.ui.bday_set_reminder.BdaySetReminderActivity
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.controls.ControlsFragment
import com.jalmevel.android.ui.controls.ControlsUseCase
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerFragment
import com.jalmevel.android.ui.greetingcard.transitions.AddressPaymentTransition
import com.jalmevel.android.ui.greetingcard.transitions.AddressPostageDateTransition
import com.jalmevel.android.ui.greetingcard.transitions.AddressPreviewTransition
import com.jalmevel.android.ui.greetingcard.transitions.GCStates
import com.jalmevel.android.ui.greetingcard.transitions.ImageAddressTransition
import com.jalmevel.android.ui.greetingcard.transitions.ImageMessageTransition
import com.jalmevel.android.ui.greetingcard.transitions.MessageAddressTransition
import com.jalmevel.android.ui.greetingcard.transitions.PaymentConfirmationTransition
import com.jalmevel.android.ui.greetingcard.transitions.PreviewPaymentTransition
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.order_proposition.PropositionActivity
import com.jalmevel.android.ui.paywall.pre_checkout_selection.PreCheckoutSelectionActivity
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.ui.rating.RatingBottomSheetDialog
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsData
import com.jalmevel.android.ui.themes.bottom_sheet.GCPacksMessageOptionsBottomSheetDialog
import com.jalmevel.android.ui.themes.bottom_sheet.GCPacksMessageOptionsListener
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.FileStorageUtils
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.TNPermissionsActivity
import com.jalmevel.android.views.stickersView.enities.MotionEntity
import com.sothree.slidinguppanel.TNSlidingUpPanelLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject

/**
 * Key under which onSaveInstanceState stores currentState; onCreate reads it back and falls back
 * to FRONT when it is missing.
 */
const val SAVED_PRESENTER_STATE = "saved_presenter_state"

/**
 * Intent extra read in onCreate and passed to the presenter's init; a missing extra arrives there
 * as null.
 */
const val THEME_GROUP = "theme_group_handle"

/**
 * Paired with startSignInActivity(false); onActivityResult calls signInComplete(false) only on
 * RESULT_OK.
 */
const val REQUEST_CODE_SIGN_IN = 1134

/**
 * Used with TNPermissionsActivity; RESULT_OK leads to permissionGranted, and any other result
 * leads to permissionDenied.
 */
const val REQUEST_CODE_STORAGE_PERMISSION = 1902

/**
 * Set as this activity's result by cancelActivity when the user leaves from FRONT without having
 * seen the inside of the card.
 */
const val RESULT_CODE_SEEN_ONLY_FRONT = 8475
/**
 * Request code of showInfo; onActivityResult calls backFromInfo for any result code.
 */
const val REQUEST_CODE_INFO_SCREEN = 9475

const val STARTED_FROM = "started_from"
/**
 * RESULT_OK leads to onPaymentDone, and any other result leads to onPaymentCancel.
 */
const val REQUEST_CODE_PAY_WITH_CREDITS = 111

/**
 * Paired with startSignInActivity(true), so a completed sign-in calls signInComplete(true).
 */
const val REQUEST_CODE_SIGN_IN_AFTER_PREVIEW = 1135
const val SAVED_UI_STATE = "saved_ui_state"

/**
 * The older greeting card editor: the card's front, inside and envelope are screens (views) that
 * GreetingCardScreenProvider holds and the GC transitions move between, driven by
 * GreetingCardPresenter through GreetingCardView. Opened with "started_from" and
 * "theme_group_handle" (or "LoadOrder" to go on with the current order).
 */
class GreetingCardActivity : PaymentFlowActivity(), GreetingCardView,
    ImagePickerFragment.ImagePickerInterface, ImagePickerFragment.ScrollableViewListener {

    /** The application component's members injection for this GreetingCardActivity. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(activity: GreetingCardActivity)
    }

    /**
     * Set only by initDaggerInjection, so any access before that call in onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var greetingCardPresenter: GreetingCardPresenter

    private lateinit var binding: ActivityGreetingCardBinding
    /**
     * Created in initScreens; holds the top, preview, confirmation and postage-date screens that
     * the other methods reach through it.
     */
    private lateinit var screenProvider: GreetingCardScreenProvider
    /**
     * Holds the transitions registered in initScreens and is unbound in onDestroy.
     */
    private lateinit var screenManager: ScreenManager<GreetingCardScreenProvider, GCStates>

    /**
     * Both fragment fields are nullable because initFragments finds or creates them and onDestroy
     * clears them; callers use ?., so later calls do nothing.
     */
    private var controlsFragment: ControlsFragment? = null
    private var imagePickerFragment: ImagePickerFragment? = null

    /**
     * Copy of the presenter's state, updated through setCurrentState; it is saved for recreation
     * and checked by cancelActivity.
     */
    private var currentState = GreetingCardState.FRONT
    /**
     * True from showImagePicker until hideImagePicker or a panel collapse or hide; it makes back
     * close the panel and keeps Done visible.
     */
    private var isShowingPicker = false
    /**
     * Set by enableTextStickerMode and cleared in onKeyboardDismissed, which then closes the
     * text-sticker editor.
     */
    private var isTextStickerEnabled = false
    /**
     * Last title passed to setTitle, reused as the web view title in showInfo.
     */
    private var flowTitle = ""
    /**
     * A single Runnable instance, so that doTransition can cancel a pending hide; for example,
     * PREVIEW to ADDRESS and back to PREVIEW within 600 ms keeps the preview visible.
     */
    private val hidePreviewRunnable = Runnable { screenProvider.previewCardScreen.visibility = View.INVISIBLE }

    private fun initDaggerInjection() {
        // Reaches the Injector entry point through the application instance, because the
        // activity's fields are injected by hand.
        EntryPoints.get(ApplicationController.instance, Injector::class.java).inject(this)
    }

    /**
     * Injection comes first; the screens and fragments exist before the presenter is bound and
     * started, since init asks the view for the image picker at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so that any fragments the framework restored are present when
        // initFragments looks them up by tag.
        super.onCreate(savedInstanceState)
        binding = ActivityGreetingCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDaggerInjection()
        initToolbar()
        initGooglePay()
        initScreens()
        initFragments(savedInstanceState)
        initPanel()
        // Attaches the preview card screen invisibly, so a later move to PREVIEW finds it already
        // in the container.
        preloadViews()

        // A restored activity goes on from the state the presenter last reported.
        val savedState = savedInstanceState?.getSerializable(SAVED_PRESENTER_STATE) as? GreetingCardState
            ?: GreetingCardState.FRONT
        // Set before init so that the value saved on the next recreation starts from the restored
        // state even if the presenter reports no change.
        currentState = savedState
        greetingCardPresenter.bindView(this)
        // Missing string extras arrive as null and the birthday-reminder flag defaults to false;
        // the view mode comes from the screen provider built in initScreens.
        greetingCardPresenter.init(
            activityLink,
            intent.getStringExtra(STARTED_FROM),
            intent.getStringExtra(THEME_GROUP),
            savedState,
            screenProvider.viewMode,
            intent.getBooleanExtra(IS_FROM_BIRTHDAY_REMINDER, false)
        )
    }

    private fun initToolbar() {
        // The back arrow takes the same path as the system back key, including collapsing an open
        // picker.
        binding.gcToolbar.setBackListener { onBackPressed() }
        binding.gcToolbar.setInfoListener { greetingCardPresenter.onInfoClick() }
        // The keyboard is hidden before the presenter acts on Done.
        binding.gcToolbar.setDoneListener {
            KeyboardUtils.hideKeyboard(this)
            greetingCardPresenter.onDonePressed()
        }
    }

    /**
     * The card's screens go in the view container, the step screens (envelope, preview controls,
     * confirmation) in the outer container above the controls.
     */
    private fun initScreens() {
        // The provider receives the inner view container, the outer container and the GreetingCard
        // view mode; that view mode is later passed to the presenter's init.
        screenProvider = GreetingCardScreenProvider(
            this, findViewById<ViewGroup>(R.id.rlViewContainer), findViewById<ViewGroup>(R.id.gc_outer_container), GCFlowViewMode.GreetingCard)
        // topScreen is added here before the preview screen, which preloadViews adds later, so the
        // preview is drawn above it in the same container.
        binding.rlViewContainer.addView(screenProvider.topScreen)
        screenProvider.topScreen.start()
        // doTransition later asks this manager for a move between two GCStates; the manager knows
        // only the transitions added in this chain.
        screenManager = ScreenManager<GreetingCardScreenProvider, GCStates>(screenProvider)
            .addTransition(ImageMessageTransition())
            .addTransition(ImageAddressTransition())
            .addTransition(MessageAddressTransition())
            .addTransition(AddressPostageDateTransition())
            .addTransition(AddressPreviewTransition())
            .addTransition(AddressPaymentTransition())
            .addTransition(PreviewPaymentTransition())
            .addTransition(PaymentConfirmationTransition())
    }

    private fun initFragments(savedInstanceState: Bundle?) {
        // Fragments the framework restored are reused by their tags.
        controlsFragment = supportFragmentManager.findFragmentByTag(TAG_CONTROLS) as ControlsFragment?
        imagePickerFragment = supportFragmentManager.findFragmentByTag(TAG_PICKER) as ImagePickerFragment?
        if (savedInstanceState == null || controlsFragment == null || imagePickerFragment == null) {
            val controls = controlsFragment ?: ControlsFragment()
            val picker = imagePickerFragment ?: ImagePickerFragment()
            // productType and the first flow step, GC_ADD_IMAGE, are set only on this path; a
            // fully restored controls fragment keeps its own step.
            controls.productType = "GC"
            controls.setFlowStep(ControlsUseCase.GC_ADD_IMAGE, false)
            // commitNow attaches both fragments at once, before the presenter's init runs; the
            // allowing-state-loss form does not throw if the state has already been saved.
            supportFragmentManager.beginTransaction()
                .replace(R.id.rlBottomControls, controls, TAG_CONTROLS)
                .replace(R.id.pickerLayout, picker, TAG_PICKER)
                .commitNowAllowingStateLoss()
            controlsFragment = controls
            imagePickerFragment = picker
        }
        // Repeated outside the branch so that a restored controls fragment also gets the product
        // type.
        controlsFragment?.productType = "GC"
    }

    private fun initPanel() {
        // Every panel event resizes the picker, but only collapse and hide mark the picker closed
        // and report it to the presenter.
        binding.slidingLayout.setPanelSlideListener(object : TNSlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) = adjustPickerHeight(panel)

            override fun onPanelAnchored(panel: View) = adjustPickerHeight(panel)

            override fun onPanelCollapsed(panel: View) {
                adjustPickerHeight(panel)
                isShowingPicker = false
                greetingCardPresenter.setPickerVisible(false)
            }

            override fun onPanelExpanded(panel: View) = adjustPickerHeight(panel)

            override fun onPanelHidden(panel: View) {
                adjustPickerHeight(panel)
                isShowingPicker = false
                greetingCardPresenter.setPickerVisible(false)
            }

            // The picker follows the panel's on-screen height at every slide position.
            private fun adjustPickerHeight(panel: View) {
                // The global visible rect covers only the on-screen part of the panel, so its
                // height shrinks as the panel slides down.
                val visibleRect = Rect()
                panel.getGlobalVisibleRect(visibleRect)
                imagePickerFragment?.adaptHeight(visibleRect.height())
            }
        })
    }

    /**
     * Done shows while the picker is open or a caption or message field has the focus.
     */
    fun refreshDoneVisibility() {
        // Called from the keyboard callbacks and from unfocusFromFields, so the Done button
        // follows focus changes.
        setDoneVisible(isShowingPicker || currentFocus is EditText)
    }

    private fun startSaveDraftAlertDialog() {
        // Skipped while finishing, so no dialog window is attached to an activity that is going
        // away.
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(R.string.draft_dialog_title)
            .setMessage(R.string.draft_dialog_message)
            .setPositiveButton(R.string.draft_dialog_save) { dialog, _ ->
                greetingCardPresenter.onSaveDraftTap()
                // Saving goes through the presenter first; both buttons then leave the flow for
                // home without a deeplink.
                dialog.dismiss()
                exitToHome(null)
            }
            .setNegativeButton(R.string.draft_dialog_discard) { dialog, _ ->
                dialog.dismiss()
                // Discarding deletes the draft through the presenter before leaving.
                greetingCardPresenter.deleteDraft()
                exitToHome(null)
            }
            .create()
            .show()
    }

    /**
     * Back to the home screen the flow was started from; a deeplink such as tn://orders is handed
     * on for it to open.
     */
    private fun exitToHome(deeplink: String?) {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP brings an existing MainActivity in the task to the front and finishes the
        // activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The deeplink extra is added only for a non-empty value, while back_from_flow is always
        // set.
        if (!deeplink.isNullOrEmpty()) {
            intent.putExtra("internal_deeplink", deeplink)
        }
        intent.putExtra("back_from_flow", true)
        startActivity(intent)
        finish()
        // Called after finish so that the back animations replace the default exit animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
    }

    /**
     * Back is the presenter's: it steps the flow back, and on the front it renders the card and
     * then leaves through cancelActivity.
     */
    override fun onBackPressed() {
        // The keyboard is hidden on both paths, whether the panel is collapsed or the presenter
        // handles back.
        KeyboardUtils.hideKeyboard(this)
        // An open picker panel is collapsed first.
        if (isShowingPicker) {
            hideImagePicker()
            // hideImagePicker does not tell the presenter itself, so the picker's new visibility
            // is reported here.
            greetingCardPresenter.setPickerVisible(false)
            return
        }
        greetingCardPresenter.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Premium screens left without buying take back the premium choices made.
        if (requestCode == 1005 || requestCode == 1012 || requestCode == 1010
            || requestCode == 1007 || requestCode == 1009 || requestCode == 1020) {
            if (resultCode != Activity.RESULT_OK) {
                greetingCardPresenter.onExtraMagicArtworkCancel()
                greetingCardPresenter.onFilterPremiumCancel()
                greetingCardPresenter.onStickerPremiumCancel()
                greetingCardPresenter.onTemplatePremiumCancel()
            }
            return
        }
        when (requestCode) {
            REQUEST_CODE_RECIPIENTS -> if (resultCode == Activity.RESULT_OK) {
                // The extra is read as a Set of any element type and only String entries are kept;
                // a missing extra or one of another type gives an empty set.
                val selected = data?.getSerializableExtra("selected_recipients")
                greetingCardPresenter.addressesSelected(
                    (selected as? Set<*>)?.filterIsInstance<String>()?.toSet() ?: emptySet())
            }
            REQUEST_CODE_SENDER_ADDRESS -> if (resultCode == Activity.RESULT_OK) {
                val address = data?.getSerializableExtra(AddressBookFormActivity.ADDRESS) as? Address
                val uuid = address?.uuid
                // An address with a null or empty uuid gives an empty set; otherwise the set holds
                // that single uuid.
                greetingCardPresenter.senderAddressSelected(if (uuid.isNullOrEmpty()) emptySet() else setOf(uuid))
            }
            REQUEST_CODE_STORAGE_PERMISSION -> if (resultCode == Activity.RESULT_OK) {
                greetingCardPresenter.permissionGranted()
            } else {
                greetingCardPresenter.permissionDenied()
            }
            REQUEST_CODE_PAY_WITH_CREDITS -> if (resultCode == Activity.RESULT_OK) {
                greetingCardPresenter.onPaymentDone()
            } else {
                greetingCardPresenter.onPaymentCancel()
            }
            REQUEST_CODE_SIGN_IN -> if (resultCode == Activity.RESULT_OK) greetingCardPresenter.signInComplete(false)
            REQUEST_CODE_SIGN_IN_AFTER_PREVIEW -> if (resultCode == Activity.RESULT_OK) greetingCardPresenter.signInComplete(true)
            REQUEST_CODE_INFO_SCREEN -> greetingCardPresenter.backFromInfo()
            // Only on RESULT_OK: the pay-as-you-go flag (false when absent) decides whether the
            // flow goes on, and the pre-paywall is then marked as seen.
            PreCheckoutSelectionActivity.PRE_PAYWALL_SELECTION_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                greetingCardPresenter.shouldContinueFlow(
                    data?.getBooleanExtra(PreCheckoutSelectionActivity.PRE_PAYWALL_PAY_AS_GO_SELECTED, false) ?: false)
                greetingCardPresenter.setPrePaywallScreenSeen()
            }
            REQUEST_CODE_FREE_TRIAL_PAYWALL -> {
                // Read for every result code. For example, a cancelled result carrying true still
                // calls shouldContinueFlow(true) but does not start the continuation, which needs
                // RESULT_OK.
                val continueFlow = data?.getBooleanExtra("should_continue_flow", false) ?: false
                greetingCardPresenter.shouldContinueFlow(continueFlow)
                if (resultCode == Activity.RESULT_OK && continueFlow) {
                    greetingCardPresenter.continueFlowAfterFreeTrialPaywallSuccess()
                }
            }
            // Any result refreshes the payment view, whether or not a method was chosen.
            REQUEST_CODE_PAYMENT_METHOD -> greetingCardPresenter.updatePaymentView()
        }
        // Reached for every request code except the premium group above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The state is stored as a Serializable; onCreate casts it back with as?, so a missing or
        // foreign value falls back to FRONT.
        outState.putSerializable(SAVED_PRESENTER_STATE, currentState)
    }

    override fun onResume() {
        super.onResume()
        // Payment subscriptions are active only while the activity is resumed; onPause clears
        // them.
        greetingCardPresenter.startPaymentSubscriptions()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(this)
        greetingCardPresenter.clearPaymentSubscriptions()
    }

    override fun onDestroy() {
        // The fragment fields are dropped before super.onDestroy; later view calls then do nothing
        // through ?.
        controlsFragment = null
        imagePickerFragment = null
        super.onDestroy()
        // The manager is unbound, the presenter's per-flow paywall and analytics state is reset,
        // the view is unbound, and the progress animation is stopped.
        screenManager.unbind()
        greetingCardPresenter.resetSeenPaywallPerFlow()
        greetingCardPresenter.resetAnalyticsId()
        greetingCardPresenter.unbindView(this)
        binding.gcProgress.stop()
    }

    override fun onPaymentCompleted() {
        // Takes the same path as a successful checkout fragment and a RESULT_OK from the credits
        // payment.
        greetingCardPresenter.onPaymentDone()
    }

    override fun onItemClicked(info: ImagePickerItem) {
        greetingCardPresenter.imageSelected(info)
    }

    override fun onScrollableViewChanged(v: View) {
        // Keeps the sliding panel's scroll handling on whichever view the picker reports as
        // scrollable.
        binding.slidingLayout.setScrollableView(v)
    }

    // ---------------------------------------------------------------------------------------
    // GreetingCardView
    // ---------------------------------------------------------------------------------------

    override fun preloadViews() {
        screenProvider.preloadPreviewScreens()
        // The parent check makes repeated calls harmless, since addView on a view that already has
        // a parent would throw.
        if (screenProvider.previewCardScreen.parent == null) {
            screenProvider.previewCardScreen.visibility = View.INVISIBLE
            binding.rlViewContainer.addView(screenProvider.previewCardScreen)
        }
    }

    override fun hideProgress() {
        // Progress and the bottom controls swap places: hiding progress shows the controls and
        // showing it hides them.
        binding.gcProgress.visibility = View.GONE
        binding.rlBottomControls.visibility = View.VISIBLE
    }

    override fun showProgress() {
        binding.rlBottomControls.visibility = View.INVISIBLE
        binding.gcProgress.visibility = View.VISIBLE
        binding.gcProgress.start()
    }

    override fun showNoInternetDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.alert_no_internet_txt))
            .setMessage(getString(R.string.internet_connection_require_msg))
            .setPositiveButton(getString(R.string.base_ok)) { dialog, _ ->
                dialog.dismiss()
                // OK leaves the flow for home, while Cancel only closes the dialog and stays in
                // the flow.
                exitToHome(null)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The front layer is saved large and small (landscape swaps the sides); without a layer the
     * render goes on without stickers.
     */
    override fun renderStickerLayer(isLandscape: Boolean, exitAfter: Boolean) {
        try {
            val topScreen = screenProvider.topScreen
            // Portrait renders at 1382×1819 for the full image and 551×700 for the thumbnail;
            // landscape swaps each pair to 1819×1382 and 700×551.
            val full = topScreen.getStickerLayerImage(if (isLandscape) 1819 else 1382, if (isLandscape) 1382 else 1819)
            val thumb = topScreen.getStickerLayerImage(if (isLandscape) 700 else 551, if (isLandscape) 551 else 700)
            if (full != null && thumb != null) {
                // getFileName(false) names the full image and getFileName(true) names the
                // thumbnail; a null path becomes an empty string.
                val fullPath = FileStorageUtils.createAndSavePNGFromBitmapAsUri(this, full, greetingCardPresenter.getFileName(false)).path
                val thumbPath = FileStorageUtils.createAndSavePNGFromBitmapAsUri(this, thumb, greetingCardPresenter.getFileName(true)).path
                greetingCardPresenter.renderFrontImages(fullPath ?: "", thumbPath ?: "", exitAfter)
            } else {
                // A missing layer or any exception passes empty paths, so the presenter still goes
                // on, with exitAfter unchanged.
                greetingCardPresenter.renderFrontImages("", "", exitAfter)
            }
        } catch (e: Exception) {
            greetingCardPresenter.renderFrontImages("", "", exitAfter)
        }
    }

    override fun startSenderAddressActivity(options: AddressBookFormViewModel.AddressFormOptions) {
        val intent = Intent(this, AddressBookFormActivity::class.java)
        intent.putExtra(AddressBookFormActivity.FORM_OPTIONS, options)
        // The chosen address returns under REQUEST_CODE_SENDER_ADDRESS and is turned into a uuid
        // set in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_SENDER_ADDRESS)
    }

    override fun setTitle(flowTitle: String) {
        this.flowTitle = flowTitle
        binding.gcToolbar.setTitle(flowTitle)
    }

    override fun setControlsFlowStep(flowStep: ControlsUseCase) {
        // Passes true here, while initFragments sets the first step with false.
        controlsFragment?.setFlowStep(flowStep, true)
    }

    /**
     * The preview card lies over the front in the same container: it is shown on the way to the
     * preview, and hidden again once it has folded shut on the way back to the envelope.
     */
    override fun doTransition(from: GCStates, to: GCStates, postTransition: Runnable?) {
        val preview = screenProvider.previewCardScreen
        // Before the transition commits, the preview is made visible, the front is hidden and any
        // pending hide is cancelled, so the transition runs with the preview in place.
        if (to == GCStates.PREVIEW) {
            preview.removeCallbacks(hidePreviewRunnable)
            preview.visibility = View.VISIBLE
            screenProvider.topScreen.visibility = View.INVISIBLE
        }
        // postTransition may be null; it is handed to andThen on the transition builder.
        screenManager.doTransition().from(from).to(to).andThen(postTransition).commit()
        // Only the PREVIEW to ADDRESS move shows the front at once and hides the preview
        // PREVIEW_FOLD_MILLIS (600 ms) later; other moves leave both visibilities as they are.
        if (from == GCStates.PREVIEW && to == GCStates.ADDRESS) {
            screenProvider.topScreen.visibility = View.VISIBLE
            preview.postDelayed(hidePreviewRunnable, PREVIEW_FOLD_MILLIS)
        }
    }

    override fun updateTextSticker() {
        screenProvider.topScreen.updateTextSticker()
    }

    override fun enableTextStickerMode(selectedEntity: MotionEntity?) {
        // The flag lets onKeyboardDismissed update the sticker and close the editor when the
        // keyboard goes away.
        isTextStickerEnabled = true
        screenProvider.topScreen.startTextStickerEdit(selectedEntity)
    }

    override fun showCardCompletedSurvey() {
        Surveys.showSurvey("<SURVEY_TOKEN>")
    }

    override fun showPhotoFiltersPremiumDialog() {
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.tn_premium_component_dialog))
            .setPositiveButton(resources.getString(R.string.base_okay), null)
            .setOnDismissListener { greetingCardPresenter.onFilterPremiumCancel() }
            .create()
            .show()
    }

    /**
     * The new instance goes on with the stored order, and this one finishes.
     */
    override fun startNewActivityInstance() {
        val restartIntent = Intent(this, GreetingCardActivity::class.java)
        // The new intent carries no STARTED_FROM, THEME_GROUP or birthday extras, so the new
        // instance's init receives null and false for them.
        restartIntent.putExtra(FLAG_LOAD_ORDER, true)
        startActivity(restartIntent)
        finish()
    }

    /**
     * Opens on the chosen date, or on the first valid one when none was chosen; only the valid
     * dates can be picked.
     */
    override fun startSelectPostageDateDialog(postageDate: Long?, validDates: Array<Calendar>) {
        val cal = Calendar.getInstance()
        // A date of null or at most 0 falls back to the first valid date, and with no valid dates
        // the dialog opens on today.
        if (postageDate != null && postageDate > 0) {
            cal.timeInMillis = postageDate
        } else if (validDates.isNotEmpty()) {
            cal.timeInMillis = validDates[0].timeInMillis
        }
        val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val chosen = Calendar.getInstance()
            chosen[Calendar.YEAR] = year
            chosen[Calendar.MONTH] = monthOfYear
            chosen[Calendar.DAY_OF_MONTH] = dayOfMonth
            greetingCardPresenter.setPostageDate(chosen.timeInMillis)
            val fragment = screenProvider.postageDateConfirmationFragment
            // The confirmation fragment is refreshed only when it is visible; otherwise the new
            // date shows when it is next opened.
            if (fragment.isVisible) {
                fragment.presenter.updateUI()
            }
        }
        val dialog = DatePickerDialog.newInstance(listener, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
        // Dates outside validDates cannot be picked in the dialog.
        dialog.selectableDays = validDates
        dialog.show(supportFragmentManager, "DatePickerDialog")
    }

    override fun setConfirmationData(flowConfirmationData: FlowConfirmationControlsData) {
        screenProvider.confirmationScreen.setType(flowConfirmationData)
    }

    override fun startSetBirthdayReminderScreen() {
        startActivity(Intent(this, BdaySetReminderActivity::class.java))
        // This activity finishes after starting the reminder screen, so back from there does not
        // return to the card.
        finish()
    }

    override fun startPreCheckoutSelectionActivity() {
        startActivityForResult(
            Intent(this, PreCheckoutSelectionActivity::class.java),
            PreCheckoutSelectionActivity.PRE_PAYWALL_SELECTION_REQUEST_CODE
        )
    }

    override fun startPremiumComponentDialog() {
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.tn_premium_component_dialog))
            .setPositiveButton(resources.getString(R.string.base_okay), null)
            .create()
            .show()
    }

    /**
     * The app's sign-in screen; the result says whether the card goes on from the preview.
     */
    override fun startSignInActivity(afterReviewScreen: Boolean) {
        val intent = Intent(this, com.jalmevel.android.ui.SignInActivity::class.java)
        startActivityForResult(intent, if (afterReviewScreen) REQUEST_CODE_SIGN_IN_AFTER_PREVIEW else REQUEST_CODE_SIGN_IN)
    }

    override fun setCurrentState(state: GreetingCardState) {
        // The presenter reports each state change here, which keeps the saved state and the check
        // in cancelActivity current.
        currentState = state
    }

    override fun startErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle("Oh No")
            .setMessage("There has been a problem uploading your image. Please try again")
            .setPositiveButton("OK", null)
            .create().show()
    }

    override fun startRenderService(renderParams: RenderParams) {
        val service = Intent(this, RenderService::class.java)
        service.putExtra("RenderParams", renderParams)
        // The service receives the parameters under the "RenderParams" extra.
        startService(service)
    }

    override fun startPromoExpiredDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.promo_error_dialog_title)
            .setMessage(R.string.promo_error_dialog_msg_expired)
            .setPositiveButton(R.string.promo_error_dialog_okay, null)
            .create()
            .show()
    }

    override fun startMissingImagesDialog(missing: Int) {
        Toast.makeText(this, getString(R.string.alert_not_enough_images), Toast.LENGTH_SHORT).show()
    }

    override fun startRequestPermissionDialog() {
        // The PERMISSIONS array is spread into the vararg parameter.
        TNPermissionsActivity.startActivityForResult(this, REQUEST_CODE_STORAGE_PERMISSION, *PERMISSIONS)
    }

    override fun initImagePicker() {
        greetingCardPresenter.setPickerVisible(false)
    }

    override fun startPOPscreen(propositionItems: List<OrderPropositionItem>, title: String) {
        val intent = Intent(this, PropositionActivity::class.java)
        val b = Bundle()
        // The list is copied into an ArrayList, a Serializable type, before it goes into the
        // bundle.
        b.putSerializable("PROPOSITION_ITEMS", ArrayList(propositionItems) as Serializable)
        b.putSerializable("PROPOSITION_SCREEN_TITLE", title)
        intent.putExtras(b)
        startActivity(intent)
    }

    override fun startPostageDateFragment() {
        val fragment = screenProvider.postageDateConfirmationFragment
        val args = Bundle()
        // The provider's fragment instance is reused and its arguments are replaced each time; the
        // tag is what hidePostageDateFragment looks up, and the back stack entry lets back pop it.
        args.putString("product_group_handle", "GC")
        fragment.arguments = args
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.animator.fragment_slide_up, R.animator.fragment_slide_down)
            .replace(R.id.rlMainContainer, fragment, "PostageDateConfirmationFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun unfocusFromFields() {
        // The caption edit is finished and focus is cleared before refreshDoneVisibility, so Done
        // then sees no focused EditText.
        screenProvider.topScreen.finishEditCaption()
        currentFocus?.clearFocus()
        KeyboardUtils.hideKeyboard(this)
        refreshDoneVisibility()
    }

    /**
     * Leaves the flow. After the front was rendered on back (exitAfter), a draft worth keeping is
     * offered to be saved first. The render's callback may come on a background thread.
     */
    override fun cancelActivity(seenGCInside: Boolean, isPremium: Boolean, message: String?, exitAfter: Boolean?) {
        runOnUiThread {
            // Checked inside the posted block, because the activity may have finished between the
            // post and the run.
            if (isFinishing) return@runOnUiThread
            // The seen-only-front result is set only when the inside was not seen and the state is
            // still FRONT.
            if (!seenGCInside && currentState == GreetingCardState.FRONT) {
                setResult(RESULT_CODE_SEEN_ONLY_FRONT)
            }
            // The draft dialog appears only with no message, exitAfter true and the presenter's
            // consent; otherwise the message is used as the home deeplink.
            if (message == null && exitAfter == true && greetingCardPresenter.shouldShowDraftDialog()) {
                startSaveDraftAlertDialog()
            } else {
                exitToHome(message)
            }
        }
    }

    override fun cancelActivity(message: String?) {
        // This overload sets no result and offers no draft dialog.
        exitToHome(message)
    }

    override fun startPersonalisedCardsDialog() {
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.tn_premium_component_dialog))
            .setPositiveButton(resources.getString(R.string.base_okay), null)
            .create()
            .show()
    }

    override fun moveToCanvasUpsellPreview() {
        // Fades the card's view container to transparent over 1000 ms.
        binding.rlViewContainer.animate().alpha(0f).setDuration(1000)
    }

    override fun showPremiumIllustrationDialog() {
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.tn_premium_component_dialog))
            .setPositiveButton(resources.getString(R.string.base_okay), null)
            .setOnDismissListener { greetingCardPresenter.onExtraMagicArtworkCancel() }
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

    override fun setDoneVisible(visible: Boolean) {
        binding.gcToolbar.setDoneVisible(visible)
    }

    override fun setDoneVisibility(isImagePickerVisible: Boolean) {
        // Same rule as refreshDoneVisibility, but the picker's visibility comes from the caller
        // instead of isShowingPicker.
        setDoneVisible(isImagePickerVisible || currentFocus is EditText)
    }

    override fun hideImagePicker() {
        binding.slidingLayout.forceState(TNSlidingUpPanelLayout.PanelState.ANCHORED)
        binding.slidingLayout.setPanelState(TNSlidingUpPanelLayout.PanelState.COLLAPSED)
        // The flag is cleared directly here, but the presenter is not told; onBackPressed reports
        // that separately.
        isShowingPicker = false
    }

    /**
     * The panel is anchored at the controls' share of the height, with the picker's drag and
     * scroll views.
     */
    override fun showImagePicker() {
        val picker = imagePickerFragment ?: return
        picker.refreshWithDefaultView()
        // The anchor is the controls' share of the height; for example, controls of 300 px over a
        // 1200 px main container give 300 / 1500 = 0.2. Before layout the height is 0, so the
        // previous anchor is kept and no division by zero occurs.
        val controlsHeight = binding.rlBottomControls.measuredHeight
        val fullHeight = binding.rlMainContainer.measuredHeight + controlsHeight
        val panel = binding.slidingLayout
        if (fullHeight > 0) {
            panel.anchorPoint = controlsHeight.toFloat() / fullHeight
        }
        panel.setDragView(picker.dragView)
        panel.panelState = TNSlidingUpPanelLayout.PanelState.ANCHORED
        panel.setScrollableView(picker.scrollableView)
        isShowingPicker = true
    }

    override fun onKeyboardOpened() {
        refreshDoneVisibility()
    }

    override fun onKeyboardDismissed() {
        // The sticker is updated and its editor closed only if a text sticker edit was in
        // progress.
        if (isTextStickerEnabled) {
            isTextStickerEnabled = false
            screenProvider.topScreen.updateTextSticker()
            screenProvider.topScreen.endTextStickerEditor()
        }
        refreshDoneVisibility()
    }

    override fun setCanvasPreview(imageForUpsell: TNImage) {
        // The canvas upsell is offered from the confirmation screen; the card stays as it is.
    }

    /**
     * true pans the window over the keyboard, false resizes it; null keeps the current mode.
     */
    override fun setAllowScreenPanning(allowScreenPanning: Boolean?) {
        when (allowScreenPanning) {
            true -> window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            false -> window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            null -> Unit
        }
    }

    override fun showStickerTryDialog(isTextSticker: Boolean, selectedEntity: MotionEntity?) {
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.sticker_keep_adding_text))
            .setPositiveButton(resources.getString(R.string.sticker_keep_adding_btn)) { _, _ ->
                if (isTextSticker) {
                    greetingCardPresenter.onTextStickerPremiumContinue(selectedEntity)
                } else {
                    greetingCardPresenter.onStickerPremiumContinue()
                }
            }
            .setNegativeButton(resources.getString(R.string.sticker_no_thanks_btn)) { _, _ ->
                greetingCardPresenter.onStickerPremiumCancel()
            }
            .create()
            .show()
    }

    override fun showStickerPremiumDialog(isTextSticker: Boolean, selectedEntity: MotionEntity?) {
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.sticker_premium_dialog_txt))
            .setPositiveButton(resources.getString(R.string.base_okay)) { _, _ ->
                if (isTextSticker) {
                    greetingCardPresenter.onTextStickerPremiumContinue(selectedEntity)
                } else {
                    greetingCardPresenter.onStickerPremiumContinue()
                }
            }
            .create()
            .show()
    }

    override fun setPickerOptions(mode: ArtworkType) {
        imagePickerFragment?.setMode(mode)
    }

    override fun showRatingModal() {
        RatingBottomSheetDialog().show(supportFragmentManager, "RatingBottomSheetDialog")
    }

    override fun hidePostageDateFragment() {
        val fragment = supportFragmentManager.findFragmentByTag("PostageDateConfirmationFragment") ?: return
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.animator.fragment_slide_up, R.animator.fragment_slide_down)
            .remove(fragment)
            .commit()
    }

    override fun showPhotoFilterTooltip() {
        controlsFragment?.showPhotoFiltersTooltip()
    }

    /**
     * show adds the checkout for the given payment; hiding removes it and the progress.
     */
    override fun showCheckoutScreen(show: Boolean, params: DeterminePaymentParams?) {
        // The fragment is found by TAG_CHECKOUT, the same tag used when it is added below.
        val existing = supportFragmentManager.findFragmentByTag(TAG_CHECKOUT)
        if (show) {
            // An existing checkout is updated in place only when params is not null; otherwise a
            // new fragment is added.
            if (existing is CheckoutFragment && params != null) {
                existing.update(params)
                return
            }
            val checkoutFragment = CheckoutFragment()
            val arguments = Bundle()
            arguments.putSerializable("determine_payment_params", params)
            // A successful payment in the checkout calls onPaymentDone, as a credit payment does.
            checkoutFragment.setPaymentSuccessAction { greetingCardPresenter.onPaymentDone() }
            checkoutFragment.arguments = arguments
            supportFragmentManager.beginTransaction()
                .add(R.id.rlCheckoutFragment, checkoutFragment, TAG_CHECKOUT)
                .commitAllowingStateLoss()
        } else {
            // Hiding always hides the progress and shows the controls, even when no checkout is
            // present.
            hideProgress()
            if (existing != null) {
                supportFragmentManager.beginTransaction().remove(existing).commitAllowingStateLoss()
            }
        }
    }

    override fun showGcPacksMessageOptions() {
        GCPacksMessageOptionsBottomSheetDialog(object : GCPacksMessageOptionsListener {
            // Only the call-to-action choice reaches the presenter.
            override fun onCtaClicked(messageOption: GCPacksMessageOptionsData) {
                greetingCardPresenter.onGcPacksMessageOptionSelected(messageOption)
            }

            override fun onOptionsTapped(messageOption: GCPacksMessageOptionsData) {}
        }).show(supportFragmentManager, "GCPacksMessageOptionsBottomSheetDialog")
    }

    override fun informTopViewBackFromInfo() {
        screenProvider.topScreen.resumeVideoPreview()
    }

    // ---------------------------------------------------------------------------------------
    // ProductFlowView
    // ---------------------------------------------------------------------------------------

    override fun moveFromPaymentToCompletingOrder() {
        // Between payment and the completed order, the progress replaces the bottom controls.
        showProgress()
    }

    override fun showInfo(infoUrl: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, flowTitle)
        // The value is passed under the HTML data key; the return is handled through
        // REQUEST_CODE_INFO_SCREEN.
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, infoUrl)
        startActivityForResult(intent, REQUEST_CODE_INFO_SCREEN)
    }

    override fun setInfoVisible(visible: Boolean) {
        binding.gcToolbar.setInfoVisible(visible)
    }

    override fun showPromotionsDialog(promotion: Promotion, type: PromotionsDialog.Type) {
        // The positive button goes to onPromotionPositiveClick and the negative button to
        // cancelPromotion, both with the dialog's type.
        PromotionsDialog.newBuilder()
            .context(this)
            .type(type)
            .promotion(promotion)
            .positiveClick(View.OnClickListener { greetingCardPresenter.onPromotionPositiveClick(promotion, type) })
            .negativeClick(View.OnClickListener { greetingCardPresenter.cancelPromotion(type) })
            .build()
            .show()
    }

    companion object {
        /**
         * Delay before the preview is hidden after the PREVIEW to ADDRESS move in doTransition.
         */
        private const val PREVIEW_FOLD_MILLIS = 600L
        /**
         * Tags tie the fragment lookups to the transactions that add them; TAG_CONTROLS and
         * TAG_PICKER also let restored fragments be reused.
         */
        private const val TAG_CONTROLS = "ControlsFragment"
        private const val TAG_PICKER = "TagPickerFragment"
        private const val TAG_CHECKOUT = "CheckoutFragment"
        const val FLAG_LOAD_ORDER = "LoadOrder"
        /**
         * Read in onCreate with a default of false and passed to the presenter's init.
         */
        const val IS_FROM_BIRTHDAY_REMINDER = "IS_FROM_BIRTHDAY_REMINDER"

        /** PaymentFlowActivity.startAddressActivity's request code for the chosen recipients. */
        private const val REQUEST_CODE_RECIPIENTS = 6000
        /**
         * Request code used by startSenderAddressActivity and matched in onActivityResult.
         */
        private const val REQUEST_CODE_SENDER_ADDRESS = 3729
        /**
         * A result for this code is handled whatever its result code; 4004 below only refreshes
         * the payment view.
         */
        private const val REQUEST_CODE_FREE_TRIAL_PAYWALL = 5001
        private const val REQUEST_CODE_PAYMENT_METHOD = 4004

        @JvmField
        val PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
