/*
 * Builds HandwritingRepository objects for the dependency graph from a provider of its style DAO.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandwritingRepository_Factory implements Factory<HandwritingRepository> {
  private final Provider<HandwritingStylesDao> handwritingStylesDaoProvider;

  public HandwritingRepository_Factory(Provider<HandwritingStylesDao> handwritingStylesDaoProvider) {
    this.handwritingStylesDaoProvider = handwritingStylesDaoProvider;
  }

  // Reads the provider on every call, so each get() returns a new repository.
  @Override
  public HandwritingRepository get() {
    return newInstance(handwritingStylesDaoProvider.get());
  }

  // Stores the provider without reading it.
  public static HandwritingRepository_Factory create(
      Provider<HandwritingStylesDao> handwritingStylesDaoProvider) {
    return new HandwritingRepository_Factory(handwritingStylesDaoProvider);
  }

  // Builds a repository directly from a ready DAO.
  public static HandwritingRepository newInstance(HandwritingStylesDao handwritingStylesDao) {
    return new HandwritingRepository(handwritingStylesDao);
  }
}
