/*
 * Sealed result type; its Progress case carries an Int message value.
 */
package com.jalmevel.android.repositories.data

sealed class PostcardAddMessageResult {
    data class Progress(val message: Int) : PostcardAddMessageResult()

}
