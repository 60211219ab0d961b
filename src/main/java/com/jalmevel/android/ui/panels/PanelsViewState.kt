/*
 * Models the panels screen as one of three states: Loading, Success carrying panels and banner
 * entries, or Failure with an optional Throwable, plus the banner record and enums giving a
 * banner's kind and layout style.
 */
package com.jalmevel.android.ui.panels

import com.jalmevel.android.objecttypes.homescreen.Panel

sealed class PanelsViewState {
    object Loading : PanelsViewState()
    data class Success(
        val data: List<Panel> = listOf(),
        val bannerData : List<PanelsBanner> = listOf(),
    ) : PanelsViewState()
    data class Failure(
        val exception: Throwable? = null
    ) : PanelsViewState()

    /**
     * Every field has a default, so a bare PanelsBanner() is a NO_BANNER entry in TITLE_AND_LINK
     * style with blank text.
     */
    data class PanelsBanner(
        val type: HomeBannerType = HomeBannerType.NO_BANNER,
        val designStyle: HomeBannerStyle = HomeBannerStyle.TITLE_AND_LINK,
        val animation: String = "",
        val image: Int = 0,
        val title: String = "",
        val description: String = ""
    ) : PanelsViewState()

    enum class HomeBannerStyle {
        REGULAR,
        TITLE_AND_LINK,
        SPECIAL
    }

    enum class HomeBannerType {
        NO_BANNER,
        FREE_TRIAL_BANNER,
        MEMBER_UPGRADE_TYPE,
        MEMBERSHIP_DISCOUNT_BANNER,
        MEMBERSHIP_BANNER,
        FAMILY_PLAN,
        B2B_BANNER,
        AUTOMATED_SALE_BANNER
    }
}
