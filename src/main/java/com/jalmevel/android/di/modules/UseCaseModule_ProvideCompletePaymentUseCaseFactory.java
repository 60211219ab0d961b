/*
 * Builds a CompletePaymentUseCase by passing five collaborators to
 * UseCaseModule.provideCompletePaymentUseCase. They are an AnalyticsRepository, the legacy
 * AccountRepository, AccountRepositoryRefactored, ReportOrderForRAFUseCase and
 * PayForBundleUseCase. Both account repository types are injected together as separate
 * dependencies. get resolves every provider at call time and delegates to the static helper, which
 * throws if the module returns null.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase;
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase;
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata means neither the use case nor any of its five inputs is qualified.
 * Each is bound by type alone, so a second binding of any of these types would make the graph
 * ambiguous.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideCompletePaymentUseCaseFactory implements Factory<CompletePaymentUseCase> {
  private final UseCaseModule module;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider;

  // PayForBundleUseCase and ReportOrderForRAFUseCase are themselves resolved through the graph.
  // Neither may depend back on CompletePaymentUseCase directly, since Dagger rejects such a
  // dependency cycle.
  private final Provider<PayForBundleUseCase> payForBundleUseCaseProvider;

  public UseCaseModule_ProvideCompletePaymentUseCaseFactory(UseCaseModule module,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider,
      Provider<PayForBundleUseCase> payForBundleUseCaseProvider) {
    this.module = module;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.reportOrderForRAFUseCaseProvider = reportOrderForRAFUseCaseProvider;
    this.payForBundleUseCaseProvider = payForBundleUseCaseProvider;
  }

  @Override
  public CompletePaymentUseCase get() {
    // Each call asks all five providers in argument order and calls the module again, so nothing
    // here reuses an earlier use case. An exception from one provider stops the later ones.
    return provideCompletePaymentUseCase(module, analyticsRepositoryProvider.get(), accountRepositoryProvider.get(), accountRepositoryRefactoredProvider.get(), reportOrderForRAFUseCaseProvider.get(), payForBundleUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideCompletePaymentUseCaseFactory create(UseCaseModule module,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider,
      Provider<PayForBundleUseCase> payForBundleUseCaseProvider) {
    return new UseCaseModule_ProvideCompletePaymentUseCaseFactory(module, analyticsRepositoryProvider, accountRepositoryProvider, accountRepositoryRefactoredProvider, reportOrderForRAFUseCaseProvider, payForBundleUseCaseProvider);
  }

  public static CompletePaymentUseCase provideCompletePaymentUseCase(UseCaseModule instance,
      AnalyticsRepository analyticsRepository, AccountRepository accountRepository,
      AccountRepositoryRefactored accountRepositoryRefactored,
      ReportOrderForRAFUseCase reportOrderForRAFUseCase, PayForBundleUseCase payForBundleUseCase) {
    // A null from the module surfaces here as a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCompletePaymentUseCase(analyticsRepository, accountRepository, accountRepositoryRefactored, reportOrderForRAFUseCase, payForBundleUseCase));
  }
}
