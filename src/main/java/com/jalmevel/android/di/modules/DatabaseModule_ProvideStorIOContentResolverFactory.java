/*
 * Creates the StorIOContentResolver from an Android Context through
 * DatabaseModule.provideStorIOContentResolver. get() first fetches the Context from its Provider
 * and then makes the null-checked module call. The resolver it returns is the input that the
 * ImageContentProvider binding consumes.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import com.pushtorefresh.storio3.contentresolver.StorIOContentResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideStorIOContentResolverFactory implements Factory<StorIOContentResolver> {
  private final DatabaseModule module;

  // Named for the application but typed as plain Context; whatever Context it yields is passed to
  // the module unchanged.
  private final Provider<Context> applicationProvider;

  public DatabaseModule_ProvideStorIOContentResolverFactory(DatabaseModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StorIOContentResolver get() {
    return provideStorIOContentResolver(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvideStorIOContentResolverFactory create(DatabaseModule module,
      Provider<Context> applicationProvider) {
    return new DatabaseModule_ProvideStorIOContentResolverFactory(module, applicationProvider);
  }

  public static StorIOContentResolver provideStorIOContentResolver(DatabaseModule instance,
      Context application) {
    // Throws NullPointerException if the module returns null, which keeps null out of every
    // consumer of the resolver.
    return Preconditions.checkNotNullFromProvides(instance.provideStorIOContentResolver(application));
  }
}
