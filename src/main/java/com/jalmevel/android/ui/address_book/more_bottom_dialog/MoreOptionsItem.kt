/*
 * Defines the fixed set of entries a more-options bottom sheet can show, with each subclass fixing
 * its label string, icon drawable and action code. Every subclass passes 0 as action, so callers
 * can only tell entries apart by type, for example with a `when` on `is DeleteAddressOption`. The
 * companion getters build preset lists for different address screens. Each access creates fresh
 * instances in a fixed order, and that order is the row order on screen.
 */
package com.jalmevel.android.ui.address_book.more_bottom_dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalmevel.android.R

/**
 * Model for bottomsheet adapter
 * @param textRes string res. id
 * @param iconRes drawable res. id
 * @param action defined constant to determine what action should be proceeded after click
 */
sealed class MoreOptionsItem(@StringRes val textRes: Int, @DrawableRes val iconRes: Int = 0, val action: Int) {

    /**
     * The subclasses are plain classes with no state, so two instances of the same option are not
     * equal under ==. Compare them by type instead.
     */
    class SearchPostcodeOption : MoreOptionsItem(
        R.string.bottom_sheet_more_options_search_postcode,
        R.drawable.ic_postcode_search,
        0
    )

    class SearchStreetAddressOption : MoreOptionsItem(
        R.string.bottom_sheet_more_options_search_street_address,
        R.drawable.ic_street_search,
        0
    )

    class DeleteAddressOption : MoreOptionsItem(
        R.string.bottom_sheet_more_options_delete_address,
        R.drawable.ic_history_cta_delete_cancel,
        0
    )

    class AddAddressManuallyOption : MoreOptionsItem(
        R.string.bottom_sheet_more_options_add_address_manually,
        R.drawable.icon_plus_grey,
        0
    )

    class PostcardOption : MoreOptionsItem(
        R.string.bottom_sheet_more_options_postcard,
        R.drawable.icon_postcard_grey_50dp,
        0
    )

    class GreetingcardOption : MoreOptionsItem(
        R.string.bottom_sheet_more_options_greetingcard,
        R.drawable.icon_greetingcard_grey_50dp,
        0
    )

    class SetAsHomeAddressOption : MoreOptionsItem(
        R.string.set_as_home_address,
        R.drawable.ic_address_home_teal,
        0
    )

    /**
     * Uses the same icon as DeleteAddressOption, and only the text tells the two apart.
     */
    class RemoveHomeAddressOption : MoreOptionsItem(
        R.string.remove_home_address,
        R.drawable.ic_history_cta_delete_cancel,
        0
    )

    companion object {

        /**
         * Builds a new two-entry list on each read: postcard first, then greeting card.
         */
        val getMoreOptionsAddressBook: List<MoreOptionsItem>
            get() {
                val moreOptionsList = mutableListOf<MoreOptionsItem>()
                moreOptionsList.add(MoreOptionsItem.PostcardOption())
                moreOptionsList.add(MoreOptionsItem.GreetingcardOption())
                return moreOptionsList
            }

        /**
         * fullAddressUK and fullAddressROW currently return the same two entries, street search
         * then delete. Because each read gives a new MutableList, a caller can add or remove
         * entries without affecting later reads.
         */
        val fullAddressUK: MutableList<MoreOptionsItem> get() {
            val moreOptionsList = mutableListOf<MoreOptionsItem>()
            moreOptionsList.add(MoreOptionsItem.SearchStreetAddressOption())
            moreOptionsList.add(MoreOptionsItem.DeleteAddressOption())
            return moreOptionsList
        }

        val fullAddressROW: MutableList<MoreOptionsItem> get() {
            val moreOptionsList = mutableListOf<MoreOptionsItem>()
            moreOptionsList.add(MoreOptionsItem.SearchStreetAddressOption())
            moreOptionsList.add(MoreOptionsItem.DeleteAddressOption())
            return moreOptionsList
        }

        /**
         * Street address search first, then manual address entry.
         */
        val dontKnowPostcode: List<MoreOptionsItem> get() {
            val moreOptionsList = mutableListOf<MoreOptionsItem>()
            moreOptionsList.add(MoreOptionsItem.SearchStreetAddressOption())
            moreOptionsList.add(MoreOptionsItem.AddAddressManuallyOption())
            return moreOptionsList
        }

    }

}
