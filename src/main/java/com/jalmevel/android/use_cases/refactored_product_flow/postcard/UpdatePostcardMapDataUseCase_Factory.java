/*
 * Dagger factory that builds an UpdatePostcardMapDataUseCase from four dependencies: a map
 * repository, a postcard repository, an order repository and a MapFormatter. The four providers
 * are stored on construction, either directly or via create. Each get call resolves them in field
 * order and passes them to newInstance. This factory alone in the package uses a utility class,
 * MapFormatter from the utils package, alongside repositories.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard;

import com.jalmevel.android.repositories.MapRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.utils.MapFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdatePostcardMapDataUseCase_Factory implements Factory<UpdatePostcardMapDataUseCase> {
  private final Provider<MapRepositoryRefactored> mapRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  /**
   * MapFormatter is injected like the repositories, so the use case receives whichever instance
   * the provider yields.
   */
  private final Provider<MapFormatter> mapFormatterProvider;

  public UpdatePostcardMapDataUseCase_Factory(
      Provider<MapRepositoryRefactored> mapRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<MapFormatter> mapFormatterProvider) {
    this.mapRepositoryRefactoredProvider = mapRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.mapFormatterProvider = mapFormatterProvider;
  }

  @Override
  public UpdatePostcardMapDataUseCase get() {
    // The providers are called left to right: map, postcard, order, formatter. An exception from
    // any of them stops the build before the constructor runs.
    return newInstance(mapRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get(), mapFormatterProvider.get());
  }

  public static UpdatePostcardMapDataUseCase_Factory create(
      Provider<MapRepositoryRefactored> mapRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<MapFormatter> mapFormatterProvider) {
    return new UpdatePostcardMapDataUseCase_Factory(mapRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, mapFormatterProvider);
  }

  /**
   * All four parameter types differ, so a mismatch between this order and the constructor's would
   * be caught at compile time rather than silently swapping arguments.
   */
  public static UpdatePostcardMapDataUseCase newInstance(
      MapRepositoryRefactored mapRepository,
      PostcardRepositoryRefactored postcardRepository, OrderRepositoryRefactored orderRepository,
      MapFormatter mapFormatter) {
    return new UpdatePostcardMapDataUseCase(mapRepository, postcardRepository, orderRepository, mapFormatter);
  }
}
