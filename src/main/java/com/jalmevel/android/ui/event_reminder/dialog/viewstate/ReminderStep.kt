/*
 * Lists the reminder dialog's stages: intro, adding an event, and saved.
 */
package com.jalmevel.android.ui.event_reminder.dialog.viewstate

enum class ReminderStep { INTRO, ADD_EVENT, SAVED }
