/*
 * Dagger factory that obtains the AmplitudeClient from AnalyticsModule.amplitudeAnalytics, which
 * takes no dependencies. The get method delegates to the static amplitudeAnalytics with the stored
 * module, so each call runs the module method again.
 */
package com.jalmevel.android.modules.analytics.di;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_AmplitudeAnalyticsFactory implements Factory<AmplitudeClient> {
  private final AnalyticsModule module;

  public AnalyticsModule_AmplitudeAnalyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AmplitudeClient get() {
    return amplitudeAnalytics(module);
  }

  public static AmplitudeClient amplitudeAnalytics(AnalyticsModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws, so a null client is
    // never injected.
    return Preconditions.checkNotNullFromProvides(instance.amplitudeAnalytics());
  }

  public static AnalyticsModule_AmplitudeAnalyticsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_AmplitudeAnalyticsFactory(module);
  }
}
