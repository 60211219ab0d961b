/*
 * Describes one control button: a type label, the bus event code it posts, its drawable and string
 * resource ids, and flags with defaults.
 */
package com.jalmevel.android.ui.controls

data class ControlButtonModel(
    var type: String,
    var event: Int,
    var imageResource: Int,
    var btnText: Int,
    var enabled: Boolean,
    var postageDate: Long = 0,
    var active: Boolean? = true,
    var isPremium: Boolean? = false,
    var isFreeFlowEnabled: Boolean = false,
    var isNewUserAndFreeTrialEnabled: Boolean = false,
    var isActivePremiumMember: Boolean = false)
