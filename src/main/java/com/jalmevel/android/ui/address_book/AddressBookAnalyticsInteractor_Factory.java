/*
 * Builds AddressBookAnalyticsInteractor objects for Dagger: get() takes an AnalyticsSender from
 * the stored provider and passes it to newInstance, which calls the constructor, so each get()
 * returns a new interactor.
 */
package com.jalmevel.android.ui.address_book;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressBookAnalyticsInteractor_Factory implements Factory<AddressBookAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public AddressBookAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public AddressBookAnalyticsInteractor get() {
    // The sender is resolved on each call rather than when the factory is made, so the provider's
    // scope decides whether interactors share one sender.
    return newInstance(analyticsSenderProvider.get());
  }

  public static AddressBookAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new AddressBookAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static AddressBookAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new AddressBookAnalyticsInteractor(analyticsSender);
  }
}
