/*
 * Serves as the shared parent activity: it routes incoming intents and deep-link URIs to screens
 * and offers helpers that open those screens. handleIntent turns an image share into the product
 * flow, or else passes the intent's data URI to launchDeepLink. launchDeepLink dispatches on the
 * lowercased host, either to a start helper here or to an open hook that subclasses override and
 * that is empty by default. shouldHandleIntent is a separate filter that decides whether an intent
 * qualifies at all. Most start helpers post their open call 100 ms later, Rx subscriptions are
 * disposed in onDestroy, and the class also fixes font scale, hides system bars and delegates back
 * presses.
 */
package com.jalmevel.android.ui.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.network.data.responses.membership.PastDueSubscription
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.CreditsRepositoryRefactored
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.PromotionRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.account.about.AboutActivity
import com.jalmevel.android.ui.account.settings.user.SettingsActivityNew
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.address_book.christmas_list.container.ui.ChristmasListActivity
import com.jalmevel.android.ui.blocks.tags_list.TagsListActivity
import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity
import com.jalmevel.android.ui.credits.CreditPacksInvokeSource
import com.jalmevel.android.ui.credits.compose.CreditBundlesActivity
import com.jalmevel.android.ui.dev_tools.DevToolsActivity
import com.jalmevel.android.ui.family_plan.account.FamilyAccountActivity
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientActivity
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientActivity
import com.jalmevel.android.ui.help_centre.HelpCentreActivity
import com.jalmevel.android.ui.help_centre.HelpCentreInvokeSource
import com.jalmevel.android.ui.nested_panels.NestedPanelsActivity
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.promotions.MembershipPromotionActivity
import com.jalmevel.android.ui.promotions.PromotionsActivity
import com.jalmevel.android.ui.sale.SaleActivity
import com.jalmevel.android.ui.themes.ThemesActivity
import com.jalmevel.android.ui.themes.ThemesScreenParams
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

	/**
	 * Read in onAttachedToWindow and onWindowFocusChanged; when true, system bars are hidden on
	 * attach and again each time the window regains focus.
	 */
	var fullScreenMode = false

	/**
	 * Read in attachBaseContext, which runs before onCreate, so a subclass has to set it in a
	 * property initializer or init block for it to take effect.
	 */
	var avoidViewPump = false

	/**
	 * The injected repositories and managers are filled in when the activity is created, so none
	 * of them may be read from the constructor or attachBaseContext.
	 */
	@Inject
	lateinit var subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored

	@Inject
	lateinit var promotionRepositoryRefactored: PromotionRepositoryRefactored

	@Inject
	lateinit var productRepositoryRefactored: ProductRepositoryRefactored

	@Inject
	lateinit var creditsRepositoryRefactored: CreditsRepositoryRefactored

	@Inject
	lateinit var addressRepositoryRefactored: AddressRepositoryRefactored

	@Inject
	lateinit var subscriptionRepository: SubscriptionRepository

	@Inject
	lateinit var promotionsRepository: PromotionsRepository

	@Inject
	lateinit var experimentsRepository: ExperimentsRepository

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var activityStarterManager: ActivityStarterManager

    /**
     * Holds the subscription lookup started by the "subscription" deep link; it is disposed in
     * onDestroy so a late result cannot reach a destroyed activity.
     */
    private val compositeDisposable = CompositeDisposable()

	public override fun attachBaseContext(newBase: Context) {
		// With the flag set, the system context is used as is, so neither the font-scale override
		// nor the ViewPump wrapper is applied.
		if (avoidViewPump) {
			super.attachBaseContext(newBase)
		} else {
			// The configuration is copied rather than edited in place, so the shared resources
			// object of the incoming context is left untouched.
			val config = Configuration(newBase.resources.configuration)
			config.fontScale = 1.0f // to make the font size of app unchanged
			// applyOverrideConfiguration must run before the base context is attached and before
			// resources are first read, which is why it comes ahead of super.attachBaseContext.
			applyOverrideConfiguration(config)
			super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
		}
	}

    fun translate(translationKey: String): String =
        ApplicationController.getInstance().getTranslationManagerObject().translate(translationKey)

    fun getWebToAppSourceUrl(intent: Intent?): String? = intent?.data?.toString()

	/**
	 * Tries the store app's market URI first; if no app can handle it, ActivityNotFoundException
	 * falls back to the web page for the same package name.
	 */
	fun goToPlayStore() {
		try {
			startActivity(
				Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=$packageName")
                )
            )
		} catch (e: ActivityNotFoundException) {
			startActivity(
				Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
				),
			)
		}
	}

	/**
	 * An image share is handled on its own path: the shared file is copied into internal storage
	 * and the copy is opened in the "PC" product flow. The early return means send intents never
	 * reach the deep-link path, even if the copy fails. Any other intent with a data URI goes to
	 * launchDeepLink, and one without data is ignored.
	 */
	fun handleIntent(intent: Intent, newIntent: Boolean = false) {
		val intentType = intent.type
		if ((Intent.ACTION_SEND == intent.action)
			&& (intentType != null && intentType.startsWith("image/"))
		) {
			val imageUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
			if (imageUri != null) {
				val jalmevelFileUri = ImageUtils.copyUriToInternalStorage(this, imageUri)
				if (jalmevelFileUri != null) {
					startProductFlowByHandle("PC",
						addressesUuids = emptyList<String>(),
						shareImageUri = jalmevelFileUri)
				}
			}
			return
		}

		val data = intent.data ?: return
		launchDeepLink(data, newIntent)
	}

	/**
	 * Dispatches on the host only; it does not check the scheme or deepLinkHosts, which is the job
	 * of shouldHandleIntent. A null host or a host with no matching branch does nothing. Branches
	 * that need a path segment silently ignore links that have none.
	 */
	fun launchDeepLink(uri: Uri, newIntent: Boolean = false) {
		val scheme = uri.scheme
		val urlPathSegments = uri.pathSegments
		val host = uri.host?.lowercase()

		host?.let<String, Unit> {
			when (host) {
				"orders", "raf", "referafriend", "panel", "panelclick" -> {
					if (uri.toString().contains("af_deeplink=true")) {
						val af_data = if (urlPathSegments.isNotEmpty()) {
							Uri.parse("${scheme}://${uri.host}/${urlPathSegments[0]}")
						} else {
							Uri.parse("${scheme}://${uri.host}")
						}
						handleInternalScreenDeepLinks(af_data)

					} else {
						handleInternalScreenDeepLinks(uri)
					}
				}
				"postcard", "postcards" -> {
					startProductFlowByHandle("PC")
				}
				"greetingcards", "greetingcard" -> {
					startProductFlowByHandle("GC")
				}
				"recipientinvite" -> handleRecipientInviteDeepLink(newIntent)
				"account" -> {
					startSettingsActivity()
				}
				"addresses" -> {
					startAddressListActivity()
				}
				"promocode" -> {
					if (urlPathSegments.isNotEmpty()) {
						val promoCode = urlPathSegments[0]
						// The code is stored in the repository before the popup hook runs, so it
						// stays available even when showPromoCodePopup keeps its empty default.
						promotionRepositoryRefactored.currentPromoCode = promoCode
						showPromoCodePopup(promoCode)
					}
				}
				"creditsale" -> {
					if (urlPathSegments.isNotEmpty()) {
						val saleHandle = urlPathSegments[0]
						startSaleActivity(saleHandle)
					}
				}
				"credit", "credits", "creditscreen" -> {
					handleCreditsDeepLink()
				}
				"product" -> {
					if (urlPathSegments.isNotEmpty()) {
						val productHandle = urlPathSegments[0]
						// Card pack products open their own screen instead of the product flow
						if (listOf("GCPACKS", Consumable.CardPack.toHandle()).any { it == productHandle }) {
							onGCPacksDeepLink()
						} else {
							startProductFlowByHandle(productHandle)
						}
					}
				}
				"gifting" -> {
					handleGiftBrowsingDeepLink(urlPathSegments)
				}
				"theme" -> {
					if (urlPathSegments.isNotEmpty()) {
						val theme = urlPathSegments[0]
						handleThemeDeepLink(theme)
					}
				}
				"tag" -> {
					if (urlPathSegments.isNotEmpty()) {
						val tag = urlPathSegments[0]
						handleTagSearchDeepLink(tag, urlPathSegments.getOrNull(1))
					}
				}
				"downgrade" -> {
					if (urlPathSegments.isNotEmpty()) {
						val planHandle = urlPathSegments[0]
						// A missing period becomes an empty string, the same default that
						// startMembershipPromotionsActivity uses.
						val planPeriod = urlPathSegments.getOrNull(1) ?: ""

						startMembershipPromotionsActivity(planHandle = planHandle, planPeriod = planPeriod)
					}
				}
				"gcbrowse" -> {
					handleGcBrowseDeepLink(urlPathSegments)
				}
				"membershipoffer" -> {
					if (urlPathSegments.isNotEmpty()) {
						val handle = urlPathSegments[0]
						startFreeTrialPaywallActivity(
							FreeTrialPaywallActivityOptions(
								requestCode = 5001,
								isDiscountedPaywall = true,
								planHandle = handle
							)
						)
					}
				}
				"retentionoffer" -> {
					startCancelMembershipActivity()
				}
				"reactivatemembership", "addpaymentmethod", "updatepayment", "managemembership" -> {
					val unicornUri = Uri.Builder()
						.scheme(uri.scheme?.lowercase(Locale.getDefault()))
						.authority(uri.authority?.lowercase(Locale.getDefault()))
						.appendPath("true")
						.build()
					handleInternalScreenDeepLinks(unicornUri)
				}
				"membershiptrialflow" -> {
					handleFreeTrialDeepLink()
				}
				"addcreditpack" -> {
					if (urlPathSegments.size == 2) {
						val productHandle = urlPathSegments[0]
						val packCredits = urlPathSegments[1]
                        lifecycleScope.launch(Dispatchers.IO) {
                            val bundle = packCredits.toIntOrNull()?.let { creditsRepositoryRefactored.getCreditBundleByCredits(it) }
                            if (bundle != null) {
                                withContext(Dispatchers.Main) {
                                    startProductFlowByHandle(productHandle, bundle.bundleId)
                                }
                            }
                        }
					}
				}
				"multisending" -> {
					handleMultiSendingDeepLink()
				}
				"addreminder" -> {
					handleAddRemindersDeepLink()
				}
				"reminders" -> {
					handleRemindersDeepLink()
				}
				"familyplan" -> {
					handleFamilyPlanAccountManagerDeepLink(uri)
				}
				"subscription" -> {
					// Reads the last stored subscription off the main thread and, back on the main
					// thread, opens the internal screen if one exists or the membership paywall
					// hook otherwise.
					val disposable = subscriptionRepository.lastSubscription
						.subscribeOn(BaseRxSchedulers.io)
						.observeOn(BaseRxSchedulers.main)
						.subscribe(
							{ op: Optional<UserSubscription> ->
								launchDeepLinkCheck(uri, op)
							},
							RxV2ErrorHandler()
						)
					compositeDisposable.add(disposable)
				}
				"cancelmembership" -> {
					startCancelMembershipActivity()
				}
				"flowershop" -> {
					handleFlowerShopDeepLink()
				}
				"christmaslist" -> {
					handleYourChristmasList();
				}
				"devtoolscreen" -> {
					startDevToolsScreen()
				}
				else -> {}
			}
		}
	}

	/**
	 * The hooks below are empty by default and are called only from launchDeepLink or
	 * launchDeepLinkCheck; a subclass overrides those it supports, and any link it does not
	 * override does nothing.
	 */
	open fun handleInternalScreenDeepLinks(uri: Uri) {}

	open fun handleTagSearchDeepLink(tag: String, relatedTag: String?) {}

	open fun handleThemeDeepLink(theme: String) {}

	open fun handleCreditsDeepLink() {}

	open fun handleMultiSendingDeepLink() {}

	open fun handleGiftBrowsingDeepLink(pathSegments: List<String>) {}

	open fun handleFamilyPlanAccountManagerDeepLink(uri: Uri) {}

	open fun handleRecipientInviteDeepLink(newIntent: Boolean) {}

	open fun handleFlowerShopDeepLink() {}

	open fun onGCPacksDeepLink() {}

	open fun handleGcBrowseDeepLink(pathSegments: List<String>) {}

	open fun handleRemindersDeepLink() {}

	open fun handleAddRemindersDeepLink() {}

	open fun handleFreeTrialDeepLink() {}

	open fun handleMembershipPaywall() {}

	/**
	 * Called by the back callback registered in onCreate; return true to consume the press, or
	 * false to let default back handling run.
	 */
	open fun backPressed(): Boolean = false

	private fun handleYourChristmasList() {
        lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
            // Only the second component of the result is used, and its size becomes totalEvents;
            // exceptions are passed to the shared coroutine exception handler instead of crashing.
            val (_, list) = addressRepositoryRefactored.getChristmasList()
            startChristmasListActivity(totalEvents = list.size)
        }
    }

	/**
	 * Links with the "tn" scheme are accepted for any host. Other schemes pass only when the host
	 * contains "creditsale" or equals an entry in deepLinkHosts. For example, https with host
	 * "credits" passes, while https with host "foo" fails. Both inputs are already lowercased by
	 * the caller.
	 */
	private fun isValidDeeplink(scheme: String, host: String): Boolean {
		if (scheme != "tn") {
			if (!host.contains("creditsale") && !deepLinkHosts.contains(host)) {
				return false
			}
		}
		return true
	}

	/**
	 * Checks run in order: an image share needs an EXTRA_STREAM URI, a browsable https view on a
	 * jalmevel.com host is accepted, and anything else needs a data URI whose host matches the
	 * app-link patterns or passes isValidDeeplink. A missing action is treated as an empty string,
	 * so it falls to the last case.
	 */
	fun shouldHandleIntent(intent: Intent): Boolean {
		val action = intent.action ?: ""
		return when {
			Intent.ACTION_SEND == action -> {
				val intentType = intent.type ?: ""
				intentType.startsWith("image/")
                        && intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null
			}
			Intent.ACTION_VIEW == action && isWebToAppLinkIntent(intent) -> {
				true
			}
			else -> {
				val data = intent.data ?: return false
				val scheme = (data.scheme ?: "").lowercase()
				val host = (data.host ?: "").lowercase()

				isBranchLink(host) || isValidDeeplink(scheme, host)
			}
		}
	}

	/**
	 * Needs ACTION_VIEW, a data URI and the BROWSABLE category. The scheme must be exactly
	 * "https", while the host only has to contain "jalmevel.com" as a substring.
	 */
	fun isWebToAppLinkIntent(intent: Intent?): Boolean {
		if (intent != null && Intent.ACTION_VIEW == intent.action) {
			intent.data?.let { uri ->
				if (intent.hasCategory(Intent.CATEGORY_BROWSABLE)) {
					val scheme = uri.scheme?: ""
					val host = uri.host?: ""

					if (scheme == "https" && host.contains("jalmevel.com")) {
						return true
					}
				}
			}
		}
		return false
	}

	public override fun onDestroy() {
		super.onDestroy()
		// Both the local subscriptions and the starter manager's own subscriptions are released,
		// so a pending product lookup cannot call back into this activity.
		compositeDisposable.dispose()
        activityStarterManager.disposeDisposables()
	}

	open fun showPromoCodePopup(promoCode: String) {}

	/**
	 * This and the other helpers that use Handler().postDelayed return at once; the screen opens
	 * about 100 ms later on the calling thread's looper.
	 */
	fun startAboutActivity() {
		Handler().postDelayed({
			openAboutActivity()
		}, 100L)
	}

	fun startThemesScreenForTag(themesScreenParams: ThemesScreenParams, animate: Boolean = false) {
		Handler().postDelayed({
			openThemes(themesScreenParams, animate)
		}, 100L)
	}

	fun startGiftsScreen(screenParams: GiftScreenParams) {
		Handler().postDelayed({
			openGifts(screenParams)
		}, 100L)
	}

	fun startFamilyPlanAccountManager() {
		Handler().postDelayed({
			openFamilyAccount()
		}, 100L)
	}

	fun startFamilyRecipientInviteScreen(inviteUuid: String) {
		Handler().postDelayed({
			openFamilyRecipient(inviteUuid)
		}, 100L)
	}

	fun startExpiredMembershipPaymentScreen(failureInfo: PastDueSubscription) {
		// The failure details travel in the "fail_info" extra, and the screen slides up from the
		// bottom instead of using the default transition.
		val intent = Intent(this, ExpiredPaymentActivity::class.java)
		intent.putExtras(
			bundleOf("fail_info" to failureInfo)
		)
		startActivity(intent)
		overridePendingTransition(R.anim.slide_in_up, R.anim.custom_fade_out)
	}

	/**
	 * With a network connection the help centre opens for a result; without one, the help page
	 * bundled in the app's assets is shown in WebViewActivity.
	 */
	fun startHelp(invokeSource: HelpCentreInvokeSource) {
		val isNetworkAvailable = NetworkUtils.isNetworkAvailable()
		if (isNetworkAvailable) {
			startHelpCentre(invokeSource)
		} else {
			val intent = Intent(this, WebViewActivity::class.java);
			Handler().postDelayed(
				{
					openHelpWebView(intent)
				}, 100L
			)
		}
	}

	fun startTagsListScreen() {
		Handler().postDelayed({
			openTagsList()
		}, 100L)
	}

	fun startAddressListActivity() {
		Handler().postDelayed({
			openAddressList()
		}, 100L)
	}

	/**
	 * Lays the window out edge to edge and hides both the status and navigation bars; a swipe
	 * brings them back only for a short time.
	 */
	fun setCorrectStatusBarColor() {
		WindowCompat.setDecorFitsSystemWindows(window, false)
		val windowInsetsController : WindowInsetsControllerCompat = WindowInsetsControllerCompat(
			window,
			window.decorView
		);
		windowInsetsController.hide( WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars() );
		windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE;
	}

	private fun enterFullScreenMode() {
	    // API 30 and above hide the status and navigation bars through the insets controller.
	    // Older versions use flags that hide only the navigation bar, in sticky immersive mode.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			window?.let { window -> window.insetsController?.hide(WindowInsets.Type.statusBars()) }
			window?.let { window -> window.insetsController?.hide(WindowInsets.Type.navigationBars()) }
		} else {
			window.decorView.systemUiVisibility = (
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
			)
		}
	}

	private fun startDevToolsScreen() {
		Handler().postDelayed(
			{
				openDevTools()
			}, 100L
		)
	}

	fun startSettingsActivity() {
		Handler().postDelayed({
			openSettings()
		}, 100L)
	}

	fun startCreditsScreen(invokeSource: CreditPacksInvokeSource) {
		Handler().postDelayed(
			{
				openCreditsScreen(invokeSource)
			}, 100L
		)
	}

	fun startContactUs() {
		val emailIntent = Intent(Intent.ACTION_SEND)
		val emailAddresses = arrayOf(
			getString(R.string.jalmevel_help_email)
		)
		val emailSubject = getString(R.string.feedback_email_subject)
		// The body template is filled with the device model and a fixed version string.
		val emailBody = getString(R.string.feedback_email_body, Build.MODEL, "13.59.0")

		// The email address, subject and body are all attached before the chooser is posted, so
		// the intent is complete by the time it is shown.
		emailIntent.type = "plain/text"
		emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAddresses)
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
		emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody)
		Handler().postDelayed(
			{
				openContactUsChooser(emailIntent)
			}, 100L
		)
	}

	fun startChristmasListActivity(totalEvents: Int = 0) {
		Handler().postDelayed(
			{
				openChristmasList(totalEvents)
			}, 100L
		)
	}

	/**
	 * The should-open check runs on the IO dispatcher, and the screen starts only when it returns
	 * true. Because the coroutine lives in lifecycleScope, it is cancelled if the activity is
	 * destroyed first.
	 */
	fun startCancelMembershipActivity() {
		lifecycleScope.launch {
			val shouldOpenActivity = withContext(Dispatchers.IO) {
				BaseActivityShouldOpen(this@BaseActivity)()
			}
			if (!shouldOpenActivity) return@launch
			startActivity(Intent(this@BaseActivity, CancelMembershipActivity::class.java))
		}
	}

	fun startSaleActivity(saleHandle: String) {
		// The analytics event is reported at once, even though the sale screen itself opens 100 ms
		// later.
		analyticsRepository.reportProductStarted(saleHandle)
		Handler().postDelayed(
			{
				openSale(saleHandle)
			}, 100L
		)
	}

	/**
	 * Unlike most helpers here, this starts at once. Any argument left out is sent as an
	 * empty-string extra rather than being omitted.
	 */
	fun startMembershipPromotionsActivity(promotionCode: String = "", planHandle: String = "", planPeriod: String = "") {
		val intent = Intent(this, MembershipPromotionActivity::class.java)
		intent.putExtra("extra_code", promotionCode)
		intent.putExtra("plan_handle", planHandle)
		intent.putExtra("plan_period", planPeriod)
		startActivity(intent)
	}

	fun startPromotionsActivity(promotionCode: String = "") {
		Handler().postDelayed(
			{
				openPromotions(promotionCode)
			}, 100L
		)
	}

	fun startNestedPanelActivity(panelHandle: String) {
		Handler().postDelayed(
			{
				openNestedPanels(panelHandle)
			}, 100L
		)
	}

	fun startFreeTrialPaywallActivity(options: FreeTrialPaywallActivityOptions) {
		val intent = Intent(this, FreeTrialPaywallV3Activity::class.java)
		// The copy passed to the paywall has its second option switched off
        intent.putExtra("free_trial_options", options.copy(options.requestCode, false))
		// The result comes back under the caller's requestCode, so the "membershipoffer" link
		// receives its result under 5001.
		startActivityForResult(intent, options.requestCode)
	}

	fun startMembershipGiftingRecipientScreen(promotionHandle: String) {
		Handler().postDelayed(
			{
				openMembershipGiftingRecipient(promotionHandle)
			}, 100L
		)
	}

	/**
	 * The manager resolves the handle and reports back through the listener. Only
	 * startNewProductActivity opens ProductFlowActivity; startProductActivity just clears the
	 * manager's subscriptions. Uri.EMPTY marks "no shared image", so the image extra is added only
	 * when a real URI was given.
	 */
	fun startProductFlowByHandle(handle: String,
								 automaticBundleUuid: String? = null,
								 addressesUuids: List<String> = listOf(),
								 shareImageUri: Uri = Uri.EMPTY) {
        activityStarterManager.initializeNewProductActivity(
			handle,
			addressesUuids,
			object : ActivityStarterManagerListener {
				override fun startNewProductActivity(productHandle: String, productGroupHandle: String) {
					val productFlowIntent = Intent(this@BaseActivity, ProductFlowActivity::class.java)
					productFlowIntent.putExtra("product_handle", productHandle)
					productFlowIntent.putExtra("product_group_handle", productGroupHandle)
					// A null bundle uuid is still put into the intent, so the receiver reads null
					// when no bundle was chosen.
					productFlowIntent.putExtra("credit_bundle_uuid", automaticBundleUuid)
					productFlowIntent.putStringArrayListExtra("addresses_uuids", ArrayList(addressesUuids))
					if (shareImageUri != Uri.EMPTY) {
						productFlowIntent.putExtra("KEY_USER_SELECTED_IMAGE_URI", shareImageUri)
					}
					startActivity(productFlowIntent)
                    activityStarterManager.clearDisposables()
				}

				override fun startProductActivity(productHandle: String) {
                    activityStarterManager.clearDisposables()
				}
			}
		)
	}

	fun startWebViewActivity(title: String, url: String) {
		Handler().postDelayed(
			{
				openWebView(title, url)
			}, 100L
		)
	}

	/**
	 * Uses substring matches, so any host containing one of these app-link domains qualifies,
	 * including subdomains.
	 */
	private fun isBranchLink(host: String) =
		host.contains("jalmevel.app.link") ||
			host.contains("jalmevel-alternate.app.link") ||
			host.contains("jalmevel.test-app.link") ||
			host.contains("jalmevel-alternate.test-app.link")

	/**
	 * A present value means a subscription record exists and the original URI goes to the
	 * internal-screen hook; an empty value leads to the paywall hook.
	 */
	private fun launchDeepLinkCheck(uri: Uri, opt: Optional<*>) {
		if (opt.isPresent) {
			handleInternalScreenDeepLinks(uri)
		} else {
			handleMembershipPaywall()
		}
	}

	private fun openAboutActivity() {
		startActivity(Intent(this, AboutActivity::class.java))
	}

	private fun openThemes(
		themesScreenParams: ThemesScreenParams,
		withAnimation: Boolean,
	) {
		val intent = Intent(this, ThemesActivity::class.java)
		intent.putExtra("params", themesScreenParams)
		startActivity(intent)
		if (withAnimation) {
			overridePendingTransition(R.anim.enter, R.anim.exit)
		}
	}

	private fun openGifts(giftScreenParams: GiftScreenParams) {
		val giftsIntent = Intent(this, GiftingFlowActivity::class.java)
		giftsIntent.putExtras(bundleOf("params" to giftScreenParams))
		startActivity(giftsIntent)
	}

	private fun openFamilyAccount() {
		startActivity(Intent(this, FamilyAccountActivity::class.java))
	}

	private fun openFamilyRecipient(id: String) {
		val intent = Intent(this, FamilyRecipientActivity::class.java)
		intent.putExtra("invite_uuid", id)
		startActivity(intent)
	}

	private fun openHelpWebView(intent: Intent) {
		intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, getString(R.string.help))
		// The page is loaded from the app's bundled assets, so it can be shown without a
		// connection.
		intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, "file:///android_asset/help.html")
		startActivity(intent)
	}

	private fun openTagsList() {
		startActivity(Intent(this, TagsListActivity::class.java))
	}

	private fun openChristmasList(totalEvents: Int) {
		val intent = Intent(this, ChristmasListActivity::class.java)
		intent.putExtra("KEY_TOTAL_CHRISTMAS_EVENTS", totalEvents)
		startActivity(intent)
	}

	private fun openAddressList() {
		val intent = Intent(this, AddressListActivity::class.java)
		intent.putExtra(
			"address_book_options",
			AddressBookOptions.settingsAddressBookOptions,
		)
		// Opened for a result under request code 313, with the options the settings address book
		// uses.
		startActivityForResult(intent, 313)
	}

	private fun openDevTools() {
		startActivity(Intent(this, DevToolsActivity::class.java))
	}

	private fun openSettings() {
		startActivity(Intent(this, SettingsActivityNew::class.java))
	}

	private fun openHelpCentre(source: HelpCentreInvokeSource) {
		val helpCentre = Intent(this, HelpCentreActivity::class.java)
		helpCentre.putExtras(bundleOf("invoke_source" to source))
		// Opened for a result under request code 9020; the invoke source travels in the
		// "invoke_source" extra.
		startActivityForResult(helpCentre, 9020)
	}

	private fun startHelpCentre(source: HelpCentreInvokeSource) {
		Handler().postDelayed(
			{
				openHelpCentre(source)
			}, 100L
		)
	}

	private fun openContactUsChooser(intent: Intent) {
		startActivity(
			Intent.createChooser(
				intent,
				getString(R.string.contact_jalmevel),
			),
		)
	}

	private fun openSale(saleHandle: String) {
		val intent = Intent(this, SaleActivity::class.java).apply {
			putExtra("extra_sale_handle", saleHandle)
		}
		startActivity(intent)
	}

	private fun openPromotions(promotionCode: String) {
		val intent = Intent(this, PromotionsActivity::class.java)
		intent.putExtra("extra_code", promotionCode)
		startActivityForResult(intent, 6271)
	}

	private fun openMembershipGiftingRecipient(promotionHandle: String) {
		val intent = Intent(this, MembershipGiftingRecipientActivity::class.java)
		intent.putExtra("promotion_handle", promotionHandle)
		intent.putExtra("is_sign_up", true)
		startActivity(intent)
	}

	private fun openCreditsScreen(openedFromInvoke: CreditPacksInvokeSource) {
		val creditsIntent = Intent(this, CreditBundlesActivity::class.java)
		val creditsBundle = Bundle()
		// The credits screen is told it is a single stand-alone screen outside the product flow;
		// the source goes in as a Serializable.
		creditsBundle.putBoolean("is_product_flow", false)
		creditsBundle.putBoolean("is_single_screen", true)
		creditsBundle.putSerializable("invoke_source", openedFromInvoke)
		creditsIntent.putExtras(creditsBundle)
		startActivity(creditsIntent)
	}

	private fun openWebView(title: String, url: String) {
		val intent = Intent(this, WebViewActivity::class.java)
		intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, title)
		intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url)
		startActivity(intent)
	}

	private fun openNestedPanels(panelHandle: String) {
		val intent = Intent(this, NestedPanelsActivity::class.java)
		intent.putExtra("extra_panel_handle", panelHandle)
		startActivityForResult(intent, 1881)
	}

	companion object {
		const val SHOULD_GO_TO: String = "should_go_to"

		/**
		 * For schemes other than "tn", a host must appear here (exact, lowercase match) to pass
		 * isValidDeeplink. A host missing from this list gets through only under "tn" or through
		 * the "creditsale" substring rule.
		 */
		val deepLinkHosts: List<String> = listOf(
			"challenge",
			"subscription",
			"greetingcard",
			"greetingcards",
			"christmascard",
			"postcard",
			"postcards",
			"photoframe",
			"photoframes",
			"account",
			"credit",
			"credits",
			"creditscreen",
			"postbox",
			"signin",
			"addresses",
			"canvas",
			"orders",
			"promotion",
			"creditsale",
			"panel",
			"panelclick",
			"product",
			"promocode",
			"raf",
			"referafriend",
			"gcbrowse",
			"membershiptrial",
			"membershiptrialflow",
			"managemembership",
			"addpaymentmethod",
			"incentiveoffer",
			"updatepayment",
			"reactivatemembership",
			"giftingmembership",
			"membershipdiscount",
			"familyplanpaywall",
			"familyplan",
			"recipientinvite",
			"theme",
			"tag",
			"gifting",
			"flowershop",
			"christmaslist",
			"cancelmembership",
			"devtoolscreen",
			"downgrade",
			"addcreditpack",
			"membershipoffer",
			"retentionoffer",
			"reminders",
			"multisending",
			"addreminder",
		)
	}

	override fun onAttachedToWindow() {
		// Bars are hidden before the superclass attaches the window, and onWindowFocusChanged
		// hides them again when focus returns.
		if (fullScreenMode) {
			enterFullScreenMode()
		}
		super.onAttachedToWindow()
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The callback is tied to this activity's lifecycle, so it is removed on destroy. If
		// backPressed returns false, the callback disables itself and dispatches the press again,
		// so the next enabled callback or the default back behaviour handles it instead of looping
		// back here.
		onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
                val stopHandling = this@BaseActivity.backPressed()
				if (!stopHandling) {
					this.isEnabled = false
                    this@BaseActivity.onBackPressedDispatcher.onBackPressed()
				}
			}
		})
	}

	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
		if (hasFocus && fullScreenMode) {
			enterFullScreenMode()
		}
	}
}
