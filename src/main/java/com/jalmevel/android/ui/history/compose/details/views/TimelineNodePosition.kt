/*
 * Lists exactly three positions, in declared order: first, middle and last.
 */
package com.jalmevel.android.ui.history.compose.details.views

enum class TimelineNodePosition {
    FIRST,
    MIDDLE,
    LAST,
}
