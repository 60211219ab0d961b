// Stands in for the Instabug SDK internal com.instabug.featuresrequest.ui.base.featureslist.ListActionHandler
// (com.instabug.library:instabug-features-request, not served): called members only - what a list row click
// reaches.
package com.instabug.featuresrequest.ui.base.featureslist

interface ListActionHandler {
    fun interface ItemClickListener {
        fun onItemClicked(position: Int)
    }

    val listener: ItemClickListener
}
