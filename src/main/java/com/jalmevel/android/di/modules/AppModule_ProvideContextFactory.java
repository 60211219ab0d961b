/*
 * Supplies an Android Context for injection by asking AppModule to derive it from an
 * ApplicationController. Each get() pulls the application from its provider and passes it, with
 * the module, to the static provideContext, which rejects a null result.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import com.jalmevel.android.ApplicationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  /**
   * The application is resolved when get() runs, not when the factory is built, so building the
   * factory does not require the application to exist yet.
   */
  private final Provider<ApplicationController> applicationProvider;

  public AppModule_ProvideContextFactory(
      AppModule module,
      Provider<ApplicationController> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(
      AppModule module,
      Provider<ApplicationController> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(
      AppModule module,
      ApplicationController application) {
    return Preconditions.checkNotNull(
        module.provideContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
