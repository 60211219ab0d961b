/*
 * Supplies EventRemindersHelper instances from five Providers: address repository, Christmas-list
 * analytics interactor, event reminder prefs, subscription repository and event-reminder analytics
 * interactor. create is the static entry that wires the Providers in. get resolves all five, in
 * that order, and hands them to newInstance, which invokes the helper constructor. Nothing is
 * cached, so each get yields a new helper object.
 */
package com.jalmevel.android.ui.address_book.event_reminders;

import com.jalmevel.android.prefs.EventReminderPrefs;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventRemindersHelper_Factory implements Factory<EventRemindersHelper> {
  /**
   * Each Provider is stored unresolved, so building the factory does not force creation of
   * repositories, prefs or interactors; they are fetched only inside get.
   */
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

  private final Provider<EventReminderPrefs> eventReminderPrefsProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * This Provider is asked once per helper built, so if its binding is unscoped, every helper
   * receives its own new analytics interactor.
   */
  private final Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider;

  public EventRemindersHelper_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider,
      Provider<EventReminderPrefs> eventReminderPrefsProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.christmasListAnalyticsInteractorProvider = christmasListAnalyticsInteractorProvider;
    this.eventReminderPrefsProvider = eventReminderPrefsProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public EventRemindersHelper get() {
    // Providers are resolved left to right before the constructor runs. If any of them throws, no
    // helper is built and the exception reaches the caller of get.
    return newInstance(addressRepositoryRefactoredProvider.get(), christmasListAnalyticsInteractorProvider.get(), eventReminderPrefsProvider.get(), subscriptionRepositoryProvider.get(), analyticsInteractorProvider.get());
  }

  public static EventRemindersHelper_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider,
      Provider<EventReminderPrefs> eventReminderPrefsProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider) {
    return new EventRemindersHelper_Factory(addressRepositoryRefactoredProvider, christmasListAnalyticsInteractorProvider, eventReminderPrefsProvider, subscriptionRepositoryProvider, analyticsInteractorProvider);
  }

  /**
   * Parameter order mirrors the helper constructor exactly. A change to that constructor's
   * signature has to be carried into this method, into get and into create together.
   */
  public static EventRemindersHelper newInstance(
      AddressRepositoryRefactored addressRepositoryRefactored,
      ChristmasListAnalyticsInteractor christmasListAnalyticsInteractor,
      EventReminderPrefs eventReminderPrefs, SubscriptionRepository subscriptionRepository,
      EventRemindersAnalyticsInteractor analyticsInteractor) {
    return new EventRemindersHelper(addressRepositoryRefactored, christmasListAnalyticsInteractor, eventReminderPrefs, subscriptionRepository, analyticsInteractor);
  }
}
