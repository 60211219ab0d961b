/*
 * Builds ShipmentsViewModel instances from a saved-state handle provider and a provider of the
 * order shipments use case. The component passes both providers to create. Each get then resolves
 * one value from each provider and passes them through newInstance to the view model constructor,
 * saved state first and the use case second.
 */
package com.jalmevel.android.ui.history.compose.shipments;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.use_cases.history.GetOrderShipmentsUseCase;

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
public final class ShipmentsViewModel_Factory implements Factory<ShipmentsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetOrderShipmentsUseCase> getOrderShipmentsUseCaseProvider;

  public ShipmentsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetOrderShipmentsUseCase> getOrderShipmentsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getOrderShipmentsUseCaseProvider = getOrderShipmentsUseCaseProvider;
  }

  @Override
  public ShipmentsViewModel get() {
    // Both dependencies are resolved from their providers on each call, so the returned view model
    // gets whatever scoping the component applies to them.
    return newInstance(savedStateHandleProvider.get(), getOrderShipmentsUseCaseProvider.get());
  }

  public static ShipmentsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetOrderShipmentsUseCase> getOrderShipmentsUseCaseProvider) {
    return new ShipmentsViewModel_Factory(savedStateHandleProvider, getOrderShipmentsUseCaseProvider);
  }

  public static ShipmentsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetOrderShipmentsUseCase getOrderShipmentsUseCase) {
    return new ShipmentsViewModel(savedStateHandle, getOrderShipmentsUseCase);
  }
}
