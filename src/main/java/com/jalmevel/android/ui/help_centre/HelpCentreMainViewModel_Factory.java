/*
 * Supplies HelpCentreMainViewModel instances to Dagger. The four providers are captured when the
 * factory is constructed. Each get() then asks every one of them for a value in constructor order
 * (folders, folder articles, search, analytics) and passes the results to newInstance. create is
 * the static way to wrap the providers, while newInstance builds the view model straight from
 * ready-made dependencies without any provider.
 */
package com.jalmevel.android.ui.help_centre;

import com.jalmevel.android.use_cases.help_centre.GetHelpCentreFolderArticlesUseCase;
import com.jalmevel.android.use_cases.help_centre.GetHelpCentreFoldersUseCase;
import com.jalmevel.android.use_cases.help_centre.SearchHelpCentreArticlesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpCentreMainViewModel_Factory implements Factory<HelpCentreMainViewModel> {
  private final Provider<GetHelpCentreFoldersUseCase> getHelpCentreFoldersUseCaseProvider;

  /**
   * Supplies the GetHelpCentreFolderArticlesUseCase that becomes the second constructor argument
   * of the view model.
   */
  private final Provider<GetHelpCentreFolderArticlesUseCase> getHelpCentreArticlesUseCaseProvider;

  private final Provider<SearchHelpCentreArticlesUseCase> searchHelpCentreArticlesUseCaseProvider;

  private final Provider<HelpCentreAnalyticsInteractor> analyticsInteractorProvider;

  public HelpCentreMainViewModel_Factory(
      Provider<GetHelpCentreFoldersUseCase> getHelpCentreFoldersUseCaseProvider,
      Provider<GetHelpCentreFolderArticlesUseCase> getHelpCentreArticlesUseCaseProvider,
      Provider<SearchHelpCentreArticlesUseCase> searchHelpCentreArticlesUseCaseProvider,
      Provider<HelpCentreAnalyticsInteractor> analyticsInteractorProvider) {
    this.getHelpCentreFoldersUseCaseProvider = getHelpCentreFoldersUseCaseProvider;
    this.getHelpCentreArticlesUseCaseProvider = getHelpCentreArticlesUseCaseProvider;
    this.searchHelpCentreArticlesUseCaseProvider = searchHelpCentreArticlesUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public HelpCentreMainViewModel get() {
    // Every provider is asked anew on each call, so unscoped dependencies give each view model its
    // own instance. The four parameter types all differ, so a misordered argument here would fail
    // to compile rather than wire the wrong object.
    return newInstance(getHelpCentreFoldersUseCaseProvider.get(), getHelpCentreArticlesUseCaseProvider.get(), searchHelpCentreArticlesUseCaseProvider.get(), analyticsInteractorProvider.get());
  }

  public static HelpCentreMainViewModel_Factory create(
      Provider<GetHelpCentreFoldersUseCase> getHelpCentreFoldersUseCaseProvider,
      Provider<GetHelpCentreFolderArticlesUseCase> getHelpCentreArticlesUseCaseProvider,
      Provider<SearchHelpCentreArticlesUseCase> searchHelpCentreArticlesUseCaseProvider,
      Provider<HelpCentreAnalyticsInteractor> analyticsInteractorProvider) {
    return new HelpCentreMainViewModel_Factory(getHelpCentreFoldersUseCaseProvider, getHelpCentreArticlesUseCaseProvider, searchHelpCentreArticlesUseCaseProvider, analyticsInteractorProvider);
  }

  /**
   * Parameter order mirrors the HelpCentreMainViewModel constructor and must stay in step with it.
   * get() relies on this method, so a constructor change needs the same change here.
   */
  public static HelpCentreMainViewModel newInstance(
      GetHelpCentreFoldersUseCase getHelpCentreFoldersUseCase,
      GetHelpCentreFolderArticlesUseCase getHelpCentreArticlesUseCase,
      SearchHelpCentreArticlesUseCase searchHelpCentreArticlesUseCase,
      HelpCentreAnalyticsInteractor analyticsInteractor) {
    return new HelpCentreMainViewModel(getHelpCentreFoldersUseCase, getHelpCentreArticlesUseCase, searchHelpCentreArticlesUseCase, analyticsInteractor);
  }
}
