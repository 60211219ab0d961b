/*
 * Builds the confirmation dialog content shown before removing a handwritten or a typed message.
 * The description is widened to all recipients when the caller asks for it.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import android.content.Context
import android.content.res.Resources
import com.jalmevel.android.core.views.DialogData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Provides correct strings/grammar for dialogs based on various parameters
 */
class ProductFlowStringFormatter @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val resources: Resources = context.resources

    /**
     * With multipleRecipients true the description ends "...from your card for all recipients.";
     * by default it ends "...from your card."
     */
    fun getRemoveHandwritingDialogData(multipleRecipients: Boolean = false): DialogData {
        val allRecipients = when (multipleRecipients) {
            true -> " for all recipients"
            else -> ""
        }

        return DialogData(
            title = "Are you sure?",
            description = "This will remove your handwritten message from your card$allRecipients.",
            positiveCta = "Yes, remove",
            negativeCta = "Cancel"
        )
    }

    /**
     * Builds the same dialog as the handwriting one, differing only in calling the message
     * "existing" rather than "handwritten".
     */
    fun getRemoveTypedMessageDialogData(multipleRecipients: Boolean = false): DialogData {
        val allRecipients = when (multipleRecipients) {
            true -> " for all recipients"
            else -> ""
        }

        return DialogData(
            title = "Are you sure?",
            description = "This will remove your existing message from your card$allRecipients.",
            positiveCta = "Yes, remove",
            negativeCta = "Cancel"
        )
    }
}
