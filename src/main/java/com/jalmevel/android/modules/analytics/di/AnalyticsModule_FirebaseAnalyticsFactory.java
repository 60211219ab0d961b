/*
 * Dagger factory that obtains FirebaseAnalytics by passing the application context to
 * AnalyticsModule.firebaseAnalytics. The get method resolves the context provider on each call and
 * forwards the module and the context to the static firebaseAnalytics.
 */
package com.jalmevel.android.modules.analytics.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AnalyticsModule_FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_FirebaseAnalyticsFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The context is fetched from its provider on every call, not captured when the factory is
    // built.
    return firebaseAnalytics(module, contextProvider.get());
  }

  public static AnalyticsModule_FirebaseAnalyticsFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_FirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics firebaseAnalytics(AnalyticsModule instance, Context context) {
    // If the module returns null, checkNotNullFromProvides throws, so injection never receives a
    // null FirebaseAnalytics instance.
    return Preconditions.checkNotNullFromProvides(instance.firebaseAnalytics(context));
  }
}
