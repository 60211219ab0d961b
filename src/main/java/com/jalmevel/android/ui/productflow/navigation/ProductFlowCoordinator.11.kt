package com.jalmevel.android.ui.productflow.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment
import com.jalmevel.android.use_cases.refactored_product_flow.ProductFlowStringFormatter

// This file shows one part of the ProductFlowCoordinator class. This part covers the
// remove-handwriting dialogs and the image-picking result contract. The members it uses
// from the other parts are listed below:
//   private fun startGenericDialog(dialogData: DialogData, function: (DialogTap) -> Unit)
class ProductFlowCoordinator(
    private val formatter: ProductFlowStringFormatter
) : Coordinator() {

    interface ResultReceiver {
        fun onResultReceived(key: String, bundle: Bundle)
    }

    lateinit var productGroupHandle: String
    lateinit var productHandle: String
    lateinit var currentEditorStep: ProductFlowStep

    private var numberOfAddresses = 1
    override fun onStart(): StartDestination {
        return StartDestination(R.id.productFlowLoadingFragment)
    }

    /**
     * Only a positive tap runs onPositiveTap; any other tap does nothing.
     */
    fun showRemoveHandwritingConfirmationDialog(onPositiveTap: () -> Unit) {
        startGenericDialog(
            formatter.getRemoveHandwritingDialogData(numberOfAddresses > 1)
        ) { tap ->
            if (tap == DialogTap.POSITIVE) onPositiveTap()
        }
    }

    fun showRemoveHandwritingDialogAndRemove(onRemoved: () -> Unit) {
        // Only acts when the nav host's first child is ProductFlowMainFragment; otherwise nothing
        // is removed and onRemoved never runs.
        showRemoveHandwritingConfirmationDialog {
            (getNavHostFragment()?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment)?.currentEditorFragment?.let { fragment ->
                if (fragment is PostcardAddMessageFragment) { }
                else if (fragment is GreetingCardAddMessageFragment) {
                    // onRemoved waits for the fragment's own callback, and only greeting card
                    // editors reach it.
                    fragment.removeHandwriting { onRemoved() }
                }
            }
        }
    }

    inner class GetImageContent : ActivityResultContract<ResultReceiver, Pair<Uri?, ResultReceiver>>() {
        private lateinit var input: ResultReceiver
        val getContent = ActivityResultContracts.GetContent()
        override fun createIntent(context: Context, input: ResultReceiver): Intent {
            // Stored here because parseResult gets no receiver; each launch overwrites it, so the
            // result is paired with the receiver of the latest launch.
            this.input = input
            return this@GetImageContent.getContent.createIntent(context, "image/*")
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Uri?, ResultReceiver> {
            // OK gives the picked Uri (null if none came back), cancel gives Uri.EMPTY and any
            // other code gives null, so callers can tell a cancel from a failure.
            return when (resultCode) {
                Activity.RESULT_OK -> Pair(getContent.parseResult(resultCode, intent), input)
                Activity.RESULT_CANCELED -> Pair(Uri.EMPTY, input)
                else -> Pair(null, input)
            }
        }
    }
}
