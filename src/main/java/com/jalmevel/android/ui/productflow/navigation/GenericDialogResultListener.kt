package com.jalmevel.android.ui.productflow.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.navigation.fragment.findNavController

import com.jalmevel.android.core.views.DialogTap

/**
 * Listening to the generic dialog fragment result and calling the tapCallback function with the tapped button.
 * Navigating up is done in every case.
 */
class GenericDialogResultListener(
    private val fragment: Fragment,
    private val tapCallback: ((DialogTap) -> Unit)?
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // Cleared first so this listener handles a single result; navigating up happens before the
        // callback, whatever button was tapped.
        fragment.clearFragmentResultListener("generic_dialog_result")
        fragment.findNavController().navigateUp()
        // With a null tapCallback the dialog still closes and the tap is never read.
        tapCallback?.invoke(result.getSerializable("dialog_CTA_tap") as DialogTap)
    }
}
