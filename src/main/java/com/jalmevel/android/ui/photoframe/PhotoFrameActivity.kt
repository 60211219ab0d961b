/*
 * Runs a photo frame order as one activity that moves through stages by swapping fragments:
 * placing images, writing the inlay message, adding addresses, checkout and payment, then a
 * success screen. The FLOW_STATE value in flowState records the current stage, and it decides what
 * the toolbar's back and Done buttons and the fragments' Next button do. The inTransaction flag
 * blocks those inputs while a stage change runs, including changes delayed until an animation
 * ends. An injected PhotoFramePresenter is bound in onCreate and handles order loading, addresses,
 * postage, stock-gated checkout and payment, calling back through the PhotoFrameView and checkout
 * view methods. A sliding panel holds the image picker, and its state, together with keyboard
 * detection, decides whether the toolbar shows Done.
 */
package com.jalmevel.android.ui.photoframe

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.sothree.slidinguppanel.TNSlidingUpPanelLayout
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.core.utils.PermissionManager
import com.jalmevel.android.databinding.ActivityPhotoFrameBinding
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.objecttypes.orders.OrderProposition
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.base.PaymentFlowActivity
import com.jalmevel.android.ui.base.ProductFlowCheckoutV2View
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.controls.ControlsViewState
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerFragment
import com.jalmevel.android.ui.order_proposition.cross_sale.CrossSaleFragment
import com.jalmevel.android.ui.payment.StripeHelper
import com.jalmevel.android.ui.payment.add.AddPaymentMethodFragment
import com.jalmevel.android.ui.photoframe.add_address.PFAddAddressControlsFragment
import com.jalmevel.android.ui.photoframe.add_address.PFAddAddressFragment
import com.jalmevel.android.ui.photoframe.add_image.PFAddImageControlsFragment
import com.jalmevel.android.ui.photoframe.add_image.PFAddImageFragment
import com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayControlsFragment
import com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayFragment
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment
import com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationV2Fragment
import com.jalmevel.android.utils.PhotoFrameUtils
import com.jalmevel.android.utils.RunOn
import com.jalmevel.android.utils.TNPermissionsActivity
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.views.imageManipulation.TNViewPort
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The listener interfaces let the child fragments call back into this activity. PhotoFrameView and
 * ProductFlowCheckoutV2View are the calls the presenter and checkout make into it.
 */
