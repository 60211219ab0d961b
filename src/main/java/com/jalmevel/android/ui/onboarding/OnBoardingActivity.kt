/*
 * Hosts the onboarding navigation graph and turns one-shot events from OnBoardingViewModel into
 * actions. The observers registered in onCreate map each event to a navigation step, a dialog, a
 * Google or Facebook sign-in, or the launch of another activity. Google results come back through
 * onActivityResult, and Facebook results come back through a listener on a retained
 * SignFacebookFragment; both are handed to the view model. When onboarding completes, any
 * deep-link intent this activity was started with is copied onto the MainActivity intent, and this
 * activity finishes. onCreate attaches the Facebook fragment before registering observers, so the
 * Facebook events find it set.
 */
package com.jalmevel.android.ui.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.ui.activities.ActivityStarterManagerListener
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.blocks.tags_list.TagsListActivity
import com.jalmevel.android.ui.dialogs.OnBoardingFlowDialogs
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.main.missing_name.MissingNameActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.promotions.AlreadyCodeRedeemedErrorActivity
import com.jalmevel.android.ui.promotions.CurrencyMismatchErrorActivity
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.Locale

/**
 * Onboarding screen whose state lives in OnBoardingViewModel; the activity itself keeps only the
 * sign-in clients and the data it needs to finish after an error activity returns.
 */
