/*
 * Builds CreditsAnalyticsInteractor from an AnalyticsSender, an OrderRepositoryRefactored and a
 * ProductRepositoryRefactored. The three providers are stored at construction. Each get() takes
 * one value from each provider, left to right, and passes them to newInstance, which calls the
 * interactor constructor. Unlike the holder-based factories for types with no dependencies,
 * create() returns a new factory on every call.
 */
package com.jalmevel.android.ui.credits;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditsAnalyticsInteractor_Factory implements Factory<CreditsAnalyticsInteractor> {
  /**
   * Providers are read only inside get(), so building this factory creates none of the
   * dependencies.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public CreditsAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  @Override
  public CreditsAnalyticsInteractor get() {
    // Providers are called in this order: analytics sender, then orders, then products. If one
    // throws, the providers after it are never called and no interactor is built.
    return newInstance(analyticsSenderProvider.get(), orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get());
  }

  public static CreditsAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new CreditsAnalyticsInteractor_Factory(analyticsSenderProvider, orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider);
  }

  /**
   * Direct constructor path for callers that already hold the dependencies. The parameter order
   * mirrors the interactor constructor.
   */
  public static CreditsAnalyticsInteractor newInstance(AnalyticsSender analyticsSender,
      OrderRepositoryRefactored orderRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored) {
    return new CreditsAnalyticsInteractor(analyticsSender, orderRepositoryRefactored, productRepositoryRefactored);
  }
}
