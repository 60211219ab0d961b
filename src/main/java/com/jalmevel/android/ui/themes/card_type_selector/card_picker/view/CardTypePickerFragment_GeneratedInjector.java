/*
 * Declares the Hilt entry point, installed in the fragment component, that injects the
 * dependencies of a CardTypePickerFragment passed to its single method.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CardTypePickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CardTypePickerFragment_GeneratedInjector {
  void injectCardTypePickerFragment(CardTypePickerFragment cardTypePickerFragment);
}
