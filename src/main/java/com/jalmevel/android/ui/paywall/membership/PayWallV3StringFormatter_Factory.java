/*
 * Supplies PayWallV3StringFormatter to Dagger from three providers: a Context, the account manager
 * and the refactored subscription repository. create stores the providers, get resolves them in
 * order and hands them to newInstance, which runs the formatter constructor.
 */
package com.jalmevel.android.ui.paywall.membership;

import android.content.Context;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records that the Context dependency is the Hilt ApplicationContext
 * binding, so the formatter receives the application context rather than an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayWallV3StringFormatter_Factory implements Factory<PayWallV3StringFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  public PayWallV3StringFormatter_Factory(Provider<Context> contextProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  // Builds a new formatter on every call from freshly resolved providers; the factory itself
  // caches nothing.
  @Override
  public PayWallV3StringFormatter get() {
    return newInstance(contextProvider.get(), accountManagerProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static PayWallV3StringFormatter_Factory create(Provider<Context> contextProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    return new PayWallV3StringFormatter_Factory(contextProvider, accountManagerProvider, subscriptionRepositoryProvider);
  }

  // Usable without providers; the arguments go straight to the formatter constructor in the same
  // order.
  public static PayWallV3StringFormatter newInstance(Context context,
      TNAccountManager accountManager, SubscriptionRepositoryRefactored subscriptionRepository) {
    return new PayWallV3StringFormatter(context, accountManager, subscriptionRepository);
  }
}
