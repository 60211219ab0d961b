/*
 * Runs the launch screen: it plays a capped intro animation, fades it out, and then opens
 * whichever next screen the view model picks. onCreate sets the content view, registers the
 * listeners and observers, reports link opens and asks ApplicationController to fetch initial
 * data. onStart starts a Branch session, and the referring parameters it returns go to the view
 * model. The view model's view state starts the animation, and its actions choose between a
 * force-upgrade dialog, onboarding, the main screen or the missing-name screen. Each of these
 * paths except the dialog's cancel path ends with finish().
 */
package com.jalmevel.android.ui.splash

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.fragment.app.clearFragmentResultListener
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.newrelic.agent.android.NewRelic
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.databinding.ActivitySplashBinding
import com.jalmevel.android.ui.dialogs.TNDialog
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.main.missing_name.MissingNameActivity
import com.jalmevel.android.ui.onboarding.OnBoardingActivity
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    /**
     * Set once the fade begins, so the per-frame update listener starts the fade only one time;
     * nothing resets it.
     */
    private var isFading = false
    /**
     * Inflated lazily without locking, which holds because it is only read from main-thread
     * callbacks here.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySplashBinding.inflate(layoutInflater) }

    private val viewModel: SplashScreenViewModel by viewModels()

    private fun initBranchIo() {
        // Runs on every onStart and passes the opening link from intent.data; the callback
        // forwards referringParams to the view model whether or not error is set.
        Branch.sessionBuilder(this)
            .withCallback { referringParams, error ->
                viewModel.onBranchIoDataReceived(referringParams)
            }
            .withData(intent.data)
            .init()
    }

    private fun initializeListeners() {
        // Stops playback at 54% of the animation's full length, so only that first portion is
        // shown.
        binding.splashScreenAnimation.setMaxProgress(0.54f)

        // Fade the animation out once it is nearly done
        binding.splashScreenAnimation.addAnimatorUpdateListener { animator: ValueAnimator ->
            if (animator.animatedFraction >= 0.9f && !isFading) {
                // The first frame whose animatedFraction reaches 0.9 starts a 200 ms fade to alpha
                // 0; later frames skip this block because of the flag.
                isFading = true
                binding.splashScreenAnimation.animate()
                    .setDuration(200)
                    .alpha(0f)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // The view model is notified when the fade starts, not when it ends;
                            // the end, cancel and repeat callbacks do nothing.
                            viewModel.onAnimationStarted()
                        }

                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
            }
        }
    }

    private fun initializeObservers() {

        viewModel.getViewState().observe(this) { state ->
            when (state) {
                is SplashScreenUiState.SplashScreenAnimation -> {
                    // This is the only state type, so each emission restarts playback.
                    binding.splashScreenAnimation.playAnimation()
                }
            }
        }

        // Every handled action leaves the splash screen; any other action is ignored.
        viewModel.getViewAction().observe(this) { action ->
            when (action) {
                is SplashUiActions.StartForceUpgrade -> {
                    startForceUpgrade()
                }

                is SplashUiActions.StartOnboardingActivity -> {
                    startOnBoardingActivity()
                }

                is SplashUiActions.StartMainActivity -> {
                    startMainActivity()
                }

                is SplashUiActions.StartMissingNameActivity -> {
                    startMissingNameActivity()
                }

                else -> {}
            }
        }
    }

    private fun onNewIntentBranchIo(intent: Intent) {
        // Re-initialises the session only when the new intent carries branch_force_new_session set
        // to true.
        if (intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(this).withCallback { referringParams, error -> viewModel.onBranchIoDataReceived(referringParams) }.reInit()
        }
    }

    private fun startForceUpgrade() {
        val upgradeAppDialog = TNDialog()
        // The dialog reads its content from this bundle under "dialog_init_data".
        upgradeAppDialog.arguments = bundleOf(
            "dialog_init_data" to
                DialogData(
                    icon = R.drawable.badge_happy_days,
                    title = getString(R.string.update_app_dialog_title),
                    description = getString(R.string.update_app_dialog_msg),
                    positiveCta = getString(R.string.update_app_dialog_pos_button),
                    negativeCta = getString(R.string.update_app_dialog_neg_button),
                )
        )
        upgradeAppDialog.show(supportFragmentManager, "UpdateApp")
        // The listener removes itself on the first result. A positive tap opens the Play Store,
        // and the activity finishes whichever button was tapped.
        upgradeAppDialog.setFragmentResultListener("generic_dialog_result") { key, bundle ->
            upgradeAppDialog.clearFragmentResultListener("generic_dialog_result")

            // Expects the result bundle to hold a DialogTap under "dialog_CTA_tap".
            if (bundle.getSerializable("dialog_CTA_tap") as DialogTap == DialogTap.Positive) {
                goToPlayStore()
            }
            finish()
        }
    }

    private fun startMainActivity() {
        val intentMain = Intent(this, MainActivity::class.java)
        // Clearing the task makes MainActivity the new root, so Back cannot return to the splash
        // screen.
        intentMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        // When shouldHandleIntent accepts the launch intent, its extras, action, categories, data
        // and type are copied so the next screen receives the same payload.
        if (shouldHandleIntent(intent)) {
            intentMain.putExtras(intent)
            intentMain.action = intent.action
            val categories = intent.categories
            if (categories != null) {
                for (category in categories) {
                    intentMain.addCategory(category)
                }
            }

            // Data and type are set together because setting either one alone clears the other on
            // an Intent.
            intentMain.setDataAndType(intent.data, intent.type)
        }
        startActivity(intentMain)
        finish()
        // The splash screen leaves with the fade_out animation.
        overridePendingTransition(-1, R.anim.fade_out)
    }

    private fun startOnBoardingActivity() {
        // Unlike the main route, no task-clearing flags are set here.
        val intentMain = Intent(this, OnBoardingActivity::class.java)
        if (shouldHandleIntent(intent)) {
            intentMain.putExtras(intent)
            intentMain.action = intent.action
            val categories = intent.categories
            if (categories != null) {
                for (category in categories) {
                    intentMain.addCategory(category)
                }
            }
            intentMain.setDataAndType(intent.data, intent.type)
        }
        startActivity(intentMain)
        finish()
        overridePendingTransition(-1, R.anim.fade_out)
    }

    private fun trackAppToWebOpened(intent: Intent) {
        // Only link-based opens are reported, together with their source URL.
        if (isWebToAppLinkIntent(intent)) {
            viewModel.onAppOpenedViaLink(getWebToAppSourceUrl(intent))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCorrectStatusBarColor()

        setContentView(binding.root)

        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN").withCrashReportingEnabled(true)
            .start(applicationContext)

        initializeListeners()
        initializeObservers()
        trackAppToWebOpened(intent)

        // Runs after the observers are registered.
        ApplicationController.getInstance().fetchInitialData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent, such as the copying in
        // startMainActivity, see the new one.
        setIntent(intent)
        onNewIntentBranchIo(intent)
    }

    override fun onStart() {
        super.onStart()
        initBranchIo()
    }

    fun startMissingNameActivity() {
        // Waits 100 ms on the main looper before opening MissingNameActivity and finishing; no
        // task flags are set.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, MissingNameActivity::class.java))
            finish()
        }, 100)
    }
}
