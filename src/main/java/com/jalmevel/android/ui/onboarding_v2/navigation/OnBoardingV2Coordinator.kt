/*
 * Drives a three-screen onboarding flow (video, relationships, trial) over a navigation
 * controller, then hands off to a free-trial paywall and to the product flow activity. Screen
 * events arrive through onEvent and move forward through handleNext, which walks the ordered
 * destinations list. Picking a product checks for an active promotion to choose between two
 * paywall activities. The paywall is launched through a result launcher, and its result feeds back
 * into handleNext. onStart must run first, because the launcher and the destination listener that
 * updates the host activity's progress are only set up there.
 */
package com.jalmevel.android.ui.onboarding_v2.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2AnalyticsInteractor
import com.jalmevel.android.ui.onboarding_v2.container.view.OnBoardingV2Activity
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2Activity
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import javax.inject.Inject

class OnBoardingV2Coordinator @Inject constructor(
    private val promotionsRepository: PromotionsRepository,
    private val experimentsRepository: ExperimentsRepository,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val analyticsInteractor: OnBoardingV2AnalyticsInteractor,
) : Coordinator() {

    /**
     * Stays null until onStart registers it; launching before that is silently skipped by the safe
     * call.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set just before the paywall launches, because the result callback reads this field when the
     * result arrives, not when it was registered.
     */
    private var selectedProductType: String? = null

    /**
     * The order defines the step sequence. The trailing -1 is never navigated to, because
     * handleNext stops at the trial screen at index size - 2. It still adds one to totalSteps.
     */
    private val destinations = listOf(
        R.id.videoScreenFragment,
        R.id.relationshipsFragment,
        R.id.trialFragment,
        -1
    )

    override fun onStart(): StartDestination {
        activityResultLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            handleActivityResult(it, selectedProductType)
        }

        // Only destinations in the list update the progress; any other screen leaves it unchanged.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            if (destinations.indexOf(destination.id) != -1)
                updateOnBoardingProgress(destination.id)
        }
        return StartDestination(R.id.videoScreenFragment)
    }

    private fun updateOnBoardingProgress(navDestinationId: Int) {
        // Positions are one-based: video is 1, relationships 2 and trial 3, out of a totalSteps of
        // 4 that includes the trailing entry.
        val position = destinations.indexOf(navDestinationId) + 1
        val totalSteps = destinations.size
        val isTrialScreen = navDestinationId == R.id.trialFragment
        (activity as OnBoardingV2Activity).updateProgress(position, totalSteps, isTrialScreen)
    }

    override fun onEvent(event: Any?): Boolean {
        when (event) {
            is OnBoardingV2CoordinatorEvent.Skip -> handleNext(event.sendSkipAnalytics)
            is OnBoardingV2CoordinatorEvent.OnProductSelected -> handleProductSelection(event.productType)
            is OnBoardingV2CoordinatorEvent.OnRelationshipSelected -> handleRelationshipSelection(event.relationship)
        }
        // Every event is reported as handled, including types not matched above.
        return true
    }

    private fun handleRelationshipSelection(relationship: RelationshipUiData) {
        analyticsInteractor.relationshipSelected(relationship.handle)

        // Kept on the address repository, in addition to being passed in the bundle below.
        addressRepositoryRefactored.preSelectedRelationship = relationship.handle

        // From the relationships screen this navigates to the trial screen and carries the
        // selection; no skip analytics are sent.
        handleNext(sendSkipEvent = false, bundle = bundleOf("selected_relationship" to relationship))
    }

    /**
     * Only the video and relationships screens report a skip; any other id sends nothing.
     */
    private fun handleAnalyticEvents(destinationId: Int) {
        when (destinationId) {
            R.id.videoScreenFragment -> analyticsInteractor.videoStepSkipTapped()
            R.id.relationshipsFragment -> analyticsInteractor.relationshipStepSkipTapped()
        }
    }

    private fun handleNext(sendSkipEvent: Boolean = true, bundle: Bundle? = null) {
        val currentDestinationId: Int? = navController?.currentDestination?.id
        // If the current screen is not in the list, or there is none, indexOf gives -1 and the
        // navigate below goes to index 0, the video screen.
        val currentDestinationIndex = destinations.indexOf(currentDestinationId)
        // The trial screen has no next fragment, so the flow leaves for the product activity. This
        // happens only when a bundle is given, so a plain Skip on this screen does nothing.
        if (currentDestinationIndex == destinations.size - 2) {
            bundle?.let { startProductFlow(it) }
            return
        }
        navController?.navigate(
            destinations[destinations.indexOf(currentDestinationId) + 1],
            bundle
        )
        // Analytics use the screen that was left, whose id was captured before navigate changed
        // the current destination.
        if (sendSkipEvent) currentDestinationId?.let { handleAnalyticEvents(it) }
    }

    private fun startProductFlow(bundle: Bundle) {
        activity?.let {
            // The bundle's entries (the relationship, or the product handles) become extras on the
            // intent.
            val intent = Intent(activity, ProductFlowActivity::class.java).putExtras(bundle)
            it.startActivity(intent)
        }
    }


    private fun handleProductSelection(productType: String) {
        // Any product type other than "PC" is reported as a GC tap.
        if (productType == "PC") {
            analyticsInteractor.trialHomescreenStepPcTapped()
        } else {
            analyticsInteractor.trialHomescreenStepGcTapped()
        }
        startFreeTrialPaywall(productType)
    }

    private fun startFreeTrialPaywall(productType: String) {
        // Takes the first emitted value, or empty if the stream completes without one. No active
        // promotion maps to true and selects the V3 paywall; an active one selects V2.
        promotionsRepository.getActivePromotionByType("CUSTOM_FREE_TRIAL")
            .first(Optional.empty())
            .map { !it.isPresent }
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe { shouldShowTrialPayWall2021 ->
                val baseFreeTrialOptions =
                    if (productType == "GC") {
                        FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsGC
                    } else {
                        FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsPC
                    }
                // Only the second and fifth options are switched on, the rest keep the defaults
                val defaultFreeTrialOptions = baseFreeTrialOptions.copy(
                    baseFreeTrialOptions.component1(),
                    true,
                    baseFreeTrialOptions.component3(),
                    baseFreeTrialOptions.component4(),
                    true,
                    baseFreeTrialOptions.component6(),
                    baseFreeTrialOptions.component7(),
                    baseFreeTrialOptions.component8(),
                    baseFreeTrialOptions.component9(),
                    baseFreeTrialOptions.component10(),
                    baseFreeTrialOptions.component11(),
                    baseFreeTrialOptions.component12(),
                    baseFreeTrialOptions.component13()
                )

                val intent = if (shouldShowTrialPayWall2021) {
                    Intent(activity, FreeTrialPaywallV3Activity::class.java)
                        .putExtra("free_trial_options", defaultFreeTrialOptions)
                } else {
                    Intent(activity, FreeTrialPaywallV2Activity::class.java)
                        .putExtra("free_trial_options", defaultFreeTrialOptions)
                }

                selectedProductType = productType
                activityResultLauncher?.launch(intent)
                analyticsInteractor.trialPaywallViewed()
            }
            .also {
                addDisposable(it)
            }
    }

    private fun handleActivityResult(result: ActivityResult, productType: String?) {
        // RESULT_OK counts as a sign-up; any other code, including a cancel, is logged as a skip.
        if (result.resultCode == Activity.RESULT_OK) {
            analyticsInteractor.trialPaywallSignedUp()
        } else {
            analyticsInteractor.trialPaywallSkipTapped()
        }

        // The flow continues unless the result explicitly carries should_continue_flow set to
        // false. Missing result data or a missing extra both default to continuing.
        if (
            result.data?.getBooleanExtra(
                "should_continue_flow",
                true
            ) != false
        ) {
            // When the trial screen is current, the non-null bundle triggers startProductFlow. The
            // same product type fills both handle keys, and it is null if no paywall was launched
            // by this coordinator.
            handleNext(
                sendSkipEvent = false,
                bundle = bundleOf(
                    "product_handle" to productType,
                    "product_group_handle" to productType,
                )
            )
        }
    }

    fun onBackPressed() {
        // navigateUp returns false at the start destination, and a null controller also fails the
        // check, so pressing back on the video screen closes the activity.
        if (navController?.navigateUp() != true) {
            activity?.finish()
        }
    }

    override fun onDestroy() {
    }
}
