/*
 * Dagger factory for TagsListViewModel: each get call takes a tags panel block use case and a main
 * screen analytics interactor from their providers and passes them to newInstance, which calls the
 * constructor. The static create builds a factory from the two providers.
 */
package com.jalmevel.android.ui.blocks.tags_list;

import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
import com.jalmevel.android.use_cases.blocks.GetTagsPanelBlockUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TagsListViewModel_Factory implements Factory<TagsListViewModel> {
  private final Provider<GetTagsPanelBlockUseCase> getTagsPanelBlockUseCaseProvider;

  private final Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider;

  public TagsListViewModel_Factory(
      Provider<GetTagsPanelBlockUseCase> getTagsPanelBlockUseCaseProvider,
      Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider) {
    this.getTagsPanelBlockUseCaseProvider = getTagsPanelBlockUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public TagsListViewModel get() {
    // This factory keeps no instance, so each call builds a new view model with freshly resolved
    // dependencies.
    return newInstance(getTagsPanelBlockUseCaseProvider.get(), analyticsInteractorProvider.get());
  }

  public static TagsListViewModel_Factory create(
      Provider<GetTagsPanelBlockUseCase> getTagsPanelBlockUseCaseProvider,
      Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider) {
    return new TagsListViewModel_Factory(getTagsPanelBlockUseCaseProvider, analyticsInteractorProvider);
  }

  /**
   * Static constructor path for callers that already hold both dependencies.
   */
  public static TagsListViewModel newInstance(
      GetTagsPanelBlockUseCase getTagsPanelBlockUseCase,
      MainScreenAnalyticsInteractor analyticsInteractor) {
    return new TagsListViewModel(getTagsPanelBlockUseCase, analyticsInteractor);
  }
}
