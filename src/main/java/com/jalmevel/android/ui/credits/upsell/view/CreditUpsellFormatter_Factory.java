/*
 * Builds CreditUpsellFormatter objects from a subscription repository and an account manager. The
 * factory keeps both providers, and each get() resolves them afresh, subscription repository
 * first, then passes them to newInstance, which calls the constructor. create() wires the
 * providers in, while newInstance can be called directly with ready objects.
 */
package com.jalmevel.android.ui.credits.upsell.view;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditUpsellFormatter_Factory implements Factory<CreditUpsellFormatter> {
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  public CreditUpsellFormatter_Factory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public CreditUpsellFormatter get() {
    // Nothing is cached here, so each call yields a new formatter, and whether two formatters
    // share a repository or account manager depends only on how those bindings are scoped.
    return newInstance(subscriptionRepositoryProvider.get(), accountManagerProvider.get());
  }

  public static CreditUpsellFormatter_Factory create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    return new CreditUpsellFormatter_Factory(subscriptionRepositoryProvider, accountManagerProvider);
  }

  public static CreditUpsellFormatter newInstance(
      SubscriptionRepositoryRefactored subscriptionRepository, TNAccountManager accountManager) {
    return new CreditUpsellFormatter(subscriptionRepository, accountManager);
  }
}
