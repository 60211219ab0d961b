/*
 * Base activity that turns incoming share intents and custom-scheme deep links into calls on
 * overridable launch hooks, which do nothing by default. It also forwards lifecycle events,
 * activity results and keyboard open/close changes to a ReactiveActivity, and handles font scaling
 * and full-screen system bars. Callers use shouldHandleIntent to test an intent and handleIntent
 * to dispatch it; launchDeepLink tries the host table in launchDeepLinkActionLegacy first, then
 * the hosts that need a path segment. The keyboard height provider is created in onCreate and
 * started once the content view has been laid out. It reports to this activity only between
 * onResume and onPause, and it is closed in onDestroy.
 */
package com.jalmevel.android.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.reactive.ActivityResult
import com.jalmevel.android.ui.base.reactive.KeyboardState
import com.jalmevel.android.ui.base.reactive.ReactiveActivity
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.ui.base.reactive.ReactiveActivityProvider
import com.jalmevel.android.ui.dev_tools.DevToolsActivity
import com.jalmevel.android.ui.help_centre.HelpCentreActivity
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.TNLog
import com.jalmevel.android.utils.kotlin.postDelayed
import com.jalmevel.android.core.views.KeyboardHeightObserver
import com.jalmevel.android.core.views.KeyboardHeightProvider
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
@Deprecated("Use BaseActivity instead")
abstract class TNBaseActivity : Hilt_TNBaseActivity(), ReactiveActivityProvider, KeyboardHeightObserver {

    @Inject
    lateinit var activityStarterManager: ActivityStarterManager

    val TAG = TNBaseActivity::class.java.simpleName
    /**
     * Receives every lifecycle callback below, plus activity results and keyboard changes, and
     * supplies the link returned by getActivityLink.
     */
    val reactiveActivity: ReactiveActivity = ReactiveActivity()

    /**
     * A new instance replaces this one in onCreate, and it is disposed in onDestroy, so
     * subscriptions added here live for one create/destroy cycle.
     */
    var compositeDisposable = CompositeDisposable()

    /**
     * Keeps the most recent negative height the provider reported; onKeyboardHeightChanged adds
     * its absolute value to later readings.
     */
    var keyboardNegativeHeight = 0
    var keyboardHeight = 0
    /**
     * Read in attachBaseContext, which runs before onCreate, so a subclass must set it in a
     * property initializer for it to take effect.
     */
    var avoidViewPump = false
    /**
     * When true, the system bars are hidden again when the window is attached and each time it
     * regains focus.
     */
    var fullScreenMode = false

    /** The Braintree session the older payment screens share for this activity, null when none. */
    var braintreeInstance: com.braintreepayments.api.BraintreeFragment? = null

    lateinit var keyboardHeightProvider : KeyboardHeightProvider

    @Inject
    lateinit var subscriptionRepository: SubscriptionRepository

    @Inject
    lateinit var paymentRepository: PaymentRepository

    @Inject
    lateinit var experimentsRepository: ExperimentsRepository

    /**
     * Lets content draw behind the system bars and hides the status bar. A swipe shows the bars
     * briefly, after which they hide again.
     */
    fun setCorrectStatusBarColor() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * An ACTION_SEND with an image MIME type and a stream URI goes to launchPostcardAction. An
     * ACTION_SEND with another non-null type, such as "text/plain", is ignored. Any other intent
     * is treated as a deep link through its data URI.
     */
    fun handleIntent(intent: Intent) {
        val type = intent.type
        if (Intent.ACTION_SEND == intent.action && type != null) {
            if (type.startsWith("image/")) {
                val imageUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                if (imageUri != null) {
                    launchPostcardAction(imageUri)
                }
            }
        } else {
            val deepLink = intent.data
            if (deepLink == null) {
                return
            }
            launchDeepLink(deepLink)
        }
    }

