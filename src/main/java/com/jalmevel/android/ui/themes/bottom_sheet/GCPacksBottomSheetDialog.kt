/*
 * Shows product options in a horizontal list, lets the user pick one, and reports the choice to
 * the GCPackListener. setProductOptions must be called before the view is created, since
 * onViewCreated builds the adapter from the list held at that moment and later calls do not reach
 * it. Tapping a row notifies the listener and moves the selection; the Next button closes the
 * sheet and passes on the selected option.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.utils.kotlin.ClickGuard

class GCPacksBottomSheetDialog(
    private val listener: GCPackListener
) : BottomSheetDialogFragment() {

    private lateinit var gcPacksAdapter: GCPacksAdapter
    private var productOptions: List<ProductOption> = emptyList()

    private fun initRecyclerView() {
        // Each tap notifies the listener first, then marks the tapped option as selected.
        gcPacksAdapter = GCPacksAdapter(productOptions){ item ->
            listener.onPackTapped(item)
            gcPacksAdapter.setSelectedItem(item)
        }
        // Preselects the second option, so the sheet opens with a selection already in place.
        gcPacksAdapter.setSelectedItem(productOptions[1])
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvCardPacks).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvCardPacks).adapter = gcPacksAdapter
    }

    private fun initViewsClickListeners() {
        requireView().findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {
            // Returns early when ClickGuard reports the click as blocked, so neither dismiss nor
            // the callback runs.
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            dismiss()
            // The selection is read after dismiss; if nothing is selected, the callback is
            // skipped.
            gcPacksAdapter.getSelectedItem()?.let (listener::onCtaClicked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so it applies to this sheet.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.gc_card_packs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initViewsClickListeners()
    }

    fun setProductOptions(productOptions: List<ProductOption>) {
        this.productOptions = productOptions
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
