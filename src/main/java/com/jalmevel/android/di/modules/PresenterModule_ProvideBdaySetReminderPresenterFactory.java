/*
 * Builds a BdaySetReminderPresenter for the dependency graph from three repositories. get() asks
 * the greeting-card, address and analytics providers in that order for their values and hands
 * them, with the stored PresenterModule, to the static helper, which calls the module method and
 * throws a NullPointerException if it returns null. The factory keeps no presenter, so any reuse
 * depends on the providers and the module.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.ui.bday_set_reminder.BdaySetReminderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideBdaySetReminderPresenterFactory
    implements Factory<BdaySetReminderPresenter> {
  private final PresenterModule module;

  /**
   * Each repository is kept as a Provider so it is resolved at get() time; the constructor only
   * stores them and never calls them.
   */
  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public PresenterModule_ProvideBdaySetReminderPresenterFactory(
      PresenterModule module,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.module = module;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public BdaySetReminderPresenter get() {
    return provideBdaySetReminderPresenter(
        module,
        greetingCardRepositoryProvider.get(),
        addressRepositoryProvider.get(),
        analyticsRepositoryProvider.get());
  }

  public static PresenterModule_ProvideBdaySetReminderPresenterFactory create(
      PresenterModule module,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new PresenterModule_ProvideBdaySetReminderPresenterFactory(
        module,
        greetingCardRepositoryProvider,
        addressRepositoryProvider,
        analyticsRepositoryProvider);
  }

  /**
   * Callable without a factory instance; the three repositories must already be resolved and are
   * forwarded unchanged in this order to the module method.
   */
  public static BdaySetReminderPresenter provideBdaySetReminderPresenter(
      PresenterModule instance,
      GreetingCardRepository greetingCardRepository,
      AddressRepository addressRepository,
      AnalyticsRepository analyticsRepository) {
    return Preconditions.checkNotNull(
        instance.provideBdaySetReminderPresenter(
            greetingCardRepository, addressRepository, analyticsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
