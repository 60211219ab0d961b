package com.jalmevel.android.ui.history.compose.details.views

/**
 * What the user can do from a shipment's details: the buttons, the status info, and the choices of
 * the cancel and edit dialogs.
 */
sealed class ShipmentAction {
    object InfoTapped : ShipmentAction()
    object CopyOrder : ShipmentAction()
    object AddEventReminder : ShipmentAction()
    object CancelCardQuestion : ShipmentAction()
    object CancelCard : ShipmentAction()
    object ContactCS : ShipmentAction()
    object EditOrder : ShipmentAction()

    /**
     * The items of the edit dialog; [id] is the dialog item's id.
     */
    sealed class EditOrderOption(val id: Int) : ShipmentAction() {
        object EditMessage : EditOrderOption(1)
        object EditAddress : EditOrderOption(2)

        companion object {
            fun fromId(id: Int): EditOrderOption = when (id) {
                EditMessage.id -> EditMessage
                EditAddress.id -> EditAddress
                else -> throw IllegalArgumentException("No edit option with id $id")
            }
        }
    }
}
