/*
 * Declares the Hilt entry point for the fragment component that injects a
 * DeeplinkCardPickerFragment: once cast to this interface, a component that includes it fills that
 * fragment's injected fields.
 */
package com.jalmevel.android.ui.themes.card_type_selector.deeplink_card_picker.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeeplinkCardPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeeplinkCardPickerFragment_GeneratedInjector {
  void injectDeeplinkCardPickerFragment(DeeplinkCardPickerFragment deeplinkCardPickerFragment);
}
