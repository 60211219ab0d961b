/*
 * Declares the entry point, installed in the activity component, whose single method fills a
 * HelpCentreActivity's injected fields once Hilt hands over the activity.
 */
package com.jalmevel.android.ui.help_centre;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HelpCentreActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HelpCentreActivity_GeneratedInjector {
  void injectHelpCentreActivity(HelpCentreActivity helpCentreActivity);
}
