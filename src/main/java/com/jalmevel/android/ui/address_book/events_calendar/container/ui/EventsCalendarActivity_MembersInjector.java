/*
 * Writes the EventsCalendarCoordinator dependency into a field of EventsCalendarActivity.
 * injectMembers() fetches a coordinator from the provider and hands it to the static
 * injectEventsCalendarCoordinator(), which does the plain field assignment and can also be called
 * directly with a coordinator that is already built.
 */
package com.jalmevel.android.ui.address_book.events_calendar.container.ui;

import com.jalmevel.android.ui.address_book.events_calendar.navigation.EventsCalendarCoordinator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EventsCalendarActivity_MembersInjector implements MembersInjector<EventsCalendarActivity> {
  private final Provider<EventsCalendarCoordinator> eventsCalendarCoordinatorProvider;

  public EventsCalendarActivity_MembersInjector(
      Provider<EventsCalendarCoordinator> eventsCalendarCoordinatorProvider) {
    this.eventsCalendarCoordinatorProvider = eventsCalendarCoordinatorProvider;
  }

  public static MembersInjector<EventsCalendarActivity> create(
      Provider<EventsCalendarCoordinator> eventsCalendarCoordinatorProvider) {
    return new EventsCalendarActivity_MembersInjector(eventsCalendarCoordinatorProvider);
  }

  @Override
  public void injectMembers(EventsCalendarActivity instance) {
    // The provider is asked again on each injection, so two activities get the same coordinator
    // only if the provider returns a shared one.
    injectEventsCalendarCoordinator(instance, eventsCalendarCoordinatorProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the target field. The assignment below is
   * direct, with no reflection, so that field must not be private.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.events_calendar.container.ui.EventsCalendarActivity.eventsCalendarCoordinator")
  public static void injectEventsCalendarCoordinator(EventsCalendarActivity instance,
      EventsCalendarCoordinator eventsCalendarCoordinator) {
    instance.eventsCalendarCoordinator = eventsCalendarCoordinator;
  }
}
