/*
 * Holds one benefit row, whose image comes from either icon or iconUrl.
 */
package com.jalmevel.android.ui.member_tab

import androidx.annotation.DrawableRes

data class MembershipExplanationBenefits(@DrawableRes val icon: Int = 0, val iconUrl: String  = "", val title: String, val description: String)
