/*
 * Declares an empty sealed event type for the Christmas list container.
 */
package com.jalmevel.android.ui.address_book.christmas_list.container.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class ChristmasListActivityViewEvent: ViewEvent
