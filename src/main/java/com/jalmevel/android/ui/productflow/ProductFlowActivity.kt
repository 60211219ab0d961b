/*
 * Runs a product-ordering flow inside a navigation host, passing intent extras to the coordinator
 * and turning toolbar clicks, back presses and results from launched activities into
 * ProductFlowViewAction posts. View state coming back from the view model sets the toolbar title
 * and the info/done menu items. Menu changes need mMenu, which exists only after
 * onCreateOptionsMenu, so a menu state rendered before that is dropped. Public helpers let other
 * code dim the toolbar with an overlay, switch to a confirmation toolbar and show a timed floating
 * tooltip. The status bar colour saved in onCreate is what the overlay code restores.
 */
package com.jalmevel.android.ui.productflow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.gone
import com.jalmevel.android.core.invisible
import com.jalmevel.android.core.swipeHide
import com.jalmevel.android.core.swipeTop
import com.jalmevel.android.core.visible
import com.jalmevel.android.databinding.ActivityProductFlowBinding
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinator
import com.jalmevel.android.ui.productflow.navigation.Tooltip
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.kotlin.getColorResource
import com.jalmevel.android.utils.kotlin.postDelayed
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.views.OnSwipeTouchListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductFlowActivity :
    Hilt_ProductFlowActivity<
            ProductFlowViewState,
            ProductFlowViewEvent,
            ProductFlowViewAction,
            ProductFlowViewModel,
            ActivityProductFlowBinding,
            ProductFlowCoordinator,
            >() {

    /**
     * Keys and result codes shared with callers; onCreate reads five of these keys to set up the
     * coordinator.
     */
    companion object {
        const val ORDER_UUID = "order_uuid"
        const val IS_FROM_USER_PROFILE = "isFromUserProfile"
        const val IS_FROM_REMINDER_BANNER = "isFromReminderBanner"
        const val ADDRESSES_UUIDS = "addresses_uuids"
        const val GC_PACK_SELECTED_OPTION = "gc_pack_selected_option"
        const val IS_RESUMED_DRAFT = "isResumedDraft"
        const val SOURCE_EVENT_ID = "source_event_id"
        const val BUNDLE_UUID = "credit_bundle_uuid"

        const val KEY_USER_SELECTED_IMAGE_URI = "KEY_USER_SELECTED_IMAGE_URI"
        const val KEY_PICK_IMAGE = "KEY_PICK_IMAGE"
        const val PRODUCT_HANDLE = "product_handle"
        const val PRODUCT_GROUP_HANDLE = "product_group_handle"
        const val PRODUCT_FLOW_THEME = "theme"
        const val PRODUCT_FLOW_GIFT = "selected_gift"
        const val CONTENT_TAGS_HANDLES = "content_tags_handle"

        const val RESULT_CODE_ORDER_SENT = 12009
        const val RESULT_CODE_ORDERS_NEED_REFRESH = 12010
    }

    /**
     * Injected field behind the coordinator override; it is set during super.onCreate, so the
     * coordinator must not be touched before that.
     */
    @Inject
    lateinit var productFlowCoordinator: ProductFlowCoordinator
    override val coordinator: ProductFlowCoordinator
        get() = productFlowCoordinator

    override val viewModel: ProductFlowViewModel by viewModels()
    override fun getGraph() = R.navigation.nav_product_flow
    override fun getNavHostId() = R.id.navHost

    override fun onCreateBinding(inflater: LayoutInflater) =
        ActivityProductFlowBinding.inflate(inflater)

    private var mMenu: Menu? = null
    /**
     * Stays -1 until onCreate saves the real colour; showBlackOverlayOnToolbar writes it back to
     * the window.
     */
    var initialStatusBarColor: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved before any overlay tints the status bar, so it always holds the colour from before
        // any tinting.
        initialStatusBarColor = window.statusBarColor
        // Missing string extras become empty strings, a theme of the wrong type becomes null
        // through the safe cast, and the tag list and image Uri may be null.
        coordinator.init(
            intent?.getStringExtra(PRODUCT_HANDLE).orEmpty(),
            intent?.getStringExtra(PRODUCT_GROUP_HANDLE).orEmpty(),
            intent?.getSerializableExtra(PRODUCT_FLOW_THEME) as? ThemeItemUi,
            intent?.getStringArrayListExtra(CONTENT_TAGS_HANDLES),
            intent?.getParcelableExtra<Uri>(KEY_USER_SELECTED_IMAGE_URI),
        )
        initialiseToolbar()
        // The callback is always enabled, so system back never finishes the activity directly;
        // closing only happens through a CloseActivity event. handleBackClick returning true posts
        // BackClicked, false posts OnDoneClicked, the same as the home branch in
        // onOptionsItemSelected, so keep the two in sync.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.handleBackClick()) {
                    postAction(ProductFlowViewAction.BackClicked)
                } else {
                    postAction(ProductFlowViewAction.OnDoneClicked)
                }
            }
        })
    }

    /**
     * CloseActivity is the only event handled; every other event is ignored.
     */
    override fun renderViewEvent(viewEvent: ProductFlowViewEvent) {
        when (viewEvent) {
            is ProductFlowViewEvent.CloseActivity -> finish()
            else -> Unit
        }
    }

    override fun renderViewState(viewState: ProductFlowViewState) {
        when (viewState) {
            is ProductFlowViewState.SetDoneVisibility -> {
                // Info and done are shown one at a time: visible = true shows done and hides info,
                // false does the reverse.
                setMenuItemVisibility(!viewState.visible, R.id.menu_info)
                setMenuItemVisibility(viewState.visible, R.id.menu_done)
            }
            is ProductFlowViewState.ProductFlowUiState -> {
                binding.toolbarTitle.text = viewState.title
            }
            else -> Unit
        }
    }

    /**
     * The flag is true only when the paywall returns RESULT_CANCELED; any other code, including
     * RESULT_OK, gives false.
     */
    val startContexualizedPaywall: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            postAction(ProductFlowViewAction.OnMembershipPaywallDismissed(result.resultCode == RESULT_CANCELED))
        }

    /**
     * Defaults to true when there is no result data or the extra is missing.
     */
    val startFreeTrialPaywall: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val shouldContinueFromCaller = result.data?.getBooleanExtra("should_continue_flow", true) ?: true
            // Removing features wins and returns early, so the trial action is never posted as
            // well. For example, remove = true and continue = false posts only
            // OnRemovePremiumFeatures(false); remove = false and continue = false posts nothing.
            if (result.data?.getBooleanExtra("should_remove_features", false) == true) {
                postAction(ProductFlowViewAction.OnRemovePremiumFeatures(shouldContinueFromCaller))
                return@registerForActivityResult
            }
            if (shouldContinueFromCaller) {
                postAction(ProductFlowViewAction.OnTrialPaywallDismissed)
            }
        }

    val startAddressBookForm: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Needs both RESULT_OK and an AddressUi in "address". The address itself is not
                // forwarded, only the fact that the form was dismissed.
                when (result.data?.getSerializableExtra("address")) {
                    is AddressUi -> postAction(ProductFlowViewAction.OnAddressFormDismissed)
                    else -> Unit
                }
            }
        }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_product_flow, menu)
        // Kept for setMenuItemVisibility; until this runs, menu visibility changes have no effect.
        mMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> if (viewModel.handleBackClick()) {
                postAction(ProductFlowViewAction.BackClicked)
            } else {
                postAction(ProductFlowViewAction.OnDoneClicked)
            }
            R.id.menu_done -> postAction(ProductFlowViewAction.OnDoneClicked)
            R.id.menu_info -> postAction(ProductFlowViewAction.OnInfoClicked)
        }
        // Returns true for every id, unknown ones included, so no item selection falls through to
        // the superclass.
        return true
    }

    private fun initialiseToolbar() {
        setSupportActionBar(binding.toolbarProductFlowMain)
        // The built-in title is hidden because renderViewState writes the title into toolbarTitle.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setMenuItemVisibility(visible: Boolean, id: Int) {
        // Does nothing if the menu is not created yet or the id is not in it.
        mMenu?.findItem(id)?.setVisible(visible)
    }

    /**
     * Each call with shouldShow = true replaces the overlay's click listener. Hiding through this
     * method restores the status bar colour but never calls listener; only a user tap on the
     * overlay does.
     */
    fun showBlackOverlayOnToolbar(shouldShow: Boolean = true, listener: (() -> Unit)? = null) {
        if (shouldShow) {
            binding.vBlackFg1.visible(duration = 100)
            binding.vBlackFg1.setOnClickListener { view ->
                if (!ClickGuard.isClickBlocked()) {
                    view.gone(duration = 100)
                    postDelayed(100) {
                        window.statusBarColor = initialStatusBarColor
                    }
                    listener?.let { it() }
                }
            }
            // The status bar tint and the overlay show both use 100, so the tint changes after
            // that delay.
            postDelayed(100) {
                window.statusBarColor = getColorResource(R.color.grey_translucent)
            }
        } else {
            postDelayed(100) {
                window.statusBarColor = initialStatusBarColor
            }
            binding.vBlackFg1.gone(duration = 100)
        }
    }

    /**
     * Hides both menu items whatever the last SetDoneVisibility said; a later SetDoneVisibility
     * state would show one of them again.
     */
    fun setConfirmationState() {
        setMenuItemVisibility(false, R.id.menu_info)
        setMenuItemVisibility(false, R.id.menu_done)
        binding.toolbarProductFlowMain.setNavigationIcon(R.drawable.ic_close_black_24dp)
    }

    /**
     * Timeline: the tooltip shows at once, starts bobbing at 1000 ms and slides out at 7000 ms
     * over 500 ms. Each call re-binds the swipe listener and posts its own delayed tasks.
     */
    fun setFloatingTooltip(tooltip: Tooltip) {
        binding.viewFloatingTooltip.root.setOnTouchListener(object : OnSwipeTouchListener(
            this@ProductFlowActivity
        ) {
            override fun onSwipeTop() {
                binding.viewFloatingTooltip.root.swipeTop()
            }

            override fun onSwipeLeft() {
                binding.viewFloatingTooltip.root.swipeHide(leftSwipe = true)
            }

            override fun onSwipeRight() {
                binding.viewFloatingTooltip.root.swipeHide(leftSwipe = false)
            }
        })
        // An empty animation name picks the static icon; otherwise the Lottie view is used and the
        // icon is made invisible.
        if (tooltip.animation.isEmpty()) {
            binding.viewFloatingTooltip.imageviewFloatingToolbarIcon.setImageResource(tooltip.icon)
            binding.viewFloatingTooltip.textviewFloatingToolbarTitle.text = tooltip.text.toSpanned()
            binding.viewFloatingTooltip.imageviewFloatingToolbarIcon.visible()
            binding.viewFloatingTooltip.imageviewFloatingToolbarAnimation.invisible()
            binding.viewFloatingTooltip.root.visible()
        } else {
            // The name is resolved under the lottie-animations/ asset folder.
            binding.viewFloatingTooltip.imageviewFloatingToolbarAnimation.setAnimation("lottie-animations/${tooltip.animation}")
            binding.viewFloatingTooltip.imageviewFloatingToolbarAnimation.playAnimation()
            binding.viewFloatingTooltip.textviewFloatingToolbarTitle.text = tooltip.text.toSpanned()
            binding.viewFloatingTooltip.imageviewFloatingToolbarIcon.invisible()
            binding.viewFloatingTooltip.imageviewFloatingToolbarAnimation.visible()
            binding.viewFloatingTooltip.root.visible()
        }
        Handler(Looper.getMainLooper()).postDelayed({
            levitate(binding.viewFloatingTooltip.root, 15.0f, animated = true)
        }, 1000)
        // Slide the tooltip out after a while, then reset it for the next time it is shown
        Handler(Looper.getMainLooper()).postDelayed({
            // The slide distance is the view's height at the moment the 7000 ms task runs, so it
            // moves fully above its resting position while fading out.
            binding.viewFloatingTooltip.root.animate()
                .setDuration(500)
                .translationY(-binding.viewFloatingTooltip.root.height.toFloat())
                .alpha(0.0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.viewFloatingTooltip.root.gone()
                        // Without these resets the next tooltip would appear fully transparent and
                        // offset upward.
                        binding.viewFloatingTooltip.root.alpha = 1.0f
                        binding.viewFloatingTooltip.root.translationY = 0.0f
                    }
                })
        }, 7000)
    }

    // Moves the view up and down endlessly by reversing the offset after each animation
    fun levitate(movableView: View, Y: Float, animated: Boolean) {
        // With animated false nothing happens. With Y = 15 the view moves +15, then -15, then +15
        // again, each step lasting 500 ms, so it swings between its start offset and 15 px below
        // it. Because translationYBy is relative, each step adds to the current offset. Nothing in
        // this method stops the loop.
        if (animated) {
            val interpolator = DecelerateInterpolator()
            movableView.animate()
                .translationYBy(Y)
                .setDuration(500L)
                .setInterpolator(interpolator)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        levitate(movableView, -Y, animated = true)
                    }
                })
        }
    }
}
