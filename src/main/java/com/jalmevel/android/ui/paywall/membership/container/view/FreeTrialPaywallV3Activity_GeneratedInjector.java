/*
 * Entry point that Hilt installs in the activity component, which implements its one method to
 * inject a FreeTrialPaywallV3Activity's fields; the Hilt base activity calls it from inject.
 */
package com.jalmevel.android.ui.paywall.membership.container.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FreeTrialPaywallV3Activity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FreeTrialPaywallV3Activity_GeneratedInjector {
  void injectFreeTrialPaywallV3Activity(FreeTrialPaywallV3Activity freeTrialPaywallV3Activity);
}
