/*
 * Opens the contact-us email intent on the presenter's view, passing the presenter's cardId.
 */
package com.jalmevel.android.ui.history.order_summary.base

internal class ContactUsAction(private val presenter: BaseSummaryPresenter<*>) : Function0<Unit> {

    override fun invoke() {

            presenter.view().startContactUsEmailIntent(presenter.cardId)

}
}
