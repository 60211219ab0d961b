/*
 * Entry point installed in the Hilt activity component. Hilt_MissingNameActivity casts its
 * component to this type in order to inject a MissingNameActivity.
 */
package com.jalmevel.android.ui.main.missing_name;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MissingNameActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MissingNameActivity_GeneratedInjector {
  void injectMissingNameActivity(MissingNameActivity missingNameActivity);
}
