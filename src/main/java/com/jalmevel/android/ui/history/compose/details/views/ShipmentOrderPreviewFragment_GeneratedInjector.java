/*
 * Declares an entry point, installed in the fragment component, whose one method populates the
 * injected members of a ShipmentOrderPreviewFragment instance passed to it.
 */
package com.jalmevel.android.ui.history.compose.details.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShipmentOrderPreviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShipmentOrderPreviewFragment_GeneratedInjector {
  void injectShipmentOrderPreviewFragment(ShipmentOrderPreviewFragment shipmentOrderPreviewFragment);
}
