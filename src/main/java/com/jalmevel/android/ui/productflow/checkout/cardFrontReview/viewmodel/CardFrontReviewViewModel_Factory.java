/*
 * Builds CardFrontReviewViewModel instances for Dagger. The constructor keeps a Provider of the
 * order repository. Each get() call resolves that provider and passes the result to newInstance,
 * which calls the view model constructor. create is a static way to build the factory.
 */
package com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewmodel;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardFrontReviewViewModel_Factory implements Factory<CardFrontReviewViewModel> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public CardFrontReviewViewModel_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  @Override
  public CardFrontReviewViewModel get() {
    // The provider is asked again on every call, so each view model receives whatever instance the
    // repository binding's scope yields.
    return newInstance(orderRepositoryRefactoredProvider.get());
  }

  public static CardFrontReviewViewModel_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new CardFrontReviewViewModel_Factory(orderRepositoryRefactoredProvider);
  }

  public static CardFrontReviewViewModel newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored) {
    return new CardFrontReviewViewModel(orderRepositoryRefactored);
  }
}
