/*
 * Entry point installed in the activity component; its single method fills the injectable fields
 * of a ThemesActivity, reached from Hilt_ThemesActivity's inject.
 */
package com.jalmevel.android.ui.themes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThemesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ThemesActivity_GeneratedInjector {
  void injectThemesActivity(ThemesActivity themesActivity);
}
