/*
 * Hilt entry point installed in the fragment component; its single method lets the component
 * inject dependencies into an EventRemindersList instance.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventRemindersList.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventRemindersList_GeneratedInjector {
  void injectEventRemindersList(EventRemindersList eventRemindersList);
}
