/*
 * Provides one process-wide event bus for control button events, built on RxV2Bus with
 * ControlsEvent payloads, along with the integer codes those events carry.
 * ControlButtonModel.event holds one of these codes, and ControlsUseCase builds its button lists
 * from them. Every code listed here is distinct, so a receiver can tell events apart by value
 * alone.
 */
package com.jalmevel.android.ui.controls

import com.jalmevel.android.ui.base.RxV2Bus

class ControlsBus : RxV2Bus<ControlsEvent>() {

    companion object {
        private var instance: ControlsBus? = null

        /**
         * Creates the bus on the first call and returns that same instance afterwards, so all
         * callers publish to and observe one stream.
         */
        fun get(): ControlsBus {
            if (instance == null) instance = ControlsBus()
            return instance!!
        }
        //PostCard section
        const val PC_ADD_CAPTION = 40
        const val PC_CHOOSE_DESIGN = 41
        /**
         * ControlsUseCase gives this one code to the postcard, canvas and photo flip rotate
         * buttons.
         */
        const val ROTATE_CARD = 42
        const val PC_ADD_STICKER = 43
        const val PC_ADD_TEXT_STICKER = 44
        const val PC_ADD_MESSAGE = 45
        const val PC_SET_FONT = 46
        const val PC_ADD_ADDRESS = 47
        const val PC_EDIT_ADDRESS = 48
        const val ROTATE_CARD_ACTION = 49
        const val PC_EDIT_STAMP = 430
        //Photo flip section
        const val PF_CHANGE_FRAME = 730
        const val PF_ADD_MESSAGE = 731
        const val PF_IN_LAY = 732
        const val PF_ADD_ADDRESS = 733
        // Global controls state changes
        const val CONTROLS_VIEW_STATE_CHANGED = 80
        const val CHANGE_CONTROLS_VIEW_STATE = 81

        //other controls events
        const val CHANGE_FONT = 410
        const val PC_EDIT_MAP = 412
        const val CHANGE_FONT_CONFIRM_SELECTED = 411
        const val ADD_IMAGE_NEXT = 512
        const val ADD_MESSAGE_NEXT = 513
        const val ADD_MESSAGE_NO_ADDRESS_BUTTON_NEXT = 5131
        const val ADD_MESSAGE_SAVE = 5132
        const val ADD_ADDRESS_NEXT = 620
        const val CONTROL_CLICK_NEXT = 900
        const val POSTAGE_DATE_NEXT = 852

        /* Greeting card */
        const val GC_ADD_TEXT_STICKER = 613
        const val GC_ADD_CAPTION = 614
        const val GC_FLAP_COLOR = 615
        const val GC_CHANGE_MESSAGE_LAYOUT = 616
        const val GC_EDIT_SENDER = 617
        const val GC_ADD_ADDRESS = 618
        const val GC_ADD_STICKER = 619

        /* Canvas */
        const val CV_ADD_ADDRESS = 624
        const val CV_ADD_GIFT_BOX = 625
        const val CV_REMOVE_GIFT_BOX = 626
        const val CV_ADD_GIFT_BOX_NOTE = 627
        const val CV_EDIT_GIFT_BOX_NEXT = 629
        const val CV_ADD_GIFT_BOX_FROM_DIALOG = 630

        //Canvas
        const val CV_CHANGE_PHOTO = 623
        const val SET_TEMPLATE = 622
        const val TEMPLATE_GROUP = 621

        // Canvas
        const val CV_ADD_GIFT_BOX_NEXT = 628

        //postage date
        const val SHOW_POSTAGE_DATE_SCREEN = 850
        const val SHOW_POSTAGE_DATE_PICKER = 851
        const val SHOW_PHOTO_FILTERS_EVENT = 682
    }
}
