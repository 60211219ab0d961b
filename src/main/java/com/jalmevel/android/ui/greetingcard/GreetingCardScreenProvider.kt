/*
 * Keeps the greeting-card flow's screens in the inherited screens map under string keys and
 * returns them through typed properties. The top and add-address screens are stored during
 * construction by initScreens, so their getters just cast the stored entry. The confirmation and
 * preview screens are created on first access and reused on later reads. preloadPreviewScreens
 * reads the two preview getters only to run that creation early.
 */
package com.jalmevel.android.ui.greetingcard

import android.content.Context
import android.view.ViewGroup

import com.jalmevel.android.ui.base.GCFlowViewMode
import com.jalmevel.android.ui.base.screen.ScreenProvider
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen
import com.jalmevel.android.ui.greetingcard.add_address.GCAddAddressScreen
import com.jalmevel.android.ui.greetingcard.postdate_confirmation.GCPostDateConfirmationFragment
import com.jalmevel.android.ui.greetingcard.preview.GCPreviewCardControlsScreen
import com.jalmevel.android.ui.greetingcard.preview.GCPreviewCardScreen
import com.jalmevel.android.ui.greetingcard.top_view.GCTopScreen

class GreetingCardScreenProvider(
    context: Context,
    val main: ViewGroup,
    val controls: ViewGroup,
    val viewMode: GCFlowViewMode = GCFlowViewMode.GreetingCard
) : ScreenProvider(context) {

    var postageDateConfirmationFragment = GCPostDateConfirmationFragment()

    val confirmationScreen: FlowConfirmationControlsScreen
        get() {
            if (!screens.containsKey(FlowConfirmationControlsScreen.TAG)) {
                screens.put(FlowConfirmationControlsScreen.TAG, FlowConfirmationControlsScreen(context))
            }
            return screens[FlowConfirmationControlsScreen.TAG] as FlowConfirmationControlsScreen
        }

    /**
     * This getter has no create-on-demand branch and depends on initScreens having stored the
     * entry, because a missing key gives null and the cast throws. addAddressScreen works the same
     * way.
     */
    val topScreen: GCTopScreen
        get() = screens["GCTop"] as GCTopScreen

    val addAddressScreen: GCAddAddressScreen
        get() = screens["GCAddAddress"] as GCAddAddressScreen

    val previewCardControlsScreen: GCPreviewCardControlsScreen
        get() {
            if (!screens.containsKey("GCPreviewCardControls")) {
                screens.put("GCPreviewCardControls", GCPreviewCardControlsScreen(context))
            }
            return screens["GCPreviewCardControls"] as GCPreviewCardControlsScreen
        }

    val previewCardScreen: GCPreviewCardScreen
        get() {
            if (!screens.containsKey("GCPreviewCard")) {
                screens.put("GCPreviewCard", GCPreviewCardScreen(context))
            }
            return screens["GCPreviewCard"] as GCPreviewCardScreen
        }

    /**
     * The top screen is built and given viewMode before the key check. If an entry already exists,
     * the new instance is dropped and the stored one keeps whatever mode it had.
     */
    private fun initScreens() {
        val topScreen = GCTopScreen(context)
        topScreen.setViewMode(viewMode)

        if (!screens.containsKey("GCTop")) {
            screens.put("GCTop", topScreen)
        }

        if (!screens.containsKey("GCAddAddress")) {
            screens.put("GCAddAddress", GCAddAddressScreen(context))
        }
    }

    // Creates the preview screens ahead of time so they are ready when needed
    fun preloadPreviewScreens() {
        previewCardScreen
        previewCardControlsScreen
    }

    /**
     * This runs after postageDateConfirmationFragment is initialised, so topScreen and
     * addAddressScreen are usable once the constructor returns.
     */
    init {
        initScreens()
    }
}
