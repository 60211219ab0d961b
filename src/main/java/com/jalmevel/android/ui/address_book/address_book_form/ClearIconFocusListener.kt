package com.jalmevel.android.ui.address_book.address_book_form

import android.view.View
import com.google.android.material.textfield.TextInputLayout

// Shows the clear-text icon only while the field has focus.
class ClearIconFocusListener(private val container: TextInputLayout) : View.OnFocusChangeListener {

	/**
	 * Removing the end icon while unfocused means an unfocused field cannot be cleared by a tap.
	 */
	override fun onFocusChange(view: View?, hasFocus: Boolean) {
		container.endIconMode = if (hasFocus) TextInputLayout.END_ICON_CLEAR_TEXT else TextInputLayout.END_ICON_NONE
	}

}
