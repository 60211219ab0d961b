/*
 * Supplies the Resources binding by calling AppModule.provideResources with a context, which the
 * qualifier metadata marks as the application context. get() resolves that context and passes it,
 * with the module, to the static provideResources.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  private final Provider<Context> applicationProvider;

  public AppModule_ProvideResourcesFactory(AppModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, applicationProvider.get());
  }

  public static AppModule_ProvideResourcesFactory create(AppModule module,
      Provider<Context> applicationProvider) {
    return new AppModule_ProvideResourcesFactory(module, applicationProvider);
  }

  public static Resources provideResources(AppModule instance, Context application) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null Resources fails here instead of reaching the class it is injected into.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(application));
  }
}
