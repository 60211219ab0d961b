/*
 * Fills the eventRemindersAnalyticsInteractor field of an EventRemindersAddAnniversaryPopup after
 * the popup already exists. injectMembers pulls one interactor from the stored Provider and passes
 * it to the static setter, which writes the field directly. The setter can also be called alone
 * with a chosen interactor. Since injection is by field rather than by constructor, the field
 * holds no interactor until injectMembers has run.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui;

import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EventRemindersAddAnniversaryPopup_MembersInjector implements MembersInjector<EventRemindersAddAnniversaryPopup> {
  /**
   * Resolved once per injectMembers call, so injecting two popups asks the Provider twice.
   */
  private final Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

  public EventRemindersAddAnniversaryPopup_MembersInjector(
      Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider) {
    this.eventRemindersAnalyticsInteractorProvider = eventRemindersAnalyticsInteractorProvider;
  }

  public static MembersInjector<EventRemindersAddAnniversaryPopup> create(
      Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider) {
    return new EventRemindersAddAnniversaryPopup_MembersInjector(eventRemindersAnalyticsInteractorProvider);
  }

  @Override
  public void injectMembers(EventRemindersAddAnniversaryPopup instance) {
    injectEventRemindersAnalyticsInteractor(instance, eventRemindersAnalyticsInteractorProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersAddAnniversaryPopup.eventRemindersAnalyticsInteractor")
  public static void injectEventRemindersAnalyticsInteractor(
      EventRemindersAddAnniversaryPopup instance,
      EventRemindersAnalyticsInteractor eventRemindersAnalyticsInteractor) {
    // A direct field write, so the popup's field has to stay non-private and reachable from this
    // package.
    instance.eventRemindersAnalyticsInteractor = eventRemindersAnalyticsInteractor;
  }
}
