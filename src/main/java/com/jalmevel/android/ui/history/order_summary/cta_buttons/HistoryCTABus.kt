/*
 * A bus for HistoryCTAEvent values, posted by CTAButtonsPresenter and read by subscribers
 * elsewhere. The companion holds the action codes matched against HistoryCTAItem.action; for
 * example, 11 opens the need-help sheet in the presenter. get lazily creates one shared instance.
 */
package com.jalmevel.android.ui.history.order_summary.cta_buttons

import com.jalmevel.android.ui.base.RxV2Bus

class HistoryCTABus private constructor() : RxV2Bus<HistoryCTAEvent>() {

    companion object {
        const val COPY = 1
        const val SEND = 2
        const val EDIT_DRAFT = 3
        const val DELETE_DRAFT = 4
        const val CONTINUE_DRAFT = 5
        const val CANCEL_SHIPMENT = 6
        const val CANCEL_ORDER = 7
        const val EDIT_MESSAGE = 8
        const val EDIT_ADDRESS = 9
        const val WHERE_IS_ORDER = 10
        const val NEED_HELP = 11
        const val EDIT_POSTCARD = 12
        const val DIDNT_ARRIVE = 13
        const val NOT_AS_EXPECTED = 14
        const val TAKE_PIC_FROM_CAMERA = 15
        const val TAKE_PIC_FROM_GALLERY = 16

        /**
         * The first call creates the instance, and every later call returns that same object.
         */
        fun get(): HistoryCTABus {
            if (instance == null)
                instance = HistoryCTABus()
            return instance as HistoryCTABus
        }

        private var instance: HistoryCTABus? = null
    }
}
