/*
 * Declares a sealed action type for this screen that has no subclasses.
 */
package com.jalmevel.android.ui.themes.card_type_selector

sealed class ProductTypesViewAction {

}
