/*
 * Builds the Christmas list texts from string resources. Each method picks one of two resources by
 * a flag, and the two dialog methods package their titles, descriptions and button labels into
 * DialogData.
 */
package com.jalmevel.android.ui.address_book.christmas_list

import com.jalmevel.android.R
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.utils.kotlin.getStringResource
import javax.inject.Inject

class ChristmasListStringFormatter @Inject constructor() {

    /**
     * The done variant is returned when isEditing is false, and the plain primary text while
     * editing.
     */
    fun getChristmasListCtaText(
        isEditing: Boolean
    ): String = if (isEditing) getStringResource(R.string.address_book_christmas_list_cta_primary) else getStringResource(R.string.address_book_christmas_list_cta_primary_done)

    /**
     * Gives the title, the subtitle as description, and the positive and negative button labels
     * for the deselect dialog.
     */
    fun getDeselectDialogData(): DialogData = DialogData(
        title = getStringResource(R.string.christmas_list_deselect_dialog_title),
        description = getStringResource(R.string.christmas_list_deselect_dialog_subtitle),
        positiveCta = getStringResource(R.string.christmas_list_deselect_dialog_cta_positive),
        negativeCta = getStringResource(R.string.christmas_list_deselect_dialog_cta_negative)
    )

    /**
     * Has the same shape as the deselect dialog but reads the edit dialog resources.
     */
    fun getExitDialogData(): DialogData =  DialogData(
        title = getStringResource(R.string.christmas_list_edit_dialog_title),
        description = getStringResource(R.string.christmas_list_edit_dialog_subtitle),
        positiveCta = getStringResource(R.string.christmas_list_edit_dialog_cta_positive),
        negativeCta = getStringResource(R.string.christmas_list_edit_dialog_cta_negative)
    )

    /**
     * US users get the us resource and every other user gets the row resource, the same split
     * getYourChristmasListTitle makes.
     */
    fun getYourChristmasListCtaPrimary(isUsUser: Boolean): String =
        if (isUsUser) getStringResource(R.string.address_book_your_christmas_list_cta_primary_us) else getStringResource(R.string.address_book_your_christmas_list_cta_primary_row)

    /**
     * The sent label is shown when some addresses can still be marked as sent, otherwise the not
     * sent label.
     */
    fun getYourChristmasListCtaSecondary(hasAddressesToMarkAsSent: Boolean): String =
        if (hasAddressesToMarkAsSent) getStringResource(R.string.address_book_your_christmas_list_cta_secondary_sent) else getStringResource(R.string.address_book_your_christmas_list_cta_secondary_not_sent)

    fun getYourChristmasListTitle(isUsUser: Boolean): String = if (isUsUser) getStringResource(R.string.address_book_your_christmas_list_title_us) else getStringResource(R.string.address_book_your_christmas_list_title_row)
}
