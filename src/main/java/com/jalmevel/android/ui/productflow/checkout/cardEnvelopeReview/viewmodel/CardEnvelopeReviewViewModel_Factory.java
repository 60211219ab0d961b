/*
 * Builds CardEnvelopeReviewViewModel from a saved state handle, the order and address
 * repositories, and an address formatter. The constructor, or create, keeps one Provider per
 * dependency. get takes a value from each provider in constructor order and hands them to
 * newInstance, which calls the view model constructor, so each get returns a new view model.
 */
package com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.utils.AddressFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardEnvelopeReviewViewModel_Factory implements Factory<CardEnvelopeReviewViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<AddressFormatter> formatterProvider;

  public CardEnvelopeReviewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AddressFormatter> formatterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.formatterProvider = formatterProvider;
  }

  /**
   * Resolves all four providers on each call, in the order handle, order repository, address
   * repository, formatter. An exception from any one of them stops construction.
   */
  @Override
  public CardEnvelopeReviewViewModel get() {
    return newInstance(savedStateHandleProvider.get(), orderRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), formatterProvider.get());
  }

  /**
   * Does no null checks, so a null provider shows up only when get calls it.
   */
  public static CardEnvelopeReviewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AddressFormatter> formatterProvider) {
    return new CardEnvelopeReviewViewModel_Factory(savedStateHandleProvider, orderRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, formatterProvider);
  }

  /**
   * Lets a caller that already holds the four values build the view model without providers. The
   * argument order follows the view model constructor.
   */
  public static CardEnvelopeReviewViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderRepositoryRefactored orderRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored, AddressFormatter formatter) {
    return new CardEnvelopeReviewViewModel(savedStateHandle, orderRepositoryRefactored, addressRepositoryRefactored, formatter);
  }
}
