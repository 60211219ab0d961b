/*
 * Creates GetDraftsHistoryDataUseCase for Dagger from two providers, one for the refactored order
 * repository and one for OrderHistoryDbToUiMapper. get resolves both and passes them to
 * newInstance, which calls the constructor, and create wraps the providers in a new factory.
 */
package com.jalmevel.android.use_cases.history;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.mapper.OrderHistoryDbToUiMapper;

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
public final class GetDraftsHistoryDataUseCase_Factory implements Factory<GetDraftsHistoryDataUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  // The mapper is injected like the repository, so the use case receives whatever mapper instance
  // the binding provides instead of creating its own.
  private final Provider<OrderHistoryDbToUiMapper> orderHistoryDbToUiMapperProvider;

  public GetDraftsHistoryDataUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<OrderHistoryDbToUiMapper> orderHistoryDbToUiMapperProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.orderHistoryDbToUiMapperProvider = orderHistoryDbToUiMapperProvider;
  }

  @Override
  public GetDraftsHistoryDataUseCase get() {
    // Both providers are read on every call, repository first, and a new use case is returned each
    // time.
    return newInstance(orderRepositoryRefactoredProvider.get(), orderHistoryDbToUiMapperProvider.get());
  }

  public static GetDraftsHistoryDataUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<OrderHistoryDbToUiMapper> orderHistoryDbToUiMapperProvider) {
    return new GetDraftsHistoryDataUseCase_Factory(orderRepositoryRefactoredProvider, orderHistoryDbToUiMapperProvider);
  }

  public static GetDraftsHistoryDataUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      OrderHistoryDbToUiMapper orderHistoryDbToUiMapper) {
    return new GetDraftsHistoryDataUseCase(orderRepositoryRefactored, orderHistoryDbToUiMapper);
  }
}
