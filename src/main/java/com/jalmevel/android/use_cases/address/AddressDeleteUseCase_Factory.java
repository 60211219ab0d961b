/*
 * Builds AddressDeleteUseCase objects for Dagger from providers of the refactored address
 * repository, a SyncAddressesUseCase and EventReminderPrefs. get() resolves the three providers
 * and hands them to newInstance(), which calls the use case constructor. The factory stores only
 * the providers, so every get() call makes a new use case.
 */
package com.jalmevel.android.use_cases.address;

import com.jalmevel.android.prefs.EventReminderPrefs;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressDeleteUseCase_Factory implements Factory<AddressDeleteUseCase> {
  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  /**
   * The sync use case arrives through its own provider; when that provider builds a fresh object
   * per call, as SyncAddressesUseCase_Factory does, each delete use case gets its own sync use
   * case.
   */
  private final Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider;

  private final Provider<EventReminderPrefs> eventReminderPrefsProvider;

  public AddressDeleteUseCase_Factory(Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<EventReminderPrefs> eventReminderPrefsProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.syncAddressesUseCaseProvider = syncAddressesUseCaseProvider;
    this.eventReminderPrefsProvider = eventReminderPrefsProvider;
  }

  @Override
  public AddressDeleteUseCase get() {
    // Providers are resolved in constructor order: address repository, sync use case, then
    // reminder prefs.
    return newInstance(addressRepositoryProvider.get(), syncAddressesUseCaseProvider.get(), eventReminderPrefsProvider.get());
  }

  public static AddressDeleteUseCase_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<EventReminderPrefs> eventReminderPrefsProvider) {
    return new AddressDeleteUseCase_Factory(addressRepositoryProvider, syncAddressesUseCaseProvider, eventReminderPrefsProvider);
  }

  public static AddressDeleteUseCase newInstance(AddressRepositoryRefactored addressRepository,
      SyncAddressesUseCase syncAddressesUseCase, EventReminderPrefs eventReminderPrefs) {
    return new AddressDeleteUseCase(addressRepository, syncAddressesUseCase, eventReminderPrefs);
  }
}
