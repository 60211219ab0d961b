/*
 * Builds an ImageContentProvider by passing a StorIOContentResolver to
 * DatabaseModule.provideImageContentProvider. The resolver is pulled from its Provider on each
 * get(), never at construction. It is the same type that
 * DatabaseModule_ProvideStorIOContentResolverFactory supplies, so this binding sits one step
 * downstream of that one.
 */
package com.jalmevel.android.di.modules;

import com.pushtorefresh.storio3.contentresolver.StorIOContentResolver;
import com.jalmevel.android.database.managers.ImageContentProvider;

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
public final class DatabaseModule_ProvideImageContentProviderFactory implements Factory<ImageContentProvider> {
  private final DatabaseModule module;

  // Held unresolved; get() queries it once per call, before invoking the module.
  private final Provider<StorIOContentResolver> resolverProvider;

  public DatabaseModule_ProvideImageContentProviderFactory(DatabaseModule module,
      Provider<StorIOContentResolver> resolverProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public ImageContentProvider get() {
    return provideImageContentProvider(module, resolverProvider.get());
  }

  public static DatabaseModule_ProvideImageContentProviderFactory create(DatabaseModule module,
      Provider<StorIOContentResolver> resolverProvider) {
    return new DatabaseModule_ProvideImageContentProviderFactory(module, resolverProvider);
  }

  public static ImageContentProvider provideImageContentProvider(DatabaseModule instance,
      StorIOContentResolver resolver) {
    // A null result from the module raises NullPointerException here instead of reaching the
    // caller of get().
    return Preconditions.checkNotNullFromProvides(instance.provideImageContentProvider(resolver));
  }
}
