/*
 * For each event, shows the view's no-message dialog and wires its click listener to the
 * presenter's onEmptyMessageConfirmed. The listener ignores which dialog and button fired.
 */
package com.jalmevel.android.ui.postcard

import android.content.DialogInterface
import io.reactivex.functions.Consumer

 class PostcardPresenterSubscribeToEmptyMessage2(
        val presenter: PostcardPresenter) : Consumer<PostcardEvent> {

    @Throws(Exception::class)
    override fun accept(t: PostcardEvent) {
        presenter.view().startNoMessageDialog(DialogInterface.OnClickListener { _, _ -> presenter.onEmptyMessageConfirmed() })
    }

}
