/*
 * Builds CardPreviewViewModel instances from three dependency providers. The component calls
 * create once with the providers. Each later get call pulls one value from each provider and
 * passes them to newInstance, which runs the view model constructor. The static newInstance also
 * lets callers build a view model directly from values they already hold.
 */
package com.jalmevel.android.ui.history.compose.details.card_preview;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.modules.database.managers.OrdersManager;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;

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
public final class CardPreviewViewModel_Factory implements Factory<CardPreviewViewModel> {
  // The factory holds providers rather than values, so each get resolves its dependencies at call
  // time, under whatever scoping the component gives them.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public CardPreviewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  @Override
  public CardPreviewViewModel get() {
    // Values are fetched in the constructor's parameter order: saved state, orders manager, then
    // repository.
    return newInstance(savedStateHandleProvider.get(), ordersManagerProvider.get(), orderRepositoryRefactoredProvider.get());
  }

  public static CardPreviewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new CardPreviewViewModel_Factory(savedStateHandleProvider, ordersManagerProvider, orderRepositoryRefactoredProvider);
  }

  public static CardPreviewViewModel newInstance(SavedStateHandle savedStateHandle,
      OrdersManager ordersManager, OrderRepositoryRefactored orderRepositoryRefactored) {
    return new CardPreviewViewModel(savedStateHandle, ordersManager, orderRepositoryRefactored);
  }
}
