/*
 * Dagger factory for TagSearchViewModel that holds providers for the home-screen tags use case,
 * the content tags use case and the tag search analytics interactor. Each get call resolves all
 * three and passes them to newInstance, which calls the view model constructor. The static create
 * builds the factory from the three providers, and newInstance builds the view model without
 * needing a factory instance.
 */
package com.jalmevel.android.ui.blocks.tag_search;

import com.jalmevel.android.use_cases.blocks.GetHomescreenTagsUseCase;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TagSearchViewModel_Factory implements Factory<TagSearchViewModel> {
  private final Provider<GetHomescreenTagsUseCase> getHomescreenTagsUseCaseProvider;

  private final Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

  private final Provider<TagSearchAnalyticsInteractor> tagSearchAnalyticsInteractorProvider;

  public TagSearchViewModel_Factory(
      Provider<GetHomescreenTagsUseCase> getHomescreenTagsUseCaseProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<TagSearchAnalyticsInteractor> tagSearchAnalyticsInteractorProvider) {
    this.getHomescreenTagsUseCaseProvider = getHomescreenTagsUseCaseProvider;
    this.getContentTagsUseCaseProvider = getContentTagsUseCaseProvider;
    this.tagSearchAnalyticsInteractorProvider = tagSearchAnalyticsInteractorProvider;
  }

  @Override
  public TagSearchViewModel get() {
    // Dependencies are resolved in constructor order on every call and passed through unchecked,
    // and no view model is kept, so each call yields a new instance.
    return newInstance(getHomescreenTagsUseCaseProvider.get(), getContentTagsUseCaseProvider.get(), tagSearchAnalyticsInteractorProvider.get());
  }

  public static TagSearchViewModel_Factory create(
      Provider<GetHomescreenTagsUseCase> getHomescreenTagsUseCaseProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<TagSearchAnalyticsInteractor> tagSearchAnalyticsInteractorProvider) {
    return new TagSearchViewModel_Factory(getHomescreenTagsUseCaseProvider, getContentTagsUseCaseProvider, tagSearchAnalyticsInteractorProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies and do not need the
   * providers.
   */
  public static TagSearchViewModel newInstance(
      GetHomescreenTagsUseCase getHomescreenTagsUseCase, GetContentTagsUseCase getContentTagsUseCase,
      TagSearchAnalyticsInteractor tagSearchAnalyticsInteractor) {
    return new TagSearchViewModel(getHomescreenTagsUseCase, getContentTagsUseCase, tagSearchAnalyticsInteractor);
  }
}
