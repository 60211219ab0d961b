/*
 * Supplies ProductCheckoutStringFormatter objects from four providers: an Android Context, a
 * TNAccountManager, the legacy SubscriptionRepository and a SubscriptionRepositoryRefactored.
 * get() resolves the four in that order and passes them to newInstance, which calls the formatter
 * constructor. create() and the constructor only store the providers. The two subscription
 * repository types are injected side by side, so the formatter receives both.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import android.content.Context;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductCheckoutStringFormatter_Factory implements Factory<ProductCheckoutStringFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  // This comes from the repositories.legacy package and is a different type from
  // SubscriptionRepositoryRefactored, so the two providers cannot be swapped.
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  public ProductCheckoutStringFormatter_Factory(Provider<Context> contextProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
  }

  @Override
  public ProductCheckoutStringFormatter get() {
    // Each call builds a new formatter, and with no scope recorded nothing is cached between
    // calls.
    return newInstance(contextProvider.get(), accountManagerProvider.get(), subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get());
  }

  public static ProductCheckoutStringFormatter_Factory create(Provider<Context> contextProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider) {
    return new ProductCheckoutStringFormatter_Factory(contextProvider, accountManagerProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider);
  }

  // Argument order is context, account manager, legacy repository, then refactored repository,
  // matching the formatter constructor.
  public static ProductCheckoutStringFormatter newInstance(Context context,
      TNAccountManager accountManager, SubscriptionRepository subscriptionRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored) {
    return new ProductCheckoutStringFormatter(context, accountManager, subscriptionRepository, subscriptionRepositoryRefactored);
  }
}
