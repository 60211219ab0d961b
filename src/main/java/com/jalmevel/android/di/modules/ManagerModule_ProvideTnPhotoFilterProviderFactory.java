/*
 * Supplies a TnPhotoFilterProvider by handing an application Context to
 * ManagerModule.provideTnPhotoFilterProvider. get() fetches the Context, delegates to the static
 * helper and rejects a null result with a NullPointerException.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import com.jalmevel.android.utils.TnPhotoFilterProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideTnPhotoFilterProviderFactory implements Factory<TnPhotoFilterProvider> {
  private final ManagerModule module;

  /**
   * Resolved lazily: the Context is requested from this provider only inside get(), never in the
   * constructor or in create().
   */
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideTnPhotoFilterProviderFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TnPhotoFilterProvider get() {
    return provideTnPhotoFilterProvider(module, contextProvider.get());
  }

  public static ManagerModule_ProvideTnPhotoFilterProviderFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideTnPhotoFilterProviderFactory(module, contextProvider);
  }

  /**
   * Each call reaches the module method directly, so calling it twice yields two separate results
   * unless the module itself reuses an instance.
   */
  public static TnPhotoFilterProvider provideTnPhotoFilterProvider(ManagerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTnPhotoFilterProvider(context));
  }
}
