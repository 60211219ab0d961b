/*
 * Creates ThemesRepositoryRefactored objects from a single ThemeItemsDao provider. get() fetches
 * the DAO and hands it to newInstance, which invokes the repository constructor.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.ThemeItemsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ThemesRepositoryRefactored_Factory implements Factory<ThemesRepositoryRefactored> {
  private final Provider<ThemeItemsDao> themesDaoProvider;

  public ThemesRepositoryRefactored_Factory(Provider<ThemeItemsDao> themesDaoProvider) {
    this.themesDaoProvider = themesDaoProvider;
  }

  @Override
  public ThemesRepositoryRefactored get() {
    // The DAO provider is queried on every call, so each call produces a new repository; nothing
    // here enforces the Singleton scope.
    return newInstance(themesDaoProvider.get());
  }

  public static ThemesRepositoryRefactored_Factory create(
      Provider<ThemeItemsDao> themesDaoProvider) {
    return new ThemesRepositoryRefactored_Factory(themesDaoProvider);
  }

  public static ThemesRepositoryRefactored newInstance(ThemeItemsDao themesDao) {
    return new ThemesRepositoryRefactored(themesDao);
  }
}
