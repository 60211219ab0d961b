/*
 * Builds GetEventBannerUseCase for Dagger from an AddressRepositoryRefactored and an
 * EventReminderPrefs, both read from their providers only when get() is called.
 */
package com.jalmevel.android.use_cases.blocks;

import com.jalmevel.android.prefs.EventReminderPrefs;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetEventBannerUseCase_Factory implements Factory<GetEventBannerUseCase> {
  /**
   * Despite the field name, this provider returns AddressRepositoryRefactored, which matches the
   * first constructor parameter of the use case.
   */
  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  /**
   * The same EventReminderPrefs type also feeds EventBannerDismissUseCase; whether the two receive
   * one shared object depends on the provider passed in.
   */
  private final Provider<EventReminderPrefs> eventReminderPrefsProvider;

  public GetEventBannerUseCase_Factory(Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<EventReminderPrefs> eventReminderPrefsProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.eventReminderPrefsProvider = eventReminderPrefsProvider;
  }

  @Override
  public GetEventBannerUseCase get() {
    return newInstance(addressRepositoryProvider.get(), eventReminderPrefsProvider.get());
  }

  public static GetEventBannerUseCase_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<EventReminderPrefs> eventReminderPrefsProvider) {
    return new GetEventBannerUseCase_Factory(addressRepositoryProvider, eventReminderPrefsProvider);
  }

  public static GetEventBannerUseCase newInstance(
      AddressRepositoryRefactored addressRepositoryRefactored,
      EventReminderPrefs eventReminderPrefs) {
    // The address repository goes first and the prefs second, mirroring the use-case constructor.
    return new GetEventBannerUseCase(addressRepositoryRefactored, eventReminderPrefs);
  }
}
