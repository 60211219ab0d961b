/*
 * Supplies ShouldShowControlsTooltipUseCaseV2 instances to Dagger from three providers: artwork,
 * order and account repositories. get() resolves the three providers in that order, because Java
 * evaluates arguments left to right, and passes the results to newInstance, which invokes the
 * constructor. The factory keeps no instance of its own, so every get() call builds a new use
 * case.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShouldShowControlsTooltipUseCaseV2_Factory implements Factory<ShouldShowControlsTooltipUseCaseV2> {
  /**
   * Each provider field is final and set once in the constructor; the factory never replaces or
   * checks it afterwards.
   */
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  public ShouldShowControlsTooltipUseCaseV2_Factory(
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
  }

  @Override
  public ShouldShowControlsTooltipUseCaseV2 get() {
    return newInstance(artworkRepositoryProvider.get(), orderRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get());
  }

  /**
   * Static equivalent of the constructor, so component code can obtain the factory without calling
   * new on it.
   */
  public static ShouldShowControlsTooltipUseCaseV2_Factory create(
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    return new ShouldShowControlsTooltipUseCaseV2_Factory(artworkRepositoryProvider, orderRepositoryRefactoredProvider, accountRepositoryRefactoredProvider);
  }

  /**
   * Parameter order must match the use case constructor, because the three repositories are passed
   * through by position.
   */
  public static ShouldShowControlsTooltipUseCaseV2 newInstance(ArtworkRepository artworkRepository,
      OrderRepositoryRefactored orderRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored) {
    return new ShouldShowControlsTooltipUseCaseV2(artworkRepository, orderRepositoryRefactored, accountRepositoryRefactored);
  }
}
