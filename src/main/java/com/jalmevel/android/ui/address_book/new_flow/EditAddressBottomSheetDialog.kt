/*
 * Bottom sheet with edit and delete rows. The host assigns the two lambda fields, and each row's
 * click handler invokes its lambda unless ClickGuard reports the click as blocked.
 */
package com.jalmevel.android.ui.address_book.new_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmevel.android.R
import com.jalmevel.android.utils.kotlin.ClickGuard

class EditAddressBottomSheetDialog: BottomSheetDialogFragment() {

    companion object {
        const val TAG:String = "EditAddressBottomSheetDialog"
    }

    /**
     * The listeners are plain fields and are not saved in the Bundle, so after the fragment is
     * recreated they stay null and clicks do nothing until they are set again.
     */
    var deleteClickListener: (() -> Unit)? = null
    var editClickListener: (() -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_edit_address_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With `!!`, a layout without view_edit fails right here instead of at click time.
        val editView = view.findViewById<LinearLayout>(R.id.view_edit)!!
        editView.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                editClickListener?.invoke()
            }
        }

        val deleteView = view.findViewById<LinearLayout>(R.id.view_delete)!!
        deleteView.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                deleteClickListener?.invoke()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
