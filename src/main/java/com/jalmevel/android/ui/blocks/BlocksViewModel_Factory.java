/*
 * Builds BlocksViewModel objects for Dagger from twelve dependencies. The constructor and create()
 * only store providers, and nothing is resolved until get(). get() calls every provider once and
 * passes the results to newInstance, which forwards them unchanged to the BlocksViewModel
 * constructor. Two different subscription repository types, SubscriptionRepository and
 * SubscriptionRepositoryRefactored, are both supplied as separate arguments.
 */
package com.jalmevel.android.ui.blocks;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchAnalyticsInteractor;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
import com.jalmevel.android.use_cases.blocks.EventBannerDismissUseCase;
import com.jalmevel.android.use_cases.blocks.GetHomeScreenBlocksUseCase;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;
import com.jalmevel.android.use_cases.history.GetDraftsHistoryDataUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata carries no scope name here, so the factory itself caches nothing. Each get()
 * constructs a new BlocksViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlocksViewModel_Factory implements Factory<BlocksViewModel> {
  /**
   * Each field holds the provider for one constructor dependency. Providers are kept instead of
   * resolved objects so that dependencies are looked up only when get() runs, never when the
   * factory is built.
   */
  private final Provider<GetHomeScreenBlocksUseCase> getHomeScreenBlocksUseCaseProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * This type and the one in the next field are distinct classes, so each needs its own provider
   * and neither can stand in for the other.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

  private final Provider<EventBannerDismissUseCase> eventBannerDismissUseCaseProvider;

  private final Provider<GetDraftsHistoryDataUseCase> getDraftsHistoryDataUseCaseProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider;

  private final Provider<TagSearchAnalyticsInteractor> tagSearchAnalyticsInteractorProvider;

  private final Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider;

  /**
   * Stores the twelve providers without calling any of them, so building the factory creates no
   * dependencies. Every parameter has a distinct type, so putting them in the wrong order here, in
   * create() or in newInstance fails to compile rather than wiring in the wrong object.
   */
  public BlocksViewModel_Factory(
      Provider<GetHomeScreenBlocksUseCase> getHomeScreenBlocksUseCaseProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<EventBannerDismissUseCase> eventBannerDismissUseCaseProvider,
      Provider<GetDraftsHistoryDataUseCase> getDraftsHistoryDataUseCaseProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider,
      Provider<TagSearchAnalyticsInteractor> tagSearchAnalyticsInteractorProvider,
      Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider) {
    this.getHomeScreenBlocksUseCaseProvider = getHomeScreenBlocksUseCaseProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.getContentTagsUseCaseProvider = getContentTagsUseCaseProvider;
    this.eventBannerDismissUseCaseProvider = eventBannerDismissUseCaseProvider;
    this.getDraftsHistoryDataUseCaseProvider = getDraftsHistoryDataUseCaseProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.mainScreenAnalyticsInteractorProvider = mainScreenAnalyticsInteractorProvider;
    this.tagSearchAnalyticsInteractorProvider = tagSearchAnalyticsInteractorProvider;
    this.membershipPaywallUseCaseProvider = membershipPaywallUseCaseProvider;
  }

  @Override
  public BlocksViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from the
    // home screen blocks use case to the paywall use case. If any provider throws, the exception
    // ends the call and no view model is returned. For example, calling get() twice asks each
    // provider twice, and an unscoped provider then supplies two separate instances.
    return newInstance(getHomeScreenBlocksUseCaseProvider.get(), analyticsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), getContentTagsUseCaseProvider.get(), eventBannerDismissUseCaseProvider.get(), getDraftsHistoryDataUseCaseProvider.get(), orderRepositoryRefactoredProvider.get(), mainScreenAnalyticsInteractorProvider.get(), tagSearchAnalyticsInteractorProvider.get(), membershipPaywallUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the providers in a new factory. A null provider is not
   * rejected here; it causes a NullPointerException later, when get() calls it.
   */
  public static BlocksViewModel_Factory create(
      Provider<GetHomeScreenBlocksUseCase> getHomeScreenBlocksUseCaseProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
      Provider<EventBannerDismissUseCase> eventBannerDismissUseCaseProvider,
      Provider<GetDraftsHistoryDataUseCase> getDraftsHistoryDataUseCaseProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider,
      Provider<TagSearchAnalyticsInteractor> tagSearchAnalyticsInteractorProvider,
      Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider) {
    return new BlocksViewModel_Factory(getHomeScreenBlocksUseCaseProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, getContentTagsUseCaseProvider, eventBannerDismissUseCaseProvider, getDraftsHistoryDataUseCaseProvider, orderRepositoryRefactoredProvider, mainScreenAnalyticsInteractorProvider, tagSearchAnalyticsInteractorProvider, membershipPaywallUseCaseProvider);
  }

  /**
   * Builds the view model straight from objects the caller already holds, with no providers
   * involved. get() uses this same path, so the order of arguments to the BlocksViewModel
   * constructor is fixed in this one place.
   */
  public static BlocksViewModel newInstance(GetHomeScreenBlocksUseCase getHomeScreenBlocksUseCase,
      AnalyticsRepository analyticsRepository, SubscriptionRepository subscriptionRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored,
      GetContentTagsUseCase getContentTagsUseCase,
      EventBannerDismissUseCase eventBannerDismissUseCase,
      GetDraftsHistoryDataUseCase getDraftsHistoryDataUseCase,
      OrderRepositoryRefactored orderRepositoryRefactored,
      MainScreenAnalyticsInteractor mainScreenAnalyticsInteractor,
      TagSearchAnalyticsInteractor tagSearchAnalyticsInteractor,
      MembershipPaywallUseCase membershipPaywallUseCase) {
    return new BlocksViewModel(getHomeScreenBlocksUseCase, analyticsRepository, subscriptionRepository, subscriptionRepositoryRefactored, addressRepositoryRefactored, getContentTagsUseCase, eventBannerDismissUseCase, getDraftsHistoryDataUseCase, orderRepositoryRefactored, mainScreenAnalyticsInteractor, tagSearchAnalyticsInteractor, membershipPaywallUseCase);
  }
}
