/*
 * Builds a GiftFlowFormatter for Dagger from a single TNAccountManager provider, which is resolved
 * only when get runs. The browsing and details block factories in this package take the formatter
 * as a dependency.
 */
package com.jalmevel.android.use_cases.gifting;

import com.jalmevel.android.database.managers.TNAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftFlowFormatter_Factory implements Factory<GiftFlowFormatter> {
  private final Provider<TNAccountManager> accountManagerProvider;

  public GiftFlowFormatter_Factory(Provider<TNAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  // Each call resolves the account manager again and constructs a new formatter.
  @Override
  public GiftFlowFormatter get() {
    return newInstance(accountManagerProvider.get());
  }

  public static GiftFlowFormatter_Factory create(
      Provider<TNAccountManager> accountManagerProvider) {
    return new GiftFlowFormatter_Factory(accountManagerProvider);
  }

  public static GiftFlowFormatter newInstance(TNAccountManager accountManager) {
    return new GiftFlowFormatter(accountManager);
  }
}
