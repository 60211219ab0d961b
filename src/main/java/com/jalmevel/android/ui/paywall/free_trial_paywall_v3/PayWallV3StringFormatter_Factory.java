/*
 * Builds PayWallV3StringFormatter objects for Dagger from providers of an Android Context, a
 * TNAccountManager and a SubscriptionRepositoryRefactored. The providers are stored at
 * construction, and each get call resolves all three in order and hands them to newInstance.
 * Nothing is cached, so every call yields a new formatter.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3;

import android.content.Context;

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
public final class PayWallV3StringFormatter_Factory implements Factory<PayWallV3StringFormatter> {
  /**
   * The Context is fetched from its provider on every get, so the formatter receives whatever
   * context the graph binds at that moment.
   */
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

  /**
   * The three providers are queried left to right. A null provider or a throwing one stops
   * creation before the formatter constructor runs.
   */
  @Override
  public PayWallV3StringFormatter get() {
    return newInstance(contextProvider.get(), accountManagerProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static PayWallV3StringFormatter_Factory create(Provider<Context> contextProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    return new PayWallV3StringFormatter_Factory(contextProvider, accountManagerProvider, subscriptionRepositoryProvider);
  }

  /**
   * Direct construction without providers. The argument order here must match that used in get.
   */
  public static PayWallV3StringFormatter newInstance(Context context,
      TNAccountManager accountManager, SubscriptionRepositoryRefactored subscriptionRepository) {
    return new PayWallV3StringFormatter(context, accountManager, subscriptionRepository);
  }
}
