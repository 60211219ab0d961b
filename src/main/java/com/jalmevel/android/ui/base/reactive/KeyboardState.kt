/*
 * Names the two states the soft keyboard can be in.
 */
package com.jalmevel.android.ui.base.reactive

enum class KeyboardState {
    Open, Closed
}
