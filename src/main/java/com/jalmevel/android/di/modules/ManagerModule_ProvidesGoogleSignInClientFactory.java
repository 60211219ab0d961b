/*
 * Supplies the Google Play services GoogleSignInClient by giving an application Context to
 * ManagerModule.providesGoogleSignInClient. The Context is pulled from its provider on each get()
 * and passed straight to the module, and a null client raises a NullPointerException.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is only noted as scope metadata. get() below keeps no reference to a client it has
 * returned, so any sharing has to come from outside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvidesGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvidesGoogleSignInClientFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSignInClient get() {
    // If the Context provider throws, the module method is never called.
    return providesGoogleSignInClient(module, contextProvider.get());
  }

  public static ManagerModule_ProvidesGoogleSignInClientFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvidesGoogleSignInClientFactory(module, contextProvider);
  }

  public static GoogleSignInClient providesGoogleSignInClient(ManagerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleSignInClient(context));
  }
}