@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    /**
     * Activity-scoped, so every fragment in the onboarding graph that shares it raises the events
     * observed in initializeObservers.
     */
    private val viewModel: OnBoardingViewModel by viewModels()
    /**
     * Headless fragment that drives Facebook login; after recreation it is found again by the tag
     * "SignFacebook" instead of being added a second time.
     */
    private var facebook: SignFacebookFragment? = null
    /**
     * Set in initGoogleSignInClient during onCreate; the loginWithGoogle and resetGoogleClient
     * observers and onDestroy all use it.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Read in onActivityResult when an error activity returns: true opens the sign-up confirmation
     * screen, false opens MainActivity.
     */
    private var showTrialerScreen: Boolean = false
    /**
     * Both error activities share this request code, so onActivityResult cannot tell which one
     * returned and continues the same way for both.
     */
    private var B2B_ERROR_REQUEST_CODE = 8001

    /**
     * Holds the deep link from signUpSuccess while an error activity is open, so launchHomeScreen
     * can still receive it once that activity returns.
     */
    private var appsFlyerDeeplink: String? = ""

    companion object {
        /**
         * Request code for the Google sign-in intent, matched in onActivityResult.
         */
        const val REQUEST_AUTH_CODE = 43
    }

    /**
     * Handle back press.
     */
    private fun handleBack() {
        // Clears account data, pending work and the loading view before leaving the screen, so
        // results from the abandoned step do not arrive on the next one.
        viewModel.resetAccountData()
        viewModel.cancelDisposables()
        viewModel.hideLoadingView()
        // The trial home screen is treated as the root, so back closes the activity there;
        // elsewhere navigateUp returns false at the graph's start destination, which also finishes
        // the activity.
        when (getCurrentFragment()) {
            is TrialHomeScreenFragment -> finish()
            else -> {
                if (!findNavController(R.id.nav_host_fragment).navigateUp()) {
                    finish()
                }
            }
        }
    }

    /**
     * Handle onboarding deep link.
     * If the deep link host is membershipdiscount, the trialler home screen is skipped.
     * @param intent The intent received when user opens up the app.
     */
    private fun handleOnBoardingDeepLink(intent: Intent) {
        // Records the screen view and passes along whether the intent is a web-to-app link.
        viewModel.onBoardingScreenViewed(isWebToAppLinkIntent(intent))
        // Compared in lowercase with Locale.ROOT, so "MembershipDiscount" also matches; an intent
        // with no data yields an empty host and falls through to handleIntent.
        val host = (intent.data?.host ?: "").lowercase(Locale.ROOT)
        when (host) {
            "membershipdiscount" -> {
                // Returns early, so a membership discount link is never given to handleIntent.
                viewModel.shouldSkipTriallerHomeScreen()
                return
            }
            else -> {
                handleIntent(intent)
            }
        }
    }

    private fun handleSignInResult(signInTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when Google sign-in failed or was cancelled; in that
            // case the error is only logged and the view model is not called.
            viewModel.onSignedInToGoogle(signInTask.getResult(ApiException::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.i(e)
        }
    }

    private fun initFacebookFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // The cast is nullable, so a missing tag leaves facebook null and a new fragment is
            // created below.
            facebook = supportFragmentManager.findFragmentByTag("SignFacebook") as SignFacebookFragment?
        }
        if (facebook == null) {
            facebook = SignFacebookFragment()
            val transaction = supportFragmentManager.beginTransaction()
            // The fragment has no container; it is added only under its tag so it can be looked up
            // later.
            transaction.add(facebook!!, "SignFacebook").commit()
        }

        // The listener is attached to both a reused and a newly created fragment.
        facebook?.setResponseDataListener { result, isSuccess ->
            if (isSuccess && result != null)
                // Only success together with a non-null result counts as a sign-in; every other
                // combination is reported to the view model as a cancel.
                viewModel.onSignedInToFacebook(result)
            else
                viewModel.onFacebookAuthCancelled()
        }
    }

    private fun initGoogleSignInClient() {
        // Requests an ID token, a server auth code and the email address from Google sign-in.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    private fun initializeObservers() {
        // Each observer is bound to this activity's lifecycle, so events are delivered only while
        // it is at least started.
        viewModel.apply {
            backClicked.observe(this@OnBoardingActivity, {
                handleBack()
            })

            showSignInScreen.observe(this@OnBoardingActivity, {
                // Marks the sign-in screen as reached from sign-up.
                navigateTo(R.id.signInFragment, bundleOf("is_from_sign_up" to true))
            })

            signInSuccess.observe(this@OnBoardingActivity, { onSignInSuccess() })

            signUpSuccess.observe(this@OnBoardingActivity, { signUpSuccessData ->
                val isTrial = signUpSuccessData.isTrial
                val promotionResponse = signUpSuccessData.promotionResponse
                val isHasInvite = signUpSuccessData.hasInvite
                val appsFlyerDeepLink = signUpSuccessData.appsFlyerDeepLink

                // Example: a deep link containing "addcreditpack" goes straight to MainActivity,
                // skipping the trial and promotion checks.
                if (appsFlyerDeepLink?.contains("addcreditpack") == true) {
                    launchHomeScreen(appsFlyerDeeplink = signUpSuccessData.appsFlyerDeepLink)
                } else {
                    // A trial sign-up with no promotion result and no invite shows the
                    // confirmation screen; any other case goes to signUpSuccess, which handles
                    // promotions and their errors.
                    if (isTrial && promotionResponse?.result == null && !isHasInvite) {
                        startSignUpSuccessFragment()
                    } else {
                        signUpSuccess(promotionResponse, isHasInvite, appsFlyerDeepLink)
                    }
                }
            })

            // The platform value is passed to the dialog as its signupState.
            invalidSocialAccountError.observe(this@OnBoardingActivity, { platform ->
                val dialog = OnBoardingFlowDialogs.SignInInvalidSocialAccountDialog(
                        this@OnBoardingActivity, signupState = platform)
                dialog.show()
            })

            genericError.observe(this@OnBoardingActivity, {
                val dialog = OnBoardingFlowDialogs.SignInGenericErrorDialog(this@OnBoardingActivity)
                dialog.show()
            })

            signUpMoveToCountry.observe(this@OnBoardingActivity, {
                navigateTo(R.id.action_signUpEmailFragment_to_countrySelectionFragment)
            })
            introMoveToCountry.observe(this@OnBoardingActivity, {
                navigateTo(R.id.action_introScreenCollageFragment_to_countrySelectionFragment)
            })
            introMoveToSignInConflict.observe(this@OnBoardingActivity, {
                navigateTo(R.id.action_introScreenCollageFragment_to_signInConflictFragment, bundleOf("social_platform" to it))
            })
            signUpEmailMoveToSignInConflict.observe(this@OnBoardingActivity, {
                navigateTo(R.id.action_signUpEmailFragment_to_signInConflictFragment, bundleOf("social_platform" to it))
            })
            signInEmailMoveToSignInConflict.observe(this@OnBoardingActivity, {
                navigateTo(R.id.action_signInFragment_to_signInConflictFragment, bundleOf("social_platform" to it))
            })
            forgotPasswordScreen.observe(this@OnBoardingActivity, {
                navigateTo(R.id.action_signInFragment_to_forgotPasswordActivity)
            })
            // Does nothing if no Facebook fragment is set.
            facebookAuth.observe(this@OnBoardingActivity, { facebook?.signInWithFacebook() })

            startProduct.observe(this@OnBoardingActivity, {
                this@OnBoardingActivity.startProductFlow(it)
            })

            startGcBrowseFlow.observe(this@OnBoardingActivity, {
                startGcTags()
            })

            networkUnavailable.observe(this@OnBoardingActivity, {
                val alertDialog = AlertDialog.Builder(this@OnBoardingActivity)
                        .setTitle(R.string.internet_connection_required_msg_generic_title)
                        .setMessage(R.string.internet_connection_required_msg_generic)
                        .setPositiveButton(R.string.base_ok) { dialog, _ ->
                            dialog.dismiss()
                        }
                alertDialog.show()
            })

            // Intro screen:
            loginWithGoogle.observe(this@OnBoardingActivity, {
                val signInIntent = googleSignInClient.signInIntent
                // The result returns through onActivityResult with REQUEST_AUTH_CODE.
                startActivityForResult(signInIntent, REQUEST_AUTH_CODE)
            })

            loginWithFacebook.observe(this@OnBoardingActivity, {
                facebook?.signInWithFacebook()
            })

            showSignUp.observe(this@OnBoardingActivity, {
                navigateTo(R.id.action_introScreenCollageFragment_to_signUpEmailFragment)
            })

            introSocialSignupMissingEmail.observe(this@OnBoardingActivity, {
                navigateTo(R.id.action_introScreenCollageFragment_to_signUpEmailFragment, bundleOf("social_missing_email" to true))
            })

            resetGoogleClient.observe(this@OnBoardingActivity, {
                // Revokes the app's Google access, so the next sign-in starts from a fresh account
                // choice.
                googleSignInClient.revokeAccess()
            })

            startMainActivity.observe(this@OnBoardingActivity, { startMainActivity() })

            startMissingNamesActivity.observe(this@OnBoardingActivity, {
                startMissingNameActivity()
            })
        }
    }

    fun startMissingNameActivity() {
        // Starts MissingNameActivity after 100 ms and finishes this activity in the same posted
        // block.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                startActivity(
                    Intent(
                        this@OnBoardingActivity,
                        MissingNameActivity::class.java
                    )
                )
                finish()
            },
            100
        )
    }


    /**
     * Builds the MainActivity intent; the promotion handle extra is written even when promotion is
     * null.
     */
    private fun launchHomeScreen(promotion: Promotion? = null, appsFlyerDeeplink: String?) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("promotion_handle_to_launch", promotion?.handle)

        // Handling deep-links for apps flyer
        // Taking in the intent that started this activity
        if (this@OnBoardingActivity.intent.action == null && !appsFlyerDeeplink.isNullOrEmpty()) {
            this@OnBoardingActivity.intent.action = appsFlyerDeeplink
            this@OnBoardingActivity.intent.data = Uri.parse(appsFlyerDeeplink)
        }

        // If the app launched from a deep link
        if (shouldHandleIntent(this@OnBoardingActivity.intent) && promotion == null) {
            intent.putExtras(this@OnBoardingActivity.intent)
            intent.action = this@OnBoardingActivity.intent.action
            this@OnBoardingActivity.intent.categories?.forEach {
                intent.addCategory(it)
            }

            // Data and type are set together because setData alone clears the type and setType
            // alone clears the data.
            intent.setDataAndType(this@OnBoardingActivity.intent.data, this@OnBoardingActivity.intent.type)
        }

        startActivity(intent)
        // Finishing removes onboarding from the back stack.
        finish()
    }

    private fun signUpSuccess(promotionResponse: Data2<Promotion>? = null, isHasInvite: Boolean = false, appsFlyerDeeplink: String?) {
        // With a promotion result, an invite or an ADD_ON_PRODUCT promotion opens home directly;
        // any other promotion first shows a success dialog with the user's credits and opens home
        // when that dialog is dismissed.
        if (promotionResponse?.result != null) {
            if (isHasInvite || promotionResponse.result.type == "ADD_ON_PRODUCT") {
                launchHomeScreen(promotionResponse.result, appsFlyerDeeplink = appsFlyerDeeplink)
            } else {
                PromotionsDialog.newBuilder()
                        .context(this)
                        .type(PromotionsDialog.Type.SUCCESS)
                        .promotion(promotionResponse.result)
                        .totalCredit(viewModel.userCredits)
                        .dismissListener {
                            launchHomeScreen(promotionResponse.result, appsFlyerDeeplink = appsFlyerDeeplink)
                        }.build().show()
            }
        } else {
            // This branch has no promotion result, so only the error code is checked.
            val errorCode = promotionResponse?.error?.errorCode
            // Stored before starting an error activity so onActivityResult can pass the deep link
            // on.
            this.appsFlyerDeeplink = appsFlyerDeeplink
            // Error code 28 opens the currency mismatch screen and 29 opens the already-redeemed
            // screen; any other code, or none, goes to home without a promotion.
            if (errorCode == 28) {
                startCurrencyErrorDialog()
            } else if (errorCode == 29) {
                startAlreadyCodeRedeemedErrorDialog()
            } else {
                launchHomeScreen(promotionResponse?.result, appsFlyerDeeplink = appsFlyerDeeplink)
            }
        }
    }

    private fun startAlreadyCodeRedeemedErrorDialog() {
        startActivityForResult(Intent(this, AlreadyCodeRedeemedErrorActivity::class.java), B2B_ERROR_REQUEST_CODE)
        // Replaces the default window transition with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun startCurrencyErrorDialog() {
        startActivityForResult(Intent(this, CurrencyMismatchErrorActivity::class.java), B2B_ERROR_REQUEST_CODE)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun startGcTags() {
        val handler = Handler(Looper.getMainLooper())
        // Opens the tags list after a short delay
        handler.postDelayed({
            startActivity(Intent(this, TagsListActivity::class.java))
        }, 100)
    }

    /**
     * Forwards deep-link details like launchHomeScreen, but adds no promotion extra and does not
     * inject an AppsFlyer link.
     */
    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)

        // If the app launched from a deep link
        if (shouldHandleIntent(this@OnBoardingActivity.intent)) {
            intent.putExtras(this@OnBoardingActivity.intent)
            intent.action = this@OnBoardingActivity.intent.action
            this@OnBoardingActivity.intent.categories?.forEach {
                intent.addCategory(it)
            }

            intent.setDataAndType(this@OnBoardingActivity.intent.data, this@OnBoardingActivity.intent.type)
        }

        startActivity(intent)
        finish()
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only result code 12009 moves on to MainActivity; any other
     * result leaves onboarding showing.
     */
    var startProductFlow: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 12009)
            startMainActivity()
    }


    /**
     * Hands the handle to activityStarterManager, which calls back one of two paths. A product
     * group is launched through the startProductFlow launcher, so its result is handled. A plain
     * product uses startProductFlowByHandle. Both callbacks clear the manager's disposables
     * afterwards.
     */
    private fun startProductFlow(handle: String, addressesUuids: List<String> = listOf()) {
        activityStarterManager.initializeNewProductActivity(handle, addressesUuids, object : ActivityStarterManagerListener {
            override fun startNewProductActivity(productHandle: String, productGroupHandle: String) {
                val intent = Intent(
                        this@OnBoardingActivity,
                        ProductFlowActivity::class.java
                )
                intent.putExtra("product_handle", productHandle)
                intent.putExtra("product_group_handle", productGroupHandle)
                startProductFlow.launch(intent)
                activityStarterManager.clearDisposables()
            }

            override fun startProductActivity(productHandle: String) {
                startProductFlowByHandle(productHandle)
                activityStarterManager.clearDisposables()
            }
        })
    }

    private fun startSignUpSuccessFragment() {
        // Navigation uses the action defined from the country selection screen.
        navigateTo(R.id.action_countrySelectionFragment_to_signUpConfirmationFragment)
    }

    // ViewPump is avoided unless remote config says otherwise
    override fun attachBaseContext(newBase: Context) {
        // getKeysByPrefix("") returns every key, so this checks whether the flag is defined at
        // all. Example: key absent leaves avoidViewPump true; key present with false sets it to
        // false.
        val config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val shouldAvoidViewPump = config.getKeysByPrefix("")
                .contains("onboarding_avoid_view_pump")

        avoidViewPump = true

        if (shouldAvoidViewPump) {
            Timber.i("Firebase remote config - should avoid viewpump? ${config.getBoolean("onboarding_avoid_view_pump")}")
            avoidViewPump = config.getBoolean("onboarding_avoid_view_pump")
        }

        Timber.i("app should avoid viewpump? $avoidViewPump")

        // avoidViewPump is set before the base class attaches the context.
        super.attachBaseContext(newBase)
    }

    override fun backPressed(): Boolean {
        handleBack()
        // Returning true marks the back press as handled here.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The two request-code checks are independent ifs, so each result is matched against both.
        if (requestCode == REQUEST_AUTH_CODE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }

        if (requestCode == B2B_ERROR_REQUEST_CODE) {
            if (showTrialerScreen) {
                startSignUpSuccessFragment()
            } else {
                launchHomeScreen(appsFlyerDeeplink = appsFlyerDeeplink)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCorrectStatusBarColor()

        // The layout must be set before initFacebookFragment and before navigation, which looks up
        // nav_host_fragment.
        setContentView(R.layout.activity_on_boarding)

        initFacebookFragment(savedInstanceState)
        initializeObservers()
        // Runs after the observers are registered, so any view model event raised here has an
        // observer.
        handleOnBoardingDeepLink(intent)

        initGoogleSignInClient()
    }

    /*
    Revoke access of the google sign in client
     */
    override fun onDestroy() {
        // Runs on every destroy, including destroys caused by configuration changes.
        googleSignInClient.revokeAccess()
        super.onDestroy()
    }

    override fun showPromoCodePopup(promoCode: String) {
        // Only passes the code to the view model, which decides how to apply it.
        viewModel.setCampaignPromoCode(promoCode)
    }


    /**
     * Navigates to the destination ID.
     */
    internal fun navigateTo(@IdRes id: Int, args: Bundle? = null) {
        val navController = findNavController(R.id.nav_host_fragment)
        // Uses the navigate overload without arguments when there is no bundle.
        if (args != null) {
            navController.navigate(id, args)
        } else {
            navController.navigate(id)
        }
    }

    /**
     * Gets the current fragment.
     */
    fun getCurrentFragment(): Fragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Returns the nav host's first child fragment, or null when there is no nav host or it has
        // no children yet; handleBack relies on this to detect the trial home screen.
        return if (navHostFragment != null && navHostFragment.childFragmentManager.fragments.isNotEmpty()) {
            navHostFragment.childFragmentManager.fragments[0]
        } else {
            null
        }
    }
}
