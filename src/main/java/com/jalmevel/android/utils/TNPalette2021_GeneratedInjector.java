/*
 * Hilt entry point installed in the activity component; Hilt_TNPalette2021.inject casts its
 * component to this interface and calls injectTNPalette2021 to fill the activity's injected
 * members.
 */
package com.jalmevel.android.utils;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = TNPalette2021.class)
@GeneratedEntryPoint
public interface TNPalette2021_GeneratedInjector {
  void injectTNPalette2021(TNPalette2021 tnPalette2021);
}
