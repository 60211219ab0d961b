/*
 * Supplies CanvasRepositoryRefactored instances. The factory keeps a CanvasesDao provider, and
 * each get resolves that provider and passes the DAO to newInstance, which calls the repository
 * constructor.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.CanvasesDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records Singleton as the binding's scope, yet get itself keeps no cached instance and builds a
 * new repository on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CanvasRepositoryRefactored_Factory implements Factory<CanvasRepositoryRefactored> {
  private final Provider<CanvasesDao> canvasesDaoProvider;

  public CanvasRepositoryRefactored_Factory(Provider<CanvasesDao> canvasesDaoProvider) {
    this.canvasesDaoProvider = canvasesDaoProvider;
  }

  @Override
  public CanvasRepositoryRefactored get() {
    return newInstance(canvasesDaoProvider.get());
  }

  public static CanvasRepositoryRefactored_Factory create(
      Provider<CanvasesDao> canvasesDaoProvider) {
    return new CanvasRepositoryRefactored_Factory(canvasesDaoProvider);
  }

  // Usable without a provider when a DAO is already at hand.
  public static CanvasRepositoryRefactored newInstance(CanvasesDao canvasesDao) {
    return new CanvasRepositoryRefactored(canvasesDao);
  }
}
