package com.jalmevel.android.ui.history.order_summary.base

/**
 * Opens the contact-us email for the presenter's card.
 */
internal class StartContactUsEmailAction(
        private val presenter: BaseSummaryPresenter<*>
) : () -> Unit {

    override fun invoke() {

        // cardId is read when the action runs, not when it is built.
        presenter.view().startContactUsEmailIntent(presenter.cardId)
    }
}
