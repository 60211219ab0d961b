/*
 * Builds a SalePresenter for Dagger by taking one instance from each of five repository providers
 * and passing them, with the stored PresenterModule, to the module's provideCreditSalePresenter
 * method. The constructor and create() only store the module and the providers, so no dependency
 * is resolved until get() runs. Each get() repeats every provider lookup and the module call,
 * because this class keeps no presenter between calls. The static provideCreditSalePresenter lets
 * a caller that already holds the repositories skip the providers, and a null result is rejected
 * on both paths.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.SaleRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.sale.SalePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideCreditSalePresenterFactory implements Factory<SalePresenter> {
  /**
   * The module whose provide method builds the presenter; it is not null-checked here, so a null
   * module only fails when get() calls through it.
   */
  private final PresenterModule module;

  private final Provider<SaleRepository> saleRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public PresenterModule_ProvideCreditSalePresenterFactory(PresenterModule module,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.module = module;
    this.saleRepositoryProvider = saleRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public SalePresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order:
    // sale, credits, payment, account, analytics. If one of them throws, the later providers are
    // never asked and the module method never runs.
    return provideCreditSalePresenter(
        module,
        saleRepositoryProvider.get(),
        creditsRepositoryProvider.get(),
        paymentRepositoryProvider.get(),
        accountRepositoryProvider.get(),
        analyticsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order; it adds no checks and no
   * wrapping.
   */
  public static PresenterModule_ProvideCreditSalePresenterFactory create(PresenterModule module,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new PresenterModule_ProvideCreditSalePresenterFactory(module, saleRepositoryProvider, creditsRepositoryProvider, paymentRepositoryProvider, accountRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideCreditSalePresenter(SaleRepository, CreditsRepository, PaymentRepository, AccountRepository, AnalyticsRepository)}.
   */
  public static SalePresenter provideCreditSalePresenter(PresenterModule instance,
      SaleRepository saleRepository,
      CreditsRepository creditsRepository,
      PaymentRepository paymentRepository,
      AccountRepository accountRepository,
      AnalyticsRepository analyticsRepository) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module method
    // returns null, so a SalePresenter obtained through this class is never null.
    return Preconditions.checkNotNull(
        instance.provideCreditSalePresenter(saleRepository, creditsRepository, paymentRepository, accountRepository, analyticsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
