/*
 * Declares the injection method that Hilt's activity component implements; Hilt_DevToolsActivity
 * casts its component to this type before injecting.
 */
package com.jalmevel.android.ui.dev_tools;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DevToolsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DevToolsActivity_GeneratedInjector {
  void injectDevToolsActivity(DevToolsActivity devToolsActivity);
}
