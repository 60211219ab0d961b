package com.jalmevel.android.ui.gifting.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jalmevel.android.R
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.themes.card_type_selector.host.CardPickerDestination
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull

class GiftingCoordinator @Inject constructor(
    val getThemeProductsUseCase: GetThemeProductsUseCase
) : Coordinator() {

    // Holds a reference to a result activity launcher if used
    private var activityCardSelectorResultLauncher: ActivityResultLauncher<Intent>? = null

    // Current step in the creation process
    private var currentStep: GiftingFlowStep = GiftingFlowStep.GiftsBrowsingStep

    // Parameters passed to the screen
    private var screenInitParams: GiftScreenParams? = null

    // Extras passed along with the start destination, may be null
    private var startDestinationExtras: Bundle? = null

    fun init(startDestinationExtras: Bundle?) {
        // onStart reads the params and extras stored here. If they are absent it falls back to
        // currentStep with no extras.
        this.startDestinationExtras = startDestinationExtras

        // try to retrieve the parameters used to launch this screen from activity
        screenInitParams = activity?.intent?.extras?.get("params") as? GiftScreenParams
    }

    fun startCardSelector(
        themeInfo: ThemeInfoOptionsUi,
        selectedGift: GiftUi,
        tags: List<ContentTagUi>? = null,
        addresses : List<String>
    ) {
        activity?.let { activity ->
            val screenParams = CardSelectorScreenParams(
                themeInfoOptions = themeInfo,
                selectedGift = selectedGift,
                pickerDestination = CardPickerDestination.CARD_PICKER_V2,
                contentTagsList = tags,
                addresses = addresses
            )

            val intent = Intent(activity, CardSelectorActivity::class.java).apply {
                putExtra("params", screenParams)
            }

            val options = ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.enter,
                R.anim.exit
            )
            // While the launcher is still null, the selector is silently not opened.
            activityCardSelectorResultLauncher?.launch(intent, options)
        }
    }

    // handle result navigation results from theme selector screen
    private fun handleCardSelectorResult(result: ActivityResult) {
        // coming back from the selector we also wanna close this Activity if the user is on the details page and that's where
        // the selected card came from
        if (currentStep == GiftingFlowStep.GiftDetailsStep && screenInitParams?.skipGiftsList == true) {
            activity?.finish()
            return
        }

        // otherwise, when on the details step, go back one step
        if (currentStep == GiftingFlowStep.GiftDetailsStep) {
            // moves one step back
            navController?.navigateUp()
        }
    }

    override fun onStart(): StartDestination {
        // The launcher is created only here, so startCardSelector does nothing until this has run.
        // Results come back through handleCardSelectorResult.
        activityCardSelectorResultLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleCardSelectorResult
        )

        // A start destination given in the launch params takes priority over currentStep. The
        // extras from init go to whichever destination is chosen.
        return StartDestination(
            (screenInitParams?.startDestination ?: currentStep).destinationId,
            startDestinationExtras
        )
    }

    override fun onDestroy() {
    }

    private fun handleGiftClick(gift: GiftUi) {
        // The step is set before navigating, so back and selector results treat the details screen
        // as current.
        currentStep = GiftingFlowStep.GiftDetailsStep
        val args = bundleOf(
            "selected_gift" to gift
        )
        navController?.navigate(currentStep.destinationId, args)
    }

    private fun handleGiftSelection(gift: GiftUi) {

        // When card selection is not requested, the gift is returned to the caller under the same
        // key the details screen uses.
        if (screenInitParams?.selectCardTypeAfter == true) {
            // Trigger card selector screen and move to next step
            startCardSelectorOrProduct(gift)
        } else {
            // Just return back to caller, with selected gift
            val intent = Intent()
            intent.putExtra("selected_gift", gift)

            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    private fun startGenericDialog(dialogData: DialogData, tapCallback: ((DialogTap) -> Unit)? = null) {

        if (dialogData.useAlertDialog) {
            activity?.let { activity ->
                TNAlertDialog(
                    activity,
                    dialogData,
                    tapCallback
                ).show()
            }
        } else {
            // The dialog is shown from the first fragment of the nav host so it appears on top of the current screen
            val parentFragment = navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
            // If the nav host has no fragments yet, no dialog is shown and the callback never
            // runs.
            parentFragment?.let {
                val fragmentResultKey = "generic_dialog_result"
                // The listener is removed on the first result, so it fires once per dialog even if
                // the key is registered again later.
                parentFragment.setFragmentResultListener(fragmentResultKey) { _, bundle ->
                    parentFragment.clearFragmentResultListener(fragmentResultKey)
                    // The dialog is popped before the callback runs, so the callback sees the
                    // screen underneath.
                    parentFragment.findNavController().navigateUp()
                    // The result bundle must hold a DialogTap under this key, because a missing
                    // value fails the non-null cast.
                    tapCallback?.invoke(bundle.getSerializable("dialog_CTA_tap") as DialogTap)
                }

                parentFragment.findNavController().navigate(
                    R.id.genericDialog,
                    bundleOf("dialog_init_data" to dialogData)
                )
            }
        }
    }

    private fun startNewProductFlow(productHandle: String, selectedGift: GiftUi) {
        activity?.let {
            val intent = Intent(it, ProductFlowActivity::class.java).apply {
                putExtra("product_handle", productHandle)

                // The product handle is passed again as the group handle.
                putExtra("product_group_handle", productHandle)
                putExtra("selected_gift", selectedGift)
            }

            it.startActivity(intent)
            // The opening activity finishes itself after navigating to Product Flow
            it.finish()
        }
    }

    private fun startCardSelectorOrProduct(selectedGift: GiftUi) {
        activity?.lifecycleScope?.launch(CoroutineUtils.exceptionHandler) {
            // Only the first emission is used. An empty flow gives null products and still opens
            // the card selector.
            val themeProducts = getThemeProductsUseCase.getAction(GetThemeProductsUseCase.Params())
                .firstOrNull()
            // Handles are matched ignoring case. A null productToLaunch never matches, so the card
            // selector is used.
            val preSelectedProduct = themeProducts?.firstOrNull {
                it.productType.toHandle().equals(
                    screenInitParams?.productToLaunch,
                    ignoreCase = true
                )
            }
            if (preSelectedProduct != null) {
                startNewProductFlow(preSelectedProduct.productType.toHandle(), selectedGift)
            } else {
                startCardSelector(
                    themeInfo = ThemeInfoOptionsUi(
                        theme = screenInitParams?.theme,
                        themeProducts = themeProducts,
                    ),
                    selectedGift = selectedGift,
                    addresses = screenInitParams?.addresses ?: emptyList()
                )
            }
        }
    }

    private fun moveToBrowsingScreen(tagToLaunch: String?, categoryToFilterIn: String?) {
        // We update the config params
        currentStep = GiftingFlowStep.GiftsBrowsingStep
        // The params are read again from the intent here, not from the stored field.
        val screenInitParams = activity?.intent?.extras?.get("params") as? GiftScreenParams
        if (screenInitParams != null) {
            // An empty or null tag keeps the existing preselection.
            tagToLaunch.nullIfEmpty()?.let { screenInitParams.tagToPreSelect = it }
            // Unlike the tag, the category is always replaced, so an empty or null value clears
            // the filter.
            screenInitParams.categoryToFilterIn = categoryToFilterIn.nullIfEmpty()
        }

        navController?.navigate(currentStep.destinationId, null)
    }

    /**
     * Handles the user going back to the previous step.
     * Finishes the activity when on the details step with the gifts list skipped,
     * or when navigating up is not possible.
     */
    fun onBackClicked() {
        // When the gift list was skipped, the details screen is the entry screen, so there is
        // nothing to go up to.
        if (currentStep == GiftingFlowStep.GiftDetailsStep && screenInitParams?.skipGiftsList == true) {
            activity?.finish()
            return
        }

        // If on first step, we call activity finish as this is the first screen open from calling activity
        val navUpHandled = navController?.navigateUp() == true

        // navigateUp returns false when nothing is left to pop, and a null controller counts the
        // same way.
        if (!navUpHandled) {
            activity?.finish()
        }
    }

    // Here we list the event names that we want to handle.
    // The coordinator is the owner of these events.
    override fun onEvent(event: Any?): Boolean {
        when(event) {
            // handle event of user clicking on a specific gift
            is GiftingCoordinatorEvent.OnGiftClicked -> handleGiftClick(event.gift)
            // handle event of user selected a specific gift and wants to continue
            is GiftingCoordinatorEvent.OnGiftSelected -> handleGiftSelection(event.gift)
            // handle event of user intention to start full browsing experience
            is GiftingCoordinatorEvent.StartBrowsingScreen -> moveToBrowsingScreen(event.tagToLaunch, event.categoryToFilterIn)
            // handle event of user clicking on a specific gift that has multiple variations
            is GiftingCoordinatorEvent.StartGiftVariantPicker -> {
               // The variant picker is a dialog over the current screen, so currentStep stays the
               // same.
               navController?.navigate(
                    R.id.giftVariantDialog,
                    bundleOf("selected_gift" to event.gift)
                )
            }
            // handle request of displaying dialog
            is GiftingCoordinatorEvent.ShowDialog -> startGenericDialog(event.dialogData, event.tapCallback)

            GlobalCoordinatorEvent.OnBackClicked -> {onBackClicked()}
        }

        // Every event is reported as handled, including ones that match no branch.
        return true
    }
}
