/*
 * Declares the entry point that Hilt installs in the fragment component. Through its single
 * method, the component injects fields into an EventRemindersAddBirthdayPopup instance it is
 * given.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EventRemindersAddBirthdayPopup.class
)
@GeneratedEntryPoint
public interface EventRemindersAddBirthdayPopup_GeneratedInjector {
  void injectEventRemindersAddBirthdayPopup(
      EventRemindersAddBirthdayPopup eventRemindersAddBirthdayPopup);
}
