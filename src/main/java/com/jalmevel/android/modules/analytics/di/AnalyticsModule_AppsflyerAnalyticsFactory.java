/*
 * Dagger factory that obtains AppsFlyerLib from AnalyticsModule.appsflyerAnalytics, which takes no
 * dependencies. The get method delegates to the static appsflyerAnalytics with the stored module,
 * so each call runs the module method again.
 */
package com.jalmevel.android.modules.analytics.di;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_AppsflyerAnalyticsFactory implements Factory<AppsFlyerLib> {
  private final AnalyticsModule module;

  public AnalyticsModule_AppsflyerAnalyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AppsFlyerLib get() {
    return appsflyerAnalytics(module);
  }

  public static AppsFlyerLib appsflyerAnalytics(AnalyticsModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws, so a null instance is
    // never injected.
    return Preconditions.checkNotNullFromProvides(instance.appsflyerAnalytics());
  }

  public static AnalyticsModule_AppsflyerAnalyticsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_AppsflyerAnalyticsFactory(module);
  }
}
