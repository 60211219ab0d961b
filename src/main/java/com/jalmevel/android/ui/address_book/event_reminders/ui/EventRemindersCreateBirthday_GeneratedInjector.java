/*
 * Declares the entry point that Hilt installs in the fragment component. Through its single
 * method, the component injects fields into an EventRemindersCreateBirthday instance it is given.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EventRemindersCreateBirthday.class
)
@GeneratedEntryPoint
public interface EventRemindersCreateBirthday_GeneratedInjector {
  void injectEventRemindersCreateBirthday(EventRemindersCreateBirthday eventRemindersCreateBirthday);
}
