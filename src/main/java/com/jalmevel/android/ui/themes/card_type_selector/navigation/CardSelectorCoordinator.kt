/*
 * Runs a card-type picker screen and routes what the user does there to fragment navigation, a
 * full-screen theme picker or a product-flow activity. init reads the picker variant from the
 * hosting activity's "params" extra and stores the start extras; onStart then uses both to choose
 * the first fragment, so init has to run first or the V1 picker opens with null extras. onStart
 * also registers the theme-picker launcher, and each picked theme is handed back to the callback
 * passed with its launch.
 */
package com.jalmevel.android.ui.themes.card_type_selector.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.themes.InvokeSource
import com.jalmevel.android.ui.themes.ThemesActivity
import com.jalmevel.android.ui.themes.ThemesScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.host.CardPickerDestination
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import javax.inject.Inject

class CardSelectorCoordinator @Inject constructor() : Coordinator() {
    /**
     * Stays null until onStart runs with a non-null activity, and until then theme-picker launches
     * are dropped without error.
     */
    private var selectTheme: ActivityResultLauncher<Pair<ThemesScreenParams, (ThemeItemUi) -> Unit>>? =
        null

    private var startDestinationExtras: Bundle? = null

    private var pickerDestination: CardPickerDestination = CardPickerDestination.CARD_PICKER_V1

    override fun onStart(): StartDestination {
        // The result handler calls the callback only when a theme came back, so a cancelled picker
        // or a missing "selected_theme" extra calls nothing.
        selectTheme = activity?.registerForActivityResult(
            GetSelectedTheme()
        ) {
            val (theme, callback) = it
            theme?.let { callback(it) }
        }

        // Three variants share the V2 fragment; for example, CARD_PICKER_MULTI_SEND opens
        // cardTypePickerFragmentV2, while V1 and any other value open the original fragment.
        val destinationId = when (pickerDestination) {
            CardPickerDestination.CARD_PICKER_V2,
            CardPickerDestination.CARD_PICKER_CARD_PACK,
            CardPickerDestination.CARD_PICKER_MULTI_SEND,
            -> R.id.cardTypePickerFragmentV2
            else -> R.id.cardTypePickerFragment
        }

        return StartDestination(
            destinationId,
            startDestinationExtras
        )
    }

    override fun onDestroy() {}

    fun init(startDestinationExtras: Bundle?) {
        this.startDestinationExtras = startDestinationExtras
        // The safe cast turns a missing extra, a null activity or an extra of another type into
        // the V1 default.
        this.pickerDestination =
            (activity?.intent?.extras?.get("params") as? CardSelectorScreenParams)
                ?.pickerDestination
                ?: CardPickerDestination.CARD_PICKER_V1
    }

    override fun onEvent(event: Any?): Boolean {
        when (event) {
            is CardSelectorCoordinatorEvent.StartFullscreenThemesPicker -> {
                startFullScreenThemesPickerForCategory(
                    screenParams = event.screenParams,
                    callback = event.callback
                )
            }
            is CardSelectorCoordinatorEvent.StartGiftThemePicker -> {
                val navArgs = bundleOf("selected_product" to event.selectedProduct)
                navController?.navigate(R.id.themePickerFragment, navArgs)
            }
            is CardSelectorCoordinatorEvent.StartProductFlow -> {
                startNewProductFlow(event)
            }
            is CardSelectorCoordinatorEvent.StartPlainProduct -> {
                startProductFlowByHandle(event.productType.toHandle())
            }
            GlobalCoordinatorEvent.OnBackClicked -> {
                onBackClicked()
            }
            else -> {}
        }
        // Returns true for every event, including the ones that fall through to the empty else
        // branch.
        return true
    }

    private fun startFullScreenThemesPickerForCategory(
        screenParams: ThemesScreenParams,
        callback: (ThemeItemUi) -> Unit
    ) {
        selectTheme?.launch(screenParams to callback)
    }

    private fun startNewProductFlow(
        event: CardSelectorCoordinatorEvent.StartProductFlow
    ) {
        // With no attached activity nothing is launched and the current screen is not finished.
        activity?.let { activity: Activity ->
            val intent = Intent(activity, ProductFlowActivity::class.java)

            intent.putExtra("product_handle", event.productHandle)
            intent.putExtra("product_group_handle", event.productGroupHandle)
            intent.putExtra("gc_pack_selected_option", event.gcPackOptionUuid)
            // Theme, gift, content tags and source event ids are added only when present, but
            // addresses are always added, even as an empty list.
            event.theme?.let { intent.putExtra("theme", it) }
            event.gift?.let { intent.putExtra("selected_gift", it) }
            event.contentTags?.let { contentTags ->
                intent.putStringArrayListExtra(
                    "content_tags_handle",
                    ArrayList(contentTags.map { tag -> tag.handle })
                )
            }
            intent.putStringArrayListExtra(
                "addresses_uuids",
                ArrayList(event.addresses)
            )
            event.themeParams?.sourceEventIds?.let {
                intent.putStringArrayListExtra(
                    "source_event_id",
                    ArrayList(it)
                )
            }

            // Only one origin flag is set, and Profile is checked first; any other source sets
            // neither flag.
            if (event.themeParams?.invokeSource is InvokeSource.Profile) {
                intent.putExtra("isFromUserProfile", true)
            } else if (event.themeParams?.invokeSource is InvokeSource.ReminderBanner) {
                intent.putExtra("isFromReminderBanner", true)
            }
            activity.startActivity(intent)
            // Finishing the activity means that pressing back from the product flow does not
            // return to the picker.
            activity.finish()
        }
    }

    /**
     * Unlike startNewProductFlow, this passes only the handle and leaves the current activity open
     * beneath the product flow.
     */
    private fun startProductFlowByHandle(productHandle: String) {
        val intent = Intent(activity, ProductFlowActivity::class.java)
        intent.putExtra("product_handle", productHandle)
        activity?.startActivity(intent)
    }

    fun onBackClicked() {
        // navigateUp returns false at the root of the graph, and a null navController also fails
        // the check, so in both cases the whole activity closes.
        if (navController?.navigateUp() != true) {
            activity?.finish()
        }
    }

    /**
     * As an inner class it can reach the coordinator's activity, which it uses to build the
     * ThemesActivity intent.
     */
    inner class GetSelectedTheme : ActivityResultContract<
            Pair<ThemesScreenParams, (ThemeItemUi) -> Unit>,
            Pair<ThemeItemUi?, (ThemeItemUi) -> Unit>,
            >() {
        /**
         * Holds the callback from the most recent launch, or a no-op before any launch on this
         * instance, such as after the activity is recreated. parseResult pairs the result with
         * whatever createIntent last stored, so each result goes to the callback of the launch
         * that preceded it.
         */
        private var callback: (ThemeItemUi) -> Unit = {}

        override fun createIntent(
            context: Context,
            input: Pair<ThemesScreenParams, (ThemeItemUi) -> Unit>
        ): Intent {
            callback = input.second
            val intent = Intent(activity, ThemesActivity::class.java)
            intent.putExtra("params", input.first)
            return intent
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): Pair<ThemeItemUi?, (ThemeItemUi) -> Unit> {
            // A null intent or a missing extra gives a null theme, and the pair always carries the
            // callback stored by the latest createIntent.
            return Pair(
                intent?.getSerializableExtra("selected_theme")
                    as ThemeItemUi?, callback
            )
        }
    }
}
