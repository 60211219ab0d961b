/*
 * Declares an empty sealed view state type for the Christmas list container.
 */
package com.jalmevel.android.ui.address_book.christmas_list.container.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class ChristmasListActivityViewState: ViewState
