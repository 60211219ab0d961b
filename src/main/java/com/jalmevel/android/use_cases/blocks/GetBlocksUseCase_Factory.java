/*
 * Builds GetBlocksUseCase objects for Dagger's dependency graph from seven providers that are
 * fixed when the factory is constructed. Each get() call asks all seven providers for a value, in
 * declaration order, and passes the results by position to newInstance, which calls the
 * GetBlocksUseCase constructor. The static create method is a thin wrapper over the constructor.
 * newInstance can also be called directly by code that already holds the dependencies and does not
 * need providers.
 */
package com.jalmevel.android.use_cases.blocks;

import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.TemplatesRepository;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;
import com.jalmevel.android.use_cases.history.GetDraftsHistoryDataUseCase;
import com.jalmevel.android.use_cases.home.GetPanelsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps no cached use case, so every get() call builds a new GetBlocksUseCase. Any
 * reuse has to come from however this factory is wrapped or scoped by its caller.
 */
@DaggerGenerated
public final class GetBlocksUseCase_Factory implements Factory<GetBlocksUseCase> {
  /**
   * Providers are stored instead of resolved values, so no dependency is created until get() runs.
   * This also lets the dependencies be bound after this factory exists.
   */
  private final Provider<BlocksRepository> blocksRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<GetBannersLocallyUseCase> getBannersLocallyUseCaseProvider;

  private final Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

  private final Provider<GetDraftsHistoryDataUseCase> getDraftsHistoryDataUseCaseProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  private final Provider<GetPanelsUseCase> getPanelsUseCaseProvider;

  public GetBlocksUseCase_Factory(Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GetBannersLocallyUseCase> getBannersLocallyUseCaseProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<GetDraftsHistoryDataUseCase> getDraftsHistoryDataUseCaseProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<GetPanelsUseCase> getPanelsUseCaseProvider) {
    // The fields are final and set only here, so the wiring cannot change after construction.
    this.blocksRepositoryProvider = blocksRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.getBannersLocallyUseCaseProvider = getBannersLocallyUseCaseProvider;
    this.getContentTagsUseCaseProvider = getContentTagsUseCaseProvider;
    this.getDraftsHistoryDataUseCaseProvider = getDraftsHistoryDataUseCaseProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.getPanelsUseCaseProvider = getPanelsUseCaseProvider;
  }

  @Override
  public GetBlocksUseCase get() {
    // Java evaluates arguments left to right, so the seven providers are resolved in this order on
    // each call. All seven parameter types differ, so putting an argument in the wrong position
    // fails to compile instead of silently wiring the wrong dependency.
    return newInstance(blocksRepositoryProvider.get(), subscriptionRepositoryProvider.get(), getBannersLocallyUseCaseProvider.get(), getContentTagsUseCaseProvider.get(), getDraftsHistoryDataUseCaseProvider.get(), templatesRepositoryProvider.get(), getPanelsUseCaseProvider.get());
  }

  /**
   * Only forwards to the constructor, taking the same seven providers in the same order.
   */
  public static GetBlocksUseCase_Factory create(Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GetBannersLocallyUseCase> getBannersLocallyUseCaseProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<GetDraftsHistoryDataUseCase> getDraftsHistoryDataUseCaseProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<GetPanelsUseCase> getPanelsUseCaseProvider) {
    return new GetBlocksUseCase_Factory(blocksRepositoryProvider, subscriptionRepositoryProvider, getBannersLocallyUseCaseProvider, getContentTagsUseCaseProvider, getDraftsHistoryDataUseCaseProvider, templatesRepositoryProvider, getPanelsUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely and checks nothing for null, so each argument reaches the
   * GetBlocksUseCase constructor exactly as passed.
   */
  public static GetBlocksUseCase newInstance(BlocksRepository blocksRepository,
      SubscriptionRepository subscriptionRepository,
      GetBannersLocallyUseCase getBannersLocallyUseCase,
      GetContentTagsUseCase getContentTagsUseCase,
      GetDraftsHistoryDataUseCase getDraftsHistoryDataUseCase,
      TemplatesRepository templatesRepository, GetPanelsUseCase getPanelsUseCase) {
    return new GetBlocksUseCase(blocksRepository, subscriptionRepository, getBannersLocallyUseCase, getContentTagsUseCase, getDraftsHistoryDataUseCase, templatesRepository, getPanelsUseCase);
  }
}
