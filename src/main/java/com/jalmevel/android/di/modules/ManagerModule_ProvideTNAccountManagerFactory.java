/*
 * Supplies a TNAccountManager by passing an application Context to
 * ManagerModule.provideTNAccountManager. The Context provider is queried on every get(), before
 * the module method runs, and a null from the module raises a NullPointerException.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import com.jalmevel.android.database.managers.TNAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideTNAccountManagerFactory implements Factory<TNAccountManager> {
  private final ManagerModule module;

  /**
   * The ApplicationContext qualifier in the metadata above marks which Context binding this
   * provider must deliver.
   */
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideTNAccountManagerFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TNAccountManager get() {
    return provideTNAccountManager(module, contextProvider.get());
  }

  public static ManagerModule_ProvideTNAccountManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideTNAccountManagerFactory(module, contextProvider);
  }

  /**
   * Static entry for callers that already have the Context. It performs the same null check as
   * get() but involves no Provider.
   */
  public static TNAccountManager provideTNAccountManager(ManagerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTNAccountManager(context));
  }
}
