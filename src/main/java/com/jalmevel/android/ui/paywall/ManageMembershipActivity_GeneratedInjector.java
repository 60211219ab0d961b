/*
 * Entry point interface installed in the activity component. Hilt_ManageMembershipActivity casts
 * the component to this type and calls injectManageMembershipActivity to fill the activity's
 * injected fields.
 */
package com.jalmevel.android.ui.paywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManageMembershipActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManageMembershipActivity_GeneratedInjector {
  void injectManageMembershipActivity(ManageMembershipActivity manageMembershipActivity);
}
