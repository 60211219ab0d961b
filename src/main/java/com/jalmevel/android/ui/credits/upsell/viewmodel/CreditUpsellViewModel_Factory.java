/*
 * Creates CreditUpsellViewModel from three dependencies: the screen-state use case, the account
 * manager and the analytics interactor. The providers are stored at construction and read only in
 * get(). get() resolves each provider once per call, in that order, and passes the results
 * positionally to newInstance, so the order there must match the view model's constructor.
 * create() is the static way to build the factory from providers.
 */
package com.jalmevel.android.ui.credits.upsell.viewmodel;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.credits.GetCreditBundlesUpsellScreenStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditUpsellViewModel_Factory implements Factory<CreditUpsellViewModel> {
  private final Provider<GetCreditBundlesUpsellScreenStateUseCase> getCreditBundlesUpsellScreenStateUseCaseProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  public CreditUpsellViewModel_Factory(
      Provider<GetCreditBundlesUpsellScreenStateUseCase> getCreditBundlesUpsellScreenStateUseCaseProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    this.getCreditBundlesUpsellScreenStateUseCaseProvider = getCreditBundlesUpsellScreenStateUseCaseProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public CreditUpsellViewModel get() {
    // Each call returns a new view model object, and nothing here caches it, so keeping one
    // instance per screen is up to whoever calls get().
    return newInstance(getCreditBundlesUpsellScreenStateUseCaseProvider.get(), accountManagerProvider.get(), analyticsInteractorProvider.get());
  }

  public static CreditUpsellViewModel_Factory create(
      Provider<GetCreditBundlesUpsellScreenStateUseCase> getCreditBundlesUpsellScreenStateUseCaseProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    return new CreditUpsellViewModel_Factory(getCreditBundlesUpsellScreenStateUseCaseProvider, accountManagerProvider, analyticsInteractorProvider);
  }

  /**
   * Static, so callers that already hold the three objects can skip the providers; a type mismatch
   * with the constructor would fail at compile time rather than at run time.
   */
  public static CreditUpsellViewModel newInstance(
      GetCreditBundlesUpsellScreenStateUseCase getCreditBundlesUpsellScreenStateUseCase,
      TNAccountManager accountManager, ProductFlowAnalyticsInteractor analyticsInteractor) {
    return new CreditUpsellViewModel(getCreditBundlesUpsellScreenStateUseCase, accountManager, analyticsInteractor);
  }
}
