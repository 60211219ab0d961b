/*
 * Defines the fixed set of action buttons shown for an order in history. Each subclass binds a
 * label string, an optional icon and an integer action code that the button reports. Subclasses
 * are plain classes, so each instance has its own mutable productType, which starts null and can
 * be set after creation.
 */
package com.jalmevel.android.ui.history.order_summary.cta_buttons

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.Consumable

/**
 * iconRes defaults to 0, so a subclass that leaves it out, such as Send, has no icon resource id.
 */
sealed class HistoryCTAItem(
    val textRes: Int,
    val iconRes: Int = 0,
    val action: Int,
    var productType: Consumable? = null
) {

    /**
     * The action is passed by name because iconRes is skipped; in positional form, 2 would land in
     * iconRes.
     */
    class Send : HistoryCTAItem(R.string.history_cta_send, action = 2)

    class Copy : HistoryCTAItem(R.string.history_cta_copy, R.drawable.ic_history_cta_copy, 1)

    class WhereIsOrder :
        HistoryCTAItem(
            R.string.history_cta_where_is_my_order,
            R.drawable.ic_history_cta_didnt_arrive,
            10
        )

    /**
     * Shares action code 13 with CardHasntArrived, so the code alone cannot tell them apart; only
     * textRes differs.
     */
    class OrderHasntArrived :
        HistoryCTAItem(
            R.string.history_cta_order_hasnt_arrived,
            R.drawable.ic_history_cta_didnt_arrive,
            13
        )

    class CardHasntArrived :
        HistoryCTAItem(
            R.string.history_cta_card_hasnt_arrived,
            R.drawable.ic_history_cta_didnt_arrive,
            13
        )

    /**
     * Action 14 is likewise shared with CardNotAsExpected.
     */
    class OrderNotAsExpected :
        HistoryCTAItem(
            R.string.history_cta_order_isnt_as_expected,
            R.drawable.ic_history_cta_problem_damaged_2,
            14
        )

    class CardNotAsExpected :
        HistoryCTAItem(
            R.string.history_cta_card_isnt_as_expected,
            R.drawable.ic_history_cta_problem_damaged_2,
            14
        )

    class NeedHelp :
        HistoryCTAItem(
            R.string.history_cta_need_help,
            R.drawable.ic_history_cta_problem_damaged_2,
            11
        )

    class EditAddress :
        HistoryCTAItem(R.string.history_cta_edit_address, R.drawable.ic_history_cta_edit, 9)

    class EditMessage :
        HistoryCTAItem(R.string.history_cta_edit_message, R.drawable.ic_history_cta_edit, 8)

    class EditPostcard :
        HistoryCTAItem(R.string.history_cta_edit_postcard, R.drawable.ic_history_cta_edit, 12)

    class DeleteDraft :
        HistoryCTAItem(R.string.history_cta_delete_draft, R.drawable.ic_history_cta_delete_cancel, 4)

    class EditDraft :
        HistoryCTAItem(R.string.history_cta_edit_draft, R.drawable.ic_history_cta_edit, 3)

    class ContinueDraft :
        HistoryCTAItem(R.string.history_cta_continue_draft, R.drawable.ic_history_cta_edit, 5)

    class CancelProduct :
        HistoryCTAItem(
            R.string.history_cta_cancel_product,
            R.drawable.ic_history_cta_delete_cancel,
            6
        )

    class CancelOrder :
        HistoryCTAItem(R.string.history_cta_cancel_order, R.drawable.ic_history_cta_delete_cancel, 7)

    /**
     * Codes 15 and 16, for camera and gallery, complete a set that covers every integer from 1 to
     * 16, with 13 and 14 each used twice.
     */
    class ReportImageFromCamera :
        HistoryCTAItem(R.string.report_issue_image_from_camera, R.drawable.ic_camera, 15)

    class ReportImageFromGallery :
        HistoryCTAItem(R.string.report_issue_image_from_gallery, R.drawable.ic_gallery, 16)
}
