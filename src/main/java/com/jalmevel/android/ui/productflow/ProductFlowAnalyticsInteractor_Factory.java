/*
 * Builds ProductFlowAnalyticsInteractor from three providers: an analytics sender, an order
 * repository and a product repository. create() only stores the providers; each get() asks all
 * three for instances and passes them to newInstance, which calls the constructor.
 */
package com.jalmevel.android.ui.productflow;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFlowAnalyticsInteractor_Factory implements Factory<ProductFlowAnalyticsInteractor> {
  // Providers are held rather than instances, so dependencies are resolved lazily at each get()
  // instead of when the factory is built.
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public ProductFlowAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  @Override
  public ProductFlowAnalyticsInteractor get() {
    // The arguments follow the constructor's order (sender, order repository, product repository);
    // a change to the constructor's parameters must be reflected here and in newInstance.
    return newInstance(analyticsSenderProvider.get(), orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get());
  }

  // Returns a new factory on each call; no instance is cached here, so any sharing must come from
  // the providers' scopes.
  public static ProductFlowAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new ProductFlowAnalyticsInteractor_Factory(analyticsSenderProvider, orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider);
  }

  // Usable without providers, for example by callers that already hold the three dependencies.
  public static ProductFlowAnalyticsInteractor newInstance(AnalyticsSender analyticsSender,
      OrderRepositoryRefactored orderRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored) {
    return new ProductFlowAnalyticsInteractor(analyticsSender, orderRepositoryRefactored, productRepositoryRefactored);
  }
}
