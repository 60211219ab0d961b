/*
 * Builds the two pack message choices, a blank message that starts selected and a written message
 * that does not, and publishes them as view state when constructed. The selection starts as the
 * first option and is replaced by each selection action. Nothing is saved until Next is clicked.
 * Next saves the current choice through the use case; on success it closes the dialog and then
 * tells the global coordinator to move on.
 */
package com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel

import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view.GcPackMessageOption
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewstate.GcPackMessageSelectionViewAction
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewstate.GcPackMessageSelectionViewEvent
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewstate.GcPackMessageSelectionViewState
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGcPackMessageOptionUseCase
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.translate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GcPackMessageSelectionViewModel @Inject constructor(
    private val updateGcPackMessageOptionUseCase: UpdateGcPackMessageOptionUseCase,
) :
    BaseViewModel<GcPackMessageSelectionViewState, GcPackMessageSelectionViewEvent, GcPackMessageSelectionViewAction>() {

    /**
     * Left null; the first state is pushed from init through updateViewState.
     */
    override var initViewState: GcPackMessageSelectionViewState? = null
    /**
     * The choice that Next will save. Init sets it before any action can arrive, so saving never
     * reads it uninitialised.
     */
    lateinit var mSelectedOption: GcPackMessageOption

    init {
        // Runs at construction, so the options and the default selection exist before the view
        // posts actions.
        subscribeToGcPackMessageOptions()
    }

    private fun saveGcMessageOption() {
        val params = UpdateGcPackMessageOptionUseCase.Params(mSelectedOption)
        // Dismiss and the coordinator's next step run only in the success callback, dismiss first;
        // the error case goes to the passed error handler instead.
        uiSubscribe(
            updateGcPackMessageOptionUseCase.getAction(params),
            {
                updateViewEvent(GcPackMessageSelectionViewEvent.OnDismiss)
                sendCoordinatorEvent(GlobalCoordinatorEvent.OnNextClicked)
            },
            RxV2ErrorHandler()
        )
    }

    override fun postAction(action: GcPackMessageSelectionViewAction) {
        when (action) {
            is GcPackMessageSelectionViewAction.OnOptionSelected -> {
                // Only remembered here; the options' selected flags in the view state are not
                // updated.
                mSelectedOption = action.option
            }
            GcPackMessageSelectionViewAction.OnNextClicked -> {
                saveGcMessageOption()
            }
        }
    }

    private fun subscribeToGcPackMessageOptions() {
        val listOfOptions = mutableListOf(
            GcPackMessageOption.BlankMessage(
                R.drawable.ic_gc_pack_message_blank,
                "THEMED_PRODUCT_GC_PACK_MESSAGE_BLANK".translate(),
                true
            ),
            GcPackMessageOption.WriteMessage(
                R.drawable.ic_gc_pack_message_customise,
                "THEMED_PRODUCT_GC_PACK_MESSAGE_WRITE".translate(),
                false
            )
        )
        // The list always holds two entries, so first() cannot fail; it is the blank option, which
        // matches its true flag.
        mSelectedOption = listOfOptions.first()
        updateViewState(GcPackMessageSelectionViewState.GcPackMessageOptions(options = listOfOptions))
    }
}
