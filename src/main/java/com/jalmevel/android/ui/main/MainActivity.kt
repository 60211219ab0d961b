/*
 * Hosts the home screen: a toolbar with account and info actions plus a search view, and bottom
 * navigation tabs backed by the navigation component. Deep links from launch and new intents, push
 * callbacks, Branch referring parameters and activity results are all routed into MainViewModel.
 * The activity renders the view model's viewState as tab visibility and badges, and turns each
 * viewAction into a screen launch, dialog or navigation. In onCreate, the toolbar, navigation and
 * observers are set up before viewModel.init and handleIntent run. The coordinator is then
 * initialised and fed from coordinatorEvent.
 */
package com.jalmevel.android.ui.main

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import com.instabug.survey.Surveys
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.CoordinatorHost
import com.jalmevel.android.databinding.ActivityMainBinding
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.ui.account.AccountBottomSheetFragment
import com.jalmevel.android.ui.address_book.events_calendar.container.ui.EventsCalendarActivity
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.credits.CreditPacksInvokeSource
import com.jalmevel.android.ui.dialogs.FamilyPlanDialogs
import com.jalmevel.android.ui.dialogs.HomescreenDialogs
import com.jalmevel.android.ui.event_reminder.NewEventReminderBottomSheet
import com.jalmevel.android.ui.help_centre.HelpCentreInvokeSource
import com.jalmevel.android.ui.main.quick_start_product.view.QuickStartProductFragment
import com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.promotions.PromotionAnalyticsInteractor
import com.jalmevel.android.ui.rating.RatingBottomSheetDialog
import com.jalmevel.android.ui.themes.ThemesViewModel
import com.jalmevel.android.ui.themes.card_type_selector.host.CardPickerDestination
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.utils.DebugingAnalyticsInteractor
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.startActivity
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import javax.inject.Inject
import timber.log.Timber

