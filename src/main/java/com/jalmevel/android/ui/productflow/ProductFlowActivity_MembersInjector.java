/*
 * Injects ProductFlowActivity's coordinator field. injectMembers asks the provider for a
 * coordinator and delegates to the static setter, which assigns the field directly on the activity
 * instance.
 */
package com.jalmevel.android.ui.productflow;

import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProductFlowActivity_MembersInjector implements MembersInjector<ProductFlowActivity> {
  private final Provider<ProductFlowCoordinator> productFlowCoordinatorProvider;

  public ProductFlowActivity_MembersInjector(
      Provider<ProductFlowCoordinator> productFlowCoordinatorProvider) {
    this.productFlowCoordinatorProvider = productFlowCoordinatorProvider;
  }

  public static MembersInjector<ProductFlowActivity> create(
      Provider<ProductFlowCoordinator> productFlowCoordinatorProvider) {
    return new ProductFlowActivity_MembersInjector(productFlowCoordinatorProvider);
  }

  @Override
  public void injectMembers(ProductFlowActivity instance) {
    // A new get() is made per injection; whether activities share one coordinator depends on the
    // scope bound to the provider.
    injectProductFlowCoordinator(instance, productFlowCoordinatorProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.ProductFlowActivity.productFlowCoordinator")
  public static void injectProductFlowCoordinator(ProductFlowActivity instance,
      ProductFlowCoordinator productFlowCoordinator) {
    // Direct field assignment, so productFlowCoordinator must not be private in
    // ProductFlowActivity.
    instance.productFlowCoordinator = productFlowCoordinator;
  }
}
