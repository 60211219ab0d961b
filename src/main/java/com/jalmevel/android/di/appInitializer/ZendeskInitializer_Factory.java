/*
 * Builds ZendeskInitializer objects from a single TNAccountManager provider. get() resolves the
 * provider and passes the result to newInstance, which calls the constructor. create() wraps a
 * given provider in a new factory.
 */
package com.jalmevel.android.di.appInitializer;

import com.jalmevel.android.database.managers.TNAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZendeskInitializer_Factory implements Factory<ZendeskInitializer> {
  private final Provider<TNAccountManager> accountManagerProvider;

  public ZendeskInitializer_Factory(Provider<TNAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ZendeskInitializer get() {
    // No instance is kept, so every call asks the provider again and constructs a new initializer.
    return newInstance(accountManagerProvider.get());
  }

  public static ZendeskInitializer_Factory create(
      Provider<TNAccountManager> accountManagerProvider) {
    return new ZendeskInitializer_Factory(accountManagerProvider);
  }

  public static ZendeskInitializer newInstance(TNAccountManager accountManager) {
    return new ZendeskInitializer(accountManager);
  }
}
