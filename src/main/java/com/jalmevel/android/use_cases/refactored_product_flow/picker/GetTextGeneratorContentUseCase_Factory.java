/*
 * Supplies GetTextGeneratorContentUseCase instances to Dagger from a TextGeneratorRepository
 * provider and an OrderRepositoryRefactored provider. The providers stay unresolved until get(),
 * which queries each one and forwards the two results to newInstance. A new use case is therefore
 * built on every get() call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.picker;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.TextGeneratorRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTextGeneratorContentUseCase_Factory implements Factory<GetTextGeneratorContentUseCase> {
  private final Provider<TextGeneratorRepository> textGeneratorRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  public GetTextGeneratorContentUseCase_Factory(
      Provider<TextGeneratorRepository> textGeneratorRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    this.textGeneratorRepositoryProvider = textGeneratorRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetTextGeneratorContentUseCase get() {
    // The text generator repository is requested before the order repository, matching the use
    // case constructor's parameter order. The constructor does no null checks, so a null provider
    // field makes this line throw NullPointerException.
    return newInstance(textGeneratorRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static GetTextGeneratorContentUseCase_Factory create(
      Provider<TextGeneratorRepository> textGeneratorRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    return new GetTextGeneratorContentUseCase_Factory(textGeneratorRepositoryProvider, orderRepositoryProvider);
  }

  public static GetTextGeneratorContentUseCase newInstance(
      TextGeneratorRepository textGeneratorRepository,
      OrderRepositoryRefactored orderRepositoryRefactored) {
    return new GetTextGeneratorContentUseCase(textGeneratorRepository, orderRepositoryRefactored);
  }
}
