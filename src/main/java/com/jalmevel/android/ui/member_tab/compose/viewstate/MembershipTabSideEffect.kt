/*
 * Defines the closed set of one-shot membership tab effects, each asking to open a screen, start a
 * flow or show a dialog; being sealed, a when over it can be exhaustive.
 */
package com.jalmevel.android.ui.member_tab.compose.viewstate

import com.jalmevel.android.core.base.viewmodel.SideEffect
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi

sealed class MembershipTabSideEffect : SideEffect {
    data class StartManageMembershipScreen(val options: MembershipActivityOptions) :
        MembershipTabSideEffect()
    /**
     * Carries the theme details and the chosen product together, so one event holds everything
     * needed to start the flow.
     */
    data class StartProductFlow(val themeInfo: ThemeInfoOptionsUi, val selectedProduct: String) :
        MembershipTabSideEffect()

    data object StartFaqScreen : MembershipTabSideEffect()
    data object StartCreditsScreen : MembershipTabSideEffect()
    /**
     * A plain object, not a data object, so its toString is the default form; equality is still by
     * singleton identity.
     */
    object StartCancellationFlow : MembershipTabSideEffect()
    data object StartTcsScreen : MembershipTabSideEffect()
    object ShowWebCancelDialog : MembershipTabSideEffect()
}
