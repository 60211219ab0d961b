/*
 * Base presenter for confirmation controls: init fills the view, and primaryAction and
 * secondaryAction handle its two controls.
 */
package com.jalmevel.android.ui.common.confirmation.presenters

import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsView

abstract class FlowConfirmationControlsPresenter : Presenter<FlowConfirmationControlsView>() {
    abstract fun init()
    abstract fun primaryAction()
    abstract fun secondaryAction()
}
