/*
 * Benefit row data. A non-empty iconUrl takes precedence over the icon resource.
 */
package com.jalmevel.android.ui.member_tab.membership_explanation

data class MembershipExplanationBenefits (
        val icon:Int = 0,
        val iconUrl:String = "",
        val title:String,
        val description: String)
