/*
 * Declares an empty sealed action type for the Christmas list container.
 */
package com.jalmevel.android.ui.address_book.christmas_list.container.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class ChristmasListActivityViewAction: ViewAction
