/*
 * Entry point interface installed in the activity component. Hilt_NestedPanelsActivity casts that
 * component to this type and calls injectNestedPanelsActivity to fill the activity's injected
 * members.
 */
package com.jalmevel.android.ui.nested_panels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NestedPanelsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NestedPanelsActivity_GeneratedInjector {
  void injectNestedPanelsActivity(NestedPanelsActivity nestedPanelsActivity);
}
