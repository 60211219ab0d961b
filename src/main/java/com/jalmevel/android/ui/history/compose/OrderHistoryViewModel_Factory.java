/*
 * Builds OrderHistoryViewModel for the dependency graph from two providers, a SavedStateHandle and
 * the order repository, resolving both only when get() is called.
 */
package com.jalmevel.android.ui.history.compose;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
  /**
   * Resolved per ViewModel, since each ViewModel instance carries its own saved state.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  public OrderHistoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderHistoryViewModel get() {
    // Arguments are fetched in constructor order, state first and then repository, and each call
    // returns a new ViewModel.
    return newInstance(savedStateHandleProvider.get(), orderRepositoryProvider.get());
  }

  public static OrderHistoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    return new OrderHistoryViewModel_Factory(savedStateHandleProvider, orderRepositoryProvider);
  }

  /**
   * Lets code that already holds both dependencies construct the ViewModel directly, bypassing the
   * providers.
   */
  public static OrderHistoryViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderRepositoryRefactored orderRepository) {
    return new OrderHistoryViewModel(savedStateHandle, orderRepository);
  }
}
