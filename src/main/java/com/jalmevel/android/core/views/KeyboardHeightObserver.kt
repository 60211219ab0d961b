/*
 * Callback for receiving keyboard height changes together with the current screen orientation.
 */
package com.jalmevel.android.core.views

interface KeyboardHeightObserver {
    fun onKeyboardHeightChanged(height: Int, orientation: Int)
}
