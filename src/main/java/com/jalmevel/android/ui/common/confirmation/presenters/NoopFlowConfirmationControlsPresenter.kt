package com.jalmevel.android.ui.common.confirmation.presenters

/**
 * Presenter whose init and both actions do nothing, leaving controls inert.
 */
class NoopFlowConfirmationControlsPresenter : FlowConfirmationControlsPresenter() {
    override fun init() {
    }

    override fun primaryAction() {
    }

    override fun secondaryAction() {
    }
}
