package com.jalmevel.android.ui.productflow.handwriting

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jalmevel.android.R

/**
 * Explains handwriting scanning the first time the user picks it in the message editor. The
 * positive button continues to the scanner; the negative one only closes the dialog.
 */
class HandwritingExplainerDialog : DialogFragment() {

    private var onPositive: (() -> Unit)? = null

    fun setOnPositive(onPositive: () -> Unit) {
        this.onPositive = onPositive
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.handwriting_info_title_modal)
            .setPositiveButton(R.string.handwriting_info_positive_modal) { _, _ -> onPositive?.invoke() }
            .setNegativeButton(R.string.handwriting_info_negative_modal, null)
            .create()
    }
}
