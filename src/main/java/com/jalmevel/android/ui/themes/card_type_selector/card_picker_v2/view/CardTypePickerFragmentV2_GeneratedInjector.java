/*
 * Declares the Hilt entry point, installed in the fragment component, that injects the
 * dependencies of a CardTypePickerFragmentV2 passed to its single method.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CardTypePickerFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CardTypePickerFragmentV2_GeneratedInjector {
  void injectCardTypePickerFragmentV2(CardTypePickerFragmentV2 cardTypePickerFragmentV2);
}
