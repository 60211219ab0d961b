/*
 * Assembles RefreshGiftsContentCacheUseCase from three other gifting use cases:
 * GetRecommendedGiftsUseCase, GetGiftTagsUseCase and ShowGiftFlowUseCase. Each one is pulled from
 * its own provider when get runs. All three then go to
 * UseCaseModule.provideRefreshGiftsContentCacheUseCase, and the result is checked for null before
 * it is returned. Because the dependencies are themselves use cases, calling get also resolves
 * each of those bindings first.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.use_cases.gifting.GetGiftTagsUseCase;
import com.jalmevel.android.use_cases.gifting.GetRecommendedGiftsUseCase;
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase;
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRefreshGiftsContentCacheUseCaseFactory implements Factory<RefreshGiftsContentCacheUseCase> {
  private final UseCaseModule module;

  private final Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCaseProvider;

  private final Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider;

  private final Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider;

  /**
   * The constructor only stores references. No provider is called until get, so creating the
   * factory does not resolve any dependency.
   */
  public UseCaseModule_ProvideRefreshGiftsContentCacheUseCaseFactory(UseCaseModule module,
      Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCaseProvider,
      Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider,
      Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider) {
    this.module = module;
    this.getRecommendedGiftsUseCaseProvider = getRecommendedGiftsUseCaseProvider;
    this.getGiftTagsUseCaseProvider = getGiftTagsUseCaseProvider;
    this.showGiftFlowUseCaseProvider = showGiftFlowUseCaseProvider;
  }

  @Override
  public RefreshGiftsContentCacheUseCase get() {
    // Resolution runs in this order: recommended gifts, then gift tags, then gift flow, matching
    // the parameter order of the module method. The three types are distinct, so passing providers
    // in the wrong order would not compile.
    return provideRefreshGiftsContentCacheUseCase(module, getRecommendedGiftsUseCaseProvider.get(), getGiftTagsUseCaseProvider.get(), showGiftFlowUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideRefreshGiftsContentCacheUseCaseFactory create(
      UseCaseModule module,
      Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCaseProvider,
      Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider,
      Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider) {
    return new UseCaseModule_ProvideRefreshGiftsContentCacheUseCaseFactory(module, getRecommendedGiftsUseCaseProvider, getGiftTagsUseCaseProvider, showGiftFlowUseCaseProvider);
  }

  public static RefreshGiftsContentCacheUseCase provideRefreshGiftsContentCacheUseCase(
      UseCaseModule instance, GetRecommendedGiftsUseCase getRecommendedGiftsUseCase,
      GetGiftTagsUseCase getGiftTagsUseCase, ShowGiftFlowUseCase showGiftFlowUseCase) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so
    // consumers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshGiftsContentCacheUseCase(getRecommendedGiftsUseCase, getGiftTagsUseCase, showGiftFlowUseCase));
  }
}
