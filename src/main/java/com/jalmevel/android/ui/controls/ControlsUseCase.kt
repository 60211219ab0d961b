/*
 * Maps each editor step to the control buttons shown for it, covering postcard, greeting card,
 * canvas and photo flip steps. Each entry's list holds ControlButtonModel rows that pair a
 * ControlsBus code with icon and label resources. ControlsAdapter.setControls copies these rows in
 * for display.
 */
package com.jalmevel.android.ui.controls

import com.jalmevel.android.R

/**
 * Each enum constant is a single instance, so its mutable list and the models in it are shared by
 * every use; changing them alters that step for the rest of the process.
 */
enum class ControlsUseCase(val controls: MutableList<ControlButtonModel>) {
    /**
     * Only the rotate button is offered at the postcard image step.
     */
    PC_ADD_IMAGE(mutableListOf(
        ControlButtonModel("PCRotateCard", ControlsBus.ROTATE_CARD, R.drawable.ic_control_rotate, R.string.pc_rotate, true)
    )),
    PC_ADD_MESSAGE(mutableListOf(
        ControlButtonModel("PCAddMessage", ControlsBus.PC_ADD_MESSAGE, R.drawable.ic_pc_03, R.string.add_message, true),
        ControlButtonModel("PCAddAddress", ControlsBus.PC_ADD_ADDRESS, R.drawable.ic_pc_04, R.string.add_address, true)
    )),
    /**
     * Drops the address button from PC_ADD_MESSAGE, leaving only the message button.
     */
    PC_ADD_MESSAGE_NO_ADDRESS(mutableListOf(
        ControlButtonModel("PCAddMessage", ControlsBus.PC_ADD_MESSAGE, R.drawable.ic_pc_03, R.string.add_message, true)
    )),
    /**
     * Holds the same two buttons as PC_ADD_MESSAGE, but as separate list and model objects.
     */
    PC_HISTORY_ADD_MESSAGE(mutableListOf(
        ControlButtonModel("PCAddMessage", ControlsBus.PC_ADD_MESSAGE, R.drawable.ic_pc_03, R.string.add_message, true),
        ControlButtonModel("PCAddAddress", ControlsBus.PC_ADD_ADDRESS, R.drawable.ic_pc_04, R.string.add_address, true)
    )),

    /**
     * Uses the postcard PC_ADD_MESSAGE code rather than a GC code, so receivers see it as a
     * postcard message event.
     */
    GC_HISTORY_ADD_MESSAGE(mutableListOf(
        ControlButtonModel("GCAddMessage", ControlsBus.PC_ADD_MESSAGE, R.drawable.ic_pc_03, R.string.add_message, true)
    )),

    /**
     * The greeting card editor's steps: the front (design, caption), the inside (message layout)
     * and the envelope (postage date, recipients). Next on each posts ADD_IMAGE_NEXT,
     * ADD_MESSAGE_NEXT and ADD_ADDRESS_NEXT (ControlsPresenter.next).
     */
    GC_ADD_IMAGE(mutableListOf(
        ControlButtonModel("GCChooseDesign", ControlsBus.PC_CHOOSE_DESIGN, R.drawable.ic_control_designs, R.string.choose_layout, true),
        ControlButtonModel("GCAddCaption", ControlsBus.GC_ADD_CAPTION, R.drawable.ic_control_captions, R.string.add_caption, true)
    )),
    GC_ADD_MESSAGE(mutableListOf(
        ControlButtonModel("GCMessageLayout", ControlsBus.GC_CHANGE_MESSAGE_LAYOUT, R.drawable.ic_control_text_layouts, R.string.choose_layout, true)
    )),
    GC_ADD_ADDRESS(mutableListOf(
        ControlButtonModel("GCPostageDate", ControlsBus.SHOW_POSTAGE_DATE_SCREEN, R.drawable.ic_postage_date_btn, R.string.canvas_postage, true),
        ControlButtonModel("GCAddAddress", ControlsBus.GC_ADD_ADDRESS, R.drawable.ic_pc_04, R.string.add_address, true)
    )),

    CV_ADD_IMAGE(mutableListOf(
        ControlButtonModel("CVRotateCanvas", ControlsBus.ROTATE_CARD, R.drawable.ic_cv_01, R.string.rotate_canvas, true),
        ControlButtonModel("CVChangePhoto", ControlsBus.CV_CHANGE_PHOTO, R.drawable.ic_pc_05, R.string.canvas_change_photo, true)
    )),

    /**
     * An empty list, so the adapter shows no buttons for this step and
     * getPhotoFiltersButtonPosition returns -1.
     */
    CV_CHOOSE_SIZE(mutableListOf()),
    CV_ADD_GIFT_BOX(mutableListOf(
        ControlButtonModel("CVAddGiftBox", ControlsBus.CV_ADD_GIFT_BOX, R.drawable.ic_cv_gift_box, R.string.canvas_add_gift_box, true)
    )),
    /**
     * Replaces the add button with remove and note buttons, both posting canvas gift box codes.
     */
    CV_EDIT_GIFT_BOX(mutableListOf(
        ControlButtonModel("CVAddGiftBox", ControlsBus.CV_REMOVE_GIFT_BOX, R.drawable.ic_cv_remove_gift_box, R.string.canvas_remove_gift_box, true),
        ControlButtonModel("CVAddGiftMessage", ControlsBus.CV_ADD_GIFT_BOX_NOTE, R.drawable.ic_cv_gift_box_note, R.string.canvas_add_gift_box_note, true)
    )),
    CV_ADD_ADDRESS(mutableListOf(
        ControlButtonModel("CVAddAddress", ControlsBus.CV_ADD_ADDRESS, R.drawable.ic_cv_05, R.string.add_address, true)
    )),
    PF_ADD_IMAGE(mutableListOf(
        ControlButtonModel("PFRotateFrame", ControlsBus.ROTATE_CARD, R.drawable.ic_fp_01, R.string.rotate_frame_button, true),
        ControlButtonModel("PFChangeFrame", ControlsBus.PF_CHANGE_FRAME, R.drawable.ic_fp_02, R.string.pf_change_frame, true)
    )),
    PF_ADD_MESSAGE(mutableListOf(
        ControlButtonModel("PFAddMessage", ControlsBus.PF_ADD_MESSAGE, R.drawable.ic_pc_03, R.string.add_message, true),
        ControlButtonModel("PFChangeInlay", ControlsBus.PF_IN_LAY, R.drawable.ic_fp_04, R.string.change_inlay_button, true)
    )),
    /**
     * Mirrors GC_ADD_ADDRESS: the postage date button comes first, then the photo flip address
     * button.
     */
    PF_ADD_ADDRESS(mutableListOf(
        ControlButtonModel("PFPostageDate", ControlsBus.SHOW_POSTAGE_DATE_SCREEN, R.drawable.ic_postage_date_btn, R.string.canvas_postage, true),
        ControlButtonModel("PFAddAddress", ControlsBus.PF_ADD_ADDRESS, R.drawable.ic_pc_04, R.string.add_address, true)
    ))
}
