/*
 * Supplies the Google Play services PaymentsClient by passing a Context to the module's
 * provideGPayClient and rejecting a null result. As @QualifierMetadata records, the Context is the
 * Hilt ApplicationContext-qualified binding. The binding is scoped Singleton in metadata, but the
 * factory holds no client. Each get() resolves the context and calls the module again, so a single
 * shared client depends on the caller caching it.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagerModule_ProvideGPayClientFactory implements Factory<PaymentsClient> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideGPayClientFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentsClient get() {
    return provideGPayClient(module, contextProvider.get());
  }

  public static ManagerModule_ProvideGPayClientFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideGPayClientFactory(module, contextProvider);
  }

  // A null client from the module becomes a NullPointerException here.
  public static PaymentsClient provideGPayClient(ManagerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGPayClient(context));
  }
}
