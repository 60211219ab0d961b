/*
 * Builds GiftingCoordinator instances for Dagger from a provider of GetThemeProductsUseCase. get()
 * reads the provider on each call and passes the use case to newInstance, so every call returns a
 * new coordinator. create() only builds the factory. newInstance builds a coordinator from a use
 * case already in hand.
 */
package com.jalmevel.android.ui.gifting.navigation;

import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GiftingCoordinator_Factory implements Factory<GiftingCoordinator> {
  /**
   * Held lazily: nothing is requested from this provider until get() runs.
   */
  private final Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider;

  public GiftingCoordinator_Factory(
      Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider) {
    this.getThemeProductsUseCaseProvider = getThemeProductsUseCaseProvider;
  }

  @Override
  public GiftingCoordinator get() {
    return newInstance(getThemeProductsUseCaseProvider.get());
  }

  public static GiftingCoordinator_Factory create(
      Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider) {
    return new GiftingCoordinator_Factory(getThemeProductsUseCaseProvider);
  }

  public static GiftingCoordinator newInstance(
      GetThemeProductsUseCase getThemeProductsUseCase) {
    return new GiftingCoordinator(getThemeProductsUseCase);
  }
}
