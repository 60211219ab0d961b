package com.jalmevel.android.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component; Hilt_TNBaseActivity casts its component to this type to
 * inject the activity.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TNBaseActivity.class
)
public interface TNBaseActivity_GeneratedInjector {
  void injectTNBaseActivity(TNBaseActivity tNBaseActivity);
}