    /**
     * Follows the same branches as handleIntent but only answers whether they would act. The
     * scheme check ignores case, and the host is lowercased before it is checked against
     * BaseActivity.deepLinkHosts. A host containing "creditsale" is accepted even when it has no
     * path segment.
     */
    fun shouldHandleIntent(intent: Intent): Boolean {
        val type = intent.type
        if (Intent.ACTION_SEND == intent.action && type != null) {
            return type.startsWith("image/") && intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null
        } else {
            val deepLink = intent.data
            if (deepLink == null) {
                return false
            }
            val scheme = deepLink.scheme
            if (!StringUtils.isEmpty(scheme) && scheme.equals("tn", true)) {
                val host = deepLink.host ?: return false
                val hostLowerCase = host.lowercase(Locale.getDefault())
                if (hostLowerCase.contains("creditsale")) {
                    return true
                }
                val knownHostsIncludes =
                    BaseActivity.deepLinkHosts.contains(hostLowerCase)
                return knownHostsIncludes
            }
        }
        return false
    }

    fun launchDeepLink(deepLink: Uri) {
        val scheme = deepLink.scheme
        // Matches "tn" in any case. Intents with other schemes, or with no host, do nothing.
        if (!StringUtils.isEmpty(scheme) && scheme.equals("tn", true)) {
            val pathSegments = deepLink.pathSegments
            val host = deepLink.host ?: return
            val act = host
            if (launchDeepLinkActionLegacy(act, pathSegments)) {
                return
            }

            // Every host checked below reads pathSegments[0], so without a segment they are
            // skipped. Host matching here is exact and case-sensitive.
            if (pathSegments.isEmpty()) {
                return
            }
            if (act == "product") {
                launchProductByHandle(pathSegments[0])
            }
            if (act == "panel") {
                showPanel(pathSegments[0])
            }
            if (act == "panelClick") {
                launchPanel(pathSegments[0])
            }
            if (act == "gcbrowse") {
                launchGreetingCardsBrowseAction(pathSegments, true)
            }
            if (act == "challenge") {
                launchChallengeActivityByHandle(pathSegments[0])
            }
            if (act == "membershiptrial") {
                launchFreeTrialByHandle(pathSegments[0])
            }

        }
    }

    private fun launchDeepLinkActionLegacy(act: String, pathSegments: List<String>): Boolean {
        if (act.contains("creditsale") && pathSegments.isNotEmpty()) {
            launchSaleAction(pathSegments[0])
            return true
        }
        if (act.contains("promocode") && pathSegments.isNotEmpty()) {
            launchPromoCode(pathSegments[0])
            return true
        }
        when (act) {
            "product" -> return false
            "home" -> return false
            "orders" -> {
                launchOrdersHistoryAction()
                return true
            }
            "postcard", "postcards" -> {
                launchPostcardsAction()
                return true
            }
            "photoframe", "photoframes" -> {
                launchPhotoFrameAction()
                return true
            }
            "canvas" -> {
                launchCanvasAction()
                return true
            }
            "greetingcard", "greetingcards" -> {
                launchGreetingCardsAction()
                return true
            }
            "account" -> {
                launchAccountAction()
                return true
            }
            "credit", "credits" -> {
                launchCreditsAction()
                return true
            }
            "signin" -> {
                launchSignInAction()
                return true
            }
            "addresses" -> {
                launchAddressesAction()
                return true
            }
            "creditscreen" -> {
                launchStandaloneCreditsScreen()
                return true
            }
            "membershiptrialflow" -> {
                launchFreeTrialPaywall()
                return true
            }
            "managemembership" -> {
                launchManageMyMembership()
                return true
            }
            "subscription" -> {
                // This host also works without a segment; the hook then receives null as the plan
                // id.
                launchTnPremiumAction(
                    if (pathSegments.isNotEmpty()) pathSegments[0] else null)
                return true
            }
            "membershipdiscount" -> {
                shouldSkipTheTriallerHomescreen()
                return true
            }
            "devtoolscreen"->{
                startDevToolsScreen()
                return true
            }
            "updatepayment" -> {
                launchPaymentUpdateAction()
                return true
            }
            "incentiveoffer" -> {
                launchIncentiveOffer()
                return true
            }
            "memberupgradeoffer" -> {
                launchMemberUpgradeOffer()
                return true
            }
        }
        return false
    }

