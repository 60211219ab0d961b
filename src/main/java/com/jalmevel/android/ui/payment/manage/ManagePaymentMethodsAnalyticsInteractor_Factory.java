/*
 * Builds ManagePaymentMethodsAnalyticsInteractor objects for dependency injection. get() asks the
 * held provider for an AnalyticsSender on each call and passes it to newInstance, so every call
 * yields a new interactor.
 */
package com.jalmevel.android.ui.payment.manage;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManagePaymentMethodsAnalyticsInteractor_Factory implements Factory<ManagePaymentMethodsAnalyticsInteractor> {
  /**
   * The provider is only asked inside get(), never at construction, so the sender is resolved at
   * the moment an interactor is requested.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public ManagePaymentMethodsAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public ManagePaymentMethodsAnalyticsInteractor get() {
    return newInstance(analyticsSenderProvider.get());
  }

  public static ManagePaymentMethodsAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new ManagePaymentMethodsAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static ManagePaymentMethodsAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new ManagePaymentMethodsAnalyticsInteractor(analyticsSender);
  }
}