/**
 * Home activity that also acts as the CoordinatorHost, exposing the injected
 * HomeScreenCoordinator. It implements the host's deep-link handlers mostly by forwarding them to
 * MainViewModel or ThemesViewModel.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), CoordinatorHost<HomeScreenCoordinator> {

    companion object {
        /**
         * Intent extra keys. In onNewIntent the internal deep link is checked first, and the
         * external one is used only when the internal extra is missing or empty.
         */
        const val EXTRA_INTERNAL_DEEPLINK = "internal_deeplink"
        const val EXTRA_EXTERNAL_DEEPLINK = "external_deeplink"
        /**
         * Read once in onCreate; a missing extra becomes an empty string before it is passed to
         * viewModel.init.
         */
        const val PROMOTION_TO_LAUNCH = "promotion_handle_to_launch"
        const val REFRESH_ORDERS = "refresh_orders"
        /**
         * Read in onCreate with false as the default; the result is not used further in the code
         * shown here.
         */
        const val BACK_FROM_FLOW = "back_from_flow"
    }

    /**
     * Owns the push deep-link callback, which is registered in listenToPushDeeplinks and removed
     * in onDestroy.
     */
    @Inject lateinit var accountRepository: AccountRepositoryRefactored

    @Inject lateinit var debuggingAnalyticsInteractor: DebugingAnalyticsInteractor

    @Inject lateinit var promotionAnalyticsInteractor: PromotionAnalyticsInteractor

    /**
     * Returned through the coordinator property, so initCoordinator and the host interface share
     * this one instance.
     */
    @Inject lateinit var homeScreenCoordinator: HomeScreenCoordinator

    private val viewModel by viewModels<MainViewModel>()

    /**
     * Inflated on first access without synchronisation, so it must only be touched from the main
     * thread. The first access is setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }

    internal val themesViewModel by viewModels<ThemesViewModel>()
    /**
     * Looked up from the nav host view on first use, so it must not be read before setContentView
     * has attached the layout.
     */
    internal val navController by lazy { findNavController(R.id.nav_host_main_activity) }

    /**
     * Null until onCreateOptionsMenu runs, so showInfoButton calls made before the menu exists
     * have no effect.
     */
    private var infoIcon: MenuItem? = null

    override val coordinator: HomeScreenCoordinator get() = homeScreenCoordinator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The callback is always enabled, so the default back handling never runs while it is
        // registered. The activity finishes from any destination except emptyFragment, where a
        // back press is consumed and nothing happens.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (navController.currentDestination?.id != R.id.emptyFragment) {
                    finish()
                }
            }
        })

        // The promotion handle and the web-to-app flag are both taken from the launching intent
        // and go into viewModel.init.
        val promoHandle = intent?.getStringExtra(PROMOTION_TO_LAUNCH).orEmpty()
        val isReturnFromFlow = intent?.getBooleanExtra(BACK_FROM_FLOW, false) ?: false
        val isWebToAppIntent = isWebToAppLinkIntent(getIntent())
        initializeToolbar()
        initializeNavigation()
        initializeObservers()
        // Called after initializeObservers, so any state or action the view model emits during
        // init already has an observer.
        viewModel.init(promoHandle, isWebToAppIntent)

        // Launch-time handling uses the default second argument; onNewIntent passes true instead.
        handleIntent(intent)

        initCoordinator()

        listenToPushDeeplinks()

        // Reads the Branch SDK's latest referring parameters. The Android-specific path key is
        // tried first, and the generic key is used only when the first is null or empty. For
        // example, parameters holding only "$deeplink_path" fall back to that value, which is then
        // parsed and launched.
        val branch = Branch.getAutoInstance(this)
        val referringParams = branch.latestReferringParams
        var branchDeepLinkPath = referringParams?.optString("\$android_deeplink_path")
        if (branchDeepLinkPath.isNullOrEmpty()) {
            branchDeepLinkPath = referringParams?.optString("\$deeplink_path")
        }
        if (branchDeepLinkPath != null) {
            val uri = Uri.parse(branchDeepLinkPath)
            launchDeepLink(uri)
        }
    }

    /**
     * Inflates the toolbar menu and keeps the info item so showInfoButton and showSearchBar can
     * toggle it later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main_activity_toolbar, menu)
        infoIcon = menu.findItem(R.id.info)
        return true
    }

    /**
     * While the search view is visible, a home tap is not forwarded to the view model and only
     * reaches super. Otherwise it triggers onAccountButtonTap. The info item opens help with the
     * home-screen icon as its source.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> if (!binding.contactSearch.isVisible) {
                viewModel.onAccountButtonTap()
            }
            R.id.info -> startHelp(invokeSource = HelpCentreInvokeSource.HomeScreenIcon)
        }
        return super.onOptionsItemSelected(item)
    }

    fun showInfoButton(shouldShow: Boolean) {
        infoIcon?.isVisible = shouldShow
    }

    /**
     * Switches the toolbar between search mode (back arrow, logo and info hidden, search shown)
     * and normal mode (account icon, logo and info shown). Leaving search mode clears focus, hides
     * the view and submits an empty query, so the query listener sees the cleared text.
     */
    fun showSearchBar(shouldShow: Boolean) {
        if (shouldShow) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
            binding.imageviewLogo.gone()
            showInfoButton(false)
            binding.contactSearch.visible()
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_account_details)
            binding.imageviewLogo.visible()
            showInfoButton(true)
            binding.contactSearch.clearFocus()
            binding.contactSearch.gone()
            binding.contactSearch.setQuery("", true)
        }
    }

    /**
     * setIntent is called first so that the following getIntent calls read the new intent, not the
     * one the activity was launched with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent, true)
        // A missing extra becomes an empty string. When both extras are empty, no deep link is
        // sent to the view model here.
        val internalDeepLink = getIntent().getStringExtra(EXTRA_INTERNAL_DEEPLINK) ?: ""
        val externalDeepLink = getIntent().getStringExtra(EXTRA_EXTERNAL_DEEPLINK) ?: ""
        if (internalDeepLink.isNotEmpty()) {
            viewModel.onInternalDeepLink(internalDeepLink)
        } else if (externalDeepLink.isNotEmpty()) {
            viewModel.onGeneralDeepLink(externalDeepLink)
        }
    }

    /**
     * The push callback is cleared before super.onDestroy, so the repository no longer holds a
     * lambda that calls into this activity's view model.
     */
    override fun onDestroy() {
        accountRepository.clearPushDeeplinkCallback()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 6271 && resultCode == RESULT_OK) {
            val promotionHandle = data?.getStringExtra("promotion_handle") ?: ""
            val promotionType = data?.getStringExtra("promotion_type") ?: ""
            if (promotionType == "CB_DISCOUNT") viewModel.subscribeToB2BPromotion()
            else viewModel.launchPromotion(promotionHandle)
        } else if (requestCode == 1881 && resultCode == RESULT_OK) {
            val selectedPanel = data?.getSerializableExtra("selected_nested_panel") as Panel
            viewModel.panelClicked(selectedPanel)
        } else if (resultCode == RESULT_OK) {
            val internalDeepLink = data?.getStringExtra("should_go_to")
            if (internalDeepLink != null) {
                viewModel.onGeneralDeepLink(internalDeepLink)
            }
        }
    }

    /**
     * The title is hidden and the home button shows the account icon, matching the non-search
     * state that showSearchBar(false) restores.
     */
    private fun initializeToolbar() {
        setSupportActionBar(binding.toolbarMain)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_account_details)
    }

    /**
     * Sets up the bottom bar: the credits tab title depends on the membership check, and icon
     * tinting is turned off so each item keeps its own state-list drawable colours.
     */
    private fun initializeNavigation() {
        val navigationBar = binding.bottomNavigationMenuMain

        navigationBar.menu.findItem(R.id.creditsFragment)?.title =
            if (subscriptionRepositoryRefactored.isMember2024Membership()) {
                "Cards"
            } else {
                "Credits"
            }

        navigationBar.itemIconTintList = null
        // After linking the bar to the controller, any starting destination other than
        // blocksFragment is replaced by it. A failed navigation is only logged.
        NavigationUI.setupWithNavController(navigationBar, navController)
        if (navController.currentDestination != null && navController.currentDestination?.id != R.id.blocksFragment) {
            runCatching {
                navController.navigate(R.id.blocksFragment)
            }.onFailure {
                Timber.e(it, "Failed to navigate to blocksFragment")
            }
        }
        // Replaces the item listener that setupWithNavController installed. Tab taps now go to
        // viewModel.tabSelected, and navigation happens through the MoveToScreen and
        // SetTabSelected actions. Returning true marks the tapped item as selected.
        navigationBar.setOnItemSelectedListener {
            viewModel.tabSelected(it.itemId)
            true
        }
    }

    /**
     * Each view state sets which bottom tabs are visible. UnlimitedMemberState leaves the contacts
     * tab's visibility unchanged, and only DefaultState and UnlimitedMemberState hide the credits
     * tab.
     */
    private fun initializeObservers() {
        viewModel.viewState.observe(this) {
            val bottomMenu = binding.bottomNavigationMenuMain.menu
            when (it) {
                is MainUiState.UnlimitedMemberState -> {
                    bottomMenu.findItem(R.id.blocksFragment).isVisible = true
                    bottomMenu.findItem(R.id.membershipTabFragment).isVisible = true
                    bottomMenu.findItem(R.id.creditsFragment).isVisible = false
                    bottomMenu.findItem(R.id.historyFragment).isVisible = true
                }

                is MainUiState.DefaultState -> {
                    bottomMenu.findItem(R.id.blocksFragment).isVisible = true
                    bottomMenu.findItem(R.id.membershipTabFragment).isVisible = false
                    bottomMenu.findItem(R.id.creditsFragment).isVisible = false
                    bottomMenu.findItem(R.id.historyFragment).isVisible = true
                    bottomMenu.findItem(R.id.contactsFragment).isVisible = true
                }

                is MainUiState.ActiveFreeTrialerState -> {
                    bottomMenu.findItem(R.id.blocksFragment).isVisible = true
                    bottomMenu.findItem(R.id.membershipTabFragment).isVisible = true
                    bottomMenu.findItem(R.id.creditsFragment).isVisible = true
                    bottomMenu.findItem(R.id.historyFragment).isVisible = true
                    bottomMenu.findItem(R.id.contactsFragment).isVisible = true
                }

                is MainUiState.NonMemberState -> {
                    bottomMenu.findItem(R.id.blocksFragment).isVisible = true
                    bottomMenu.findItem(R.id.membershipTabFragment).isVisible = true
                    bottomMenu.findItem(R.id.creditsFragment).isVisible = true
                    bottomMenu.findItem(R.id.historyFragment).isVisible = true
                    bottomMenu.findItem(R.id.contactsFragment).isVisible = true

                    // For non-members, the membership tab is left for the blocks tab when it is
                    // the current destination.
                    val currentDestinationId = navController.currentDestination?.id
                    if (currentDestinationId == R.id.membershipTabFragment) {
                        navController.navigate(R.id.blocksFragment)
                    }
                }

                is MainUiState.MemberState -> {
                    bottomMenu.findItem(R.id.blocksFragment).isVisible = true
                    bottomMenu.findItem(R.id.membershipTabFragment).isVisible = true
                    bottomMenu.findItem(R.id.creditsFragment).isVisible = true
                    bottomMenu.findItem(R.id.historyFragment).isVisible = true
                    bottomMenu.findItem(R.id.contactsFragment).isVisible = true
                }

                is MainUiState.FreeTrialState -> {
                    bottomMenu.findItem(R.id.blocksFragment).isVisible = true
                    bottomMenu.findItem(R.id.membershipTabFragment).isVisible = true
                    bottomMenu.findItem(R.id.creditsFragment).isVisible = true
                    bottomMenu.findItem(R.id.historyFragment).isVisible = true
                    bottomMenu.findItem(R.id.contactsFragment).isVisible = true
                }
            }
            // Runs after every state. The membership tab badge is created if needed and shown only
            // when the state reports a member error.
            showMenuItemBadge(
                showMemberError = it.showMemberError,
                menuItemId = R.id.membershipTabFragment,
                colorId = R.color.tn_red
            )
        }
        // Every one-off view action maps to exactly one launcher, dialog or navigation call below.
        viewModel.viewAction.observe(this) {
            when (it) {
                is MainUiAction.ShowQuickStartDialog -> QuickStartProductFragment().show(
                    supportFragmentManager,
                    "QuickStartProductFragment"
                )

                is MainUiAction.ShowDraftCount -> {
                    // A positive count shows a numbered white-on-teal badge on the history tab. A
                    // count of zero or less removes the badge entirely.
                    if (it.count > 0) {
                        binding.bottomNavigationMenuMain.getOrCreateBadge(R.id.historyFragment).apply {
                            number = it.count
                            badgeTextColor = Color.WHITE
                            backgroundColor = ContextCompat.getColor(
                                this@MainActivity,
                                R.color.tn_teal_dark2021
                            )
                        }
                    } else {
                        binding.bottomNavigationMenuMain.removeBadge(R.id.historyFragment)
                    }
                }

                is MainUiAction.EnableXmasVariant -> showXmasVariant(
                    enable = it.enable,
                    isAustralianUser = it.isAuUser
                )

                is MainUiAction.MoveToScreen -> {
                    // Pops the back stack up to and including the currently selected tab's
                    // destination, so the new screen replaces that tab's content instead of
                    // stacking on it.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(binding.bottomNavigationMenuMain.selectedItemId, true)
                        .build()
                    navController.navigate(it.destinationId, it.bundle, navOptions)
                }

                is MainUiAction.SetTabSelected -> binding.bottomNavigationMenuMain.selectedItemId = it.tabId

                is MainUiAction.StartDefaultPaywall -> {
                    // The paywall is started at once, and after 100 ms the blocks tab is selected
                    // again. Setting selectedItemId goes through the item listener, so the view
                    // model also receives tabSelected for blocksFragment.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.bottomNavigationMenuMain.selectedItemId = R.id.blocksFragment
                    }, 100)
                    startFreeTrialPaywallActivity(it.options)
                }
                is MainUiAction.StartUnlimitedPaywall -> {
                    // Same delayed reset to the blocks tab as for the default paywall, with the
                    // unlimited paywall's options.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.bottomNavigationMenuMain.selectedItemId = R.id.blocksFragment
                    }, 100)
                    startFreeTrialPaywallActivity(options = it.options)
                }

                is MainUiAction.StartProductSelector -> themesViewModel.onThemeDeepLink(it.theme)

                is MainUiAction.StartGCPackProductSelector -> themesViewModel.onGCPackHomeScreenPanelClicked()

                is MainUiAction.StartContentTagsListScreen -> startTagsListScreen()

                is MainUiAction.StartNestedPanelAction -> startNestedPanel(it)

                is MainUiAction.StartProductAction -> startProductFlow(it)

                is MainUiAction.StartFreeTrialPaywall -> startFreeTrialPaywall(it)

                is MainUiAction.StartMembershipPaywall -> {}

                is MainUiAction.StartPlayStore -> goToPlayStore()

                is MainUiAction.StartSaleAction -> startSaleScreen(it)

                is MainUiAction.StartPromotionsActivity -> startPromotionScreen(it)

                is MainUiAction.StartAccountDetailsActivity -> startAccountDetails()

                is MainUiAction.StartTermsAndConditionsActivity -> startTermsAndConditions(it)

                is MainUiAction.StartAboutActivity -> startAboutScreen()

                is MainUiAction.StartInternalDeepLink -> handleInternalScreenDeepLinks(it.uri)

                is MainUiAction.StartInternalMemberDeepLink -> handleInternalMemberScreenDeepLinks(it.uri)

                is MainUiAction.StartGeneralDeepLink -> launchDeepLink(it.uri)

                is MainUiAction.StartCreditsScreen -> startCreditsScreenActivity(it.invokeSource)

                is MainUiAction.ShowMembershipDiscountExpiredDialog -> showMembershipDiscountExpiredDialog()

                is MainUiAction.StartMembershipPaymentFailureScreen -> startExpiredMembershipPaymentScreen(it.failureInfo)

                is MainUiAction.ShowMembershipDiscountExistingMemberDialog -> showMembershipDiscountExistingMemberDialog()

                is MainUiAction.ShowMembershipDiscountExistingDiscountDialog -> showMembershipDiscountExistingDiscountDialog()

                is MainUiAction.StartMembershipGiftingRecipientScreen -> startMembershipGiftingRecipientScreenActivity(it.promotionHandle)

                is MainUiAction.StartWebViewActivity -> startWebViewActivity(it.title, it.url)

                is MainUiAction.StartFamilyRecipientInviteScreen -> startFamilyRecipientInvite(it.inviteId)

                is MainUiAction.StartFamilyPlanAccountManager -> startFamilyPlanAccountManager()

                is MainUiAction.ShowFamilyRecipientInviteCanceled -> showShowFamilyRecipientInviteCanceledDialog()

                is MainUiAction.ShowFamilyRecipientInviteWrongEmail -> showShowFamilyRecipientInviteWrongEmailDialog()

                is MainUiAction.StartThemesForTags -> startThemesScreenForTag(it.params)

                is MainUiAction.ShowWhyOpenSurvey -> Surveys.showSurvey("2y4y0E07OocBQIKKB12cDw")

                is MainUiAction.ShowTrialPaywallSkippedSurvey -> Surveys.showSurvey("DGecm1ncr7Js99YjbDSKWQ")

                is MainUiAction.StartDeeplinkCardSelector -> startDeeplinkCardSelector(it.theme, it.themeProducts)
                is MainUiAction.ShowEventsCalendar -> showEventsCalendarScreen()
                is MainUiAction.StartRatingFlow -> showRatingFlow()
                is MainUiAction.StartGiftsScreen -> startGiftsScreen(it.params)

                is MainUiAction.ContinueDraft -> continueDraft(it.orderUuid, it.productHandle, it.selectedTheme)

                is MainUiAction.StartAccountBottomSheet -> showAccountBottomDialog()

                is MainUiAction.StartPaymentMethodsScreen -> startPaymentMethodsActivity()

                is MainUiAction.ShowNewEventReminderDialog -> showNewEventReminderDialog()
            }
        }
    }

    override fun handleInternalScreenDeepLinks(uri: Uri) {
        if (navController.currentDestination?.hasDeepLink(uri) == true &&
            uri.pathSegments.size == 0
        ) {
            return
        }
        val shouldLaunchMemberDeepLink =
            uri.host?.contains("reactivate") == true
        val isRaf =
            uri.host?.contains("raf") == true || uri.host?.contains("referafriend") == true

        val shouldLaunchManageMembershipDeepLink =
            uri.host?.contains("managemembership") == true

        val launchedFromSettings =
            uri.host?.contains("subscriptionFromSettings") == true

        if (shouldLaunchMemberDeepLink) {
            viewModel.onMemberDeeplink(uri)
        } else if (isRaf) {
            viewModel.onRafDeeplink()
        } else if (shouldLaunchManageMembershipDeepLink) {
            viewModel.onManageMembershipDeeplink()
        } else if (launchedFromSettings) {
            // The account sheet is dismissed before the settings subscription flow or graph
            // navigation, so the new screen is not hidden behind it.
            hideAccountBottomSheet()
            viewModel.onSubscriptionFromSettingsDeeplink()
        } else if (navController.graph.hasDeepLink(uri)) {
            hideAccountBottomSheet()
            // Single-top navigation reuses the destination when it is already on top instead of
            // stacking a duplicate.
            val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
            navController.navigate(uri, navOptions)
        }
    }

    /**
     * Member deep links do no host-based routing. A URI the navigation graph does not know is
     * ignored.
     */
    private fun handleInternalMemberScreenDeepLinks(uri: Uri) {
        if (navController.graph.hasDeepLink(uri)) {
            val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
            navController.navigate(uri, navOptions)
        }
    }

    /**
     * The host deep-link handlers below forward to the view model, which decides what to emit as a
     * view action.
     */
    override fun handleCreditsDeepLink() {
        viewModel.launchCreditsScreen(CreditPacksInvokeSource.DeepLink)
    }

    override fun handleRecipientInviteDeepLink(newIntent: Boolean) {
        viewModel.handleRecipientInviteDeepLink(newIntent)
    }

    override fun handleFreeTrialDeepLink() {
        viewModel.launchFreeTrial()
    }

    override fun handleMembershipPaywall() {
        viewModel.launchMembershipPaywall()
    }

    override fun handleGiftBrowsingDeepLink(pathSegments: List<String>) {
        viewModel.handleGiftBrowsingDeepLink(pathSegments)
    }

    override fun handleGcBrowseDeepLink(pathSegments: List<String>) {
        viewModel.launchGcBrowseScreen(pathSegments)
    }

    /**
     * Unlike the other handlers, this shows the reminder bottom sheet directly without going
     * through the view model.
     */
    override fun handleAddRemindersDeepLink() {
        showNewEventReminderDialog()
    }

    /**
     * Logs the reminders launch to the debugging analytics before forwarding.
     */
    override fun handleRemindersDeepLink() {
        debuggingAnalyticsInteractor.launchingRemindersScreen()
        viewModel.handleRemindersDeepLink()
    }

    override fun handleFlowerShopDeepLink() {
        viewModel.handleFlowerShopDeepLink()
    }

    override fun handleMultiSendingDeepLink() {
        viewModel.handleMultiSendingDeepLink()
    }

    /**
     * Handled by ThemesViewModel rather than MainViewModel.
     */
    override fun onGCPacksDeepLink() {
        themesViewModel.onGCPacksDeepLink()
    }

    override fun handleFamilyPlanAccountManagerDeepLink(uri: Uri) {
        viewModel.launchFamilyPlanAccountManager(uri)
    }

    override fun handleTagSearchDeepLink(tag: String, relatedTag: String?) {
        viewModel.handleTagSearchDeepLink(tag, relatedTag)
    }

    override fun handleThemeDeepLink(theme: String) {
        viewModel.handleThemeDeepLink(theme)
    }

    /**
     * Shown only when the view model allows promos and the code is non-empty. The first occurrence
     * of the code in the formatted message is made bold. For example, code "SAVE10" in "Use SAVE10
     * now" gets a span over indices 4 to 10. The view event is logged before the snackbar is
     * built.
     */
    override fun showPromoCodePopup(promoCode: String) {
        if (viewModel.shouldShowPromo() && !TextUtils.isEmpty(promoCode)) {
            promotionAnalyticsInteractor.promoCodePopupViewed(promoCode)
            val messageStringFormat = getString(R.string.str_promo_code_message, promoCode)
            val promocodeStartIndex = messageStringFormat.indexOf(promoCode)
            val ss = SpannableString(messageStringFormat)
            val boldSpan = StyleSpan(Typeface.BOLD)
            ss.setSpan(boldSpan, promocodeStartIndex, promocodeStartIndex + promoCode.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The snackbar is anchored above the bottom navigation so it does not cover the tabs.
            // setDuration(5000) later overrides LENGTH_INDEFINITE, so it stays for five seconds.
            val snackbar = Snackbar.make(binding.mainActivityRootLayout, ss, Snackbar.LENGTH_INDEFINITE)
            snackbar.anchorView = binding.bottomNavigationMenuMain
            snackbar.view.background = ContextCompat.getDrawable(snackbar.context, R.drawable.background_snack_bar)
            snackbar.setTextColor(Color.WHITE)
            // Reaches the Material snackbar's text view by its library id to add a leading promo
            // icon, padding and 1.3x line spacing.
            val snackbarTextView: TextView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
            snackbarTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_promo_circle, 0, 0, 0)
            snackbarTextView.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.snack_bar_icon_padding)
            snackbarTextView.setLineSpacing(0f, 1.3f)
            snackbar.setDuration(5000)
            snackbar.show()
        }
    }

    /**
     * Each push deep link is logged, then handled as a general deep link. The callback stays set
     * until onDestroy clears it.
     */
    private fun listenToPushDeeplinks() {
        accountRepository.setPushDeeplinkCallback { deepLink ->
            debuggingAnalyticsInteractor.deeplinkCallback(deepLink)
            viewModel.onGeneralDeepLink(deepLink)
        }
    }

    /**
     * The coordinator is given this host before events are observed. Each coordinator event passes
     * its contentIfNotHandled value to onEvent.
     */
    private fun initCoordinator() {
        coordinator.init(this)
        viewModel.coordinatorEvent.observe(this) {
            coordinator.onEvent(event = it.contentIfNotHandled)
        }
    }

    /**
     * starters
     * */

    private fun startProductFlow(actionData: MainUiAction.StartProductAction) {
        // The starter functions below unpack a view action's fields and call the matching
        // launcher.
        startProductFlowByHandle(actionData.productHandle)
    }

    private fun startPromotionScreen(actionData: MainUiAction.StartPromotionsActivity) {
        startPromotionsActivity(actionData.handle)
    }

    private fun startSaleScreen(actionData: MainUiAction.StartSaleAction) {
        startSaleActivity(actionData.saleHandle)
    }

    private fun startTermsAndConditions(actionData: MainUiAction.StartTermsAndConditionsActivity) {
        startWebViewActivity(actionData.title, actionData.url)
    }

    private fun startNestedPanel(actionData: MainUiAction.StartNestedPanelAction) {
        startNestedPanelActivity(actionData.panelHandle)
    }

    private fun startFreeTrialPaywall(actionData: MainUiAction.StartFreeTrialPaywall) {
        startFreeTrialPaywallActivity(options = actionData.options)
    }

    private fun startAboutScreen() {
        startAboutActivity()
    }

    private fun startCreditsScreenActivity(invokeSource: CreditPacksInvokeSource) {
        startCreditsScreen(invokeSource = invokeSource)
    }

    private fun startAccountDetails() {
        startSettingsActivity()
    }

    private fun startMembershipGiftingRecipientScreenActivity(promotionHandle: String) {
        this.startMembershipGiftingRecipientScreen(promotionHandle)
    }

    /**
     * Looks up the sheet by the same tag showAccountBottomDialog uses. If no such fragment exists,
     * the function returns without doing anything.
     */
    private fun hideAccountBottomSheet() {
        (
            supportFragmentManager.findFragmentByTag("AccountBottomSheetFragment")
                ?: return
        ).let {
            (it as AccountBottomSheetFragment).dismiss()
        }
    }

    private fun startFamilyRecipientInvite(inviteUuid: String) {
        startFamilyRecipientInviteScreen(inviteUuid)
    }

    /**
     * Opens the card selector in multi-send mode. The theme and product list may be null and are
     * passed through unchanged inside the "params" extra.
     */
    private fun startDeeplinkCardSelector(theme: ThemeItemUi?, themeProducts: List<ThemeProductUi>?) {
        val paramsHelper = CardSelectorScreenParams(
            themeInfoOptions = ThemeInfoOptionsUi(theme = theme, themeProducts = themeProducts),
            pickerDestination = CardPickerDestination.CARD_PICKER_MULTI_SEND,
        )
        val intent =
            Intent(this, CardSelectorActivity::class.java).apply {
                putExtra("params", paramsHelper)
            }
        startActivity(intent)
    }

    private fun startPaymentMethodsActivity() {
        // The view model is notified before the payment methods screen starts.
        viewModel.onPaymentMethodActivityStarted()
        startActivity(ManagePaymentMethodsActivity::class.java)
    }

    /**
     * The product handle is sent as both the product and the product group handle, and the flow is
     * marked as a resumed draft. The theme extra is added only when a theme is present.
     */
    private fun continueDraft(orderUuid: String, productHandle: String, selectedThemeId: ThemeItemUi?) {
        val intent = Intent(this, ProductFlowActivity::class.java)
        intent.putExtra("product_handle", productHandle)
        intent.putExtra("product_group_handle", productHandle)
        intent.putExtra("order_uuid", orderUuid)
        intent.putExtra("isResumedDraft", true)
        if (selectedThemeId != null) {
            intent.putExtra("theme", selectedThemeId)
        }
        startActivity(intent)
    }

    private fun showShowFamilyRecipientInviteCanceledDialog() {
        FamilyPlanDialogs.FamilyRecipientInviteCancelledDialog(this).show()
    }

    private fun showShowFamilyRecipientInviteWrongEmailDialog() {
        FamilyPlanDialogs.FamilyRecipientInviteWrongEmailDialog(this).show()
    }

    private fun showMembershipDiscountExpiredDialog() {
        HomescreenDialogs.ExpiredMembershipDiscount(this).show()
    }

    private fun showMembershipDiscountExistingDiscountDialog() {
        HomescreenDialogs.ExistingDiscountForMembershipDiscount(this).show()
    }

    private fun showMembershipDiscountExistingMemberDialog() {
        HomescreenDialogs.ExistingMemberForDiscount(this).show()
    }

    private fun showAccountBottomDialog() {
        AccountBottomSheetFragment().show(supportFragmentManager, "AccountBottomSheetFragment")
    }

    /**
     * Opens the events calendar with "pushReminders" as its source extra.
     */
    private fun showEventsCalendarScreen() {
        Intent(this, EventsCalendarActivity::class.java).apply {
            putExtra("source", "pushReminders")
        }.also { startActivity(it) }
    }

    private fun showNewEventReminderDialog() {
        NewEventReminderBottomSheet.newInstance().show(
            supportFragmentManager,
            "ReminderBottomSheet"
        )
    }

    /**
     * Snow is shown only when the variant is enabled and the user is not Australian, while the
     * Santa hat follows enable alone. For example, enable=true with an Australian user shows the
     * hat but no snow. Each of the five tab icons is swapped between its festive and regular
     * state-list drawable.
     */
    private fun showXmasVariant(enable: Boolean, isAustralianUser: Boolean) {
        binding.viewSnow.isVisible = enable && isAustralianUser.not()
        binding.imageviewSantaHat.isVisible = enable

        binding.bottomNavigationMenuMain.menu.findItem(R.id.blocksFragment).icon =
            ResourcesCompat.getDrawable(
                resources,
                if (enable) {
                    R.drawable.nav_home_xmas_states
                } else {
                    R.drawable.nav_home_states
                },
                theme
            )

        binding.bottomNavigationMenuMain.menu.findItem(R.id.membershipTabFragment).icon =
            ResourcesCompat.getDrawable(
                resources,
                if (enable) {
                    R.drawable.nav_premium_xmas_states
                } else {
                    R.drawable.nav_premium_states
                },
                theme
            )

        binding.bottomNavigationMenuMain.menu.findItem(R.id.creditsFragment).icon =
            ResourcesCompat.getDrawable(
                resources,
                if (enable) {
                    R.drawable.nav_credits_xmas_states
                } else {
                    R.drawable.nav_credits_states
                },
                theme
            )

        binding.bottomNavigationMenuMain.menu.findItem(R.id.historyFragment).icon =
            ResourcesCompat.getDrawable(
                resources,
                if (enable) {
                    R.drawable.nav_orders_xmas_states
                } else {
                    R.drawable.nav_orders_states
                },
                theme
            )

        binding.bottomNavigationMenuMain.menu.findItem(R.id.contactsFragment).icon =
            ResourcesCompat.getDrawable(
                resources,
                if (enable) {
                    R.drawable.nav_contacts_xmas_states
                } else {
                    R.drawable.nav_contacts_states
                },
                theme
            )
    }

    private fun showRatingFlow() {
        RatingBottomSheetDialog().show(supportFragmentManager, "RatingBottomSheetDialog")
    }

    /**
     * getOrCreateBadge creates the badge even when it will be hidden. Only its colour and
     * visibility are set, and no number is assigned.
     */
    private fun showMenuItemBadge(showMemberError: Boolean, @IdRes menuItemId: Int, @ColorRes colorId: Int) {
        binding.bottomNavigationMenuMain.getOrCreateBadge(menuItemId).apply {
            backgroundColor = ContextCompat.getColor(this@MainActivity, colorId)
            isVisible = showMemberError
        }
    }
}
