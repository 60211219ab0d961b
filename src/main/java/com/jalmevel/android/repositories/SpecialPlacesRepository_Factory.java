/*
 * Supplies SpecialPlacesRepository objects built from two DAO providers. get() pulls one value
 * from each provider and hands both to newInstance, which calls the repository constructor.
 * Nothing is cached, so each get() call queries both providers again and creates a new repository.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.SpecialPlaceDao;
import com.jalmevel.android.modules.database.daos.SpecialPlacesGroupDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SpecialPlacesRepository_Factory implements Factory<SpecialPlacesRepository> {
  private final Provider<SpecialPlaceDao> specialPlaceDaoProvider;

  private final Provider<SpecialPlacesGroupDao> specialPlacesGroupDaoProvider;

  public SpecialPlacesRepository_Factory(Provider<SpecialPlaceDao> specialPlaceDaoProvider,
      Provider<SpecialPlacesGroupDao> specialPlacesGroupDaoProvider) {
    this.specialPlaceDaoProvider = specialPlaceDaoProvider;
    this.specialPlacesGroupDaoProvider = specialPlacesGroupDaoProvider;
  }

  @Override
  public SpecialPlacesRepository get() {
    // The place DAO provider is asked first, then the group DAO provider; an exception from either
    // stops construction before the repository exists.
    return newInstance(specialPlaceDaoProvider.get(), specialPlacesGroupDaoProvider.get());
  }

  public static SpecialPlacesRepository_Factory create(
      Provider<SpecialPlaceDao> specialPlaceDaoProvider,
      Provider<SpecialPlacesGroupDao> specialPlacesGroupDaoProvider) {
    return new SpecialPlacesRepository_Factory(specialPlaceDaoProvider, specialPlacesGroupDaoProvider);
  }

  /**
   * Static, so the same construction can be used with DAOs already in hand, bypassing the
   * providers.
   */
  public static SpecialPlacesRepository newInstance(SpecialPlaceDao specialPlaceDao,
      SpecialPlacesGroupDao specialPlacesGroupDao) {
    return new SpecialPlacesRepository(specialPlaceDao, specialPlacesGroupDao);
  }
}
