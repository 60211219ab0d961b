/*
 * Connects AppModule's provider method to Dagger's Factory interface. create builds the factory
 * from the module and an Application provider. get sends each request through the static method,
 * which can also be called without a factory instance.
 */
package com.jalmevel.android.di.modules;

import android.app.Application;

import com.jalmevel.android.ApplicationController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Hands the Application that Hilt binds on as ApplicationController, asking the module on every
 * get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideApplicationControllerFactory implements Factory<ApplicationController> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideApplicationControllerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplicationController get() {
    // The Application is fetched from its provider on every call, and nothing is cached here. The
    // module's provider method carries no scope.
    return provideApplicationController(module, applicationProvider.get());
  }

  public static AppModule_ProvideApplicationControllerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideApplicationControllerFactory(module, applicationProvider);
  }

  public static ApplicationController provideApplicationController(AppModule instance,
      Application application) {
    // checkNotNullFromProvides throws if the module returns null. If the Application is not an
    // ApplicationController, the module's Kotlin cast throws a ClassCastException before this
    // check is reached.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationController(application));
  }
}