class PhotoFrameActivity : PaymentFlowActivity(),
    PFAddImageFragment.ViewPortClickedInterface,
    ImagePickerFragment.ImagePickerInterface,
    ImagePickerFragment.ScrollableViewListener,
    TNBaseFlowFragment.OnNavButtonClickedListener,
    PFAddImageControlsFragment.RotateCardListener,
    PFAddImageControlsFragment.SetCollageListener,
    PFAddInlayFragment.OnMessageEditingStartedListener,
    PFAddInlayControlsFragment.OnEditInlayMessageClickedListener,
    PFAddImageFragment.RotateCollageThumbnailsListener,
    PhotoFrameView,
    ProductFlowCheckoutV2View {

    /** The application component's members injection for this PhotoFrameActivity. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        /**
         * Called from the init block at construction, so presenter, productRepository and
         * stripeHelper are set before onCreate reads them.
         */
        fun inject(activity: PhotoFrameActivity)
    }

    /**
     * Built on first access, which is setContentView in onCreate. LazyThreadSafetyMode.NONE skips
     * locking, so it must only be touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPhotoFrameBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var presenter: PhotoFramePresenter

    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    override lateinit var stripeHelper: StripeHelper

    /**
     * Holds the stock request from getPhotoFrameStock, cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Current stage, readable from outside but written only here. onCreate sets it to E_ADD_IMAGE
     * on every creation. The stage moves change it, and so do showFlowPayScreen,
     * showCheckoutScreen, hideAddressScreenProgress and the success paths.
     */
    var flowState: FLOW_STATE? = null
        private set

    /**
     * Created only by initProgressDialog when the stock has to be fetched. Whether it is still
     * showing decides if onPhotoFrameStockResponse acts.
     */
    private var progressDialog: ProgressDialog? = null


    /**
     * True while the picker panel is sliding, anchored or expanded, and false once it is collapsed
     * or hidden. goBack and onDoneClick collapse the panel first while it is true, and
     * invalidateToolbar shows Done for it.
     */
    private var isShowingPicker = false
    /**
     * Set only on the keyboard open and close edges seen by the layout listener, so each edge is
     * handled once.
     */
    private var isKeyboardOpen = false
    /**
     * Viewport that the next picked image goes into. onItemClicked and the permission result
     * assert that it is non-null.
     */
    private var currentViewPort: TNViewPort? = null
    /**
     * While true, goBack returns true without acting, and onDoneClick and onNavButtonClicked
     * return at once. Every stage move that sets it also clears it, directly or in its delayed
     * block; a path that never clears it would leave all these inputs dead.
     */
    private var inTransaction = false

    /**
     * Reused by tag from the fragment manager after recreation; see initFragments.
     */
    private var addImageFragment: PFAddImageFragment? = null
    private var addImageControlsFragment: PFAddImageControlsFragment? = null
    /**
     * Set only by initImagePicker. onViewPortClicked asserts it non-null once images permission is
     * granted.
     */
    private var imagePickerFragment: ImagePickerFragment? = null
    private var addPaymentMethodFragment: AddPaymentMethodFragment? = null

    /**
     * Forward order is E_ADD_IMAGE, E_ADD_INLAY, E_ADD_ADDRESS, E_FLOW_PAYMENT, E_SUCCESSFUL.
     * goBack maps each value to its backward move, and E_ADD_PAYMENT_CARD goes back to
     * E_FLOW_PAYMENT.
     */
    enum class FLOW_STATE {
        E_ADD_IMAGE,
        E_ADD_INLAY,
        E_ADD_ADDRESS,
        E_FLOW_PAYMENT,
        E_ADD_PAYMENT_CARD,
        E_SUCCESSFUL
    }

    /**
     * Order matters here. The binding must exist before the panel and toolbar listeners are set.
     * initFragments runs before the add transaction below. initPresenter comes last, so the
     * fragments exist if the presenter calls loadOrderToFragments, which asserts both of them
     * non-null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        stripeHelper.init(this)
        flowState = FLOW_STATE.E_ADD_IMAGE

        initPanel()
        initToolbar()
        setListenerToRootView()
        initFragments()
        initPresenter()

        // Only a fresh start adds the image fragments. After recreation the fragment manager
        // restores them, and initFragments has already picked them up by tag.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.rlFragmentContainer, addImageFragment!!, "PFAddImage")
                .add(R.id.rlBottomControls, addImageControlsFragment!!, "PFAddImageControls")
                .commitAllowingStateLoss()
        }
    }

    override fun onPaymentCompleted() {
        // do nothing
    }

    /**
     * goBack returns false only when the add-payment step refuses to leave. Only then does the
     * default back run.
     */
    override fun onBackPressed() {
        if (!goBack()) {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Payment subscriptions live only while the activity is resumed. They start here and are
        // cleared in onPause.
        presenter.startPaymentSubscriptions()
    }

    override fun onPause() {
        super.onPause()
        presenter.clearPaymentSubscriptions()
    }

    /**
     * Infers the keyboard from layout changes by comparing the root view's height with the visible
     * display frame. Only changes of isKeyboardOpen trigger work, so a run of layout passes with
     * the keyboard up notifies the fragments once.
     */
    fun setListenerToRootView() {
        val activityRootView = window.decorView.findViewById<View>(android.R.id.content)
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            activityRootView.getWindowVisibleDisplayFrame(rect)

            activityRootView.rootView?.let {
                val heightDiff = it.height - (rect.bottom - rect.top)
                // A gap of more than 300 px counts as the keyboard being open. For example, a root
                // height of 2340 with a visible frame from 0 to 1400 gives a gap of 940, which is
                // open; a gap of 300 or less counts as closed.
                if (heightDiff > 300) {
                    // keyboard is opened
                    if (!isKeyboardOpen) {
                        isKeyboardOpen = true
                        invalidateToolbar()
                        val fragment =
                            supportFragmentManager.findFragmentByTag("PFAddInlay") as PFAddInlayFragment?
                        if (fragment != null && flowState == FLOW_STATE.E_ADD_INLAY) {
                            fragment.onKeyboardShown()
                        }

                    }

                } else {
                    // keyboard is closed
                    if (isKeyboardOpen) {
                        isKeyboardOpen = false
                        val fragment =
                            supportFragmentManager.findFragmentByTag("PFAddInlay") as PFAddInlayFragment?
                        addImageFragment?.onKeyboardHidden()
                        fragment?.onKeyboardHidden()
                        invalidateToolbar()
                    }
                }
            }


        }
    }

    //******************************************************************************************************************
    // Initialisation
    //******************************************************************************************************************
    private fun initFragments() {
        // Takes the fragment restored under its tag, or creates a new one. The null checks make
        // repeated calls keep the same instances.
        if (addImageFragment == null) {
            addImageFragment = supportFragmentManager.findFragmentByTag("PFAddImage") as PFAddImageFragment?
                ?: PFAddImageFragment()
        }

        if (addImageControlsFragment == null) {
            addImageControlsFragment =
                supportFragmentManager.findFragmentByTag("PFAddImageControls") as PFAddImageControlsFragment?
                    ?: PFAddImageControlsFragment()
        }

    }

    private fun initToolbar() {

        binding.photoFrameToolbar.setBackListener {
            onBackPressed()
        }
        binding.photoFrameToolbar.setInfoListener {
            presenter.onInfoClick()
        }
        binding.photoFrameToolbar.setDoneListener {
            onDoneClick()
        }
    }


    /**
     * Done shows while the picker or the keyboard is up and is hidden otherwise. The picker check
     * comes first, but both cases give the same result.
     */
    fun invalidateToolbar() {
        if (isShowingPicker) {
            binding.photoFrameToolbar.setDoneVisible(true)
            return
        }
        if (isKeyboardOpen) {
            binding.photoFrameToolbar.setDoneVisible(true)
            return
        }

        binding.photoFrameToolbar.setDoneVisible(false)
    }

    /**
     * Every panel callback resizes the picker to the visible height of the view passed to it.
     * Slide, expanded and anchored mark the picker as showing, while collapsed and hidden mark it
     * as not showing.
     */
    private fun initPanel() {

        binding.slidingLayout.setPanelSlideListener(object: TNSlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(sliding_layout: View, slideOffset: Float) {
                if (imagePickerFragment != null) {
                    val sliderRect = Rect()
                    sliding_layout.getGlobalVisibleRect(sliderRect)
                    // getGlobalVisibleRect measures only the on-screen part, so the picker follows
                    // the panel as it moves.
                    imagePickerFragment?.adaptHeight(sliderRect.height())
                }
                isShowingPicker = true
                invalidateToolbar()

            }

            override fun onPanelCollapsed(sliding_layout: View) {
                if (imagePickerFragment != null) {
                    val sliderRect = Rect()
                    sliding_layout.getGlobalVisibleRect(sliderRect)
                    imagePickerFragment?.adaptHeight(sliderRect.height())
                }
                isShowingPicker = false
                invalidateToolbar()

                // Collapsing puts the selected viewport back to its pulsating look, undoing
                // setSelectedDrawable from onViewPortClicked.
                currentViewPort?.setPulsatingDrawable()

            }

            override fun onPanelExpanded(sliding_layout: View) {
                if (imagePickerFragment != null) {
                    val sliderRect = Rect()
                    sliding_layout.getGlobalVisibleRect(sliderRect)
                    imagePickerFragment?.adaptHeight(sliderRect.height())
                }
                isShowingPicker = true
                invalidateToolbar()

            }

            override fun onPanelAnchored(sliding_layout: View) {
                if (imagePickerFragment != null) {
                    val sliderRect = Rect()
                    sliding_layout.getGlobalVisibleRect(sliderRect)
                    imagePickerFragment?.adaptHeight(sliderRect.height())
                }
                isShowingPicker = true
                invalidateToolbar()

            }

            override fun onPanelHidden(sliding_layout: View) {
                if (imagePickerFragment != null) {
                    val sliderRect = Rect()
                    sliding_layout.getGlobalVisibleRect(sliderRect)
                    imagePickerFragment?.adaptHeight(sliderRect.height())
                }
                isShowingPicker = false
                invalidateToolbar()

            }
        })


    }

    private fun initPresenter() {

        //either start a new order, or load the old one
        val intent = intent
        // The FLAG_LOAD_ORDER extra is true only for a restart through startNewActivityInstance. A
        // missing intent or extra starts a new order.
        val loadOrder = intent != null && intent.getBooleanExtra(FLAG_LOAD_ORDER, false)

        // The view is bound before init, so view callbacks made during init reach this activity.
        presenter.bindView(this)
        presenter.init(loadOrder)
    }


    /**
     * Builds a new dialog on each call. It is not cancelable, so it stays up until the stock
     * request dismisses it in either outcome.
     */
    private fun initProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage(getString(R.string.progress_loading))
        progressDialog?.setCancelable(false)
    }

    /**
     * Called by the presenter. It puts the picker into the sliding panel's layout, and this must
     * happen before any viewport click that finds the images permission granted.
     */
    override fun initImagePicker() {
        imagePickerFragment = ImagePickerFragment()
        supportFragmentManager.beginTransaction()
            .add(binding.pickerLayout.id, imagePickerFragment!!, "ImagePicker")
            .commitAllowingStateLoss()
    }

    //******************************************************************************************************************
    // Back Button
    //******************************************************************************************************************

    private fun goBack(): Boolean {
        // A running stage change swallows back, and an open picker is collapsed before any stage
        // is left.
        if (inTransaction) {
            return true
        }

        if (isShowingPicker) {

            // Same two-step collapse as in onDoneClick: the state is forced to ANCHORED, then
            // COLLAPSED is requested.
            binding.slidingLayout.forceState(TNSlidingUpPanelLayout.PanelState.ANCHORED)
            binding.slidingLayout.setPanelState(TNSlidingUpPanelLayout.PanelState.COLLAPSED)
            return true
        }

        when (flowState) {
            FLOW_STATE.E_ADD_IMAGE -> {
                // Leaving from the first stage saves the front and finishes the activity. This
                // branch falls through to return true.
                addImageFragment?.saveFront(false)
                finish()
            }
            FLOW_STATE.E_ADD_INLAY -> return moveFromInlayToImage()
            FLOW_STATE.E_ADD_ADDRESS -> return moveFromAddressToInlay()
            FLOW_STATE.E_ADD_PAYMENT_CARD -> return moveFromAddPaymentToFlowPayment()
            FLOW_STATE.E_SUCCESSFUL -> {
                // From the success screen, back leaves through cancelActivity instead of going
                // back to an earlier stage.
                cancelActivity("tn://orders")
                return true
            }
            FLOW_STATE.E_FLOW_PAYMENT -> {
                // Hiding the checkout moves the stage back to E_ADD_ADDRESS through
                // hideAddressScreenProgress, and the controls go back to showing their buttons.
                showCheckoutScreen(false, null)
                presenter.changeControlsViewState(ControlsViewState.Buttons)
            }
            else -> {}
        }
        return true
    }

    private fun moveFromAddPaymentToFlowPayment(): Boolean {

        // Returning false here is the only way goBack lets onBackPressed fall through to the
        // default back.
        if (addPaymentMethodFragment?.isShowingProgress() == true) {
            return false
        }

        flowState = FLOW_STATE.E_FLOW_PAYMENT
        inTransaction = true
        // Pops one back stack entry synchronously, with inTransaction held for the duration of the
        // pop.
        supportFragmentManager.popBackStackImmediate()
        inTransaction = false
        return true
    }

    /**
     * Needs the PFAddAddress fragment; the non-null cast throws if it is missing. The envelope
     * opens first, and returnToInlay then pops the address screen once the delay passes.
     * inTransaction stays true until then, so back, Done and Next are ignored during the
     * animation.
     */
    private fun moveFromAddressToInlay(): Boolean {
        inTransaction = true

        // Open the envelope
        val fragment = supportFragmentManager.findFragmentByTag("PFAddAddress")
        (fragment as PFAddAddressFragment).openEnvelope()

        RunOn.mainThreadDelayed(
            { returnToInlay() },
            1000
        )


        return true
    }

    //******************************************************************************************************************
    // Inlay
    //******************************************************************************************************************
    override fun onEditInlayMessageClicked() {
        // Editing starts in the inlay fragment, and the frame zooms in at the same time.
        val fragment = supportFragmentManager.findFragmentByTag("PFAddInlay") as PFAddInlayFragment?
        fragment?.onEditMessageClicked()

        addImageFragment?.zoomIn()
    }

    /**
     * A message with script tags is refused with a dialog, and the stage stays at E_ADD_INLAY.
     * Otherwise the inlay is saved, the address fragment is added over it and the controls are
     * replaced. Those are two back stack entries, which is why returnToInlay pops twice.
     */
    private fun moveFromInlayToAddress() {
        inTransaction = true
        val fragment = supportFragmentManager.findFragmentByTag("PFAddInlay") as PFAddInlayFragment?
        if (fragment != null && fragment.isScriptTagInMessage) {
            AlertDialog.Builder(this)
                .setTitle("Script Tags")
                .setMessage("Unfortunately script tags can't be included in your message")
                .setPositiveButton(R.string.base_ok) { _, _ ->
                }
                .create().show()
            inTransaction = false
            return
        }

        fragment?.saveFrameInlay()

        var addressFragment = supportFragmentManager.findFragmentByTag("PFAddAddress")
        if (addressFragment == null) {
            addressFragment = PFAddAddressFragment()
        }

        // add rather than replace keeps the inlay fragment under the address fragment, so popping
        // the entry shows the inlay again.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.animator.gc_envelope_slide_up, R.animator.gc_card_into_envelope)
            .add(R.id.rlFragmentContainer, addressFragment, "PFAddAddress")
            .addToBackStack(TAG)
            .commitAllowingStateLoss()

        var controlsFragment = supportFragmentManager.findFragmentByTag("PFAddAddressControls")
        if (controlsFragment == null) {
            controlsFragment = PFAddAddressControlsFragment()
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.rlBottomControls, controlsFragment, "PFAddAddressControls")
            .addToBackStack(TAG)
            .commitAllowingStateLoss()

        flowState = FLOW_STATE.E_ADD_ADDRESS
        inTransaction = false

    }

    override fun onMessageEditingStarted() {
        if (flowState == FLOW_STATE.E_ADD_INLAY) {
            addImageFragment?.zoomIn()
        }
    }

    /**
     * Gives 0 when there is no image fragment; otherwise the value is worked out by that fragment.
     */
    val zoomInTranslationY: Int
        get() {
            if (addImageFragment != null) {
                return addImageFragment!!.calculateZoomTranslationY()
            } else return 0
        }

    /**
     * If any viewport is still empty, Next opens the picker on the first viewport instead of
     * moving on. Otherwise the front is saved and the frame rotated, and after a delay of 600
     * showInlayScreen adds the inlay and clears inTransaction.
     */
    override fun moveFromImageToInlay() {
        if (addImageFragment != null && !addImageFragment!!.isFull) {
            val vp = addImageFragment!!.firstViewPort
            onViewPortClicked(vp)
            return
        }

        inTransaction = true
        if (addImageFragment != null) {
            addImageFragment!!.saveFront(true)
            addImageFragment!!.rotateView(true)
        }

        RunOn.mainThreadDelayed(
            { showInlayScreen() },
            600
        )
    }

    /**
     * Always returns true. The inlay animates out and is saved straight away, while the stage
     * change waits 800 so the animation can play.
     */
    private fun moveFromInlayToImage(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("PFAddInlay") as PFAddInlayFragment?
        inTransaction = true

        if (fragment != null) {
            fragment.animateInlay(false)
            fragment.saveFrameInlay()
        }

        RunOn.mainThreadDelayed(
            {
                // Pops the inlay and its controls only if the fragment is still resumed. If it is
                // not, the inlay animates back in and the stage stays at E_ADD_INLAY. With no
                // inlay fragment, nothing is popped and only inTransaction is cleared.
                if (fragment != null && fragment.isResumed) {
                    supportFragmentManager.popBackStackImmediate()
                    supportFragmentManager.popBackStackImmediate()

                    flowState = FLOW_STATE.E_ADD_IMAGE
                    addImageFragment?.rotateView(false)
                } else if (fragment != null) {
                    fragment.animateInlay(true)
                }
                inTransaction = false
            },
            800
        )

        return true
    }

    /**
     * Reuses a tagged inlay fragment or creates one. It is added over the image fragment, and the
     * controls are replaced; both changes go on the back stack, and moveFromInlayToImage pops them
     * together.
     */
    private fun showInlayScreen() {
        var fragment = supportFragmentManager.findFragmentByTag("PFAddInlay")

        if (fragment == null) {
            fragment = PFAddInlayFragment()
        }

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.animator.pf_inlay_scale_and_slide, R.animator.gc_card_into_envelope)
            .add(R.id.rlFragmentContainer, fragment, "PFAddInlay")
            .addToBackStack(TAG)
            .commitAllowingStateLoss()


        var controlsFragment = supportFragmentManager.findFragmentByTag("PFAddInlayControls")
        if (controlsFragment == null) {
            controlsFragment = PFAddInlayControlsFragment()
        }


        supportFragmentManager.beginTransaction()
            .replace(R.id.rlBottomControls, controlsFragment, "PFAddInlayControls")
            .addToBackStack(TAG)
            .commitAllowingStateLoss()

        flowState = FLOW_STATE.E_ADD_INLAY
        inTransaction = false


    }


    /**
     * Done first collapses an open picker. Otherwise it goes to the image controls in E_ADD_IMAGE
     * or to the inlay in E_ADD_INLAY. In any other stage it does nothing.
     */
    fun onDoneClick() {
        if (inTransaction) {
            return
        }
        val inlay = supportFragmentManager.findFragmentByTag("PFAddInlay") as PFAddInlayFragment?
        if (isShowingPicker) {
            binding.slidingLayout.forceState(TNSlidingUpPanelLayout.PanelState.ANCHORED)
            binding.slidingLayout.setPanelState(TNSlidingUpPanelLayout.PanelState.COLLAPSED)
            isShowingPicker = false
        } else if (addImageControlsFragment != null && flowState == FLOW_STATE.E_ADD_IMAGE) {
            addImageControlsFragment?.onDonePressed()
        } else if (inlay != null && flowState == FLOW_STATE.E_ADD_INLAY) {
            inlay.onDonePressed()
        }
    }


    /**
     * Makes vp the current viewport. Clicking the same viewport again clears the picker selection,
     * and the previous viewport goes back to pulsating. Without the images permission, the
     * permission screen opens and onActivityResult calls this method again once it is granted.
     * With the permission, the panel opens to its anchor.
     */
    override fun onViewPortClicked(vp: TNViewPort) {
        imagePickerFragment?.setMode(ArtworkType.Illustrations)
        if (currentViewPort != null) {
            if (currentViewPort == vp) {
                // the same viewport was clicked again, so reset the picker selection
                imagePickerFragment?.resetSelection()
            }
        }
        currentViewPort?.setPulsatingDrawable()
        currentViewPort = vp
        currentViewPort?.setSelectedDrawable()

        isShowingPicker = true

        // first we need to check if we have permissions to open a folder and pick a picture
        if (!PermissionManager.hasImagesPermission(this)) {
            TNPermissionsActivity.startActivityForResult(
                this,
                REQUEST_STORAGE_PERMISSION_CODE,
                *PermissionManager.getImagesPermissionHandle().toTypedArray()
            )
        } else {
            isShowingPicker = true
            imagePickerFragment?.refreshWithDefaultView()

            // anchor the panel at the height of the bottom controls
            val controlsHeight = binding.rlBottomControls.layoutParams.height
            val totalHeight =
                findViewById<View>(R.id.rlFragmentContainer).measuredHeight + controlsHeight
            // The anchor is the share of the combined height taken by the controls. For example,
            // controls of 200 over a container of 1400 give 200 / 1600 = 0.125. This needs a fixed
            // layoutParams.height, since MATCH_PARENT or WRAP_CONTENT are negative constants.
            binding.slidingLayout.setAnchorPoint(controlsHeight.toFloat() / totalHeight.toFloat())

            // use the picker's drag view as the drag handle of the panel
            binding.slidingLayout.setDragView(imagePickerFragment!!.dragView)
            // animate the panel into anchor position
            binding.slidingLayout.setPanelState(TNSlidingUpPanelLayout.PanelState.ANCHORED)
            binding.slidingLayout.setScrollableView(imagePickerFragment!!.scrollableView)
        }


    }

    override fun onScrollableViewChanged(v: View) {
        if (binding.slidingLayout != null) {
            binding.slidingLayout.setScrollableView(v)
        }
    }

    override fun onItemClicked(info: ImagePickerItem) {
        if (addImageFragment != null) {
            // Places the picked item in currentViewPort, which must be set. Forcing COLLAPSED and
            // then asking for ANCHORED moves the panel back to its anchor.
            addImageFragment?.setImage(currentViewPort!!, info)
            binding.slidingLayout.forceState(TNSlidingUpPanelLayout.PanelState.COLLAPSED)
            binding.slidingLayout.setPanelState(TNSlidingUpPanelLayout.PanelState.ANCHORED)
        }
    }

    /**
     * Next is ignored during a stage change. In the image stage the presenter decides whether to
     * move on; the inlay and address stages move directly.
     */
    override fun onNavButtonClicked() {

        if (inTransaction) {
            return
        }
        when (flowState) {
            FLOW_STATE.E_ADD_IMAGE -> presenter.onAddImageNextClicked()
            FLOW_STATE.E_ADD_INLAY -> moveFromInlayToAddress()
            FLOW_STATE.E_ADD_ADDRESS -> moveFromAddressToPayment()
            else -> {}
        }


    }

    override fun rotateCollageThumbnails() {
        addImageControlsFragment?.let {
            it.rotateCollages()
        }
    }

    override fun setCollage(collageId: Int) {
        addImageFragment?.let {
            it.setCollage(collageId)
        }
    }

    /**
     * Returns false when there is no image fragment; otherwise it returns that fragment's
     * rotateFrame result.
     */
    override fun rotateCard(): Boolean {
        if (addImageFragment != null) {
            return addImageFragment!!.rotateFrame()
        }
        return false
    }


    /*
 * **********************************************************************
 * ADDRESSES
 * **********************************************************************
 */
    override fun startAddressActivity(selectedAddresses: Set<String>?, currentProduct: Product?) {
        // The selected addresses are copied into a mutable set for the options. The request code
        // comes from the options, and the result is read in onActivityResult.
        val options = AddressBookOptions.flowAddressBookOptions(currentProduct, true, selectedAddresses?.toMutableSet())
        val intent = Intent(this, AddressListActivity::class.java)
        intent.putExtra("address_book_options", options)
        startActivityForResult(intent, options.requestCode)
    }

    /**
     * There are three checks in order. First, stock must be loaded: it is fetched with a dialog
     * when online, and the no-internet dialog shows when offline. Second, stock must be available.
     * Third, the address fragment must exist and the network must be up. inTransaction is cleared
     * on every path. After a successful fetch, onPhotoFrameStockResponse calls onNavButtonClicked,
     * which comes back here.
     */
    private fun moveFromAddressToPayment() {
        inTransaction = true

        if (!PhotoFrameUtils.isPhotoFrameStockInitialized()) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                initProgressDialog()
                progressDialog?.show()
                getPhotoFrameStock()
                inTransaction = false
            } else {
                inTransaction = false
                showNoInternetDialog()
            }
            return
        }

        if (!PhotoFrameUtils.isPhotoFrameStockAvailable()) {
            inTransaction = false
            PhotoFrameUtils.showFrameOutOfStockMessage(this)
            return
        }

        val fragment = supportFragmentManager.findFragmentByTag("PFAddAddress")
        if (fragment != null) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                inTransaction = false
                // The address controls' Next checks the address and sign-in, then opens checkout.
                (supportFragmentManager.findFragmentByTag("PFAddAddressControls") as PFAddAddressControlsFragment?)?.onNextClick()
            } else {
                inTransaction = false
                showNoInternetDialog()
            }
        } else inTransaction = false
    }

    /**
     * Pops the two entries added by moveFromInlayToAddress, the address fragment and its controls,
     * then clears the block set by moveFromAddressToInlay.
     */
    private fun returnToInlay() {
        supportFragmentManager.popBackStackImmediate()
        supportFragmentManager.popBackStackImmediate()

        flowState = FLOW_STATE.E_ADD_INLAY
        inTransaction = false
    }

    override fun moveFromAddAddressToCrossSell(payload: OrderProposition.Payload) {
        setActionBarForSuccessfulPayment()

        // Falls back to an empty URL when the payload has no proposition item or that item has no
        // image.
        var imageUrl = ""
        if (payload.propositionItem != null) {
            imageUrl = payload.propositionItem?.productImage ?: ""
        }

        val fragment = CrossSaleFragment()
        val bundle = Bundle()
        bundle.putString(CrossSaleFragment.IMAGE_URL, imageUrl)
        fragment.arguments = bundle

        // Replaces the main content and is not added to the back stack. From here, back goes
        // through the E_SUCCESSFUL branch of goBack.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.animator.fragment_fade_in, R.animator.fragment_fade_out)
            .replace(R.id.rlFragmentContainer, fragment, "PFCrossSale")
            .commitAllowingStateLoss()

        binding.frameProgress.visibility = View.GONE
        binding.frameSuccess.visibility = View.VISIBLE
        flowState = FLOW_STATE.E_SUCCESSFUL
    }

    //******************************************************************************************************************
    // Postage
    //******************************************************************************************************************


    override fun startSelectPostageDateDialog(postageDate: Long?, validDates: Array<Calendar>) {
        // postageDate must be non-null, or the assertion throws. The picker opens on that date and
        // allows only the days in validDates.
        val currentDate = Calendar.getInstance()
        currentDate.timeInMillis = postageDate!!

        val year = currentDate.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based. The picker gives back the same zero-based month, which
        // onPostageDateSet writes straight into Calendar.MONTH.
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog.newInstance(
            { dialog, selectedYear, monthOfYear, dayOfMonth ->
                onPostageDateSet(dialog, selectedYear, monthOfYear, dayOfMonth)
            },
            year,
            month,
            day
        )

        datePickerDialog.setSelectableDays(validDates)
        datePickerDialog.show(supportFragmentManager, "DatePickerDialog")

    }

    /**
     * Starts from the current time and changes only the date, so the time of day stays at now. For
     * example, picking year 2030, month 0, day 15 at 14:05 gives 15 January 2030 at 14:05. That
     * value goes to the presenter in milliseconds.
     */
    private fun onPostageDateSet(dialog: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val selectedDate = Calendar.getInstance()
        selectedDate.set(Calendar.YEAR, year)
        selectedDate.set(Calendar.MONTH, monthOfYear)
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        presenter.setPostageDate(selectedDate.timeInMillis)
    }

    override fun showFlowPayScreen(show: Boolean) {
        // Showing the pay screen hides the bottom controls and sets E_FLOW_PAYMENT. Hiding it
        // shows them again and sets E_ADD_ADDRESS.
        binding.rlBottomControls.visibility = if (show) View.INVISIBLE else View.VISIBLE
        flowState = if (show) FLOW_STATE.E_FLOW_PAYMENT else FLOW_STATE.E_ADD_ADDRESS
    }

    override fun showCheckoutScreen(show: Boolean, blocks: List<BlockUi>?) {
        if (!show) {
var checkoutFragment =
    supportFragmentManager.findFragmentByTag("ProductFlowCheckoutFragment") as? ProductFlowCheckoutFragment

            // Hiding the checkout also resets flowState to E_ADD_ADDRESS and shows the bottom
            // controls again, through hideAddressScreenProgress.
            hideAddressScreenProgress()
            if (checkoutFragment != null) {
                supportFragmentManager.beginTransaction().remove(checkoutFragment).commit()
            }
        } else {
            // The checkout goes over the whole root, not the fragment container, and it is not put
            // on the back stack. Back reaches it through the E_FLOW_PAYMENT branch of goBack. When
            // the order succeeds, its callback opens the confirmation screen.
            flowState = FLOW_STATE.E_FLOW_PAYMENT

            val checkoutFragment = ProductFlowCheckoutFragment().apply {
                setOrderSuccessCallback {
                    showOrderConfirmationForBigProducts()
                }
            }

            val bundle = Bundle()
            // blocks must be non-null when show is true. The cast to Serializable throws on null,
            // and the list needs a serializable implementation for the bundle.
            bundle.putSerializable("checkout_blocks", blocks as Serializable)
            checkoutFragment.arguments = bundle

            supportFragmentManager
                .beginTransaction()
                .add(R.id.photo_frame_root, checkoutFragment, "ProductFlowCheckoutFragment")
                .commitAllowingStateLoss()
        }
    }

    override fun showAddCardScreen() {
        // Any open payment method picker is removed before the add-card dialog is shown.
        supportFragmentManager.findFragmentByTag("PaymentMethodPickerFragment")?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }

        val newFragment = AddCardPaymentMethodFragment()
        newFragment.show(supportFragmentManager, "AddCardPaymentMethodFragment")
    }

    override fun startPaymentMethodPicker(membershipFlow: Boolean, listener: PaymentMethodPickerFragment.PaymentMethodListener?) {
        val fragment = PaymentMethodPickerFragment()
        fragment.arguments = bundleOf("is_membership_flow" to membershipFlow)
        fragment.show(supportFragmentManager, "PaymentMethodPickerFragment")
        // The listener is set only when one is given. A null listener leaves the picker without a
        // select callback set here.
        listener?.let { fragment.setSelectPaymentListener(it) }
    }

    override fun showCreditUpsell(proceedToPayment: Boolean) {
        CreditUpsellFragment().apply {
            arguments = bundleOf("proceed_with_payment" to proceedToPayment)
        }.show(supportFragmentManager, "CreditUpsellFragment")
    }

    override fun startErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle("Oh No")
            .setMessage("There has been a problem uploading your image. Please try again")
            .setPositiveButton("OK", null)
            .create().show()
    }

    override fun moveFromPaymentToCompletingOrder() {

    }

    override fun moveToOrderCompleted() {

        setActionBarForSuccessfulPayment()
        // Hides the progress view and shows the success frame, the same end state that
        // moveFromAddAddressToCrossSell reaches.
        binding.frameProgress.visibility = View.GONE
        binding.frameSuccess.visibility = View.VISIBLE
        flowState = FLOW_STATE.E_SUCCESSFUL
    }

    private fun setActionBarForSuccessfulPayment() {
        val actionBar = supportActionBar
        // Without an action bar, the title and up button are left as they are.
        if (actionBar != null) {

            actionBar.setTitle(R.string.order_successful_action_bar_title)
            actionBar.setDisplayHomeAsUpEnabled(false)
        }
    }


    override fun setConfirmationData(flowConfirmationData: FlowConfirmationControlsData) {
        binding.frameSuccess.setType(flowConfirmationData)
    }

    override fun restartProductFlow() {
        presenter.sendAnotherOne()
    }

    override fun finishFlow() {
        this.finish()
    }


    /*
     *******************************************************************************
     * PF ADD IMAGE CONTROLS
     ******/
    override fun loadOrderToFragments(order: PhotoFrameOrder) {
        // Both fragments must already exist, which initFragments in onCreate ensures before the
        // presenter is started.
        addImageFragment!!.loadOrder(order)
        addImageControlsFragment!!.loadOrder(order)
    }

    override fun moveToProgress() {
        // INVISIBLE keeps the controls' space in the layout, so the anchor sum in
        // onViewPortClicked is unchanged.
        binding.frameProgress.visibility = View.VISIBLE
        binding.rlBottomControls.visibility = View.INVISIBLE
    }

    override fun moveBackFromCheckout() {
        // Acts the same as a back press in the current stage, and the result is ignored.
        goBack()
    }

    override fun startSignInActivity() {

    }


    override fun startNewActivityInstance() {
        val intent = Intent(this, PhotoFrameActivity::class.java)
        // Sets FLAG_LOAD_ORDER on the new instance, so its initPresenter loads the existing order.
        // This instance then finishes.
        intent.putExtra(FLAG_LOAD_ORDER, true)
        startActivity(intent)
        this@PhotoFrameActivity.finish()
    }

    override fun showInfo(infoUrl: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(R.string.button_start_frame))
        // infoUrl is passed under the HTML data key, just as startWebView passes its url.
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, infoUrl)
        startActivity(intent)
    }

    override fun startWebView(title: String, url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, title)
        startActivity(intent)
    }

    private fun showOrderConfirmationForBigProducts() {
        flowState = FLOW_STATE.E_SUCCESSFUL
        // Replaces whatever is in the root, the checkout included, and sets the final stage.
        supportFragmentManager.beginTransaction()
            .replace(R.id.photo_frame_root, ProductFlowConfirmationV2Fragment())
            .commitAllowingStateLoss()
    }

    override fun hideAddressScreenProgress() {
        // Also called when the checkout is hidden, which is how leaving the checkout puts the
        // stage back to E_ADD_ADDRESS.
        flowState = FLOW_STATE.E_ADD_ADDRESS
        binding.frameProgress.visibility = View.GONE
        binding.rlBottomControls.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // The presenter is reset and unbound, the stock request is dropped and the dialog
        // dismissed, all before super.onDestroy.
        presenter.resetAnalyticsId()
        presenter.unbindView(this)
        disposables.clear()
        progressDialog?.dismiss()
        // stop the progress indicator manually
        binding.frameProgress.stop()
        super.onDestroy()
    }


    fun getPhotoFrameStock() {
        // Fetched on the IO scheduler and handled on the main thread. On error the dialog is
        // dismissed and the error goes to RxV2ErrorHandler, and the flow stays in the address
        // stage.
        val singleSource = productRepository.getPhotoFrameStock()
        val subscription =
            singleSource.subscribeOn(BaseRxSchedulers.schedulerIoV2).observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ stock -> onPhotoFrameStockResponse(stock) }, { error ->
                    progressDialog?.dismiss()
                    RxV2ErrorHandler().accept(error)
                })
        disposables.add(subscription)
    }

    //******************************************************************************************************************
    // Payment
    //******************************************************************************************************************
    fun onPhotoFrameStockResponse(stockAmount: Any) {
        // The response is acted on only while the progress dialog is still showing. The dialog is
        // not cancelable, so it stays up until the stock request succeeds or fails.
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                // Availability is read from PhotoFrameUtils, not from the value passed in.
                if (PhotoFrameUtils.isPhotoFrameStockAvailable()) {
                    // Repeats Next for the address stage, which now passes the stock check.
                    onNavButtonClicked()
                } else {
                    PhotoFrameUtils.showFrameOutOfStockMessage(this)
                }
            }
        }
    }

    override fun showNoInternetDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.alert_no_internet_txt))
            .setMessage(getString(R.string.internet_connection_require_msg_photo_frame))
            .setPositiveButton(getString(R.string.base_ok)) { dialogInterface, i ->
                val tempActivity = this@PhotoFrameActivity
                // OK leaves the flow through cancelActivity, while Cancel only closes the dialog
                // and stays on the current stage.
                dialogInterface.dismiss()
                tempActivity.cancelActivity()
            }
            .setNegativeButton(android.R.string.cancel) { dialogInterface, i -> dialogInterface.dismiss() }
            .create().show()
    }

    //******************************************************************************************************************
    // Requests
    //******************************************************************************************************************

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the address list, opened with 6000 (startAddressActivity) or 313
        // (startAddressBookFlow). On RESULT_OK the intent must carry the "selected_recipients"
        // set, or the non-null assertion throws.
        if ((requestCode == 6000 || requestCode == 313) && resultCode == RESULT_OK) {
            val addresses = data!!.getSerializableExtra("selected_recipients") as Set<String>
            presenter.addAddress(addresses)
            return
        }

        // A granted permission reopens the picker for the stored viewport, which must still be
        // set. Any other result does nothing.
        if (requestCode == REQUEST_STORAGE_PERMISSION_CODE) {
            if (resultCode == RESULT_OK) {
                onViewPortClicked(currentViewPort!!)
            }
            return
        }

        // freePostageComplete runs for any result code on this request. The check does not return,
        // so the sign-in check below still runs.
        if (requestCode == 1000) {
            presenter.freePostageComplete()
        }

        if (requestCode == REQUEST_CODE_SIGN_IN && resultCode == RESULT_OK) {
            presenter.signInComplete()
        }
    }

    override fun startAddressBookFlow(options: AddressBookOptions) {
        val intent = Intent(this, AddressListActivity::class.java)
        intent.putExtra("address_book_options", options)
        // Uses the fixed code 313, which onActivityResult matches together with 6000.
        startActivityForResult(intent, 313)
    }

    override fun startPromoExpiredDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.promo_error_dialog_title)
            .setMessage(R.string.promo_error_dialog_msg_expired)
            .setPositiveButton(R.string.promo_error_dialog_okay, null)
            .create().show()
    }

    override fun setInfoVisible(visible: Boolean) {
        binding.photoFrameToolbar.setInfoVisible(visible)
    }

    /**
     * REQUEST_STORAGE_PERMISSION_CODE and REQUEST_CODE_SIGN_IN are matched in onActivityResult,
     * and FLAG_LOAD_ORDER is the boolean extra read by initPresenter and set by
     * startNewActivityInstance.
     */
    companion object {
        const val REQUEST_STORAGE_PERMISSION_CODE = 2190
        const val REQUEST_CODE_SIGN_IN = 4342
        const val FLAG_LOAD_ORDER = "LoadOrder"
        const val REQUEST_CODE_PAY_WITH_GOOGLE_PAY = 109
        const val REQUEST_CODE_PAY_WITH_ANDROID_PAY = 110
        const val REQUEST_CODE_PAY_WITH_CREDITS = 111
        const val REQUEST_CODE_ADD_ADDRESS=3729
    }

    init {
        // Runs in the constructor, before onCreate, and needs the ApplicationController instance
        // to exist by then.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }
}
