/*
 * Dagger factory that obtains the Facebook AppEventsLogger by passing the application context to
 * AnalyticsModule.facebookAnalytics. The get method resolves the context provider on each call and
 * forwards the module and the context to the static facebookAnalytics.
 */
package com.jalmevel.android.modules.analytics.di;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AnalyticsModule_FacebookAnalyticsFactory implements Factory<AppEventsLogger> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_FacebookAnalyticsFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppEventsLogger get() {
    // The context is fetched from its provider on every call, not captured when the factory is
    // built.
    return facebookAnalytics(module, contextProvider.get());
  }

  public static AnalyticsModule_FacebookAnalyticsFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_FacebookAnalyticsFactory(module, contextProvider);
  }

  public static AppEventsLogger facebookAnalytics(AnalyticsModule instance, Context context) {
    // If the module returns null, checkNotNullFromProvides throws, so injection never receives a
    // null logger.
    return Preconditions.checkNotNullFromProvides(instance.facebookAnalytics(context));
  }
}
