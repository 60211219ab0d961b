/*
 * Supplies RemoveUnsupportedFeaturesUseCase objects composed only of two other checkout use cases,
 * one for unsupported shipment methods and one for unsupported gifts, with no repository of its
 * own. get() reads both stored providers and passes the results to newInstance(), returning a new
 * composite use case on each call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoveUnsupportedFeaturesUseCase_Factory implements Factory<RemoveUnsupportedFeaturesUseCase> {
  private final Provider<RemoveUnsupportedShipmentMethodUseCase> removeUnsupportedShipmentMethodUseCaseProvider;

  private final Provider<RemoveUnsupportedGiftUseCase> removeUnsupportedGiftUseCaseProvider;

  public RemoveUnsupportedFeaturesUseCase_Factory(
      Provider<RemoveUnsupportedShipmentMethodUseCase> removeUnsupportedShipmentMethodUseCaseProvider,
      Provider<RemoveUnsupportedGiftUseCase> removeUnsupportedGiftUseCaseProvider) {
    this.removeUnsupportedShipmentMethodUseCaseProvider = removeUnsupportedShipmentMethodUseCaseProvider;
    this.removeUnsupportedGiftUseCaseProvider = removeUnsupportedGiftUseCaseProvider;
  }

  public static RemoveUnsupportedFeaturesUseCase_Factory create(
      Provider<RemoveUnsupportedShipmentMethodUseCase> removeUnsupportedShipmentMethodUseCaseProvider,
      Provider<RemoveUnsupportedGiftUseCase> removeUnsupportedGiftUseCaseProvider) {
    return new RemoveUnsupportedFeaturesUseCase_Factory(removeUnsupportedShipmentMethodUseCaseProvider, removeUnsupportedGiftUseCaseProvider);
  }

  public static RemoveUnsupportedFeaturesUseCase newInstance(
      RemoveUnsupportedShipmentMethodUseCase removeUnsupportedShipmentMethodUseCase,
      RemoveUnsupportedGiftUseCase removeUnsupportedGiftUseCase) {
    // The shipment-method use case is the first constructor argument and the gift use case the
    // second.
    return new RemoveUnsupportedFeaturesUseCase(removeUnsupportedShipmentMethodUseCase, removeUnsupportedGiftUseCase);
  }

  @Override
  public RemoveUnsupportedFeaturesUseCase get() {
    // The shipment-method provider is read before the gift provider. If the two sibling factories
    // sit behind them, one get() here builds both sub-use cases along with the six dependencies
    // each of those needs.
    return newInstance(removeUnsupportedShipmentMethodUseCaseProvider.get(), removeUnsupportedGiftUseCaseProvider.get());
  }
}
