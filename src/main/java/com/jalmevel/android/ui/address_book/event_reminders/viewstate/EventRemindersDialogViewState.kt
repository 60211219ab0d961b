/*
 * Empty marker state type that has no fields and no members.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewstate

import com.jalmevel.android.core.viewstate.ViewState

class EventRemindersDialogViewState : ViewState
