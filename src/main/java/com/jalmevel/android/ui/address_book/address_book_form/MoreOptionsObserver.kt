/*
 * Shows a new more-options bottom sheet each time the view model emits an Int title and a list of
 * items. All fields are set before show() is called, and the sheet always uses the same tag.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import androidx.lifecycle.Observer
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsBottomSheet
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem

class MoreOptionsObserver(private val activity: AddressBookFormActivity) : Observer<Pair<Int, List<MoreOptionsItem>>> {

    override fun onChanged(moreOptions: Pair<Int, List<MoreOptionsItem>>) {
        val (first, second) = moreOptions
        val moreOptionsFragment = MoreOptionsBottomSheet()
        moreOptionsFragment.bottomSheetTitle = first
        moreOptionsFragment.moreOptionsList = second
        // Each tap goes to the view model, and then the activity closes the sheet.
        moreOptionsFragment.clickListener = MoreOptionsClickListener(activity)
        moreOptionsFragment.show(activity.supportFragmentManager, "MoreOptionsBottomSheet")
    }

}
