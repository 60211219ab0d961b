/*
 * Builds ImageContentProvider instances for Dagger. Each get call pulls a fresh
 * StorIOContentResolver from the held Provider and passes it through newInstance, so every call
 * yields a new provider object. create only wraps a Provider, while newInstance builds directly
 * from a resolver without one.
 */
package com.jalmevel.android.database.managers;

import com.pushtorefresh.storio3.contentresolver.StorIOContentResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageContentProvider_Factory implements Factory<ImageContentProvider> {
  private final Provider<StorIOContentResolver> resolverProvider;

  public ImageContentProvider_Factory(Provider<StorIOContentResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public ImageContentProvider get() {
    // The resolver is fetched on each call, never cached in this factory.
    return newInstance(resolverProvider.get());
  }

  public static ImageContentProvider_Factory create(
      Provider<StorIOContentResolver> resolverProvider) {
    return new ImageContentProvider_Factory(resolverProvider);
  }

  public static ImageContentProvider newInstance(StorIOContentResolver resolver) {
    return new ImageContentProvider(resolver);
  }
}
