/*
 * Bottom sheet that shows a title and a vertical list of MoreOptionsItem rows, and reports which
 * row was tapped. The caller sets moreOptionsList, bottomSheetTitle and clickListener before the
 * view is created. onViewCreated reads them once and hands them to the adapter, so changes made
 * after that do not reach the list on screen.
 */
package com.jalmevel.android.ui.address_book.more_bottom_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmevel.android.R
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.BottomSheetMoreOptionsBinding

/**
 * Bottom sheet that can be used for implementing postcode search, street address search, etc.
 */
class MoreOptionsBottomSheet : BottomSheetDialogFragment() {

    companion object {

        const val TAG = "MoreOptionsBottomSheet"
    }

    /**
     * The delegate binds to the root view that onCreateView inflates, so binding is only usable
     * from onViewCreated onward.
     */
    private val binding: BottomSheetMoreOptionsBinding by viewBinding(BottomSheetMoreOptionsBinding::bind)

    /**
     * Read only in onViewCreated. Left at its empty default, the sheet shows just the title with
     * no rows.
     */
    var moreOptionsList: List<MoreOptionsItem> = mutableListOf<MoreOptionsItem>()

    /**
     * String resource id for the title. This default is shown when the caller does not set one.
     */
    @StringRes
    var bottomSheetTitle: Int = R.string.order_history_summary_cta_other

    /**
     * Receives the tapped MoreOptionsItem. It is copied into the adapter in onViewCreated.
     */
    var clickListener: ((MoreOptionsItem) -> Unit)? = null

    /**
     * Lives as long as the fragment, not the view, and is attached to the RecyclerView each time
     * the view is created.
     */
    private var mAdapter: MoreOptionsAdapter = MoreOptionsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_more_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textviewBottomSheetMoreOptions.text = getString(bottomSheetTitle)

        with(binding.recyclerviewMoreOptionsList) {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Assigns the current listener value, so reassigning clickListener afterwards does not
        // change what the adapter calls.
        mAdapter.onItemClick = clickListener
        mAdapter.setItems(moreOptionsList)
    }

}
