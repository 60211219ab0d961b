/*
 * Names the three kinds of tap a dialog callback can report.
 */
package com.jalmevel.android.core.views

enum class DialogTap {
    Positive, Negative, Outside
}
