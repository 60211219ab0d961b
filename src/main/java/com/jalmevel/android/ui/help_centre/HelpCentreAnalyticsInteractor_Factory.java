/*
 * Builds HelpCentreAnalyticsInteractor objects for Dagger. get() pulls an AnalyticsSender from the
 * stored provider and passes it to newInstance, which calls the constructor directly. create only
 * wraps a provider in a new factory.
 */
package com.jalmevel.android.ui.help_centre;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpCentreAnalyticsInteractor_Factory implements Factory<HelpCentreAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public HelpCentreAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public HelpCentreAnalyticsInteractor get() {
    // The provider is queried again on every get(). Whether the sender is shared across
    // interactors therefore depends on how that provider is scoped, not on this factory.
    return newInstance(analyticsSenderProvider.get());
  }

  public static HelpCentreAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new HelpCentreAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static HelpCentreAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new HelpCentreAnalyticsInteractor(analyticsSender);
  }
}
