/*
 * Entry point installed in the activity component; Hilt_PermissionsActivity casts the component to
 * this type to inject PermissionsActivity.
 */
package com.jalmevel.android.ui.permissions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PermissionsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PermissionsActivity_GeneratedInjector {
  /**
   * Fills every injected member of the given activity.
   */
  void injectPermissionsActivity(PermissionsActivity permissionsActivity);
}