    private fun startDevToolsScreen() {
        // Handler() binds to the current thread's looper, so this must be called on the main
        // thread. The activity starts after 100 ms.
        Handler().postDelayed( {
            val intent = Intent(this, DevToolsActivity::class.java)
            startActivity(intent)
        } , 100)
    }

    /**
     * Swaps the action bar title for a custom view inflated from view_actionbar_text, showing the
     * activity title. It returns silently when there is no support action bar.
     */
    private fun updateActionBarFont() {
        val actionBar = supportActionBar ?: return

        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)

        val inflater = LayoutInflater.from(this)
        val customView = inflater.inflate(R.layout.view_actionbar_text, null)

        val title = customView.findViewById<View>(R.id.title) as TextView
        title.text = getTitle()
        actionBar.customView = customView
    }

    /**
     * Sets fontScale to 1 so text ignores the system font-size setting, and wraps the context with
     * ViewPump. Both are skipped when avoidViewPump is set.
     */
    override fun attachBaseContext(newBase: Context) {
        if (!avoidViewPump) {
            val configuration = Configuration(newBase.resources.configuration)
            configuration.fontScale = 1F
            applyOverrideConfiguration(configuration)
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
        } else {
            super.attachBaseContext(newBase)
        }

    }

    /**
     * Only RESULT_OK and RESULT_CANCELED reach reactiveActivity, as success and failure flags. Any
     * other result code is passed only to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                reactiveActivity.onActivityResult(ActivityResult(requestCode, true, data))
            }
            Activity.RESULT_CANCELED -> {
                reactiveActivity.onActivityResult(ActivityResult(requestCode, false, data))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttachedToWindow() {
        if (fullScreenMode) {
            enterFullScreenMode()
        }
        super.onAttachedToWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onEnter runs only on a fresh start, not when the activity is recreated from saved state.
        // onCreate runs in both cases.
        if (savedInstanceState == null) {
            reactiveActivity.onEnter()
        }
        reactiveActivity.onCreate()
        updateActionBarFont()
        // Replaces the disposable created with the field, because the old one may have been
        // disposed by an earlier onDestroy.
        compositeDisposable = CompositeDisposable()

        keyboardHeightProvider = KeyboardHeightProvider(this)

        // make sure keyboard height provider is started only
        // after this layout is inflated
        window.decorView.findViewById<View>(android.R.id.content)!!.post {
            keyboardHeightProvider.start()
        }
    }

    override fun onDestroy() {
        reactiveActivity.onDestroy()
        compositeDisposable.dispose()
        compositeDisposable.clear()
        super.onDestroy()
        // The provider is closed after super.onDestroy, once reactiveActivity has been notified.
        keyboardHeightProvider.close()
    }

    override fun onKeyboardHeightChanged(heightPixel: Int, orientation: Int) {
        val deviceOrientation: String
        deviceOrientation =
            if (orientation == Configuration.ORIENTATION_PORTRAIT) "portrait" else "landscape"
        val isKeyboardOpen: Boolean =
            reactiveActivity.getCurrentKeyboardState() == KeyboardState.Open
        // Example: a reading of -48 is stored, and a later reading of 800 gives keyboardHeight
        // 848. Heights above 300 count as open, so the opened or closed event fires only when the
        // state actually changes.
        if (heightPixel < 0) keyboardNegativeHeight = heightPixel
        keyboardHeight = heightPixel + Math.abs(keyboardNegativeHeight)
        TNLog.d("Keyboard size is: " + keyboardHeight + " = " + deviceOrientation)
        if (keyboardHeight > 300) {
            if (!isKeyboardOpen) {
                reactiveActivity.onKeyboardOpened()
            }
        } else {
            if (isKeyboardOpen) {
                reactiveActivity.onKeyboardClosed()
            }
        }
    }

    override fun onPause() {
        reactiveActivity.onPause()
        super.onPause()
        // Detaching the observer stops keyboard events from reaching a paused activity; onResume
        // attaches it again.
        keyboardHeightProvider.setKeyboardHeightObserver(null)
    }

    override fun onResume() {
        reactiveActivity.onResume()
        super.onResume()
        keyboardHeightProvider.setKeyboardHeightObserver(this)
    }

    override fun onStart() {
        reactiveActivity.onStart()
        super.onStart()
    }

    override fun onStop() {
        reactiveActivity.onStop()
        super.onStop()
    }

    /**
     * Hides the soft keyboard when the user leaves the activity, for example by pressing Home.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        val im = applicationContext
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(this.window.decorView.windowToken, 0)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && fullScreenMode) {
            enterFullScreenMode()
        }
    }

    override fun getActivityLink(): ReactiveActivityLink {
        return reactiveActivity.getLink()
    }

    /**
     * Delegates to the application-wide translation manager.
     */
    fun translate(translationKey: String): String {
        return ApplicationController.getInstance().translationManagerObject.translate(translationKey)
    }

    /**
     * On API 30 and above, this hides both the status and navigation bars. On older versions, it
     * sets flags that hide only the navigation bar, in sticky immersive mode.
     */
    fun enterFullScreenMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
            window.insetsController?.hide(WindowInsets.Type.navigationBars())
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * These hooks do nothing by default. Subclasses override the ones they support, and a deep
     * link whose hook is not overridden has no effect.
     */
    open fun launchPostcardAction(uri: Uri) {}
    open fun launchAccountAction() {}
    open fun launchCreditsAction() {}
    open fun launchOrdersHistoryAction() {}
    open fun launchDefaultAction() {}
    open fun launchPostcardsAction() {}
    open fun launchSaleAction(handle: String) {}
    open fun launchPromoCode(code: String) {}
    open fun launchProductByHandle(productHandle: String) {}
    open fun launchPhotoFrameAction() {}
    open fun launchCanvasAction() {}
    open fun launchChallengeActivityByHandle(challengeHandle: String) {}
    open fun launchFreeTrialByHandle(freeTrialHandle: String) {}
    open fun launchGreetingCardsAction() {}
    open fun launchSignInAction() {}
    open fun launchAddressesAction() {}
    open fun launchStandaloneCreditsScreen() {}
    open fun launchFreeTrialPaywall() {}
    open fun launchManageMyMembership() {}
    open fun launchPanel(handle: String) {}
    open fun showPanel(handle: String) {}
    open fun launchGreetingCardsBrowseAction(pathSegments: List<String>, isDeepLink: Boolean) {}
    open fun launchTnPremiumAction(planUuid: String?) {}
    open fun shouldSkipTheTriallerHomescreen() {}
    open fun launchPaymentUpdateAction() {}
    open fun launchIncentiveOffer() {}
    open fun launchMemberUpgradeOffer() {}

    fun payWithPayPal(currencyCode: String,
                      totalPrice: BigDecimal,
                      brainTreeToken: String,
                      isMembership: Boolean = false,
                      isChangePayment: Boolean = false,
                      isMembershipUpgrade: Boolean = false) {

    }

    fun startProductActivity(activityHandle: String, isCopy: Boolean) {
    }

    /**
     * Opens the help centre after a 100 ms delay, using the postDelayed extension.
     */
    fun startHelpCentre() {
        postDelayed(100) {
            val intent = Intent(this, HelpCentreActivity::class.java)
            startActivity(intent)
        }
    }

    fun payWithGoogle(currencyCode: String, totalPrice: BigDecimal, brainTreeToken: String) {

    }

}
