/*
 * Supplies HandwritingRepositoryRefactored objects to Dagger from a HandwritingStylesDao provider
 * and a HandwritingPrefs provider. get() resolves both and newInstance hands them to the
 * constructor, while create() offers a static way to build the factory.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;
import com.jalmevel.android.prefs.HandwritingPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class HandwritingRepositoryRefactored_Factory implements Factory<HandwritingRepositoryRefactored> {
  // Providers rather than values are stored, so the DAO and prefs are obtained only when get()
  // runs, and obtained again on every call.
  private final Provider<HandwritingStylesDao> handwritingStylesDaoProvider;

  private final Provider<HandwritingPrefs> handwritingPrefsProvider;

  public HandwritingRepositoryRefactored_Factory(
      Provider<HandwritingStylesDao> handwritingStylesDaoProvider,
      Provider<HandwritingPrefs> handwritingPrefsProvider) {
    this.handwritingStylesDaoProvider = handwritingStylesDaoProvider;
    this.handwritingPrefsProvider = handwritingPrefsProvider;
  }

  @Override
  public HandwritingRepositoryRefactored get() {
    // Resolution follows the argument order: the DAO provider is asked first, and if it throws,
    // the prefs provider is never called.
    return newInstance(handwritingStylesDaoProvider.get(), handwritingPrefsProvider.get());
  }

  public static HandwritingRepositoryRefactored_Factory create(
      Provider<HandwritingStylesDao> handwritingStylesDaoProvider,
      Provider<HandwritingPrefs> handwritingPrefsProvider) {
    return new HandwritingRepositoryRefactored_Factory(handwritingStylesDaoProvider, handwritingPrefsProvider);
  }

  public static HandwritingRepositoryRefactored newInstance(
      HandwritingStylesDao handwritingStylesDao, HandwritingPrefs handwritingPrefs) {
    return new HandwritingRepositoryRefactored(handwritingStylesDao, handwritingPrefs);
  }
}
