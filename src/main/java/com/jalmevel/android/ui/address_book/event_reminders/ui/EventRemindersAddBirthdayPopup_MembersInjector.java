/*
 * Sets the eventRemindersAnalyticsInteractor field of an EventRemindersAddBirthdayPopup once the
 * popup has been constructed. injectMembers takes one interactor from the Provider and hands it to
 * the static setter, which assigns the field. The setter can also be used alone with a chosen
 * interactor. Until injectMembers runs, the popup's field holds no interactor.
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
public final class EventRemindersAddBirthdayPopup_MembersInjector implements MembersInjector<EventRemindersAddBirthdayPopup> {
  /**
   * Asked for a value on every injectMembers call, not when this injector is built.
   */
  private final Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

  public EventRemindersAddBirthdayPopup_MembersInjector(
      Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider) {
    this.eventRemindersAnalyticsInteractorProvider = eventRemindersAnalyticsInteractorProvider;
  }

  public static MembersInjector<EventRemindersAddBirthdayPopup> create(
      Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider) {
    return new EventRemindersAddBirthdayPopup_MembersInjector(eventRemindersAnalyticsInteractorProvider);
  }

  @Override
  public void injectMembers(EventRemindersAddBirthdayPopup instance) {
    injectEventRemindersAnalyticsInteractor(instance, eventRemindersAnalyticsInteractorProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersAddBirthdayPopup.eventRemindersAnalyticsInteractor")
  public static void injectEventRemindersAnalyticsInteractor(
      EventRemindersAddBirthdayPopup instance,
      EventRemindersAnalyticsInteractor eventRemindersAnalyticsInteractor) {
    // Assigns the field directly, so the popup's field must remain non-private and visible within
    // this package.
    instance.eventRemindersAnalyticsInteractor = eventRemindersAnalyticsInteractor;
  }
}
