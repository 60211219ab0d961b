/*
 * Provides a MembershipInvitesDao by giving DatabaseModule.provideMembershipInvitesDao the
 * AppDatabase from dbProvider. The static provideMembershipInvitesDao holds the module call and
 * the null check, so get() and callers that already hold a database follow the same path.
 */
package com.jalmevel.android.modules.database.di;

import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.MembershipInvitesDao;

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
public final class DatabaseModule_ProvideMembershipInvitesDaoFactory implements Factory<MembershipInvitesDao> {
  private final DatabaseModule module;

  // Resolved inside get() rather than the constructor, so the database is only requested when a
  // DAO is.
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideMembershipInvitesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MembershipInvitesDao get() {
    // Nothing is cached here, although the scope metadata names Singleton.
    return provideMembershipInvitesDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideMembershipInvitesDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideMembershipInvitesDaoFactory(module, dbProvider);
  }

  public static MembershipInvitesDao provideMembershipInvitesDao(DatabaseModule instance,
      AppDatabase db) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipInvitesDao(db));
  }
}
