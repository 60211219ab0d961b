/*
 * Entry-point interface installed in the activity component: Hilt_EventsCalendarActivity casts its
 * component to this type and calls the single method to fill the fields of EventsCalendarActivity.
 */
package com.jalmevel.android.ui.address_book.events_calendar.container.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventsCalendarActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EventsCalendarActivity_GeneratedInjector {
  void injectEventsCalendarActivity(EventsCalendarActivity eventsCalendarActivity);
}
