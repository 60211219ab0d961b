/*
 * Builds an AddCreditNewPresenter from fourteen dependencies, including credits, account, payment,
 * subscription and promotion repositories, a CreditBus and two analytics interactors, by handing
 * them to PresenterModule.providesAddCreditNewPresenter. The constructor and create() only store
 * the providers. get() resolves them in declaration order and calls the static method, which makes
 * the module call and turns a null result into a NullPointerException. No presenter is cached, so
 * every get() repeats the whole chain.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewPresenter;
import com.jalmevel.android.ui.credits.new_credits_screen.CreditBus;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier and scope metadata describe an unqualified, unscoped binding for Dagger.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresenterModule_ProvidesAddCreditNewPresenterFactory implements Factory<AddCreditNewPresenter> {
  /**
   * Module that owns providesAddCreditNewPresenter. It is never null-checked here, so a null
   * module fails only inside the static method.
   */
  private final PresenterModule module;

  /**
   * The fourteen providers follow the module method's parameter order exactly, and get() relies on
   * that order when it forwards their values.
   */
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * The legacy PaymentRepository and PaymentRepositoryRefactored are separate bindings with
   * separate providers, and both reach the presenter.
   */
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<CreditBus> creditBusProvider;

  /**
   * An account manager from the database layer is injected next to the account repository. Both
   * are passed on, and this factory does not reconcile them.
   */
  private final Provider<TNAccountManager> tnAccountManagerProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider;

  private final Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  /**
   * Only stores references, so any provider, null or not, is first touched in get(). A new
   * dependency has to be added in the same position everywhere in this class.
   */
  public PresenterModule_ProvidesAddCreditNewPresenterFactory(PresenterModule module,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<CreditBus> creditBusProvider, Provider<TNAccountManager> tnAccountManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider,
      Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    this.module = module;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.creditBusProvider = creditBusProvider;
    this.tnAccountManagerProvider = tnAccountManagerProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.creditsAnalyticsInteractorProvider = creditsAnalyticsInteractorProvider;
    this.membershipPaywallUseCaseProvider = membershipPaywallUseCaseProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
  }

  /**
   * Evaluates the fourteen provider calls left to right, starting with credits and ending with the
   * purchase analytics interactor, and then calls the module once. A provider that throws stops
   * the chain before the module runs. Three get() calls cost 42 provider calls.
   */
  @Override
  public AddCreditNewPresenter get() {
    return providesAddCreditNewPresenter(module, creditsRepositoryProvider.get(), accountRepositoryProvider.get(), paymentRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), analyticsRepositoryProvider.get(), productRepositoryProvider.get(), countryRepositoryProvider.get(), creditBusProvider.get(), tnAccountManagerProvider.get(), subscriptionRepositoryProvider.get(), promotionsRepositoryProvider.get(), creditsAnalyticsInteractorProvider.get(), membershipPaywallUseCaseProvider.get(), purchaseAnalyticsInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor that adds no validation.
   */
  public static PresenterModule_ProvidesAddCreditNewPresenterFactory create(PresenterModule module,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<CreditBus> creditBusProvider, Provider<TNAccountManager> tnAccountManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider,
      Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    return new PresenterModule_ProvidesAddCreditNewPresenterFactory(module, creditsRepositoryProvider, accountRepositoryProvider, paymentRepositoryProvider, paymentRepositoryRefactoredProvider, analyticsRepositoryProvider, productRepositoryProvider, countryRepositoryProvider, creditBusProvider, tnAccountManagerProvider, subscriptionRepositoryProvider, promotionsRepositoryProvider, creditsAnalyticsInteractorProvider, membershipPaywallUseCaseProvider, purchaseAnalyticsInteractorProvider);
  }

  /**
   * Usable by callers that already hold every dependency. The arguments are forwarded by position,
   * so their order must match providesAddCreditNewPresenter's parameter list.
   */
  public static AddCreditNewPresenter providesAddCreditNewPresenter(PresenterModule module,
      CreditsRepository creditsRepository, AccountRepository accountRepository,
      PaymentRepository paymentRepository,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      AnalyticsRepository analyticsRepository, ProductRepository productRepository,
      CountryRepository countryRepository, CreditBus creditBus,
      TNAccountManager tnAccountManager, SubscriptionRepository subscriptionRepository,
      PromotionsRepository promotionsRepository,
      CreditsAnalyticsInteractor creditsAnalyticsInteractor,
      MembershipPaywallUseCase membershipPaywallUseCase,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor) {
    // A null presenter from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesAddCreditNewPresenter(creditsRepository, accountRepository, paymentRepository, paymentRepositoryRefactored, analyticsRepository, productRepository, countryRepository, creditBus, tnAccountManager, subscriptionRepository, promotionsRepository, creditsAnalyticsInteractor, membershipPaywallUseCase, purchaseAnalyticsInteractor));
  }
}
