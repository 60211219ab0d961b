/*
 * Supplies CreditsFormatter by resolving the Android Resources and the TNAccountManager from their
 * providers and passing both to the module's provideCreditsFormatter. The empty @ScopeMetadata
 * marks the binding unscoped. Since nothing is cached, each get() fetches both dependencies again
 * and returns whatever the module builds from them.
 */
package com.jalmevel.android.di.modules;

import android.content.res.Resources;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagerModule_ProvideCreditsFormatterFactory implements Factory<CreditsFormatter> {
  private final ManagerModule module;

  private final Provider<Resources> resourcesProvider;

  // Provider for the account manager. Its value reaches the module as the second argument, after
  // the resources.
  private final Provider<TNAccountManager> accountProvider;

  public ManagerModule_ProvideCreditsFormatterFactory(ManagerModule module,
      Provider<Resources> resourcesProvider, Provider<TNAccountManager> accountProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public CreditsFormatter get() {
    return provideCreditsFormatter(module, resourcesProvider.get(), accountProvider.get());
  }

  public static ManagerModule_ProvideCreditsFormatterFactory create(ManagerModule module,
      Provider<Resources> resourcesProvider, Provider<TNAccountManager> accountProvider) {
    return new ManagerModule_ProvideCreditsFormatterFactory(module, resourcesProvider, accountProvider);
  }

  // Can be called with ready values. A null return from the module raises a NullPointerException
  // here instead of reaching the caller.
  public static CreditsFormatter provideCreditsFormatter(ManagerModule instance,
      Resources resources, TNAccountManager account) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreditsFormatter(resources, account));
  }
}
