/*
 * Entry-point interface installed in the fragment component; calling its one method with an
 * EventsCalendarFragment fills that fragment's injected fields.
 */
package com.jalmevel.android.ui.address_book.events_calendar.main.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventsCalendarFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventsCalendarFragment_GeneratedInjector {
  void injectEventsCalendarFragment(EventsCalendarFragment eventsCalendarFragment);
}
