/*
 * Declares the Hilt entry point, in the activity component, that Hilt_SettingsActivityNew.inject
 * casts to and calls to fill SettingsActivityNew's fields.
 */
package com.jalmevel.android.ui.account.settings.user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsActivityNew.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface SettingsActivityNew_GeneratedInjector {
  void injectSettingsActivityNew(SettingsActivityNew settingsActivityNew);
}
