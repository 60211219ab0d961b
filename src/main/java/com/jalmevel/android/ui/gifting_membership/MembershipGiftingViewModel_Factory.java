/*
 * Creates MembershipGiftingViewModel objects for a Dagger graph from three providers: add-on
 * products, analytics, and the membership gifting analytics interactor. get() resolves all three
 * providers and passes the results to newInstance, which calls the view model constructor with
 * them in that same order.
 */
package com.jalmevel.android.ui.gifting_membership;

import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.ui.paywall.MembershipGiftingAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MembershipGiftingViewModel_Factory implements Factory<MembershipGiftingViewModel> {
  private final Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<MembershipGiftingAnalyticsInteractor> membershipGiftingAnalyticsInteractorProvider;

  /**
   * Holds the providers unresolved; no dependency is fetched until get() is called.
   */
  public MembershipGiftingViewModel_Factory(
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MembershipGiftingAnalyticsInteractor> membershipGiftingAnalyticsInteractorProvider) {
    this.addOnProductsRepositoryProvider = addOnProductsRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.membershipGiftingAnalyticsInteractorProvider = membershipGiftingAnalyticsInteractorProvider;
  }

  @Override
  public MembershipGiftingViewModel get() {
    // Nothing here caches the result, so every get() resolves all three providers again and builds
    // a new view model.
    return newInstance(addOnProductsRepositoryProvider.get(), analyticsRepositoryProvider.get(), membershipGiftingAnalyticsInteractorProvider.get());
  }

  public static MembershipGiftingViewModel_Factory create(
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MembershipGiftingAnalyticsInteractor> membershipGiftingAnalyticsInteractorProvider) {
    return new MembershipGiftingViewModel_Factory(addOnProductsRepositoryProvider, analyticsRepositoryProvider, membershipGiftingAnalyticsInteractorProvider);
  }

  /**
   * A static entry point for callers that already hold the three dependencies; the argument order
   * must match the view model constructor's.
   */
  public static MembershipGiftingViewModel newInstance(AddOnProductsRepository addOnProductsRepository,
      AnalyticsRepository analyticsRepository,
      MembershipGiftingAnalyticsInteractor membershipGiftingAnalyticsInteractor) {
    return new MembershipGiftingViewModel(addOnProductsRepository, analyticsRepository, membershipGiftingAnalyticsInteractor);
  }
}
