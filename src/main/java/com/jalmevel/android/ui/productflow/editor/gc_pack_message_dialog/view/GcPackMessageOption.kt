/*
 * Models the two choices of the pack message dialog, keeping the message blank or writing one.
 * Each carries a drawable resource id, description text, a mutable selection flag and a
 * per-subclass default analytics event.
 */
package com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view

sealed class GcPackMessageOption {

    abstract val image: Int

    abstract val description: String

    /**
     * Mutable so the adapter can flip selection in place; as a data-class property it also counts
     * in equals and hashCode.
     */
    abstract var isSelected: Boolean

    abstract val analyticsEvent: String

    data class BlankMessage(
        override val image: Int,
        override val description: String,
        override var isSelected: Boolean,
        override val analyticsEvent: String = "gcPacksKeepBlank"
    ) : GcPackMessageOption()

    data class WriteMessage(
        override val image: Int,
        override val description: String,
        override var isSelected: Boolean,
        override val analyticsEvent: String = "gcPacksWriteMessage"
    ) : GcPackMessageOption()

}
