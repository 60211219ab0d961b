/*
 * Fixed tooltips that steps attach, each pairing a drawable id, an animation file name and a line
 * of text. The step numbers in the texts follow the flow order: front page, then message page,
 * then checkout.
 */
package com.jalmevel.android.ui.productflow.navigation

import com.jalmevel.android.R

/**
 * text is a var on singleton objects, so assigning it changes the tooltip for every step that
 * refers to that object.
 */
sealed class Tooltip(open val icon: Int, open val animation: String, open var text: String) {
    object GcFrontOfCard : Tooltip(
        icon = R.drawable.ic_account_help,
        animation = "tooltip_gc_front.json",
        text = "Step 1/3: Add your photos or an exclusive design."
    )

    object GcInsideOfCard : Tooltip(
        icon = R.drawable.ic_account_help,
        animation = "tooltip_gc_message.json",
        text = "Step 2/3: Now personalise your card with a message."
    )

    object PcBackOfCard : Tooltip(
        icon = R.drawable.ic_account_help,
        animation = "tooltip_pc_back.json",
        text = "Step 2/3: Now write your message and add an address."
    )

    object PcFrontOfCard : Tooltip(
        icon = R.drawable.ic_account_help,
        animation = "tooltip_pc_front.json",
        text = "Step 1/3: Add your photos or an exclusive design."
    )

    object PcCheckoutOfCard : Tooltip(
        icon = R.drawable.ic_account_help,
        animation = "tooltip_checkout.json",
        text = "Step 3/3: Just tap send to post your card anywhere in the world"
    )

    /**
     * Uses -1 in place of a drawable id; the Pf and Cv front steps use it where their constructors
     * forbid null.
     */
    object EmptyTooltip : Tooltip(
        icon = -1,
        text = "",
        animation = ""
    )
}
