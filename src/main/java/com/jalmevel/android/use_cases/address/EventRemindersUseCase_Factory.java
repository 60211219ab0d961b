/*
 * Supplies EventRemindersUseCase objects built from seven dependencies. These are the legacy and
 * refactored address repositories, event-reminder preferences, the address-sync use case, the
 * legacy subscription repository and two analytics interactors, one for event reminders and one
 * for the Christmas list. The seven providers stay unresolved until get(), which calls each once
 * per call in declaration order and delegates to newInstance. The static create mirrors the
 * constructor, and newInstance lets code that already holds the dependencies build the use case
 * without any providers.
 */
package com.jalmevel.android.use_cases.address;

import com.jalmevel.android.prefs.EventReminderPrefs;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventRemindersUseCase_Factory implements Factory<EventRemindersUseCase> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<EventReminderPrefs> eventReminderPrefsProvider;

  private final Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  // Backs the parameter named analyticsInteractor; it is the event-reminders interactor, separate
  // from the Christmas-list one below, and their types keep the two from being swapped.
  private final Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

  // The seven providers are stored as given and nothing is resolved here, so a failing dependency
  // appears only at get().
  public EventRemindersUseCase_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<EventReminderPrefs> eventReminderPrefsProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.eventReminderPrefsProvider = eventReminderPrefsProvider;
    this.syncAddressesUseCaseProvider = syncAddressesUseCaseProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.christmasListAnalyticsInteractorProvider = christmasListAnalyticsInteractorProvider;
  }

  @Override
  public EventRemindersUseCase get() {
    return newInstance(addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), eventReminderPrefsProvider.get(), syncAddressesUseCaseProvider.get(), subscriptionRepositoryProvider.get(), analyticsInteractorProvider.get(), christmasListAnalyticsInteractorProvider.get());
  }

  // The parameter order must match the constructor exactly: address, refactored address, prefs,
  // sync, subscription, reminders analytics, Christmas analytics.
  public static EventRemindersUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<EventReminderPrefs> eventReminderPrefsProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EventRemindersAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider) {
    return new EventRemindersUseCase_Factory(addressRepositoryProvider, addressRepositoryRefactoredProvider, eventReminderPrefsProvider, syncAddressesUseCaseProvider, subscriptionRepositoryProvider, analyticsInteractorProvider, christmasListAnalyticsInteractorProvider);
  }

  // Bypasses Dagger and passes the seven arguments straight to the constructor in the same order,
  // so callers can supply their own instances.
  public static EventRemindersUseCase newInstance(AddressRepository addressRepository,
      AddressRepositoryRefactored addressRepositoryRefactored,
      EventReminderPrefs eventReminderPrefs, SyncAddressesUseCase syncAddressesUseCase,
      SubscriptionRepository subscriptionRepository,
      EventRemindersAnalyticsInteractor analyticsInteractor,
      ChristmasListAnalyticsInteractor christmasListAnalyticsInteractor) {
    return new EventRemindersUseCase(addressRepository, addressRepositoryRefactored, eventReminderPrefs, syncAddressesUseCase, subscriptionRepository, analyticsInteractor, christmasListAnalyticsInteractor);
  }
}
