/*
 * Assembles GetHomeScreenBlocksUseCase for Dagger from nine dependencies. Four are repositories:
 * blocks, artwork, and the refactored subscription and account repositories. The other five are
 * use cases for artwork-recommender themes, panels, content tags, local banners and draft history.
 * The constructor and create() only keep the nine providers; get() resolves them all and passes
 * the results through newInstance to the use-case constructor. GetBannersLocallyUseCase and
 * GetArtworkRecommenderThemesBlockUseCase are themselves built by factories of this kind, so one
 * get() here can trigger building several nested use cases, depending on what the providers
 * return.
 */
package com.jalmevel.android.use_cases.blocks;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;
import com.jalmevel.android.use_cases.history.GetDraftsHistoryDataUseCase;
import com.jalmevel.android.use_cases.home.GetPanelsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetHomeScreenBlocksUseCase_Factory implements Factory<GetHomeScreenBlocksUseCase> {
  private final Provider<BlocksRepository> blocksRepositoryProvider;

  /**
   * This provider supplies a use case that itself needs an ArtworkRepository.
   * artworkRepositoryProvider below is a separate provider, so the two artwork repositories need
   * not be the same object.
   */
  private final Provider<GetArtworkRecommenderThemesBlockUseCase> getArtworkRecommenderThemesBlockUseCaseProvider;

  private final Provider<GetPanelsUseCase> getPanelsUseCaseProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

  /**
   * This banner use case is built from legacy repositories, while this factory's own subscription
   * and account providers use the refactored types, so both kinds can be present in one
   * home-screen use case.
   */
  private final Provider<GetBannersLocallyUseCase> getBannersLocallyUseCaseProvider;

  private final Provider<GetDraftsHistoryDataUseCase> getDraftsHistoryDataUseCaseProvider;

  /**
   * The name does not say so, but the type is SubscriptionRepositoryRefactored, as it is for the
   * account provider that follows.
   */
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  public GetHomeScreenBlocksUseCase_Factory(Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<GetArtworkRecommenderThemesBlockUseCase> getArtworkRecommenderThemesBlockUseCaseProvider,
      Provider<GetPanelsUseCase> getPanelsUseCaseProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<GetBannersLocallyUseCase> getBannersLocallyUseCaseProvider,
      Provider<GetDraftsHistoryDataUseCase> getDraftsHistoryDataUseCaseProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    this.blocksRepositoryProvider = blocksRepositoryProvider;
    this.getArtworkRecommenderThemesBlockUseCaseProvider = getArtworkRecommenderThemesBlockUseCaseProvider;
    this.getPanelsUseCaseProvider = getPanelsUseCaseProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.getContentTagsUseCaseProvider = getContentTagsUseCaseProvider;
    this.getBannersLocallyUseCaseProvider = getBannersLocallyUseCaseProvider;
    this.getDraftsHistoryDataUseCaseProvider = getDraftsHistoryDataUseCaseProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetHomeScreenBlocksUseCase get() {
    // All nine providers are called left to right, blocks first and account last, on every get().
    // No result is cached, so each call builds a new use case and repeats every lookup.
    return newInstance(blocksRepositoryProvider.get(), getArtworkRecommenderThemesBlockUseCaseProvider.get(), getPanelsUseCaseProvider.get(), artworkRepositoryProvider.get(), getContentTagsUseCaseProvider.get(), getBannersLocallyUseCaseProvider.get(), getDraftsHistoryDataUseCaseProvider.get(), subscriptionRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  /**
   * Static alternative to the public constructor; it adds no checks of its own.
   */
  public static GetHomeScreenBlocksUseCase_Factory create(
      Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<GetArtworkRecommenderThemesBlockUseCase> getArtworkRecommenderThemesBlockUseCaseProvider,
      Provider<GetPanelsUseCase> getPanelsUseCaseProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<GetBannersLocallyUseCase> getBannersLocallyUseCaseProvider,
      Provider<GetDraftsHistoryDataUseCase> getDraftsHistoryDataUseCaseProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    return new GetHomeScreenBlocksUseCase_Factory(blocksRepositoryProvider, getArtworkRecommenderThemesBlockUseCaseProvider, getPanelsUseCaseProvider, artworkRepositoryProvider, getContentTagsUseCaseProvider, getBannersLocallyUseCaseProvider, getDraftsHistoryDataUseCaseProvider, subscriptionRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * All nine parameter types are distinct, so passing arguments in the wrong order would fail to
   * compile. The order still has to follow the GetHomeScreenBlocksUseCase constructor whenever
   * that constructor changes.
   */
  public static GetHomeScreenBlocksUseCase newInstance(BlocksRepository blocksRepository,
      GetArtworkRecommenderThemesBlockUseCase getArtworkRecommenderThemesBlockUseCase,
      GetPanelsUseCase getPanelsUseCase, ArtworkRepository artworkRepository,
      GetContentTagsUseCase getContentTagsUseCase, GetBannersLocallyUseCase getBannersLocallyUseCase,
      GetDraftsHistoryDataUseCase getDraftsHistoryDataUseCase,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored) {
    return new GetHomeScreenBlocksUseCase(blocksRepository, getArtworkRecommenderThemesBlockUseCase, getPanelsUseCase, artworkRepository, getContentTagsUseCase, getBannersLocallyUseCase, getDraftsHistoryDataUseCase, subscriptionRepositoryRefactored, accountRepositoryRefactored);
  }
}
