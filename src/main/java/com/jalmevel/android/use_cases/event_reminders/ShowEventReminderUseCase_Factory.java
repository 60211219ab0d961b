/*
 * Supplies ShowEventReminderUseCase objects to Dagger from three providers: an account repository,
 * an address repository and event-reminder preferences. The providers are stored at construction.
 * get() resolves them in that order and forwards the values to newInstance, which builds a new use
 * case on each call.
 */
package com.jalmevel.android.use_cases.event_reminders;

import com.jalmevel.android.prefs.EventReminderPrefs;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowEventReminderUseCase_Factory implements Factory<ShowEventReminderUseCase> {
  // These field names omit the "Refactored" suffix that the types carry; the address provider has
  // the same type that the other event-reminder factories here inject.
  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  private final Provider<EventReminderPrefs> eventReminderPrefsProvider;

  public ShowEventReminderUseCase_Factory(
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<EventReminderPrefs> eventReminderPrefsProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.eventReminderPrefsProvider = eventReminderPrefsProvider;
  }

  @Override
  public ShowEventReminderUseCase get() {
    // The account repository is requested first and the prefs last; an exception from any provider
    // stops construction.
    return newInstance(accountRepositoryProvider.get(), addressRepositoryProvider.get(), eventReminderPrefsProvider.get());
  }

  public static ShowEventReminderUseCase_Factory create(
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<EventReminderPrefs> eventReminderPrefsProvider) {
    return new ShowEventReminderUseCase_Factory(accountRepositoryProvider, addressRepositoryProvider, eventReminderPrefsProvider);
  }

  // The parameter order mirrors the use case constructor: account, address, prefs.
  public static ShowEventReminderUseCase newInstance(
      AccountRepositoryRefactored accountRepository,
      AddressRepositoryRefactored addressRepository, EventReminderPrefs eventReminderPrefs) {
    return new ShowEventReminderUseCase(accountRepository, addressRepository, eventReminderPrefs);
  }
}
